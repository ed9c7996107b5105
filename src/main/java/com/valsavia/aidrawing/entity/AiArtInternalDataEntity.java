package com.valsavia.aidrawing.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Result payload: the prompt text plus the list of image URLs. The fields are public and have no
 * accessors.
 */
public class AiArtInternalDataEntity implements Serializable {
    /**
     * data - text : "多的就马克"
     */
    public String text;
    /**
     * data - result : 图片地址列表
     */
    public List<String> result;
}
