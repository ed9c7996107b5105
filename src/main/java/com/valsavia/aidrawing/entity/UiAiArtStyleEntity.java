package com.valsavia.aidrawing.entity;

/**
 * Style option with a drawable resource id for its icon, a display name and the param value tied
 * to it.
 */
public class UiAiArtStyleEntity {
    private int icon;
    private boolean isVip;
    private String name;
    private String param;

    public UiAiArtStyleEntity(int icon, String name, String param, boolean isVip) {
        this.icon = icon;
        this.name = name;
        this.param = param;
        this.isVip = isVip;
    }

    public int getIcon() {
        return this.icon;
    }

    public String getName() {
        return this.name;
    }

    public String getParam() {
        return this.param;
    }

    public boolean isVip() {
        return this.isVip;
    }
}
