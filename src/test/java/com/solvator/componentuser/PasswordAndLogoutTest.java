/*
 * Drives the forgotten-password reset, the password change, the resend of a code and the logout
 * through the app's real screens under Robolectric, and checks each result on the state that
 * AppHarness.SERVER records. Every test starts the app and then either signs in or opens the login
 * page. It moves from screen to screen by clicking a view and building the next activity from the
 * intent AppHarness.nextScreen returns for the screen that started it. Text goes in through the
 * type and enterCode helpers of AccountLoginTest. Server answers arrive later, so outcomes are
 * awaited with waitFor rather than asserted at once. The server state is static and shared across
 * tests, so addresses and phone numbers carry System.nanoTime to stay apart, and the session is
 * logged out after each test.
 */
package com.solvator.componentuser;

import static com.solvator.componentuser.AccountLoginTest.enterCode;
import static com.solvator.componentuser.AccountLoginTest.hint;
import static com.solvator.componentuser.AccountLoginTest.openLogin;
import static com.solvator.componentuser.AccountLoginTest.type;
import static com.solvator.componentuser.AccountLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.utils.EncryptUtils;
import com.solvator.componentuser.mvp.ui.activity.AccountActivity;
import com.solvator.componentuser.mvp.ui.activity.BindInfoActivity;
import com.solvator.componentuser.mvp.ui.activity.GlobalPswLoginActivity;
import com.solvator.componentuser.mvp.ui.activity.ResetPasswordActivity;
import com.solvator.componentuser.mvp.ui.activity.SetPasswordActivity;
import com.solvator.componentuser.mvp.ui.activity.SettingNewActivity;
import com.solvator.componentuser.mvp.ui.activity.VerifyCodeActivity;
import com.solvator.followme.testing.AppHarness;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import standin.UserStandIn;

/** Jobs 6, 7 and 8: reset a forgotten password, change the password, log out. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PasswordAndLogoutTest {
    /**
     * The user side of the harness server: accounts by id, the last code issued per address and
     * the outbox of sent codes. The tests read it to see what the app actually sent and stored.
     */
    static final UserStandIn USERS = AppHarness.SERVER.user;

    @Before
    public void start() throws Exception {
        // Runs before every test, so each one begins with the app freshly started.
        AppHarness.startApp();
    }

    @After
    public void signOut() {
        // JUnit runs this after every test, even one that failed, so no session carries into the
        // next test.
        UserManager.logout();
    }

    @Test
    public void aForgottenPasswordIsResetWithACodeFromTheLoginPage() throws Exception {
        // nanoTime makes the address unique on the shared server, so an account or code left by
        // another test cannot match it.
        String email = "dan" + System.nanoTime() + "@example.com";
        // The password is stored already encrypted with EncryptUtils, which is why the final check
        // compares against an encrypted value as well.
        int id = USERS.addAccount("", "", email, EncryptUtils.INSTANCE.encryptPassword("Old12345"), "Dan");
        GlobalPswLoginActivity login = openLogin();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        BindInfoActivity find = Robolectric.buildActivity(BindInfoActivity.class,
                AppHarness.nextScreen(login, Duration.ZERO)).setup().get();

        // An address that was never registered has to be refused on the lookup screen with the
        // not-exist hint.
        type(find, R.id.et_email, "nobody" + System.nanoTime() + "@example.com");
        find.findViewById(R.id.tv_next_step).performClick();
        // The hint only appears after the server answers, so the test waits for it before
        // comparing the exact text.
        waitFor(() -> hint(find, R.id.lv_error_hint) != null);
        assertEquals(find.getString(R.string.user_login_phone_not_exist), hint(find, R.id.lv_error_hint));

        // The same lookup screen is reused with the registered address, and this time it moves on
        // to the code screen.
        type(find, R.id.et_email, email);
        find.findViewById(R.id.tv_next_step).performClick();
        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class,
                AppHarness.nextScreen(find, Duration.ZERO)).setup().get();
        // The code is issued asynchronously, so the test waits until the server holds one for this
        // address and then types exactly that code.
        waitFor(() -> USERS.lastCode(email) != null);
        enterCode(verify, USERS.lastCode(email));
        SetPasswordActivity password = Robolectric.buildActivity(SetPasswordActivity.class,
                AppHarness.nextScreen(verify, Duration.ZERO)).setup().get();
        type(password, R.id.et_password, "New12345");
        type(password, R.id.et_password_confirm, "New12345");
        // tv_login submits the new password, with the confirmation equal to it.
        password.findViewById(R.id.tv_login).performClick();

        String newPassword = EncryptUtils.INSTANCE.encryptPassword("New12345");
        // Passes once the account's stored password equals the encrypted new one, which shows that
        // the reset reached the server.
        waitFor(() -> newPassword.equals(USERS.accounts.get(id).password));
    }

    @Test
    public void thePasswordIsChangedFromTheAccountSettingsAndTheUserLoggedOut() throws Exception {
        // signIn returns the new account's id, which is used later to read its stored password.
        int id = AppHarness.signIn("Eve", "eve" + System.nanoTime() + "@example.com", "Old12345");
        // The token is kept so that, after the app logs out, the server's token table can be
        // checked for it.
        String token = UserManager.getToken();
        ResetPasswordActivity change = openChangePassword();

        // The first attempt uses a wrong old password, while the new password and its confirmation
        // match.
        type(change, R.id.et_old_password, "Wrong123");
        type(change, R.id.et_new_password, "New12345");
        type(change, R.id.et_password_confirm, "New12345");
        // On this screen the header's subtitle acts as the submit button.
        change.findViewById(R.id.view_header_text_subtitle).performClick();
        // The request has to reach the server, so the rejection comes from the back-end and not
        // from a check on the device.
        assertTrue(AppHarness.serverSaw("POST /api/v3/auth/users/password/updateByOld"));
        // Recorded requests are cleared, so anything the server records from here on belongs to
        // the second attempt.
        AppHarness.SERVER.requests.clear();
        // A refused change keeps the session and leaves the old password stored.
        assertTrue(UserManager.isLoggedIn());
        assertEquals(EncryptUtils.INSTANCE.encryptPassword("Old12345"), USERS.accounts.get(id).password);

        // Only the old password is retyped; the new-password and confirmation fields still hold
        // their earlier text.
        type(change, R.id.et_old_password, "Old12345");
        change.findViewById(R.id.view_header_text_subtitle).performClick();
        // A successful change signs the user out, so the test waits for the session to end rather
        // than for a screen.
        waitFor(() -> !UserManager.isLoggedIn());
        assertEquals(EncryptUtils.INSTANCE.encryptPassword("New12345"), USERS.accounts.get(id).password);
        // the app logged the old session out at the back-end too
        assertFalse(AppHarness.SERVER.tokens.containsKey(token));
    }

    @Test
    public void logOutFromTheSettings() throws Exception {
        AppHarness.signIn("Fay");
        // The token is saved before logging out so that its removal from the server can be
        // checked.
        String token = UserManager.getToken();
        // A bare activity serves as the host that opens settings.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouterHelper.openSettingActivity(host); // as the drawer's settings entry
        SettingNewActivity settings = Robolectric.buildActivity(SettingNewActivity.class,
                AppHarness.nextScreen(host, Duration.ZERO)).setup().get();

        // Both taps are made, first the logout row and then tv_confirm, before the session is
        // expected to end.
        settings.findViewById(R.id.setting_logout).performClick();
        settings.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !UserManager.isLoggedIn());
        // Logging out also ends the token at the server, and the settings screen finishes itself.
        assertFalse(AppHarness.SERVER.tokens.containsKey(token));
        assertTrue(settings.isFinishing());
    }

    /** Settings, then the account screen's password row, as a signed-in user reaches it. */
    static ResetPasswordActivity openChangePassword() throws Exception {
        // Follows the path a signed-in user takes: settings, then the account row, then the
        // password row. Each activity is set up before its row is clicked, because the click is
        // what starts the intent the next screen is built from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouterHelper.openSettingActivity(host);
        SettingNewActivity settings = Robolectric.buildActivity(SettingNewActivity.class,
                AppHarness.nextScreen(host, Duration.ZERO)).setup().get();
        settings.findViewById(R.id.setting_account).performClick();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class,
                AppHarness.nextScreen(settings, Duration.ZERO)).setup().get();
        account.findViewById(R.id.account_pwd).performClick();
        return Robolectric.buildActivity(ResetPasswordActivity.class,
                AppHarness.nextScreen(account, Duration.ZERO)).setup().get();
    }

    @Test
    public void aCodeResentFromThePasswordPagesLinkIsForTheSamePurposeAsTheFirst() throws Exception {
        AppHarness.signIn("Wes");
        // Stores a last-used nation, so the lookup screen has a country for the phone number typed
        // below.
        SPUtils.getInstance().put("last_login_nation", "44");
        SPUtils.getInstance().put("last_login_nation_name", "United Kingdom");
        // The remainder adds at most six digits after the prefix. For example, a nanoTime of
        // 123456789 gives "7733456789", and a small remainder gives a shorter number.
        String phone = "7733" + (System.nanoTime() % 1000000);
        ResetPasswordActivity change = openChangePassword();
        // The forgot link on the change-password screen leads into the same lookup and code
        // screens as the login page's link.
        change.findViewById(R.id.tv_forget_pwd).performClick();
        BindInfoActivity find = Robolectric.buildActivity(BindInfoActivity.class,
                AppHarness.nextScreen(change, Duration.ZERO)).setup().get();
        type(find, R.id.et_phone, phone);
        find.findViewById(R.id.tv_next_step).performClick();
        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class,
                AppHarness.nextScreen(find, Duration.ZERO)).setup().get();
        // The test waits for the first code, so it is in the outbox before the resend is tapped.
        waitFor(() -> USERS.lastCode(phone) != null);

        // Moving the main looper's clock on by 60 seconds lets the resend countdown run out, so
        // count_down takes the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60)); // the resend's countdown
        verify.findViewById(R.id.count_down).performClick();
        // sentTo filters the whole outbox, so two messages here are the first code and the resent
        // code for this phone.
        waitFor(() -> sentTo(phone).size() == 2);
        // Both messages must carry "reset" under "account", which shows that the resend keeps the
        // purpose of the first code.
        assertEquals("reset", sentTo(phone).get(0).get("account"));
        assertEquals("reset", sentTo(phone).get(1).get("account"));
    }

    /** The codes sent to this phone or e-mail, oldest first. */
    static List<Map<String, String>> sentTo(String to) {
        // Keeps the outbox order, so index 0 is the first code sent; messages to any other address
        // are dropped.
        return USERS.outbox.stream().filter(m -> to.equals(m.get("to"))).collect(Collectors.toList());
    }

    @Test
    public void theDimmedButtonOfANewPasswordTakesNoTap() throws Exception {
        String email = "tove" + System.nanoTime() + "@example.com";
        String old = EncryptUtils.INSTANCE.encryptPassword("Old12345");
        // The encrypted old password is kept so the end of the test can show that it is unchanged.
        int id = USERS.addAccount("", "", email, old, "Tove");
        GlobalPswLoginActivity login = openLogin();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        BindInfoActivity find = Robolectric.buildActivity(BindInfoActivity.class,
                AppHarness.nextScreen(login, Duration.ZERO)).setup().get();
        type(find, R.id.et_email, email);
        find.findViewById(R.id.tv_next_step).performClick();
        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class,
                AppHarness.nextScreen(find, Duration.ZERO)).setup().get();
        waitFor(() -> USERS.lastCode(email) != null);
        enterCode(verify, USERS.lastCode(email));
        SetPasswordActivity password = Robolectric.buildActivity(SetPasswordActivity.class,
                AppHarness.nextScreen(verify, Duration.ZERO)).setup().get();

        // With both fields empty the button is dimmed. Only a real touch shows that it ignores
        // input, because performClick would run its handler regardless.
        tap(password.findViewById(R.id.tv_login)); // nothing typed yet
        AppHarness.awaitAnswers();
        // The stored password must still be the old one after a tap on the dimmed button.
        assertEquals(old, USERS.accounts.get(id).password);
    }

    /** A finger's tap, which (unlike performClick) a view that takes no clicks ignores. */
    static void tap(View view) {
        // Down and up share one timestamp at point (1, 1) with no meta state, which the view
        // handles as a tap. The main looper is then idled, so any click posted from the up event
        // runs before the method returns.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
