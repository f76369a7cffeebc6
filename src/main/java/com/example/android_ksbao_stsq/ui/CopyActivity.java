/*
 * Shows a confirmation screen after a paper's export link has been copied. initViews reads the
 * "xlsUrl" extra into the message text and gives the button a FinishClickListener bound to this
 * activity.
 */
package com.example.android_ksbao_stsq.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.android_ksbao_stsq.BaseActivity;
import com.example.android_ksbao_stsq.R;

/**
 * 复制链接接的导航界面
 *
 */

public class CopyActivity extends BaseActivity {

    private LinearLayout layout;
    private Button button;
    private ImageView image;
    private TextView mTextView;
    private Intent intent;


    /**
     * 初始化各个控件
     * 根据intent 设置好链接的名字
     */
    private void initViews(){
        layout = (LinearLayout)findViewById(R.id.ll1_copy);
        image = (ImageView)findViewById(R.id.image_copy);
        button = (Button)findViewById(R.id.bnt_daochu_qd);
        mTextView = (TextView)findViewById(R.id.tv_daochu_xlsUrl);
        intent = getIntent();
        // If the extra is absent, getStringExtra returns null and the concatenation below prints
        // the word "null" in the message.
        String xlsUrl = intent.getStringExtra("xlsUrl");
        mTextView.setText("您已经把导出试卷的试卷链接复制到粘贴板中, 前往"+xlsUrl+"|即可下载该套试卷.");
        button.setOnClickListener(new FinishClickListener(this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.copy);
        // Views are looked up only after setContentView, since findViewById searches the inflated
        // layout.
        initViews();

    }

}
