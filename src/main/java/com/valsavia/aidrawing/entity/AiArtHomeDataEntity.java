/*
 * Carries the home screen's two data sets: banner items and category groups. Both are set once in
 * the constructor and read through getters, with no setters. The lists are kept by reference, so a
 * caller that changes them later changes this object too.
 */
package com.valsavia.aidrawing.entity;

import java.io.Serializable;
import java.util.List;

public class AiArtHomeDataEntity implements Serializable {

    /**
     * 值是HomeDetailEntity
     */
    private List<HomeDetailEntity> bannar;
    private List<HomeTypeEntity> types;

    /**
     *
     * @param bannar 值是HomeDetailEntity
     * @param types 值是HomeTypeEntity
     */
    public AiArtHomeDataEntity(List<HomeDetailEntity> bannar, List<HomeTypeEntity> types) {
        this.bannar = bannar;
        this.types = types;
    }

    public List<HomeDetailEntity> getBannar() {
        return bannar;
    }

    public List<HomeTypeEntity> getTypes() {
        return types;
    }
}
