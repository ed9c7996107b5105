/*
 * Stand-in for the maker's reply envelope (com.valsavia.mta.util.ResultBean):
 * {"result_code": int, "result_data": String}.
 */
package com.valsavia.mta.util;

public class ResultBean {
    private int result_code;
    private String result_data;

    public ResultBean() {
    }

    public ResultBean(int result_code, String result_data) {
        this.result_code = result_code;
        this.result_data = result_data;
    }

    public int getResult_code() {
        return result_code;
    }

    public String getResult_data() {
        return result_data;
    }
}
