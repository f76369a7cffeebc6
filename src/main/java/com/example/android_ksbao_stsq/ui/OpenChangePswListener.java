/*
 * Opens UI_XiuGai_PswActivity from UI_PersonalActivity with a plain intent and no extras. It waits
 * for no result, so UI_PersonalActivity stays underneath.
 */
package com.example.android_ksbao_stsq.ui;

import android.content.Intent;
import android.view.View;

/**
 * 个人信息界面，修改密码按钮（修改密码文字）监听事件，进入修改密码页面
 */
class OpenChangePswListener implements View.OnClickListener {

    final UI_PersonalActivity personalView;

    OpenChangePswListener(UI_PersonalActivity personalView){

        this.personalView = personalView;
    }

    public void onClick(View view){

        Intent intent = new Intent(personalView, UI_XiuGai_PswActivity.class);

        personalView.startActivity(intent);
    }
}
