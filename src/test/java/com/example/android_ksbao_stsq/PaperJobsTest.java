/*
 * Drives the app end to end under Robolectric against a StandInServer that is started anew for
 * each test. The tests cover the launcher and tourist sign-in, the paper list, the exam page,
 * export, delete, import, the floating button and the title bar. Each test sets main; tearDown
 * destroys it and stops the server. What survives a relaunch within one test is only what the app
 * itself stored, such as the tourist under TOURIST_KEY.
 */
package com.example.android_ksbao_stsq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.android_ksbao_stsq.api.UserStorage;
import com.example.android_ksbao_stsq.bean.TouristUser;
import com.example.android_ksbao_stsq.config.StorageKeys;
import com.example.android_ksbao_stsq.ui.CopyActivity;
import com.example.android_ksbao_stsq.ui.FileActivity;
import com.example.android_ksbao_stsq.ui.ImportActivity;
import com.example.android_ksbao_stsq.ui.TextActivity;
import com.example.android_ksbao_stsq.ui.UI_LogonActivity;
import com.example.android_ksbao_stsq.ui.WebBackInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import standin.StandInServer;

/** The paper jobs, from the launcher on, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PaperJobsTest {
    /**
     * Its url() is what AppHarness wrote into server.url, so expected links are built from it
     * rather than from a fixed address.
     */
    private StandInServer server;
    /**
     * This stays null until a test launches, and tearDown only tears it down when set, so a test
     * that fails before launching still stops the server.
     */
    private ActivityController<? extends Activity> main;

    @Before
    public void setUp() throws Exception {
        // This runs before every test, so each test gets its own server and a server.url pointing
        // at it.
        server = AppHarness.startServer();
    }

    @After
    public void tearDown() {
        if (main != null) {
            // The order follows the activity lifecycle; destroying without pause and stop would
            // skip the app's own pause and stop handling.
            main.pause().stop().destroy();
        }
        server.stop();
    }

    private String touristId() {
        // This reads the same storage file and entry key the app uses. load returns null before
        // any sign-in, and getUserID then throws NullPointerException, so call this only after a
        // launch.
        TouristUser tourist = new UserStorage(RuntimeEnvironment.getApplication(), StorageKeys.TOURIST_KEY)
                .load(StorageKeys.TOURIST_KEY, TouristUser.class);
        return tourist.getUserID();
    }

    private ListView list() {
        // The list is looked up from the current main each time, because several tests relaunch
        // main, and an old ListView would belong to the destroyed activity.
        return main.get().findViewById(R.id.list_text);
    }

    /** Imports papers for the tourist and brings the app back to the front, which reloads the list. */
    private void withOwnPapers(int... questions) throws Exception {
        // Papers are titled 卷0, 卷1 and so on in argument order; the export test relies on the
        // first being 卷0.
        for (int i = 0; i < questions.length; i++) {
            AppHarness.importPaper(main.get(), touristId(), "卷" + i, questions[i]);
        }
        main.pause().resume();
        // The list shows the sample paper plus one row per import, so withOwnPapers(1, 1) waits
        // for 3. Requiring the child count as well makes sure the rows are laid out before tests
        // call getChildAt.
        AppHarness.waitUntil(() -> list().getAdapter().getCount() == 1 + questions.length
                && list().getChildCount() == 1 + questions.length);
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // This throws if nothing has been copied, because getPrimaryClip then has no item to read.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void launcherSignsInTouristOnceAndShowsSamplePaperAsEmptyList() throws Exception {
        main = AppHarness.launchToList();
        String tourist = touristId();
        // The sample paper is the only entry, yet the empty notice and the import icon both show,
        // so the sample does not count as an own paper.
        assertEquals(1, list().getAdapter().getCount());
        TextView title = list().getChildAt(0).findViewById(R.id.item_test_title);
        assertEquals("样本试卷", title.getText().toString());
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.tv_test_null).getVisibility());
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.iview_import).getVisibility());

        main.pause().stop().destroy();
        // A full destroy and relaunch; the same ID afterwards shows the app reused the stored
        // tourist instead of signing in again.
        main = AppHarness.launchToList();
        assertEquals("the stored tourist is used again", tourist, touristId());
    }

    @Test
    public void ownPapersFillTheListAndShowTheFloatingButton() throws Exception {
        main = AppHarness.launchToList();
        withOwnPapers(3);
        // Row 0 is always the sample paper, so the first own paper is row 1, and its 3 question
        // rows give "共3题".
        TextView count = list().getChildAt(1).findViewById(R.id.item_tv_TestNum);
        assertEquals("共3题", count.getText().toString());
        assertEquals(View.GONE, main.get().findViewById(R.id.tv_test_null).getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.iview_import).getVisibility());
        RelativeLayout root = main.get().findViewById(R.id.rl_main_parent);
        // The floating button is found as the last child of rl_main_parent, the same way the
        // floating-button test finds it.
        assertEquals(View.VISIBLE, root.getChildAt(root.getChildCount() - 1).getVisibility());
    }

    @Test
    public void firstRunTipHidesAfterTwoTapsAndStaysHidden() throws Exception {
        main = AppHarness.launchToList();
        View tip = main.get().findViewById(R.id.rl_caozuo_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        // The first tap leaves the tip showing; only the second one hides it.
        tip.performClick();
        assertEquals(View.VISIBLE, tip.getVisibility());
        tip.performClick();
        assertEquals(View.GONE, tip.getVisibility());

        main.pause().stop().destroy();
        main = AppHarness.launchToList();
        // The tip is still hidden after the relaunch, so the app stored its hidden state.
        assertEquals(View.GONE, main.get().findViewById(R.id.rl_caozuo_tip).getVisibility());
    }

    @Test
    public void tappingAPaperOpensTheExamPageWhichClosesFromScriptOrTwoBacks() throws Exception {
        main = AppHarness.launchToList();
        // A question count of 0 writes a spreadsheet with only the header row, so this paper has
        // no questions.
        withOwnPapers(0);
        list().performItemClick(list().getChildAt(1), 1, 1);
        assertEquals("该试卷没有试题！", ShadowToast.getTextOfLatestToast());
        // The empty paper only raises a toast and starts no activity.
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        list().performItemClick(list().getChildAt(0), 0, 0);
        Intent exam = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), exam.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(TextActivity.class, exam).setup().get();
        WebView web = page.findViewById(R.id.mWebview);
        // The app joins the query with doubled ampersands and leaves the title unencoded, and the
        // last loaded URL is compared in exactly that form.
        String url = server.url() + "/stWeb/html/doExam.html?paperID=623&&userID=" + touristId() + "&&title=样本试卷";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // The title is percent-encoded only for this real HTTP request, so the server returns the
        // page's HTML.
        HttpURLConnection connection = (HttpURLConnection) new URL(url.replace("样本试卷",
                URLEncoder.encode("样本试卷", StandardCharsets.UTF_8))).openConnection();
        String html = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("WebBack.WebBackOnAndroid()"));
        ((WebBackInterface) shadowOf(web).getJavascriptInterface("WebBack")).WebBackOnAndroid();
        assertTrue(page.isFinishing());

        // A fresh instance, so no earlier back press counts: the first press only warns and the
        // second one finishes.
        Activity again = Robolectric.buildActivity(TextActivity.class, exam).setup().get();
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(again.isFinishing());
        assertEquals("再按一次退出做题！", ShadowToast.getTextOfLatestToast());
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }

    @Test
    public void exportCopiesThePaperLinkAndShowsIt() throws Exception {
        main = AppHarness.launchToList();
        withOwnPapers(2);
        // This swipes row 1 (the own paper 卷0) and taps menu item 0, the export action.
        AppHarness.swipeAndTap(list(), 1, 0);
        // The doubled slashes are part of the link exactly as the app builds it.
        String link = server.url() + "/files//excel//卷0.xls";
        assertEquals(link, clipboard());
        Intent copy = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(CopyActivity.class.getName(), copy.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(CopyActivity.class, copy).setup().get();
        TextView text = page.findViewById(R.id.tv_daochu_xlsUrl);
        assertTrue(text.getText().toString().contains(link));
        // The confirm button closes the page.
        page.findViewById(R.id.bnt_daochu_qd).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void deleteRefusesTheSamplePaperAndRemovesAnOwnPaper() throws Exception {
        main = AppHarness.launchToList();
        withOwnPapers(2);
        // The latest dialog is recorded before the swipe so the check below can show that deleting
        // the sample opened no new one.
        Dialog before = ShadowDialog.getLatestDialog();
        AppHarness.swipeAndTap(list(), 0, 1);
        assertEquals("样本试卷不能删除！", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());

        // Menu item 1 is delete; on an own paper it asks for confirmation first.
        AppHarness.swipeAndTap(list(), 1, 1);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, the list drops back to the sample paper alone, and the empty notice
        // returns.
        AppHarness.waitUntil(() -> list().getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.tv_test_null).getVisibility());

        // Reloading from the server shows the paper is gone there too, not only from the local
        // list.
        main.pause().resume();
        AppHarness.waitUntil(() -> list().getChildCount() == 1);
        assertEquals("the server dropped it too", 1, list().getAdapter().getCount());
    }

    @Test
    public void importCopiesTemplateListsSpreadsheetsAndUploadsThePickedOne() throws Exception {
        main = AppHarness.launchToList();
        // The import icon only shows while the user has no own papers, so it is clicked right
        // after a fresh launch.
        main.get().findViewById(R.id.iview_import).performClick();
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ImportActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<ImportActivity> importPage = Robolectric.buildActivity(ImportActivity.class, open).setup();

        importPage.get().findViewById(R.id.btn_DownloadTemplates).performClick();
        // The template button copies the template link to the clipboard.
        assertEquals(server.url() + "/excelmodel/model.xls", clipboard());

        // This writes a 4-question sheet under the 题库 folder of external storage, where the picker
        // finds exactly one file.
        AppHarness.spreadsheet(new File(Environment.getExternalStorageDirectory(), "题库/新卷.xls"), 4);
        importPage.get().findViewById(R.id.btn_import).performClick();
        Intent pick = shadowOf(importPage.get()).getNextStartedActivityForResult().intent;
        assertEquals(FileActivity.class.getName(), pick.getComponent().getClassName());
        FileActivity files = Robolectric.buildActivity(FileActivity.class, pick).setup().get();
        ListView fileList = files.findViewById(R.id.file_list);
        AppHarness.waitUntil(() -> fileList.getAdapter() != null);
        assertEquals(1, fileList.getAdapter().getCount());
        // A null view with position 0 picks the first file; the picker then answers with result
        // code 300.
        fileList.performItemClick(null, 0, 0);
        assertEquals(300, shadowOf(files).getResultCode());

        // The picker's result is handed to ImportActivity by hand, because the two activities were
        // built separately.
        shadowOf(importPage.get()).receiveResult(pick, 300, shadowOf(files).getResultIntent());
        AppHarness.waitUntil(() -> importPage.get().isFinishing());
        main.pause().resume();
        AppHarness.waitUntil(() -> list().getChildCount() == 2);
        TextView title = list().getChildAt(1).findViewById(R.id.item_test_title);
        // The new paper's title is the file name without its extension.
        assertEquals("新卷", title.getText().toString());
    }

    @Test
    public void importByAnUnknownUserOpensTheLoginPage() throws Exception {
        // A tourist with ID 999 is stored before launch, so the app reuses it, and the import then
        // runs for that user.
        TouristUser stranger = new TouristUser();
        stranger.setUserID("999");
        new UserStorage(RuntimeEnvironment.getApplication(), StorageKeys.TOURIST_KEY).save(StorageKeys.TOURIST_KEY, stranger);
        main = AppHarness.launchToList();
        // This ImportActivity is built with no intent.
        ActivityController<ImportActivity> importPage = Robolectric.buildActivity(ImportActivity.class).setup();
        File sheet = AppHarness.spreadsheet(new File(Environment.getExternalStorageDirectory(), "a.xls"), 1);
        importPage.get().findViewById(R.id.btn_import).performClick();
        Intent pick = shadowOf(importPage.get()).getNextStartedActivityForResult().intent;
        // This drains the picker intent from the plain started-activity queue too, so the intent
        // read at the end is the login page.
        shadowOf(importPage.get()).getNextStartedActivity();
        // The result is made by hand, carrying the sheet's path in the path extra.
        shadowOf(importPage.get()).receiveResult(pick, 300, new Intent().putExtra("path", sheet.getPath()));
        // ProgressDialog is an AlertDialog too, so the wait skips the progress dialog and stops at
        // the message dialog.
        AppHarness.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        // Confirming the message is what starts the login page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(importPage.get()).getNextStartedActivity();
        assertEquals(UI_LogonActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void floatingButtonSnapsToTheNearerSideKeepsItsSpotAndOpensImport() throws Exception {
        main = AppHarness.launchToList();
        withOwnPapers(1, 1);
        RelativeLayout root = main.get().findViewById(R.id.rl_main_parent);
        ImageView button = (ImageView) root.getChildAt(root.getChildCount() - 1);
        // The touch lands 5 pixels inside the button's top-left corner.
        int x = button.getLeft() + 5;
        int y = button.getTop() + 5;
        touch(button, MotionEvent.ACTION_DOWN, x, y);
        // Dragging 150 left and 100 up and releasing there puts the button nearer the left side,
        // so it should snap left.
        touch(button, MotionEvent.ACTION_MOVE, x - 150, y - 100);
        touch(button, MotionEvent.ACTION_UP, x - 150, y - 100);
        // The top is recorded after the drop; the relaunch check below expects it back unchanged.
        int top = button.getTop();
        assertNotNull(button.getAnimation());
        Animation snap = button.getAnimation();
        long start = AnimationUtils.currentAnimationTimeMillis();
        // The snap animation is stepped to its start and its end by hand, so it finishes without
        // waiting on the clock.
        snap.getTransformation(start, new Transformation());
        snap.getTransformation(start + snap.getDuration(), new Transformation());
        assertEquals(0, ((RelativeLayout.LayoutParams) button.getLayoutParams()).leftMargin);

        main.pause().stop().destroy();
        // After the relaunch the button comes back at left margin 0 with the recorded top, so the
        // app stored its position.
        main = AppHarness.launchToList();
        root = main.get().findViewById(R.id.rl_main_parent);
        button = (ImageView) root.getChildAt(root.getChildCount() - 1);
        RelativeLayout.LayoutParams spot = (RelativeLayout.LayoutParams) button.getLayoutParams();
        assertEquals(0, spot.leftMargin);
        assertEquals(top, spot.topMargin);

        // The button belongs to the new activity, not the destroyed one.
        assertSame(main.get(), button.getContext());
        // A press and release only 2 pixels apart count as a tap rather than a drag, and the tap
        // opens the import page.
        touch(button, MotionEvent.ACTION_DOWN, 10, top + 10);
        touch(button, MotionEvent.ACTION_UP, 12, top + 10);
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ImportActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void titleBarShowsItsTitle() throws Exception {
        main = AppHarness.launchToList();
        TextView title = main.get().findViewById(R.id.tv_title);
        // The title bar shows the list's fixed title.
        assertEquals("试卷列表", title.getText().toString());
    }

    private static void touch(View view, int action, int rawX, int rawY) {
        long now = SystemClock.uptimeMillis();
        // Both times are now, and the meta state is 0; a freshly obtained event has its raw
        // coordinates equal to these, so they stand for screen positions.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, rawX, rawY, 0));
    }
}
