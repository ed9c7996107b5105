/*
 * Mutable holder for app configuration: a limit mode and count, two key strings, two JSON payloads
 * and a waiting time. The JSON payloads are kept as raw strings; callers parse them using the
 * shapes shown in the class comment. Unlike most entities here it has setters and a no-argument
 * constructor, so it can be filled field by field, and it does not implement Serializable.
 */
package com.valsavia.aidrawing.entity;

public class AppConfigEntity {
    /**
     * limit_mode : manual/lineperday/none
     * limit_count : 20
     * bd_api_key :
     * bd_secret_key :
     * free_random_data : [{"prompt":"色拉斯种岭的甲舍猴","resolution_type":"f9a07c4836a7b60d732","class_name":"异次元"}]
     * home_case_data : [{"resolution_type":"f9a07c4836a7b60d732","class_name":"异次元","res_data":[{"prompt":"色拉斯种岭的甲舍猴","img_url":"..."}]}]
     */

    private String limit_mode;
    /**
     * An int, so it is 0 when the object comes from the empty constructor.
     */
    private int limit_count;
    private String bd_api_key;
    private String bd_secret_key;
    /**
     * Holds the whole array text from the class comment sample, not a parsed list; the same
     * applies to home_case_data.
     */
    private String free_random_data;
    private String home_case_data;
    /**
     * The initializer gives 5 * 1000 = 5000. The six-argument and empty constructors keep that
     * value, and only the seven-argument constructor or the setter replaces it.
     */
    private int xmb_ai_paiting_waiting_time = 5 * 1000;



    /**
     * Leaves xmb_ai_paiting_waiting_time at its 5000 initializer value.
     */
    public AppConfigEntity(String limit_mode, int limit_count, String bd_api_key, String bd_secret_key, String free_random_data, String home_case_data) {
        this.limit_mode = limit_mode;
        this.limit_count = limit_count;
        this.bd_api_key = bd_api_key;
        this.bd_secret_key = bd_secret_key;
        this.free_random_data = free_random_data;
        this.home_case_data = home_case_data;
    }

    public AppConfigEntity(String limit_mode, int limit_count, String bd_api_key, String bd_secret_key, String free_random_data, String home_case_data, int xmb_ai_paiting_waiting_time) {
        this.limit_mode = limit_mode;
        this.limit_count = limit_count;
        this.bd_api_key = bd_api_key;
        this.bd_secret_key = bd_secret_key;
        this.free_random_data = free_random_data;
        this.home_case_data = home_case_data;
        this.xmb_ai_paiting_waiting_time = xmb_ai_paiting_waiting_time;
    }

    public void setLimit_mode(String limit_mode) {
        this.limit_mode = limit_mode;
    }

    public void setLimit_count(int limit_count) {
        this.limit_count = limit_count;
    }

    public void setBd_api_key(String bd_api_key) {
        this.bd_api_key = bd_api_key;
    }

    public void setBd_secret_key(String bd_secret_key) {
        this.bd_secret_key = bd_secret_key;
    }

    public void setFree_random_data(String free_random_data) {
        this.free_random_data = free_random_data;
    }

    public void setHome_case_data(String home_case_data) {
        this.home_case_data = home_case_data;
    }

    public int getXmb_ai_paiting_waiting_time() {
        return xmb_ai_paiting_waiting_time;
    }

    public void setXmb_ai_paiting_waiting_time(int xmb_ai_paiting_waiting_time) {
        this.xmb_ai_paiting_waiting_time = xmb_ai_paiting_waiting_time;
    }

    /**
     * Leaves every string null and limit_count at 0, while xmb_ai_paiting_waiting_time is still
     * 5000 from its initializer.
     */
    public AppConfigEntity() {
    }

    public String getLimit_mode() {
        return limit_mode;
    }

    public int getLimit_count() {
        return limit_count;
    }

    public String getBd_api_key() {
        return bd_api_key;
    }

    public String getBd_secret_key() {
        return bd_secret_key;
    }

    public String getFree_random_data() {
        return free_random_data;
    }

    public String getHome_case_data() {
        return home_case_data;
    }
}
