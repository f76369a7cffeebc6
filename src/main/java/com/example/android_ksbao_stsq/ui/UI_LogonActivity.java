/*
 * One page both logs in and registers, switching on mode, and the phone, password and code fields
 * are wired to watcher and focus-listener classes in this package that read the fields and tips
 * directly. Server calls go through ApiClient, and each reply reaches a callback class that writes
 * phoneAvailable, phoneUnregistered or codeVerified back here. Focus listeners then turn those
 * flags into tips, so the tips reflect only the last reply received. A successful register leads
 * into login(), and a successful login saves the user and closes the page.
 */
package com.example.android_ksbao_stsq.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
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
import com.example.android_ksbao_stsq.api.UserStorage;
import com.example.android_ksbao_stsq.bean.TouristUser;
import com.example.android_ksbao_stsq.bean.User;
import com.example.android_ksbao_stsq.config.StorageKeys;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登录注册页面
 */
public class UI_LogonActivity extends BaseActivity {

	/**
	 * Read by the listeners to choose between login checks (0) and register checks (1).
	 */
	int mode = 0;//0 登录界面   1注册界面

	/**
	 * Set by PhoneCheckListener in login mode; it starts false, so CodeFocusListener shows the
	 * not-registered tip until a check returns "200".
	 */
	boolean phoneAvailable = false;//登录模式：手机号已注册
	/**
	 * Set by PhoneCheckListener in register mode; CodeTextWatcher sends a code for checking only
	 * while it is true.
	 */
	boolean phoneUnregistered = false;//注册模式：手机号可以注册
	/**
	 * Set by VerifyCodeListener from the server's answer; CodeFocusListener shows the wrong-code
	 * tip while it is false.
	 */
	boolean codeVerified = false;//验证码正确

	TouristUser touristUser;//游客用户
	View loginView;//登录视面
	View registerView;//注册视图
	private Button loginButton;//登录按钮
	private Button registerButton;//注册按钮
	Button loginRegisterButton;//登录／注册按钮
	TextView forgetPasswordText;//忘记密码
	EditText phoneInput, passwordInput, registerCodeInput;//输入框，手机，密码，验证码
	TimerTask countdownTask;//验证码发送提示
	Timer countdownTimer;//验证码发送计时器
	User user;//用户

	private String deviceId;//设备ID
	private ImageView closeImage;//关闭
	private TextView touristNameText;//游客名称
	Button sendCodeButton;//发送验证码
	private ApiClient authService;//登录和注册服务
	UserStorage userStorage;//当前用户存储
	private UserStorage touristStorage;//游客用户存储
	TextView phoneTip, codeTip, passwordTip;//提示文字，手机号，验证码，密码

	/**
	 * Full-number check: a 3-digit prefix from 130-139, 145, 147, 150-159 or 170-189, then exactly
	 * 8 digits, 11 in total. For example "13812345678" matches, while "1381234567" (10 digits)
	 * does not. The pattern is compiled again on each call.
	 */
	public static boolean isValidPhone(String phoneNumber) {//判断手机号是否合法
		String str = "^((13[0-9])|14[57]|(15[0-9])|(18[0-9])|(17[0-9]))\\d{8}$";
		Pattern p = Pattern.compile(str);
		Matcher m = p.matcher(phoneNumber);
		return m.matches();
	}

	/**
	 * Same prefixes but 1 to 8 trailing digits, so partial numbers of 4 to 11 characters pass; for
	 * example "1451" matches and "1461" does not.
	 */
	public static boolean isPhonePrefix(String phoneNumber) {//判断手机号前三位是否正确
		String str = "^((13[0-9])|14[57]|(15[0-9])|(18[0-9])|(17[0-9]))\\d{1,8}$";
		Pattern p = Pattern.compile(str);
		Matcher m = p.matcher(phoneNumber);
		return m.matches();
	}

	/*
	 * 登录请求
	 * */
	final void login() {
		// Sends the activity's current user; LoginListener gets the reply and, on success, sets
		// its id, saves it and finishes the page.
		authService.login(this, user, new LoginListener(this));
	}

	/**
	 * 注册
	 * @param phone      手机号
	 * @param code       验证码
	 * @param password   密码
	 * @param device     当前设备
	 * */
	final void register(String phone, String code, String password, String device) {
		// RegisterListener gets the reply and calls login() when the status is "200".
		authService.registerUser(this, phone, code, password, device, new RegisterListener(this));
	}

	/*
	 * 检测手机号是否已经注册
	 * @param username    用户名
	 * */
	final void checkPhoneRegistered(String username) {
		// Called by PhoneTextWatcher for each full valid number typed; PhoneCheckListener writes
		// the answer into phoneAvailable or phoneUnregistered depending on mode.
		authService.checkRegistered(this, username, new PhoneCheckListener(this));
	}

	/*
	 * 发送手机验证码
	 * @param username           手机号
	 * */
	final void sendVerifyCode(String username) {
		// On success SendCodeListener starts the one-second countdown on countdownTimer and
		// disables the send button.
		authService.requestSmsCode(this, username, new SendCodeListener(this));
	}

	/**
	 * 检查验证码
	 * @param username        手机号
	 * @param code            验证码
	 * */
	final void verifyCode(String username, String code) {
		// Called by CodeTextWatcher once six characters are entered; VerifyCodeListener records
		// the answer in codeVerified.
		authService.verifyCode(this, username, code, new VerifyCodeListener(this));
	}

	/**
	 * Starting value of the resend countdown whose ticks CountdownTask posts to handler.
	 */
	int countdownSeconds = 60;//倒计时
	Handler handler = new CountdownHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, since findViewById looks up views in it.
		setContentView(R.layout.ui_logon);//找打登陆界面布局文件
		authService = new ApiClient(this);
		user = new User();
		// The device id is read once here and kept for the life of the page; it stays null where the
		// system refuses it to apps without the privileged phone-state permission.
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		try {
			deviceId = telephonyManager.getDeviceId();
		} catch (SecurityException e) {
			deviceId = null;
		}
		// initViews has to run before bindListeners, which calls methods on the views it finds; in
		// the other order those fields are still null and binding throws a NullPointerException.
		this.initViews();//初始化对象
		this.bindListeners();//绑定监听器
	}

	private void initViews() {
		loginRegisterButton = (Button) findViewById(R.id.btn_LoginAndRegister);
		closeImage = (ImageView) findViewById(R.id.image_denglu_guanbi);
		forgetPasswordText = (TextView) findViewById(R.id.btn_ForgetPassword);
		loginButton = (Button) findViewById(R.id.btn_denglu);
		registerButton = (Button) findViewById(R.id.btn_zhuche);
		loginView = findViewById(R.id.denglu_view);
		registerView = findViewById(R.id.zhuche_view);
		sendCodeButton = (Button) findViewById(R.id.btn_zhuche_Code);
		registerCodeInput = (EditText) findViewById(R.id.ed_zhuche_Code);
		phoneInput = (EditText) findViewById(R.id.ed_denglu_name);
		passwordInput = (EditText) findViewById(R.id.ed_denglu_psw);
		phoneTip = (TextView) findViewById(R.id.tv_phone_Tip);
		codeTip = (TextView) findViewById(R.id.tv_Code_Tip);
		passwordTip = (TextView) findViewById(R.id.tv_psw_Tip);
		touristNameText = (TextView) findViewById(R.id.tv_youke_name);//获得游客控件

		touristStorage = new UserStorage(this, StorageKeys.TOURIST_KEY);//游客用户
		touristUser = new TouristUser();//构造
		// The new TouristUser is replaced by whatever load returns, and that result is checked for
		// null before use.
		touristUser = touristStorage.load(StorageKeys.TOURIST_KEY,TouristUser.class);//返回值

		if (touristUser != null) {
			touristNameText.setText(touristUser.getUserNumber());//设置游客学号
		}
	}

	private void bindListeners() {
		phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
		// Focus listeners sit on the field after the one they check: focusing the code field
		// checks the phone, and focusing the password field checks the code or the phone.
		registerCodeInput.setOnFocusChangeListener(new PhoneFocusListener(this));
		registerCodeInput.addTextChangedListener(new CodeTextWatcher(this));
		passwordInput.setOnFocusChangeListener(new CodeFocusListener(this));
		passwordInput.addTextChangedListener(new PasswordTextWatcher(this));

		loginButton.setOnClickListener(new ShowLoginListener(this));//登录界面显示
		registerButton.setOnClickListener(new ShowRegisterListener(this));
		loginRegisterButton.setOnClickListener(new LogonSubmitListener(this));//最底下的登录注册按钮，注册监听器
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));

		this.closeImage.setOnClickListener(new CloseLogonListener(this));
		this.forgetPasswordText.setOnClickListener(new OpenRetrievePasswordListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 有焦点时点击空白处收起软键盘
		if (getCurrentFocus() == null) {
			return super.onTouchEvent(event);
		} else {
			// Activity.onTouchEvent only sees touches that no view consumed, so this handles taps
			// on empty space; the returned value is whether the keyboard-hide request took effect.
			return ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

}
