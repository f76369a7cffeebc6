/*
 * Serializable holder for three strings (username, password and id), each with a plain getter and
 * setter. Nothing validates the values, and a field that is never set stays null.
 */
package com.example.android_ksbao_stsq.bean;

import java.io.Serializable;

/**
 * 登录用户的信息：手机号、密码和用户ID
 */
public class User implements Serializable {
    private String username;
    private String password;
    private String id;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
