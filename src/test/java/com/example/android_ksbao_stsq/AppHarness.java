package com.example.android_ksbao_stsq;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.android_ksbao_stsq.api.ApiClient;
import com.example.android_ksbao_stsq.api.BatchImportListener;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Runs the app as a device would: the stand-in server, the device id refused, the launcher intent. */
public final class AppHarness {
    private AppHarness() {
    }

    /** Starts the stand-in server on a free port and points the app's server.url at it. */
    public static StandInServer startServer() throws Exception {
        StandInServer server = StandInServer.start(0);
        System.setProperty("server.url", server.url());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        return server;
    }

    /** Starts the activity that the launcher intent names, and resumes it. */
    public static ActivityController<? extends Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Launches the app and waits for its paper list. */
    public static ActivityController<? extends Activity> launchToList() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        ListView list = controller.get().findViewById(R.id.list_text);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getCount());
        return controller;
    }

    /** Runs the main thread's work until the condition holds, as replies arrive from the server. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }

    /** Writes a spreadsheet: a header row, then one row a question. */
    public static File spreadsheet(File file, int questions) throws Exception {
        file.getParentFile().mkdirs();
        try (HSSFWorkbook workbook = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = workbook.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("题目");
            for (int i = 1; i <= questions; i++) {
                Row row = sheet.createRow(i);
                row.createCell(0).setCellValue("第" + i + "题");
            }
            workbook.write(out);
        }
        return file;
    }

    /** Imports a paper for the user through the app's ApiClient, and waits for the reply. */
    public static void importPaper(Activity activity, String userId, String title, int questions) throws Exception {
        File file = spreadsheet(new File(activity.getCacheDir(), title + ".xls"), questions);
        String[] code = new String[1];
        new ApiClient(activity).batchImportPapers(activity, userId, file.getPath(), title, new BatchImportListener() {
            @Override
            public void onSuccess(String result, String message, String status) {
                code[0] = status;
            }

            @Override
            public void onFailure(String message) {
                code[0] = message;
            }
        });
        waitUntil(() -> code[0] != null);
        if (!"200".equals(code[0])) {
            fail("import refused: " + code[0]);
        }
    }

    /** Swipes the row at position to the left with the finger, then taps its menu item. */
    public static void swipeAndTap(ListView list, int position, int item) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 10;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x - 150, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x - 150, y, 0));
        ViewGroup menu = (ViewGroup) ((ViewGroup) row).getChildAt(1);
        if (menu.getVisibility() != View.VISIBLE) {
            fail("the swipe did not open the row's menu");
        }
        menu.getChildAt(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
