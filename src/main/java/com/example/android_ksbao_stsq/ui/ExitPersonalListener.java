/*
 * Logs out from UI_PersonalActivity. It empties userStorage first, then sets result 300 and
 * finishes, so storage is already cleared before the starting activity receives the result.
 */
package com.example.android_ksbao_stsq.ui;

import android.content.Intent;
import android.view.View;

/**
 * 个人信息界面的退出按钮监听事件，以结果码300关闭当前界面
 */
class ExitPersonalListener implements View.OnClickListener {

    final UI_PersonalActivity personalView;

    ExitPersonalListener(UI_PersonalActivity personalView){

        this.personalView = personalView;
    }

    public void onClick(View view){

        personalView.userStorage.clear();

        // The intent carries no extras; only the result code tells the caller what happened.
        Intent intent = new Intent();

        personalView.setResult(300, intent);

        personalView.finish();
    }
}
