/*
 * Returns the server.url system property, or a fixed default, reading it again on each call.
 */
package com.example.android_ksbao_stsq.config;

/**
 * 服务器地址：系统属性 server.url，未设置时为默认地址
 */
public final class ServerConfig {
    public static String baseUrl() {
        return System.getProperty("server.url", "http://203.0.113.10:9006");
    }
}
