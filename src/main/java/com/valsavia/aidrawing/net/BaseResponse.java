package com.valsavia.aidrawing.net;

/**
 * 接口返回的基础结构，result_code 为 200 表示成功，-1 表示异常
 */
public class BaseResponse {

    /**
     * Stays 0 when the reply lacks result_code, and 0 is neither 200 nor -1.
     */
    private int result_code;

    public int getResult_code() {
        return result_code;
    }
}
