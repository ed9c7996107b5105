/*
 * Holds one task's query result: status and queue text, the task and request ids, prompt text,
 * style, resolution, creation time, a first image and the list of scored images. Every field is
 * set once in a ten-argument constructor and read through getters. toString prints all fields,
 * including the image list, through BaiduAiArtQueryImageEntity.toString.
 */
package com.valsavia.aidrawing.entity;

import java.util.List;

public class BaiduAiArtQueryDataEntity {
    /**
     * img : xxxx  或许是空 需要读取第一张图片自己做缩略图
     * waiting : xxx  为空 需要排队
     * imgUrls : [{"image":"...","score":"0.780000"}]
     * createTime : 创建时间
     * requestId : e03d14a6-389d-4813-b296-5eb784c37564
     * style : 
     * text : 一个男孩
     * resolution : 1024*1024
     * taskId : 6147224
     * status : 2
     */

    /**
     * 第一张
     */
    private String img;
    /**
     * Kept as a String; the class comment uses its emptiness as the queue signal.
     */
    private String waiting;
    /**
     * 4 图
     */
    private List<BaiduAiArtQueryImageEntity> imgUrls;
    private String createTime;
    private String requestId;
    private String style;
    /**
     * 关键字
     */
    private String text;
    private String resolution;
    /**
     * taskId is an int while requestId is a String, matching the sample values in the class
     * comment.
     */
    private int taskId;
    /**
     * 1- 排队 2 -成功
     */
    private int status;

    /**
     * Five neighbouring String parameters (createTime, requestId, style, text, resolution) can be
     * swapped without any compile error, so keep the argument order exact.
     */
    public BaiduAiArtQueryDataEntity(String img, String waiting, List<BaiduAiArtQueryImageEntity> imgUrls, String createTime, String requestId, String style, String text, String resolution, int taskId, int status) {
        this.img = img;
        this.waiting = waiting;
        this.imgUrls = imgUrls;
        this.createTime = createTime;
        this.requestId = requestId;
        this.style = style;
        this.text = text;
        this.resolution = resolution;
        this.taskId = taskId;
        this.status = status;
    }

    public String getImg() {
        return img;
    }

    public String getWaiting() {
        return waiting;
    }

    public List<BaiduAiArtQueryImageEntity> getImgUrls() {
        return imgUrls;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getStyle() {
        return style;
    }

    public String getText() {
        return text;
    }

    public String getResolution() {
        return resolution;
    }

    public int getTaskId() {
        return taskId;
    }

    /**
     * Compare the result against the values listed in the field comment; this class gives no
     * meaning to any other value.
     */
    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Includes every field, and imgUrls prints through the list's own toString, which calls
        // each element's toString.
        return "BaiduAiArtQueryDataEntity{" +
                "img='" + img + '\'' +
                ", waiting='" + waiting + '\'' +
                ", imgUrls=" + imgUrls +
                ", createTime='" + createTime + '\'' +
                ", requestId='" + requestId + '\'' +
                ", style='" + style + '\'' +
                ", text='" + text + '\'' +
                ", resolution='" + resolution + '\'' +
                ", taskId=" + taskId +
                ", status=" + status +
                '}';
    }
}
