/*
 * Holds the inputs of one drawing request: prompt, style name and style parameter, image count,
 * resolution and reference image. All are fixed at construction. HistoryEntity keeps one of these
 * to record a past request.
 */
package com.valsavia.aidrawing.entity;

import java.io.Serializable;

public class AiArtParamEntity implements Serializable {


    /**
     * 关键词
     */
    private String prompt;
    /**
     * 风格
     */
    private String styleName;
    /**
     * styleParam is a separate string from styleName.
     */
    private String styleParam;
    /**
     * 张数
     */
    private int num;
    /**
     * 宽高
     */
    private String resolution;
    /**
     * 参考图
     */
    private String referImg;

    /**
     * Takes styleName before styleParam; both are Strings, so swapping those arguments, or
     * resolution and referImg, still compiles. No value, including num, is range-checked.
     */
    public AiArtParamEntity(String prompt, String styleName, String styleParam, int num, String resolution, String referImg) {
        this.prompt = prompt;
        this.styleName = styleName;
        this.styleParam = styleParam;
        this.num = num;
        this.resolution = resolution;
        this.referImg = referImg;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getStyleName() {
        return styleName;
    }

    public String getStyleParam() {
        return styleParam;
    }

    public int getNum() {
        return num;
    }

    public String getResolution() {
        return resolution;
    }

    public String getReferImg() {
        return referImg;
    }
}
