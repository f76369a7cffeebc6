/*
 * Personal center page: it loads the user saved under USER_KEY, shows its phone number, and wires
 * the change-password button and the logout icon to their listeners. The logout icon is the
 * image_Personal view, made visible here and given its own drawable.
 */
package com.example.android_ksbao_stsq.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.android_ksbao_stsq.BaseActivity;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.api.UserStorage;
import com.example.android_ksbao_stsq.bean.User;
import com.example.android_ksbao_stsq.config.StorageKeys;

/**
 * 个人中心页面 UI_PersonalActivity
 * */
public class UI_PersonalActivity extends BaseActivity {

	private ImageView logoutImage;//注销按钮
	private Button changePasswordButton;//修改密码按钮
	private TextView userPhoneText;//手机号
	UserStorage userStorage;//当前用户存储，个人中心显示

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_personalinformation);
		this.initViews();//初始化对象
		// bindUserData must run after initViews, because it sets text and listeners on the views
		// initViews finds.
		this.bindUserData();//个人中心显示

	}

	private void initViews(){
		this.userPhoneText = (TextView)findViewById(R.id.tv_geren_userName);
		this.changePasswordButton = (Button)findViewById(R.id.btn_xiugai_psw);
		this.logoutImage = (ImageView)findViewById(R.id.image_Personal);
		logoutImage.setVisibility(View.VISIBLE);
		logoutImage.setImageDrawable(getResources().getDrawable(R.drawable.zhuxiao ));
	}

	private void bindUserData(){
		// This new User is discarded as soon as load returns.
		User user = new User();
		this.userStorage = new UserStorage(this, StorageKeys.USER_KEY);
		// Relies on a user already saved under StorageKeys.USER_KEY, as LoginListener does after
		// login. getUsername is called on it directly.
		user = this.userStorage.load(StorageKeys.USER_KEY,User.class);

		userPhoneText.setText("手机号：" + user.getUsername());
		changePasswordButton.setOnClickListener(new OpenChangePswListener(this));//修改密码按钮
		logoutImage.setOnClickListener(new ExitPersonalListener(this));//注销按钮
	}
}
