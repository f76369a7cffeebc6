/*
 * Callback for an exam list request: success receives the parsed Test objects plus an extra
 * string, failure receives a message.
 */
package com.example.android_ksbao_stsq.api;

import com.example.android_ksbao_stsq.bean.Test;

import java.util.ArrayList;

/**
 * 考试列表的接口
 *
 */
public interface TestListListener{
    void onSuccess(ArrayList<Test> models,String exception);


    void onFailure(String message);
}
