/*
 * Home screen listing the user's exam papers in a swipe-menu list. On every resume it reloads the
 * stored User and TouristUser. It fetches papers with the User id, else with the tourist id, and
 * with neither it registers a tourist from the device id through TouristLoginHandler. initViews
 * wires click, swipe and menu listeners and shows a tip on first run. A floating feedback button
 * is attached in onCreate and detached in onDestroy.
 */
package com.example.android_ksbao_stsq.ui;

import com.example.android_ksbao_stsq.config.ServerConfig;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.example.android_ksbao_stsq.BaseActivity;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.config.StorageKeys;
import com.example.android_ksbao_stsq.api.ApiClient;
import com.example.android_ksbao_stsq.api.UserStorage;
import com.example.android_ksbao_stsq.bean.Test;
import com.example.android_ksbao_stsq.bean.TouristUser;
import com.example.android_ksbao_stsq.bean.User;
import com.example.android_ksbao_stsq.ui.adapter.TestListAdapter;
import com.example.android_ksbao_stsq.view.FloatingFeedbackButton;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    /**
     * Static reference to the latest created instance, assigned in onCreate.
     */
    public static MainActivity instance = null;

    SwipeMenuListView menuList;

    TextView emptyText;
    TestListAdapter testAdapter;

    ImageView importButton;           /*导入主界面*/
    private ImageView personalButton;
    private ImageView backButton;
    private RelativeLayout rootLayout;

    ArrayList<Test> tests;
    ApiClient downloader;

    private String deviceId;
    User user;
    TouristUser touristUser;
    UserStorage userLoader;
    UserStorage touristLoader;

    RelativeLayout tipLayout;
    TextView tipText;
    TextView tipConfirmButton;




    /**
     * 初始化布局
     * 给各个控件添加监听器
     */
    private void initViews(){
    	
    	emptyText = (TextView)findViewById(R.id.tv_test_null);
        importButton = (ImageView)findViewById(R.id.iview_import);
        personalButton=(ImageView)findViewById(R.id.image_Personal);
        menuList = (SwipeMenuListView)findViewById(R.id.list_text);
        tipLayout=(RelativeLayout)findViewById(R.id.rl_caozuo_tip);
        backButton=(ImageView)findViewById(R.id.image_doBack);
        backButton.setVisibility(View.GONE);
        
        personalButton.setVisibility(View.VISIBLE);
        user = new User();
        // The stored account may be null here; onResume loads it again before using it.
        user = userLoader.load(StorageKeys.USER_KEY, User.class);

        importButton.setOnClickListener(new MainImportClickListener(this));
        personalButton.setOnClickListener(new MainPersonalClickListener(this));
        menuList.setOnItemClickListener(new ExamItemClickListener(this));

        //创建并设置侧滑菜单的创建者
        MainSwipeMenuCreator mainSwipeMenuCreator = new MainSwipeMenuCreator(this);
        menuList.setMenuCreator(mainSwipeMenuCreator);
        //菜单的点击监听
        menuList.setOnMenuItemClickListener(new MainSwipeMenuItemListener(this));

        //菜单的侧滑监听
        menuList.setOnSwipeListener(new MainSwipeListener(this));

        //第一次运行时提示相关操作
        SharedPreferences ft = getSharedPreferences("fristrun", MODE_PRIVATE);
        // The tip shows when "isSoupon" in the "fristrun" preferences is true or missing, and
        // stays hidden once false has been saved.
        Boolean isSoupon = ft.getBoolean("isSoupon",true);

        tipText = (TextView)findViewById(R.id.tv_caozuo_tip);
        tipConfirmButton = (TextView)findViewById(R.id.tv_caozuo_tip_qd);
        if(isSoupon){
            tipLayout.setVisibility(View.VISIBLE);
        }else{
            tipLayout.setVisibility(View.GONE);
        }
        tipLayout.setOnClickListener(new FirstRunTipClickListener(this));
    }

    int tipClicks = 0;

    int dpToPx(int dp){
        // Converts density-independent pixels with the screen metrics and truncates: 10 dp at
        // density 2.0 gives 20 px, 3 dp at density 1.5 gives 4.5, cast to 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**利用手机的deviceid 进行登录，登录成功后刷新试题列表*/
    private void fetchUserByDevice(String deviceId){
        // Registers a tourist for this device id, which may be null, and leaves the outcome to
        // TouristLoginHandler.
        downloader.registerTourist(this, deviceId, new TouristLoginHandler(this));
    }

    /**游客登录后获取试题列表
     * 利用userid*/
    final void fetchPapers(String userID){
        // The URL template keeps the literal "%userID" token while the id is passed as a separate
        // argument, and the result goes to ExamListHandler.
        downloader.getTestList(this, userID,true, ServerConfig.baseUrl() + "/paper/list/%userID", new ExamListHandler(this));
    }



    /**
     * 复制按钮的回调函数
     */
    public void copyToClipboard(String word){
        ClipboardManager myClipboard;
        myClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        myClipboard.setText(word);
       /*提示*/
        Toast.makeText(getApplicationContext(),"已复制到剪贴板",Toast.LENGTH_SHORT).show();
    }






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        rootLayout = (RelativeLayout)findViewById(R.id.rl_main_parent);
        FloatingFeedbackButton.attach(this,rootLayout);
        // The button is attached to the root layout and then hidden, so it exists on this screen
        // without being shown.
        FloatingFeedbackButton.setVisible(false);
        userLoader = new UserStorage(this,StorageKeys.USER_KEY);
        touristLoader = new UserStorage(this,StorageKeys.TOURIST_KEY);
        instance = this;
        downloader  = new ApiClient(this);
        touristUser = new TouristUser();
        // Must run after userLoader is created above, because initViews calls userLoader.load.
        initViews();
        

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FloatingFeedbackButton.detach();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
         if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the activity and still passes the key to the default handling below.
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    /*登录后刷新试题列表*/
    @Override
    protected void onResume() {
        super.onResume();
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            deviceId = tm.getDeviceId();
        } catch (SecurityException e) {
            deviceId = null; // refused without the privileged permission: the tourist goes without phoneSN
        }
        // Reloading on every resume picks up an account or tourist saved while another screen was
        // in front.
        user = userLoader.load(StorageKeys.USER_KEY, User.class);
        touristUser = touristLoader.load(StorageKeys.TOURIST_KEY,TouristUser.class);

        if(user == null){
            if(touristUser == null){ //没有保存的游客信息，先注册游客
                fetchUserByDevice(deviceId);//先请求后台，注册用户
            }else{
                fetchPapers(touristUser.getUserID());  //然后请求试题列表
            }
        }else{
            fetchPapers(user.getId());   //然后请求试题列表
        }
    }
}
