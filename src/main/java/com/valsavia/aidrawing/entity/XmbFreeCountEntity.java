/*
 * Holds free usage counts, a total and a daily figure, plus the last update date kept as an
 * unparsed string; the values are fixed once constructed.
 */
package com.valsavia.aidrawing.entity;

public class XmbFreeCountEntity {
    private int dailyCount;
    private String lastUpdateDate;
    private int totalCount;

    public XmbFreeCountEntity(int totalCount, int dailyCount, String lastUpdateDate) {
        this.totalCount = totalCount;
        this.dailyCount = dailyCount;
        this.lastUpdateDate = lastUpdateDate;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public int getDailyCount() {
        return this.dailyCount;
    }

    public String getLastUpdateDate() {
        return this.lastUpdateDate;
    }
}
