/*
 * Checks the local rules that the account pages apply without the server: the static phone checks
 * that UI_LogonActivity and UI_RetrievePassword both carry, the order in which a submit picks the
 * single tip to show, and how the send-code countdown ends. Instead of waiting for server answers,
 * the tests set the pages' flags and countdownSeconds directly to reach each state. The pages are
 * built with no intent.
 */
package com.example.android_ksbao_stsq.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.android_ksbao_stsq.AppHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.IntSupplier;

import standin.StandInServer;

/** The rules that the account jobs rest on: the phone rules, the order of the tips, the countdown's end. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void phoneRulesTakeElevenDigitsWithAKnownPrefix() {
        // Accepted by both pages: eleven digits beginning 130, 145, 147, 159, 170 or 189.
        for (String phone : new String[] {"13012345678", "14512345678", "14712345678", "15912345678", "17012345678", "18912345678"}) {
            assertTrue(phone, UI_LogonActivity.isValidPhone(phone) && UI_RetrievePassword.isValidPhone(phone));
        }
        // Rejected by both: empty input, the starts 146, 160, 190 and 120, ten or twelve digits,
        // and a letter in the last place.
        for (String phone : new String[] {"", "14612345678", "16012345678", "19012345678", "12012345678",
                "1381234567", "138123456789", "1381234567a"}) {
            assertFalse(phone, UI_LogonActivity.isValidPhone(phone) || UI_RetrievePassword.isValidPhone(phone));
        }
        for (String typed : new String[] {"1381", "1451234", "13812345678"}) {
            assertTrue(typed, UI_LogonActivity.isPhonePrefix(typed) && UI_RetrievePassword.isPhonePrefix(typed));
        }
        // "138" is rejected though "1381" passes, so in the shown cases the shortest accepted
        // partial entry has four characters; 146 and 190 starts and twelve digits fail.
        for (String typed : new String[] {"138", "1461", "1901", "138123456789"}) {
            assertFalse(typed, UI_LogonActivity.isPhonePrefix(typed) || UI_RetrievePassword.isPhonePrefix(typed));
        }
    }

    /** Hides every tip, taps submit, and checks that only the expected tip shows, with its text. */
    private static void submitShows(View submit, TextView expected, String text, TextView... tips) {
        // Every tip is hidden first, so a tip left visible by an earlier step cannot make the
        // check pass. expected must be among tips, and text also serves as the failure message.
        for (TextView tip : tips) {
            tip.setVisibility(View.GONE);
        }
        submit.performClick();
        for (TextView tip : tips) {
            // Checking every tip, not just the expected one, proves that only one tip shows per
            // submit.
            assertEquals(text, tip == expected ? View.VISIBLE : View.GONE, tip.getVisibility());
        }
        assertEquals(text, expected.getText().toString());
    }

    @Test
    public void loginAndRegisterShowOnlyTheFirstFailingTip() {
        UI_LogonActivity page = Robolectric.buildActivity(UI_LogonActivity.class).setup().get();
        TextView[] tips = {page.phoneTip, page.codeTip, page.passwordTip};
        submitShows(page.loginRegisterButton, page.phoneTip, "*手机号不能为空", tips);
        page.phoneInput.setText("13612345");
        submitShows(page.loginRegisterButton, page.phoneTip, "*手机号格式不正确", tips);
        page.phoneInput.setText("13612345678");
        // On the login tab a valid phone moves straight to the password checks, and the code tip
        // is skipped.
        submitShows(page.loginRegisterButton, page.passwordTip, "*密码不能为空", tips);
        page.passwordInput.setText(" 12345 ");
        // " 12345 " has seven characters with its spaces but still gets the length tip, so the
        // spaces are not counted: five characters, below six.
        submitShows(page.loginRegisterButton, page.passwordTip, "*密码位数需在6~20位之间", tips);
        page.passwordInput.setText("123456");
        page.phoneAvailable = false;
        // The not-registered tip comes only after every local check passes.
        submitShows(page.loginRegisterButton, page.phoneTip, "*该用户未注册", tips);

        page.findViewById(com.example.android_ksbao_stsq.R.id.btn_zhuche).performClick();
        page.phoneInput.setText("13612345678");
        // With the password emptied, the code tip still shows first, so on the register tab the
        // code is checked before the password.
        page.passwordInput.setText("");
        submitShows(page.loginRegisterButton, page.codeTip, "*验证码不能为空", tips);
        page.registerCodeInput.setText("12345");
        page.codeVerified = true;
        // A five-character code fails even with codeVerified set, so its length is checked as well
        // as the flag.
        submitShows(page.loginRegisterButton, page.codeTip, "*验证码错误", tips);
        page.registerCodeInput.setText("123456");
        page.codeVerified = false;
        submitShows(page.loginRegisterButton, page.codeTip, "*验证码错误", tips);
        page.codeVerified = true;
        submitShows(page.loginRegisterButton, page.passwordTip, "*密码不能为空", tips);
        page.passwordInput.setText("123456");
        page.phoneUnregistered = false;
        // With phoneUnregistered false the combined phone-and-code tip shows under the code field,
        // after every other check.
        submitShows(page.loginRegisterButton, page.codeTip, "*验证码有误，请检查手机号与验证码是否正确！", tips);
    }

    @Test
    public void resetShowsOnlyTheFirstFailingTip() {
        UI_RetrievePassword page = Robolectric.buildActivity(UI_RetrievePassword.class).setup().get();
        View submit = page.findViewById(com.example.android_ksbao_stsq.R.id.image_Personal);
        TextView[] tips = {page.phoneTip, page.codeTip, page.passwordTip, page.passwordTwoTip};
        submitShows(submit, page.phoneTip, "*手机号不能为空", tips);
        page.phoneInput.setText("14612345678");
        submitShows(submit, page.phoneTip, "*手机号格式不正确", tips);
        page.phoneInput.setText("14512345678");
        submitShows(submit, page.codeTip, "*验证码不能为空", tips);
        // Seven characters fail even with codeVerified true; codeVerified stays true for the steps
        // below.
        page.codeInput.setText("1234567");
        page.codeVerified = true;
        submitShows(submit, page.codeTip, "*验证码错误", tips);
        page.codeInput.setText("123456");
        submitShows(submit, page.passwordTip, "*密码不能为空", tips);
        page.passwordInput.setText("12345");
        submitShows(submit, page.passwordTip, "*密码位数需在6~20位之间", tips);
        page.passwordInput.setText("123456");
        page.passwordTwoInput.setText("654321");
        submitShows(submit, page.passwordTwoTip, "*两次输入的密码不一致", tips);
        page.passwordTwoInput.setText("123456");
        page.phoneRegistered = false;
        // phoneRegistered false gives the combined tip last, as on the register tab.
        submitShows(submit, page.codeTip, "*验证码有误，请检查手机号与验证码是否正确！", tips);
    }

    /** Ticks the handler down from two seconds: the button counts, then at zero is ready again. */
    private static void countsDownAndResets(Handler handler, Button button, IntSupplier seconds) {
        // Made unclickable first, so the final check proves that the countdown's end made it
        // clickable again.
        button.setClickable(false);
        handler.sendEmptyMessage(1);
        // Runs the queued message; on Robolectric's paused main looper, sendEmptyMessage only
        // queues it.
        shadowOf(Looper.getMainLooper()).idle();
        // Trace from countdownSeconds 2: the first message shows 2 and keeps the button locked;
        // the second ends the count and restores the button text, clickability and 60 seconds.
        assertEquals("2秒后重新获取", button.getText().toString());
        assertFalse(button.isClickable());
        handler.sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("发送验证码", button.getText().toString());
        assertTrue(button.isClickable());
        assertEquals(60, seconds.getAsInt());
    }

    @Test
    public void countdownEndsWithTheButtonReadyAndSixtySecondsAgain() {
        UI_LogonActivity login = Robolectric.buildActivity(UI_LogonActivity.class).setup().get();
        login.countdownSeconds = 2;
        countsDownAndResets(login.handler, login.sendCodeButton, () -> login.countdownSeconds);
        UI_RetrievePassword reset = Robolectric.buildActivity(UI_RetrievePassword.class).setup().get();
        reset.countdownSeconds = 2;
        countsDownAndResets(reset.handler, reset.sendCodeButton, () -> reset.countdownSeconds);
    }
}
