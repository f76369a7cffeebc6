/*
 * Drives the account pages end to end under Robolectric against a StandInServer, with one full job
 * per test: login, register, password reset, the personal page and password change. Before each
 * test a server and the main page are started. Every page is then reached by tapping
 * image_Personal, or a button on the page before, and building the activity from the intent that
 * tap started. Input goes in one character at a time. Steps that need the server's answer wait on
 * page flags such as phoneUnregistered or codeVerified. The logged-in user is read back through
 * UserStorage under USER_KEY. In these tests the personal button opens the login page when no user
 * is stored and the personal page once one is, so tests that return to the login page log out
 * first.
 */
package com.example.android_ksbao_stsq.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.android_ksbao_stsq.AppHarness;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.api.UserStorage;
import com.example.android_ksbao_stsq.bean.User;
import com.example.android_ksbao_stsq.config.StorageKeys;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** The account jobs, from the launcher's personal button on, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Started fresh for every test and stopped in tearDown; sendCode asks it for the last code it
     * issued to a phone, so no code is read off the page.
     */
    private StandInServer server;
    private ActivityController<? extends Activity> main;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
        main = AppHarness.launchToList();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        server.stop();
    }

    /**
     * Appends one character per call instead of using a single setText, so a text listener on the
     * field sees each partial entry: "12345" arrives as five changes ending in 1, 12, 123, 1234
     * and 12345.
     */
    static void type(EditText input, String text) {
        input.requestFocus();
        for (char c : text.toCharArray()) {
            input.append(String.valueOf(c));
        }
    }

    /**
     * Clears the field with one change to empty and then types, so listeners see the old entry
     * removed and the new one built up as in type.
     */
    static void retype(EditText input, String text) {
        input.setText("");
        type(input, text);
    }

    /**
     * The id must name a TextView or a subclass, such as Button or EditText, on that page; any
     * other view type throws ClassCastException.
     */
    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * The tests take null here to mean no one is logged in, as after logout or a failed
     * registration.
     */
    private static User storedUser() {
        return new UserStorage(RuntimeEnvironment.getApplication(), StorageKeys.USER_KEY).load(StorageKeys.USER_KEY, User.class);
    }

    /** Taps the main page's personal button and starts the page it opens. */
    private <T extends Activity> T openPersonal(Class<T> expected) {
        // Under Robolectric the tap does not start the next page; the shadow only records the
        // intent, and getNextStartedActivity takes it off that record.
        main.get().findViewById(R.id.image_Personal).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // Fails if the tap opened another page than the one asked for, for example the personal
        // page while a user is still stored.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Built from the recorded intent so any extras it carries reach the page; setup runs the
        // page through create, start and resume.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Sends a code to the phone on a page and waits for the countdown on its button. */
    private static String sendCode(StandInServer server, Button send, String phone) throws Exception {
        send.performClick();
        // Polls until the button text starts with a whole-number count, for example 59, which
        // shows that the send went through and the countdown began.
        AppHarness.waitUntil(() -> send.getText().toString().matches("\\d+秒后重新获取"));
        assertFalse(send.isClickable());
        return server.lastCode(phone);
    }

    /** Registers the phone on the register tab of the login page; the page logs in straight after. */
    private UI_LogonActivity register(String phone, String password) throws Exception {
        UI_LogonActivity page = openPersonal(UI_LogonActivity.class);
        page.findViewById(R.id.btn_zhuche).performClick();
        type(page.phoneInput, phone);
        // The server's answer that the phone is free comes back asynchronously, so the code is
        // sent only once the page has set this flag.
        AppHarness.waitUntil(() -> page.phoneUnregistered);
        String code = sendCode(server, page.sendCodeButton, phone);
        type(page.registerCodeInput, code);
        AppHarness.waitUntil(() -> page.codeVerified);
        type(page.passwordInput, password);
        page.loginRegisterButton.performClick();
        AppHarness.waitUntil(page::isFinishing);
        // Cancels the countdown that sendCode started, once the page has finished, so the test
        // does not leave it running.
        page.countdownTimer.cancel();
        return page;
    }

    /**
     * Needs a registered phone and no stored user, or the personal button opens the personal page
     * and the class check in openPersonal fails. It ends by checking that the stored user's name
     * is the phone.
     */
    private void logIn(String phone, String password) throws Exception {
        UI_LogonActivity page = openPersonal(UI_LogonActivity.class);
        type(page.phoneInput, phone);
        AppHarness.waitUntil(() -> page.phoneAvailable);
        type(page.passwordInput, password);
        page.loginRegisterButton.performClick();
        AppHarness.waitUntil(page::isFinishing);
        assertEquals(phone, storedUser().getUsername());
    }

    private void logOut() {
        // Relies on a stored user, so the tap opens the personal page, whose own image_Personal
        // button logs out. The personal-centre test shows that this finishes the page with result
        // code 300 and clears the stored user.
        UI_PersonalActivity personal = openPersonal(UI_PersonalActivity.class);
        personal.findViewById(R.id.image_Personal).performClick();
    }

    @Test
    public void logInChecksThePhoneAsTypedShowsTheTipsAndStoresTheUser() throws Exception {
        // Registers first and then logs out, so the phone exists on the server and the personal
        // button leads back to the login page.
        register("13800000001", "secret1");
        logOut();
        UI_LogonActivity page = openPersonal(UI_LogonActivity.class);
        page.loginRegisterButton.performClick();
        assertEquals("*手机号不能为空", text(page, R.id.tv_phone_Tip));
        // The format tip appears from typing alone, with no submit.
        type(page.phoneInput, "12345");
        assertEquals("*手机号格式不正确", text(page, R.id.tv_phone_Tip));
        retype(page.phoneInput, "13900000009");
        // 13900000009 has the right form but was never registered, so its tip arrives only after
        // the server answers; hence the wait.
        AppHarness.waitUntil(() -> "*该用户未注册".equals(text(page, R.id.tv_phone_Tip)));
        type(page.passwordInput, "secret1");
        page.loginRegisterButton.performClick();
        assertEquals("*该用户未注册", text(page, R.id.tv_phone_Tip));

        retype(page.phoneInput, "13800000001");
        AppHarness.waitUntil(() -> page.phoneAvailable);
        // Three characters is below the six that the length rule needs, so the length tip shows
        // without a server call.
        retype(page.passwordInput, "abc");
        page.loginRegisterButton.performClick();
        assertEquals("*密码位数需在6~20位之间", text(page, R.id.tv_psw_Tip));
        retype(page.passwordInput, "wrong12");
        page.loginRegisterButton.performClick();
        // wrong12 has seven characters and passes the length rule, so only the server can reject
        // it, and its tip is awaited.
        AppHarness.waitUntil(() -> "*密码错误".equals(text(page, R.id.tv_psw_Tip)));

        retype(page.passwordInput, "secret1");
        page.loginRegisterButton.performClick();
        AppHarness.waitUntil(page::isFinishing);
        assertEquals("13800000001", storedUser().getUsername());
    }

    @Test
    public void registerVerifiesTheCodeAndLogsStraightIn() throws Exception {
        UI_LogonActivity page = openPersonal(UI_LogonActivity.class);
        page.findViewById(R.id.btn_zhuche).performClick();
        type(page.phoneInput, "13800000002");
        AppHarness.waitUntil(() -> page.phoneUnregistered);
        String code = sendCode(server, page.sendCodeButton, "13800000002");
        // Makes a wrong code of the same length by changing the sixth character, which assumes a
        // six-character code: "482730" becomes "482731", and any other last character becomes '0'.
        type(page.registerCodeInput, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        type(page.passwordInput, "secret2");
        page.loginRegisterButton.performClick();
        assertEquals("*验证码错误", text(page, R.id.tv_Code_Tip));
        // A wrong code registers no one: nothing is stored.
        assertNull(storedUser());

        retype(page.registerCodeInput, code);
        AppHarness.waitUntil(() -> page.codeVerified);
        page.loginRegisterButton.performClick();
        AppHarness.waitUntil(page::isFinishing);
        page.countdownTimer.cancel();
        User user = storedUser();
        assertEquals("13800000002", user.getUsername());
        assertTrue(user.getId().matches("\\d+"));
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithIt() throws Exception {
        register("13800000003", "secret3");
        logOut();
        UI_LogonActivity login = openPersonal(UI_LogonActivity.class);
        login.findViewById(R.id.btn_ForgetPassword).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        UI_RetrievePassword page = Robolectric.buildActivity(UI_RetrievePassword.class, intent).setup().get();
        type(page.phoneInput, "13800000003");
        AppHarness.waitUntil(() -> page.phoneRegistered);
        String code = sendCode(server, page.sendCodeButton, "13800000003");
        type(page.codeInput, code);
        AppHarness.waitUntil(() -> page.codeVerified);
        type(page.passwordInput, "newpass3");
        type(page.passwordTwoInput, "newpass4");
        // The mismatch tip shows as soon as the second password differs, before any submit.
        assertEquals(View.VISIBLE, page.passwordTwoTip.getVisibility());
        // On this page image_Personal is the submit button; with the passwords unequal it sets the
        // mismatch text and the page stays open.
        page.findViewById(R.id.image_Personal).performClick();
        assertEquals("*两次输入的密码不一致", page.passwordTwoTip.getText().toString());
        assertFalse(page.isFinishing());

        retype(page.passwordTwoInput, "newpass3");
        page.findViewById(R.id.image_Personal).performClick();
        AppHarness.waitUntil(page::isFinishing);
        page.countdownTimer.cancel();
        login.finish();
        // Logging in with newpass3 checks that the server took the new password.
        logIn("13800000003", "newpass3");
    }

    @Test
    public void personalCentreShowsThePhoneAndLogsOut() throws Exception {
        register("13800000004", "secret4");
        UI_PersonalActivity personal = openPersonal(UI_PersonalActivity.class);
        assertEquals("手机号：13800000004", text(personal, R.id.tv_geren_userName));
        personal.findViewById(R.id.image_Personal).performClick();
        // Logout ends the personal page with result code 300, read through the shadow.
        assertEquals(300, shadowOf(personal).getResultCode());
        assertTrue(personal.isFinishing());
        assertNull(storedUser());
    }

    @Test
    public void changePasswordChecksTheEntriesSendsItAndLogsOut() throws Exception {
        register("13800000005", "secret5");
        // Taken before the change, because a successful change logs out and clears the stored
        // user.
        String id = storedUser().getId();
        UI_PersonalActivity personal = openPersonal(UI_PersonalActivity.class);
        personal.findViewById(R.id.btn_xiugai_psw).performClick();
        Intent intent = shadowOf(personal).getNextStartedActivity();
        UI_XiuGai_PswActivity page = Robolectric.buildActivity(UI_XiuGai_PswActivity.class, intent).setup().get();
        assertEquals("用户ID：" + id, text(page, R.id.tv_xiugai_userID));
        assertEquals("手机号：13800000005", text(page, R.id.tv_xiugai_userName));
        // "abc" fails the length rule, so the length tip shows before the passwords are compared.
        type(page.pswInput, "abc");
        page.findViewById(R.id.image_Personal).performClick();
        assertEquals("*密码位数需在6~20位之间", page.pswTip.getText().toString());
        retype(page.pswInput, "newpass5");
        type(page.pswTwoInput, "newpass6");
        page.findViewById(R.id.image_Personal).performClick();
        assertEquals("*两次输入的密码不一致", page.pswTwoTip.getText().toString());

        retype(page.pswTwoInput, "newpass5");
        page.findViewById(R.id.image_Personal).performClick();
        AppHarness.waitUntil(page::isFinishing);
        assertNull(storedUser());
        personal.finish();
        // Logging in with newpass5 proves that the server accepted the change.
        logIn("13800000005", "newpass5");
    }
}
