package com.valsavia.aidrawing.entity;

/**
 * Reply of the text-to-image create call. code 0 means the task was accepted and data holds its
 * id.
 */
public class BaiduAiArtForecastTaskEntity {
    /**
     * code : 0
     * msg : success
     * data : {"taskId":123,"requestId":"..."}
     */

    private int code;
    private String msg;
    /**
     * Null when the reply carries no data object; check code first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays 0 when the reply has no taskId.
         */
        private long taskId;

        public long getTaskId() {
            return taskId;
        }
    }
}
