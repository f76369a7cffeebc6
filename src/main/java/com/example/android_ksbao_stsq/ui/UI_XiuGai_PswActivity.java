/*
 * Change-password page for the user saved under USER_KEY. It shows that user's id and phone,
 * watches the two password fields, and the submit icon's listener leads to updatePassword. That
 * call passes both entries to the server in one request, and PswChangeHandler handles the reply.
 */
package com.example.android_ksbao_stsq.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.android_ksbao_stsq.BaseActivity;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.api.ApiClient;
import com.example.android_ksbao_stsq.api.UserStorage;
import com.example.android_ksbao_stsq.bean.User;
import com.example.android_ksbao_stsq.config.StorageKeys;

/**
 * 修改密码页面 UI_XiuGai_PswActivity
 */
public class UI_XiuGai_PswActivity extends BaseActivity {
	EditText pswInput, pswTwoInput;//输入框
	TextView pswTip, pswTwoTip;//输入提示
	private TextView userIdText, userPhoneText;
	User user;
	UserStorage userStorage;//当前用户存储

	private ImageView submitImage;
	private ApiClient authService;//登录和注册服务

	final void updatePassword(String password, String passwordTwo) {
		// Both passwords go to the server unchanged; this method does not compare them.
		authService.updatePassword(this, password, passwordTwo, new PswChangeHandler(this));
	}

	private void initViews(){
		this.userIdText = (TextView)findViewById(R.id.tv_xiugai_userID);
		this.userPhoneText = (TextView)findViewById(R.id.tv_xiugai_userName);
		pswInput = (EditText) findViewById(R.id.ed_xiugai_psw);
		pswTwoInput = (EditText) findViewById(R.id.ed_xiugai_psw_two);
		pswTip = (TextView) findViewById(R.id.tv_xg_psw_Tip);
		pswTwoTip = (TextView) findViewById(R.id.tv_xg_psw_two_Tip);
		// Uses the image_Personal view as the submit icon, made visible here and given the submit
		// drawable.
		submitImage = (ImageView) findViewById(R.id.image_Personal);
		submitImage.setVisibility(View.VISIBLE);
		submitImage.setImageDrawable(getResources().getDrawable(R.drawable.tijiao ));
	}

	private void bindUserData(){
		this.userStorage = new UserStorage(this,StorageKeys.USER_KEY );
		// Needs a user saved under StorageKeys.USER_KEY; its id and username are shown directly.
		this.user = this.userStorage.load(StorageKeys.USER_KEY, User.class);
		this.userIdText.setText("用户ID：" + this.user.getId());
		this.userPhoneText.setText("手机号：" + this.user.getUsername());

		// The listeners are bound only after the user is loaded and shown, so if loading throws
		// they are never attached.
		pswInput.addTextChangedListener(new ChangePswNewWatcher(this));
		pswTwoInput.setOnFocusChangeListener(new ChangePswNewFocusListener(this));
		pswTwoInput.addTextChangedListener(new ChangePswConfirmWatcher(this));
		this.submitImage.setOnClickListener(new PswSubmitListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_xiugai_psw);

		authService = new ApiClient(this);
		// authService is built first, and initViews must run before bindUserData, which sets text
		// and listeners on the views.
		this.initViews();
		this.bindUserData();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 有焦点时点击空白处收起软键盘
		if (getCurrentFocus() == null) {
			return super.onTouchEvent(event);
		} else {
			// A tap on empty space with a field focused hides the keyboard instead of passing to
			// the default handling.
			return ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
							0);
		}
	}

}
