/*
 * One home screen sample: a prompt, an image address and a resolution_type, all set once in the
 * constructor. The same type fills both the banner list and each category's result list.
 */
package com.valsavia.aidrawing.entity;

import java.io.Serializable;

public class HomeDetailEntity implements Serializable {

    /**
     * prompt : 关键词
     * img_url : 图1
     * resolution_type : 风格
     */

    private String prompt;
    private String img_url;
    private String resolution_type;

    public HomeDetailEntity(String prompt, String img_url, String resolution_type) {
        this.prompt = prompt;
        this.img_url = img_url;
        this.resolution_type = resolution_type;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getResolution_type() {
        return resolution_type;
    }
}
