/*
 * Handles message 1 on the looper it was created on, turning each one into a countdown step on
 * sendCodeButton of UI_RetrievePassword. It shares countdownSeconds, countdownTask and
 * countdownTimer with that view. At zero it stops the ticks, restores the button and resets the
 * count to 60.
 */
package com.example.android_ksbao_stsq.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

/**
 * 发送验证码后的倒计时处理
 */
class ResetCountdownHandler extends Handler {

    final UI_RetrievePassword retrieveView;

    ResetCountdownHandler(UI_RetrievePassword retrieveView){

        this.retrieveView = retrieveView;
    }

    @SuppressLint("NewApi")
    public void handleMessage(Message data) {

        if (data.what == 1) {

            // The post-decrement shows the value before counting down. From 60 the button reads 60
            // down to 1, and the tick that shows 1 leaves the count at 0, which ends the countdown
            // below.
            retrieveView.sendCodeButton.setText(Integer.toString(retrieveView.countdownSeconds--) + "秒后重新获取");

            if (retrieveView.countdownSeconds == 0) {

                // Stops further ticks, so the next send starts a fresh countdown.
                if (retrieveView.countdownTask != null) {
                    retrieveView.countdownTask.cancel();
                } else if (retrieveView.countdownTimer != null) {
                    retrieveView.countdownTimer.cancel();
                }

                retrieveView.sendCodeButton.setText("发送验证码");

                retrieveView.sendCodeButton.setClickable(true);

                retrieveView.countdownSeconds = 60;
            }
        }

        super.handleMessage(data);
    }

}
