package com.valsavia.aidrawing.entity;

/**
 * Reply of the text-to-image poll call. code 0 means data holds the task's state.
 */
public class BaiduAiArtQueryTaskEntity {
    /**
     * code : 0
     * msg : success
     * data : {...}
     */

    private int code;
    private String msg;
    /**
     * Null when the reply has no data object; read it only when code is 0.
     */
    private BaiduAiArtQueryDataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BaiduAiArtQueryDataEntity getData() {
        return data;
    }
}
