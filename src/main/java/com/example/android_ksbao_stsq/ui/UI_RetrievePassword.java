/*
 * Password-reset page: the user enters a phone number, a verification code and a new password
 * twice, and a watcher and focus listener classes in this package check each field. The send-code
 * button and submit icon are bound to listeners, and requests go through ApiClient via
 * sendVerifyCode, checkPhoneRegistered, verifyCode and resetPassword, each with its own callback
 * class. Check results are kept in codeVerified and phoneRegistered. Those flags and the views are
 * package-private, so other classes here can use them, and the resend countdown posts to handler.
 */
package com.example.android_ksbao_stsq.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.android_ksbao_stsq.BaseActivity;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.api.ApiClient;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 找回密码页面
 */
public class UI_RetrievePassword extends BaseActivity {
	/**
	 * Package-private so the listener classes in this package can read the typed text.
	 */
	EditText phoneInput, codeInput, passwordInput, passwordTwoInput;//手机号输入框，验证码输入框，密码输入框
	Button sendCodeButton;//发送验证码按钮
	TextView phoneTip, codeTip, passwordTip, passwordTwoTip;//手机号验证码密码无输入时提示语句
	TimerTask countdownTask;//验证码发送计时任务
	Timer countdownTimer;//验证码发送计时器

	/**
	 * Both start false and keep that value until some reply changes them.
	 */
	boolean codeVerified = false;//验证码正确
	boolean phoneRegistered = false;//手机号已注册

	/**
	 * Countdown start value; ResetCountdownHandler receives the ticks.
	 */
	int countdownSeconds = 60;//验证码发送倒计时
	/**
	 * Created together with the instance, so it exists before onCreate runs.
	 */
	Handler handler = new ResetCountdownHandler(this);//验证码发送倒计时handler

	private ImageView submitImage;//提交按钮
	private ApiClient authService;//登录和注册服务

	/*
	 * 判断手机号是否可用
	 * */
	public static boolean isValidPhone(String phoneNumber) {
		// Same rule as UI_LogonActivity.isValidPhone: one of the accepted 3-digit prefixes plus 8
		// digits, 11 characters in all; the pattern is compiled again on every call.
		String str = "^((13[0-9])|14[57]|(15[0-9])|(18[0-9])|(17[0-9]))\\d{8}$";
		Pattern p = Pattern.compile(str);
		Matcher m = p.matcher(phoneNumber);
		return m.matches();
	}
	/*
	 * 判断手机前缀是否正确
	 * return m.matches(); 返回结果为true，否则为false;
	 * */
	public static boolean isPhonePrefix(String phoneNumber) {
		// Accepts 4 to 11 characters that start with an accepted prefix, so a partial number like
		// "1591" passes while "1601" fails.
		String str = "^((13[0-9])|14[57]|(15[0-9])|(18[0-9])|(17[0-9]))\\d{1,8}$";
		Pattern p = Pattern.compile(str);
		Matcher m = p.matcher(phoneNumber);
		return m.matches();
	}
	/*
	 * 重置密码
	 * @param username 用户名
	 * @param code     验证码
	 * @param password 新密码
	 * */
	final void resetPassword(String username, String code, String password) {
		// Phone, code and new password go out in one request; ResetCallback handles the reply.
		authService.forgetPassword(this, username, code, password, new ResetCallback(this));
	}

	private void initViews() {
		phoneInput = (EditText) findViewById(R.id.ed_zhaohui_phone);
		codeInput = (EditText) findViewById(R.id.ed_zhaohui_VerifyCode);
		passwordInput = (EditText) findViewById(R.id.ed_zhaohui_Password);
		passwordTwoInput = (EditText) findViewById(R.id.ed_zhaohui_Password_two);
		sendCodeButton = (Button) findViewById(R.id.btn_zhaohui_VerifyCode);

		phoneTip = (TextView) findViewById(R.id.zh_tv_phone_Tip);
		codeTip = (TextView) findViewById(R.id.zh_tv_Code_Tip);
		passwordTip = (TextView) findViewById(R.id.zh_tv_psw_Tip);
		passwordTwoTip = (TextView) findViewById(R.id.zh_tv_psw_two_Tip);
		// The submit control is the image_Personal view, made visible here and given the submit
		// drawable.
		submitImage = (ImageView) findViewById(R.id.image_Personal);
		submitImage.setVisibility(View.VISIBLE);
		submitImage.setImageDrawable(getResources().getDrawable(R.drawable.tijiao));
	}

	private void bindListeners() {
		phoneInput.addTextChangedListener(new ResetPhoneTextWatcher(this));
		codeInput.setOnFocusChangeListener(new ResetPhoneFocusListener(this));
		codeInput.addTextChangedListener(new ResetCodeTextWatcher(this));
		passwordInput.setOnFocusChangeListener(new ResetCodeFocusListener(this));
		passwordInput.addTextChangedListener(new NewPswTextWatcher(this));
		passwordTwoInput.setOnFocusChangeListener(new NewPswFocusListener(this));
		passwordTwoInput.addTextChangedListener(new ConfirmPswTextWatcher(this));
		this.submitImage.setOnClickListener(new ResetSubmitListener(this));
		// The send-code button gets PhoneCheckClickListener rather than a direct call to
		// sendVerifyCode.
		this.sendCodeButton.setOnClickListener(new PhoneCheckClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_retrievepsw);
		authService = new ApiClient(this);
		// authService is created first, and initViews must run before bindListeners, which calls
		// methods on the views it finds.
		this.initViews();
		this.bindListeners();
	}

	/*
	 * 发送验证码
	 * @param phone             手机号
	 * */
	final void sendVerifyCode(String phone) {
		// The reply goes to SendCodeCallback.
		authService.requestSmsCode(this, phone, new SendCodeCallback(this));
	}

	/*
	 * 检测手机号是否已注册
	 * @param username 用户名
	 * */
	final void checkPhoneRegistered(String username) {
		// The reply goes to PhoneCheckCallback.
		authService.checkRegistered(this, username, new PhoneCheckCallback(this));
	}

	/*
	 * 验证验证码是否可用
	 * @param username      用户名
	 * @param code          验证码 6位
	 * */
	final void verifyCode(String username, String code) {
		// The reply goes to CodeCheckCallback.
		authService.verifyCode(this, username, code, new CodeCheckCallback(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 有焦点时点击空白处收起软键盘
		if (getCurrentFocus() == null) {
			return super.onTouchEvent(event);
		} else {
			// Touches no view consumed reach here, so a tap on empty space hides the keyboard
			// while a field has focus.
			return ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}



}
