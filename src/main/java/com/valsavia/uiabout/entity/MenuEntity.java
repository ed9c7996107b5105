package com.valsavia.uiabout.entity;

/**
 * One grid menu item: its name, icon and, for style four, the colour of its tile.
 */
public class MenuEntity {

    private String name;

    private int icon;

    private int color;

    /**
     * Color stays 0 here, which as an ARGB value is fully transparent.
     */
    public MenuEntity(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public MenuEntity(String name, int icon, int color) {
        this.name = name;
        this.icon = icon;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getColor() {
        return color;
    }
}
