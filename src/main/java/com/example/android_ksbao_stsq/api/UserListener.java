/*
 * Callback for a user request: success delivers a filled TouristUser and the server message,
 * failure delivers a message.
 */
package com.example.android_ksbao_stsq.api;

import com.example.android_ksbao_stsq.bean.TouristUser;

public interface UserListener {

    void onSuccess(TouristUser data, String message);


    void onFailure(String message);

}
