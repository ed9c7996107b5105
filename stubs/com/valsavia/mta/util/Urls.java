/*
 * Stand-in for the maker's endpoint list (com.valsavia.mta.util.Urls), on the maker's API host.
 */
package com.valsavia.mta.util;

public class Urls {
    public static final String URL_MTA_QUERY_CONFIG_BY_APP_KEY = "https://mtaapi.com/mta/QueryConfigByAppKeyServlet";
    public static final String URL_MTA_USER_DATA = "https://mtaapi.com/mta/UserDataServlet";
    public static final String URL_MTA_FEEDBACK = "https://mtaapi.com/api/feedback";
}
