/*
 * One reference-image choice: source type, path and a selection flag. Only the selection flag can
 * change after construction.
 */
package com.valsavia.aidrawing.entity;

import androidx.annotation.Nullable;

public class UiAiArtReferEntity {

    /**
     * 0 拍照  1 相册 2 风格
     */
    private int type;
    private String path;
    /**
     * 是不是选中的参考图
     */
    private boolean isChoose;

    public UiAiArtReferEntity(int type, String path, boolean isChoose) {
        this.type = type;
        this.path = path;
        this.isChoose = isChoose;
    }

    /**
     * Equality uses type and path only, so (1, "/a.jpg", true) equals (1, "/a.jpg", false). A null
     * path on the receiver throws NullPointerException.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if(obj instanceof UiAiArtReferEntity){
            UiAiArtReferEntity p = (UiAiArtReferEntity)obj;
            return type ==  p.type &&  path.equals(p.path);
        }
        return false;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public boolean isChoose() {
        return isChoose;
    }

    /**
     * Changing the flag does not affect equals, so the entry still matches the same type and path.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
