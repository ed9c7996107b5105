/*
 * One row of the home list. Through MultiItemEntity, getItemType returns the type passed to the
 * constructor, and the adapter uses it to choose the row layout listed in the class comment. Every
 * row carries the banner and category lists, and a row reads whichever its type needs.
 */
package com.valsavia.aidrawing.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * type  0 - top banner
 * type  1 - hot
 * type  2 - top list
 * type  3 - middle list
 */
public class HomeEntity implements MultiItemEntity {


    /**
     * 类型
     */
    private int type;
    /**
     * bannar的数据
     */
    private List<HomeDetailEntity> bannar;
    /**
     * 主页的数据
     */
    private List<HomeTypeEntity> types;

    /**
     * The type has no range check; a value outside 0–3 is passed on to the adapter unchanged.
     */
    public HomeEntity(int type, List<HomeDetailEntity> bannar, List<HomeTypeEntity> types) {
        this.type = type;
        this.bannar = bannar;
        this.types = types;
    }

    public List<HomeTypeEntity> getTypes() {
        return types;
    }

    public List<HomeDetailEntity> getBannar() {
        return bannar;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
