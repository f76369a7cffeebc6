package com.example.android_ksbao_stsq.ui;

import android.widget.Toast;

import com.example.android_ksbao_stsq.api.SendCallback;

import java.util.Timer;

/**
 * 发送验证码的回调，发送成功后启动倒计时
 */
class SendCodeCallback implements SendCallback {

    final UI_RetrievePassword retrieveView;

    SendCodeCallback(UI_RetrievePassword view){

        retrieveView = view;
    }

    @Override
    public void onFailure(String msg) {
        Toast.makeText(retrieveView, "连接错误！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String res, String msg, String resultCode) {

        if ("200".equals(resultCode)){


            // The first tick comes one second after sending, then one every second. The button
            // stays unclickable until ResetCountdownHandler restores it at zero.
            retrieveView.countdownTask = new ResetCountdownTask(this);

            retrieveView.countdownTimer = new Timer();

            retrieveView.countdownTimer.schedule(retrieveView.countdownTask, 1000, 1000);

            retrieveView.sendCodeButton.setClickable(false);

            // The server message is shown on success and on failure alike.
            Toast.makeText(retrieveView, msg, Toast.LENGTH_SHORT).show();
        }else {

            Toast.makeText(retrieveView, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
