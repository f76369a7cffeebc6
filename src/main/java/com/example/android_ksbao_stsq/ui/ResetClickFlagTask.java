package com.example.android_ksbao_stsq.ui;

import java.util.TimerTask;

/**
 * Clears the flag when the timer fires.
 */
class ResetClickFlagTask extends TimerTask {

    final TextActivity activity;

    ResetClickFlagTask(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // mCurrentStatus is static, so this affects every TextActivity.
        TextActivity.mCurrentStatus = false;
    }
}
