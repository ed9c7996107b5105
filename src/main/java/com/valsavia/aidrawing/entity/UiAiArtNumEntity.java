/*
 * One selectable image-count option: a label, a parameter string and a VIP flag, all immutable
 * after construction.
 */
package com.valsavia.aidrawing.entity;

public class UiAiArtNumEntity {


    private String name;
    private String param;
    /**
     * A boolean field named isVip; its getter is isVip().
     */
    private boolean isVip;

    public UiAiArtNumEntity(String name, String param, boolean isVip) {
        this.name = name;
        this.param = param;
        this.isVip = isVip;
    }

    public String getName() {
        return name;
    }

    public String getParam() {
        return param;
    }

    public boolean isVip() {
        return isVip;
    }
}
