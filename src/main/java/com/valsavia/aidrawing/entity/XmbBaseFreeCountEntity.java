/*
 * Holds one record with the same four fields as the user entity (id, user_id, data_type and
 * user_data), fixed at construction. user_data stays a raw string and is not parsed here.
 */
package com.valsavia.aidrawing.entity;

public class XmbBaseFreeCountEntity {
    private String data_type;
    private int id;
    private int user_id;
    private String user_data;

    public XmbBaseFreeCountEntity(int id, int user_id, String data_type, String user_data) {
        this.id = id;
        this.user_id = user_id;
        this.data_type = data_type;
        this.user_data = user_data;
    }

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getData_type() {
        return data_type;
    }

    public String getUser_data() {
        return user_data;
    }
}
