/*
 * Holds one user data record as an id, the owning user_id, a data_type label and a user_data
 * string, all set once in the constructor and exposed only through getters.
 */
package com.valsavia.aidrawing.entity;

public class XmbAiArtUserEntity {
    private String data_type;
    private int id;
    private int user_id;
    private String user_data;

    public XmbAiArtUserEntity(int id, int user_id, String data_type, String user_data) {
        this.id = id;
        this.user_id = user_id;
        this.data_type = data_type;
        this.user_data = user_data;
    }

    public int getId() {
        return this.id;
    }

    public int getUser_id() {
        return this.user_id;
    }

    public String getData_type() {
        return this.data_type;
    }

    public String getUser_data() {
        return this.user_data;
    }
}
