/*
 * One generated image from a query result: its address and its score. Both are kept as strings, so
 * a score such as "0.780000" has to be parsed before it can be compared numerically.
 */
package com.valsavia.aidrawing.entity;

public class BaiduAiArtQueryImageEntity {
    /**
     * image : 图片地址
     * score : 0.780000
     */

    private String image;
    private String score;

    public BaiduAiArtQueryImageEntity(String image, String score) {
        this.image = image;
        this.score = score;
    }

    public String getImage() {
        return image;
    }

    public String getScore() {
        return score;
    }

    /**
     * Prints both fields; BaiduAiArtQueryDataEntity.toString calls this for each image.
     */
    @Override
    public String toString() {
        return "BaiduAiArtQueryImageEntity{" +
                "image='" + image + '\'' +
                ", score='" + score + '\'' +
                '}';
    }
}
