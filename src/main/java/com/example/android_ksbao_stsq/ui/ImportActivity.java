package com.example.android_ksbao_stsq.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.example.android_ksbao_stsq.BaseActivity;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.config.StorageKeys;
import com.example.android_ksbao_stsq.api.ApiClient;
import com.example.android_ksbao_stsq.api.UserStorage;
import com.example.android_ksbao_stsq.bean.TouristUser;
import com.example.android_ksbao_stsq.bean.User;

/**
 * Screen for downloading a template or uploading a paper file. A file chosen elsewhere returns
 * through onActivityResult with request 100 and result 300. The upload then uses the saved User's
 * id, or failing that the saved TouristUser's, and calls batchImportPapers with an
 * ImportResultHandler.
 */
public class ImportActivity extends BaseActivity {

	private Button importButton;

	private Button downloadButton;

	private ProgressBar progressBar;


	private ApiClient downloader;

	/**
	 * Static reference set in onCreate; the missing-identity toast uses it as its context.
	 */
	public static ImportActivity instance = null;

	private int progress = 0;

	private int[] pro_progress = new int[100];

	private int pro_index = 0;

	private boolean flag = true;

	private User user;
	private String userId;
	private TouristUser touristUser ;


	private UserStorage userLoader;
	private UserStorage touristLoader;
	/*初始化布局*/
	private void initViews(){

		downloadButton = (Button)findViewById(R.id.btn_DownloadTemplates);
		importButton = (Button)findViewById(R.id.btn_import);
		progressBar = (ProgressBar)findViewById(R.id.bar);

		downloadButton.setOnClickListener(new ImportDownloadClickListener(this));
		importButton.setOnClickListener(new ImportFileClickListener(this));
	}

	/**上传文件*/
	private void startImport(String userId,String filePath,String xlsName){

		// Upload is delegated to ApiClient, and the outcome is reported to an ImportResultHandler
		// holding this activity.
		downloader.batchImportPapers(this,userId,filePath,xlsName,new ImportResultHandler(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 100 && resultCode == 300){
			user = userLoader.load(StorageKeys.USER_KEY, User.class);
			touristUser = touristLoader.load(StorageKeys.TOURIST_KEY, TouristUser.class);
			// A stored full account wins over a tourist one, and only when both are missing is the
			// import abandoned with a toast.
			if(user == null){
				if(touristUser == null){
					Toast.makeText(instance, "您没有获得游客身份，请检查网络连接状态，确认连接后返回首页或退出刷题神器重新进入！",Toast.LENGTH_LONG).show();
					return;
				}else{
					userId = touristUser.getUserID();
				}
			}else{
				userId = user.getId();
			}

			String filePath = data.getStringExtra("path");
			int sp = filePath.lastIndexOf("/");
			// Strips the folder and the last four characters, then drops dots:
			// "/sdcard/my.paper.xls" gives "my.paper" then "mypaper", and "/sdcard/a.xlsx" gives
			// "a." then "a".
			String fileName = filePath.substring(sp+1,filePath.length()-4).replace(".","");

			startImport(userId,filePath,fileName);
		}
	}

	/**复制链接*/
	public void copyToClipboard(String word){
		// Uses android.text.ClipboardManager, whose setText replaces the clipboard with plain
		// text, then confirms with a short toast.
		ClipboardManager myClipboard;
		myClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
		myClipboard.setText(word);
		/**提示*/
		Toast.makeText(getApplicationContext(),"已复制到剪贴板",Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_import);
		downloader  = new ApiClient(this);
		instance = this;
		// Placeholder objects; onActivityResult replaces both with whatever the storages hold,
		// which may be null.
		user = new User();
		touristUser = new TouristUser();
		// Separate storages for a full account and a tourist account, each keyed by its
		// StorageKeys constant.
		userLoader = new UserStorage(this,StorageKeys.USER_KEY);
		touristLoader = new UserStorage(this,StorageKeys.TOURIST_KEY);
		initViews();

	}

}
