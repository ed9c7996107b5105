/*
 * Records one past generation: where it was started, when it happened, the result images and the
 * request parameters that produced them. Because it is Serializable, the objects it holds must
 * serialize too; Date and ArrayList do, and so does AiArtParamEntity.
 */
package com.valsavia.aidrawing.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class HistoryEntity implements Serializable {


    /**
     * 0 首页  1 发现  2相似
     */
    private int sourceType;
    /**
     * 时间
     */
    private Date date;
    /**
     * Declared as ArrayList, which is Serializable, rather than as the List interface.
     */
    private ArrayList<UiAiArtResultEntity> results;
    private AiArtParamEntity aiArtParamEntity;

    public HistoryEntity(int sourceType, Date date, ArrayList<UiAiArtResultEntity> results, AiArtParamEntity aiArtParamEntity) {
        this.sourceType = sourceType;
        this.date = date;
        this.results = results;
        this.aiArtParamEntity = aiArtParamEntity;
    }

    public int getSourceType() {
        return sourceType;
    }

    public Date getDate() {
        return date;
    }

    public ArrayList<UiAiArtResultEntity> getResults() {
        return results;
    }

    public AiArtParamEntity getAiArtParamEntity() {
        return aiArtParamEntity;
    }
}
