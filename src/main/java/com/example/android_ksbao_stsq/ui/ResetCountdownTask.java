/*
 * Runs on the Timer's thread and touches no views. Each run posts a message whose what is 1 to
 * retrieveView.handler, so the countdown display is updated on that handler's thread.
 */
package com.example.android_ksbao_stsq.ui;

import android.os.Message;

import java.util.TimerTask;

/**
 * 每秒向倒计时Handler发送一次消息
 */
class ResetCountdownTask extends TimerTask {

    final SendCodeCallback parent;

    ResetCountdownTask(SendCodeCallback par){

        parent = par;
    }


    public void run() {

        // A fresh Message per tick, because a message cannot be reused while it is still queued.
        Message message = new Message();

        message.what = 1;

        parent.retrieveView.handler.sendMessage(message);
    }

}
