/*
 * One selectable ratio option: an icon resource id, a label, a parameter string and a VIP flag,
 * all fixed at construction.
 */
package com.valsavia.aidrawing.entity;

public class UiAiArtRatioEntity {

    /**
     * 值是R.drawable.*
     */
    private int icon;
    private String name;
    private String param;
    private boolean isVip;

    /**
     * The icon must be a drawable resource id, as the field comment states; any int compiles.
     */
    public UiAiArtRatioEntity(int icon, String name, String param, boolean isVip) {
        this.icon = icon;
        this.name = name;
        this.param = param;
        this.isVip = isVip;
    }

    public int getIcon() {
        return icon;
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
