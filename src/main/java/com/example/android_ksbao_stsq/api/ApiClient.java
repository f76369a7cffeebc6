/*
 * Sends the app's account and paper requests and turns their JSON replies into ParsedResponse
 * objects. Most methods follow one pattern: build the URL from ServerConfig.baseUrl(), optionally
 * show a progress dialog, fill a com.b.a.c.f with the same fixed key/value pairs plus a UTF-8 JSON
 * body, and hand it to httpClient with a callback object from this package. Those callbacks call
 * back into parseResponse and then cancel or dismiss the dialog held in progressDialog or
 * uploadDialog, so these fields are state shared between a request method and its callback.
 * getTestList and batchImportPapers differ: the first issues a GET on a URL the caller supplies,
 * the second sends a file instead of a JSON body.
 */
package com.example.android_ksbao_stsq.api;

import com.example.android_ksbao_stsq.config.ServerConfig;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.b.a.a_2;
import com.example.android_ksbao_stsq.bean.User;

import java.io.File;
import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 访问网络上的数据接口的类，接口一般返回JSON格式数据。
 */
public class ApiClient {
	/**
	 * Created once in the constructor and reused by every request method of this instance.
	 */
	private a_2 httpClient;
	/**
	 * Overwritten by each JSON request method; it only carries the body from its construction to
	 * params.a within a single call.
	 */
	private StringEntity requestEntity;
	private Context context;
	/**
	 * Set by login, registerTourist, updatePassword, deletePaper, forgetPassword and registerUser.
	 * It is left package-private so LoginCallback, PasswordUpdateCallback, DeletePaperCallback and
	 * ForgetPasswordCallback can cancel it. Each of those calls replaces the field, so a callback
	 * cancels whichever of these dialogs was shown most recently, not necessarily the one its own
	 * request opened.
	 */
	ProgressDialog progressDialog;
	/**
	 * Built anew on each batchImportPapers call; BatchImportCallback sets its progress and
	 * dismisses it.
	 */
	ProgressDialog uploadDialog;

	/**
	 * The context is kept for toasts and for building the upload dialog, while the request methods
	 * take an Activity separately for their progress dialogs.
	 */
	public ApiClient(Context context) {
		this.httpClient = new a_2(9999999);
		this.context = context;
	}

	/**
	 * Expects an object with an integer status and with data and message keys. The status becomes
	 * the code string by concatenation, e.g. {"status":200,"data":"[]","message":"ok"} gives code
	 * "200", data "[]" and message "ok". Any JSONException, such as invalid JSON, a missing key or
	 * a non-numeric status, shows a toast and yields null, so callers must handle a null result.
	 */
	public ParsedResponse parseResponse(String content) {
		ParsedResponse returnMessage = null;
		try {
			JSONObject json = new JSONObject(content);
			returnMessage = new ParsedResponse(this, json.getInt("status") + "",
					json.getString("data"), json.getString("message"));

		} catch (JSONException e) {
			Toast.makeText(context, "111", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
		return returnMessage;
	}

	/**
	 * 用于用户登录的方法，用post方式上传用户名、密码等数据，接收到返回的数据后，构造ParsedResponse实例
	 * 并调用传入的回调函数来进行下一步的处理。
	 */
	public void login(Activity activity, User user,
			final ResultHandler listener) {
		String url = ServerConfig.baseUrl() + "/user/login";
		com.b.a.c.f params = new com.b.a.c.f();
		// Stored in the shared field so LoginCallback can cancel it once either of its overrides
		// runs.
		progressDialog = DialogHelper.showProgressDialog(activity, new LoginCancelListener(
				this));
		// These fixed pairs, together with the SDK level, release, manufacturer+model and the
		// user-agent value, are repeated verbatim in every JSON request method, so a change here
		// has to be copied to the others.
		params.a("Content-Type", "application/json");
		params.a("Pragma", "no-cache");
		params.a("Cache-Control ", "no-cache");
		params.a("Content-Type", "application/json");
		params.a("Content-Type", "application/json");
		params.a(
				"SystemVersion",
				"SDK:" + android.os.Build.VERSION.SDK + ", SystemVersion:"
						+ android.os.Build.VERSION.RELEASE);
		params.a("Phone", android.os.Build.MANUFACTURER + android.os.Build.MODEL);

		params.b("user-agent", "android-example_client");
		// The body is {"userNumber": username, "passWord": encoded password}.
		JSONObject object = new JSONObject();
		try {
			object.put("userNumber", user.getUsername());
			// The password goes through PasswordEncoder.encode and is then upper-cased;
			// updatePassword, forgetPassword and registerUser apply the same transform, and they
			// must stay identical for the server to see matching values.
			object.put("passWord",
					PasswordEncoder.encode(user.getPassword()).toUpperCase());
			requestEntity = new StringEntity(object.toString(), "UTF-8");
			params.a(requestEntity);
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		// LoginCallback receives the outcome, pulls the user id out of a "200" reply and cancels
		// progressDialog.
		httpClient.a(com.b.a.c.b.d.POST, url, params,
				new LoginCallback(this ,listener));
	}

	/**
	 * No dialog is shown here, and RegisteredCheckCallback never touches progressDialog, so this
	 * can run alongside a dialog-backed request without cancelling that request's dialog.
	 */
	public void checkRegistered(Activity activity, String username,
			final CheckCallback listener) {
		String url = ServerConfig.baseUrl() + "/user/isRegistered";
		com.b.a.c.f params = new com.b.a.c.f();
		params.a("Content-Type", "application/json");
		params.a("Pragma", "no-cache");
		params.a("Cache-Control ", "no-cache");
		params.a("Content-Type", "application/json");
		params.a("Content-Type", "application/json");
		params.a(
				"SystemVersion",
				"SDK:" + android.os.Build.VERSION.SDK + ", SystemVersion:"
						+ android.os.Build.VERSION.RELEASE);
		params.a("Phone", android.os.Build.MANUFACTURER + android.os.Build.MODEL);
		params.b("user-agent", "android-example_client");
		JSONObject object = new JSONObject();
		try {
			// The body carries only {"userNumber": username}.
			object.put("userNumber", username);
			requestEntity = new StringEntity(object.toString(), "UTF-8");
			params.a(requestEntity);
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		httpClient.a(com.b.a.c.b.d.POST, url, params,
				new RegisteredCheckCallback(this ,listener));
	}

	public void requestSmsCode(Activity activity, String number,
			final SendCallback listener) {
		String url = ServerConfig.baseUrl() + "/user/code";
		// Kept in a local and handed to SmsCodeCallback rather than stored in the shared field, so
		// later requests cannot replace the dialog this callback cancels.
		ProgressDialog progressDialog = DialogHelper.showProgressDialog(activity, new SmsCodeCancelListener(
				this));
		com.b.a.c.f params = new com.b.a.c.f();
		params.a("Content-Type", "application/json");
		params.a("Pragma", "no-cache");
		params.a("Cache-Control ", "no-cache");
		params.a("Content-Type", "application/json");
		params.a("Content-Type", "application/json");
		params.a(
				"SystemVersion",
				"SDK:" + android.os.Build.VERSION.SDK + ", SystemVersion:"
						+ android.os.Build.VERSION.RELEASE);
		params.a("Phone", android.os.Build.MANUFACTURER + android.os.Build.MODEL);
		params.b("user-agent", "android-example_client");
		JSONObject object = new JSONObject();
		try {
			object.put("userNumber", number);
			requestEntity = new StringEntity(object.toString(), "UTF-8");
			params.a(requestEntity);
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		httpClient.a(com.b.a.c.b.d.POST, url, params,
				new SmsCodeCallback(this,listener,progressDialog));
	}

	/**
	 * Sends imei under the key phoneSN; the reply is handled by UserResponseCallback.
	 */
	public void registerTourist(Activity activity, String imei,
			final UserListener listener) {
		String url = ServerConfig.baseUrl() + "/user/insert/tourist";
		com.b.a.c.f params = new com.b.a.c.f();
		progressDialog = DialogHelper.showProgressDialog(activity, new CancelDialogListener(
				this));
		params.a("Content-Type", "application/json");
		params.a("Pragma", "no-cache");
		params.a("Cache-Control ", "no-cache");
		params.a("Content-Type", "application/json");
		params.a("Content-Type", "application/json");
		params.a(
				"SystemVersion",
				"SDK:" + android.os.Build.VERSION.SDK + ", SystemVersion:"
						+ android.os.Build.VERSION.RELEASE);
		params.a("Phone", android.os.Build.MANUFACTURER + android.os.Build.MODEL);
		params.b("user-agent", "android-example_client");
		JSONObject object = new JSONObject();
		try {
			object.put("phoneSN", imei);
			requestEntity = new StringEntity(object.toString(), "UTF-8");
			params.a(requestEntity);
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		httpClient.a(com.b.a.c.b.d.POST, url, params,
				new UserResponseCallback(this,listener));
	}

	public void getTestList(Activity activity, String userId,
			Boolean updateFromRemote, String url, final TestListListener listener) {
		// The url must contain the literal placeholder %userID, which is replaced by userId, e.g.
		// "list/%userID" with "42" becomes "list/42". Both url and userId must be non-null, since
		// String.replace throws on null.
		url = url.replace("%userID", userId);
		httpClient.a(1L);
		Log.e("Tag", url);
		// A plain GET with no params object and no JSON body; TestListCallback parses the reply,
		// and no dialog is shown.
		httpClient.a(com.b.a.c.b.d.GET, url,
				new TestListCallback(this ,listener));

	}

	public void verifyCode(Activity activity, String num, String code,
			final CodeVerifyCallback listener) {
		// Like checkRegistered, this shows no dialog; the body is {"userNumber": num, "code":
		// code} and VerifyCodeCallback relays the reply.
		String url = ServerConfig.baseUrl() + "/user/code/select";
		com.b.a.c.f params = new com.b.a.c.f();
		params.a("Content-Type", "application/json");
		params.a("Pragma", "no-cache");
		params.a("Cache-Control ", "no-cache");
		params.a("Content-Type", "application/json");
		params.a("Content-Type", "application/json");
		params.a(
				"SystemVersion",
				"SDK:" + android.os.Build.VERSION.SDK + ", SystemVersion:"
						+ android.os.Build.VERSION.RELEASE);
		params.a("Phone", android.os.Build.MANUFACTURER + android.os.Build.MODEL);
		params.b("user-agent", "android-example_client");
		JSONObject object = new JSONObject();
		try {
			object.put("userNumber", num);
			object.put("code", code);
			requestEntity = new StringEntity(object.toString(), "UTF-8");
			params.a(requestEntity);
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		httpClient.a(com.b.a.c.b.d.POST, url, params,
				new VerifyCodeCallback(this ,listener));
	}

	public void updatePassword(Activity activity, String userID, String password,
			final PasswordUpdateListener listener) {
		String url = ServerConfig.baseUrl() + "/user/passWord/update";
		progressDialog = DialogHelper.showProgressDialog(activity, new PasswordUpdateCancelListener(this));
		com.b.a.c.f params = new com.b.a.c.f();
		params.a("Content-Type", "application/json");
		params.a("Pragma", "no-cache");
		params.a("Cache-Control ", "no-cache");
		params.a("Content-Type", "application/json");
		params.a("Content-Type", "application/json");
		params.a(
				"SystemVersion",
				"SDK:" + android.os.Build.VERSION.SDK + ", SystemVersion:"
						+ android.os.Build.VERSION.RELEASE);
		params.a("Phone", android.os.Build.MANUFACTURER + android.os.Build.MODEL);
		params.b("user-agent", "android-example_client");
		JSONObject object = new JSONObject();
		try {
			// Unlike the other account calls, the user is identified by userID here, not
			// userNumber.
			object.put("userID", userID);
			object.put("passWord",
					PasswordEncoder.encode(password).toUpperCase());
			requestEntity = new StringEntity(object.toString(), "UTF-8");
			params.a(requestEntity);
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		httpClient.a(com.b.a.c.b.d.POST, url, params,
				new PasswordUpdateCallback(this ,listener));
	}

	public void deletePaper(Activity activity, String paperID, String userID,
			final ResultListener listener) {
		String url = ServerConfig.baseUrl() + "/paper/delete";
		progressDialog = DialogHelper.showProgressDialog(activity, new DeletePaperCancelListener(this));
		com.b.a.c.f params = new com.b.a.c.f();
		params.a("Content-Type", "application/json");
		params.a("Pragma", "no-cache");
		params.a("Cache-Control ", "no-cache");
		params.a("Content-Type", "application/json");
		params.a("Content-Type", "application/json");
		params.a(
				"SystemVersion",
				"SDK:" + android.os.Build.VERSION.SDK + ", SystemVersion:"
						+ android.os.Build.VERSION.RELEASE);
		params.a("Phone", android.os.Build.MANUFACTURER + android.os.Build.MODEL);
		params.b("user-agent", "android-example_client");
		JSONObject object = new JSONObject();
		try {
			// The body is {"paperID": paperID, "userID": userID}; DeletePaperCallback cancels
			// progressDialog afterwards.
			object.put("paperID", paperID);
			object.put("userID", userID);
			requestEntity = new StringEntity(object.toString(), "UTF-8");
			params.a(requestEntity);
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		httpClient.a(com.b.a.c.b.d.POST, url, params,
				new DeletePaperCallback(this ,listener));
	}

	public void forgetPassword(Activity activity, String num, String code,
			String password, final ForgetPasswordListener listener) {
		String url = ServerConfig.baseUrl() + "/user/forget/passWord";
		progressDialog = DialogHelper.showProgressDialog(activity, new ForgetPasswordCancelListener(this));
		com.b.a.c.f params = new com.b.a.c.f();
		params.a("Content-Type", "application/json");
		params.a("Pragma", "no-cache");
		params.a("Cache-Control ", "no-cache");
		params.a("Content-Type", "application/json");
		params.a("Content-Type", "application/json");
		params.a(
				"SystemVersion",
				"SDK:" + android.os.Build.VERSION.SDK + ", SystemVersion:"
						+ android.os.Build.VERSION.RELEASE);
		params.a("Phone", android.os.Build.MANUFACTURER + android.os.Build.MODEL);
		params.b("user-agent", "android-example_client");
		JSONObject object = new JSONObject();
		try {
			// The phone number, the received code and the new encoded password go out together in
			// one body.
			object.put("userNumber", num);
			object.put("code", code);
			object.put("passWord", PasswordEncoder.encode(password)
					.toUpperCase());
			requestEntity = new StringEntity(object.toString(), "UTF-8");
			params.a(requestEntity);
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		httpClient.a(com.b.a.c.b.d.POST, url, params,
				new ForgetPasswordCallback(this ,listener));
	}

	public void batchImportPapers(Activity activity, String userID, String file,
			String paperTitle, final BatchImportListener listener) {
		String url = ServerConfig.baseUrl() + "/paper/batchImport";
		// Built on the constructor's context rather than activity, with a horizontal bar and no
		// way for the user to cancel it, so it stays on screen until BatchImportCallback or the
		// missing-file branch below dismisses it.
		uploadDialog = new ProgressDialog(context);
        uploadDialog.setTitle("请稍等...");
        uploadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        uploadDialog.setCancelable(false);
        uploadDialog.setCanceledOnTouchOutside(false);
        uploadDialog.show();
		com.b.a.c.f params = new com.b.a.c.f();
		File pathFile = new File(file);
        // When the path does not exist, the dialog is dismissed and the method returns before any
        // request is made, so listener receives neither onSuccess nor onFailure.
        if (!pathFile.exists()) {
            Toast.makeText(context, "文件路径不存在！", Toast.LENGTH_SHORT).show();
            uploadDialog.dismiss();
            return;
        }
        //设置文件
        params.a("file", pathFile);
        // Here params carries only the file and these two values; none of the fixed pairs or a
        // JSON body are set.
        params.c("userID",userID);
        params.c("paperTitle",paperTitle);
		httpClient.a(com.b.a.c.b.d.POST, url, params,
				new BatchImportCallback(this ,listener));
	}

	public void registerUser(Activity activity, String phoneNumber, String code,
			String password, String parentId, final RegisterCallback listener) {
		String url = ServerConfig.baseUrl() + "/user/insert";
		progressDialog = DialogHelper.showProgressDialog(activity, new RegisterCancelListener(
				this));
		com.b.a.c.f params = new com.b.a.c.f();
		params.a("Content-Type", "application/json");
		params.a("Pragma", "no-cache");
		params.a("Cache-Control ", "no-cache");
		params.a("Content-Type", "application/json");
		params.a("Content-Type", "application/json");
		params.a(
				"SystemVersion",
				"SDK:" + android.os.Build.VERSION.SDK + ", SystemVersion:"
						+ android.os.Build.VERSION.RELEASE);
		params.a("Phone", android.os.Build.MANUFACTURER + android.os.Build.MODEL);
		params.b("user-agent", "android-example_client");
		JSONObject object = new JSONObject();
		try {
			// The body is {"userNumber", "code", "parentID", "passWord"}, with the password
			// encoded as in login; TextResponseCallback handles the reply.
			object.put("userNumber", phoneNumber);
			object.put("code", code);
			object.put("parentID", parentId);
			object.put("passWord",
					PasswordEncoder.encode(password).toUpperCase());
			requestEntity = new StringEntity(object.toString(), "UTF-8");
			params.a(requestEntity);
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		httpClient.a(com.b.a.c.b.d.POST, url, params,
				new TextResponseCallback(this ,listener));
	}
}
