/*
 * Pairs an integer result code with a raw string payload from an HTTP response; neither can change
 * after construction.
 */
package com.valsavia.aidrawing.entity;

public class XmbBaseHttpResult {
    private int result_code;
    private String result_data;

    public XmbBaseHttpResult(int result_code, String result_data) {
        this.result_code = result_code;
        this.result_data = result_data;
    }

    public int getResult_code() {
        return this.result_code;
    }

    public String getResult_data() {
        return this.result_data;
    }

    /**
     * Wraps result_data in single quotes, so a null payload prints as 'null'.
     */
    public String toString() {
        return "XmbBaseHttpResult{result_code=" + this.result_code + ", result_data='" + this.result_data + "'}";
    }
}
