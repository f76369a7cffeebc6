/*
 * Timer task that posts a message with what = 1 to the logon activity's handler on each run;
 * SendCodeListener schedules it once per second.
 */
package com.example.android_ksbao_stsq.ui;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

	final SendCodeListener sendCodeListener;

	CountdownTask(SendCodeListener sendCodeListener) {
		this.sendCodeListener = sendCodeListener;
	}


	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		sendCodeListener.activity.handler.sendMessage(message);
	}

}
