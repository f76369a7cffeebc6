/*
 * Drives the resend countdown on UI_LogonActivity's send-code button. Each message whose what is 1
 * shows the remaining seconds and decrements countdownSeconds; at zero it stops the timer and
 * restores the button. All countdown state lives in fields on the activity.
 */
package com.example.android_ksbao_stsq.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {

    final UI_LogonActivity activity;

    CountdownHandler(UI_LogonActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"NewApi"})
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // Post-decrement shows the value before it drops. Starting from 60, the first tick
            // reads "60秒后重新获取" and the sixtieth reads "1", which brings the count to 0.
            activity.sendCodeButton.setText(Integer.toString(activity.countdownSeconds--) + "秒后重新获取");
            if (activity.countdownSeconds == 0) {
                // When countdownTask is set, it alone is cancelled; countdownTimer is cancelled
                // only if there is no task.
                if (activity.countdownTask != null) {
                    activity.countdownTask.cancel();
                } else if (activity.countdownTimer != null) {
                    activity.countdownTimer.cancel();
                }
                activity.sendCodeButton.setText("发送验证码");
                activity.sendCodeButton.setClickable(true);
                // Resetting to 60 makes the next countdown start from a full minute.
                activity.countdownSeconds = 60;
            }
        }
        super.handleMessage(msg);
    }
}
