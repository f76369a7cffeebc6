package com.example.android_ksbao_stsq.api;

import com.example.android_ksbao_stsq.bean.TouristUser;

public abstract interface UserListener {

    public abstract void onSuccess(TouristUser data, String message);


    public abstract void onFailure(String message);

}
