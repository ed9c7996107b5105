package com.valsavia.aidrawing.entity;

/**
 * Text-to-image access token handed out by the app's server; data is the token.
 */
public class XmbAiArtTokenEntity {
    /**
     * code : 0
     * msg : success
     * data : 24.xxxx
     */

    private String data;

    /**
     * Only data is mapped; the reply's code and msg are not kept.
     */
    public String getData() {
        return data;
    }
}
