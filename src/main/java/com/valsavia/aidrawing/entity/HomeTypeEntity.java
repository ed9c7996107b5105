/*
 * One home category: a display name and its sample items, fixed at construction. Lists of these
 * make up the types of AiArtHomeDataEntity and HomeEntity.
 */
package com.valsavia.aidrawing.entity;

import java.io.Serializable;
import java.util.List;

public class HomeTypeEntity implements Serializable {

    /**
     * text  分类的名称
     * result 值是HomeDetailEntity
     */
    private String text;
    private List<HomeDetailEntity> result;

    public HomeTypeEntity(String text, List<HomeDetailEntity> result) {
        this.text = text;
        this.result = result;
    }

    public String getText() {
        return text;
    }

    public List<HomeDetailEntity> getResult() {
        return result;
    }
}
