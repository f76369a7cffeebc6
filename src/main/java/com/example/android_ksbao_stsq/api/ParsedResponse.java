/*
 * Holds the code, data and message strings that ApiClient.parseResponse returns, together with the
 * owning client.
 */
package com.example.android_ksbao_stsq.api;

/**
 * Json 解析后形成的实体类
 *
 */
class ParsedResponse {
    String code;

    String data;

    String message;

    final ApiClient owner;

    ParsedResponse(ApiClient owner,String code, String data, String message) {
        this.owner = owner;
        this.code = code;
        this.data = data;
        this.message = message;
    }
}
