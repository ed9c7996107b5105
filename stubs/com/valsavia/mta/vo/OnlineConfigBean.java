/*
 * Stand-in for the maker's online-config entry (com.valsavia.mta.vo.OnlineConfigBean): one
 * {"key": ..., "value": ...} of the config list the config endpoint returns.
 */
package com.valsavia.mta.vo;

import java.io.Serializable;

public class OnlineConfigBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
