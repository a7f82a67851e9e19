package com.solvator.componentuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.google.GooglePlus;
import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.utils.EncryptUtils;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.componentuser.mvp.ui.activity.BindInfoActivity;
import com.solvator.componentuser.mvp.ui.activity.GlobalPswLoginActivity;
import com.solvator.componentuser.mvp.ui.activity.LastLoginActivity;
import com.solvator.componentuser.mvp.ui.activity.RegisterActivity;
import com.solvator.componentuser.mvp.ui.activity.SetPasswordActivity;
import com.solvator.componentuser.mvp.ui.activity.VerifyCodeActivity;
import com.solvator.followme.main.MainScreens;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.guide.WelcomeLoginActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import standin.UserStandIn;

/** Jobs 2, 3, 4 and 5: log in by password, by a code or by a one-click or third-party token, and register, from the welcome screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AccountLoginTest {
    static final UserStandIn USERS = AppHarness.SERVER.user;

    @Before
    public void start() throws Exception {
        // the H5 table's privacy policy page, and the ranking page that is not it
        AppHarness.SERVER.pages.put(UrlManager.Url.CODE_400010, "/h5/privacy");
        AppHarness.SERVER.pages.put(UrlManager.Url.CODE_340002, "/h5/rank");
        // The pages are put on the server before the app starts, so they are there whenever the
        // app asks for its page table.
        AppHarness.startApp();
    }

    @After
    public void signOut() {
        // Each test ends logged out, so the next openLogin meets a logged-out app.
        UserManager.logout();
    }

    @Test
    public void passwordLoginFromTheWelcomeScreen() throws Exception {
        String email = "ana" + System.nanoTime() + "@example.com";
        int id = USERS.addAccount("", "", email, EncryptUtils.INSTANCE.encryptPassword("Secret12"), "Ana");
        GlobalPswLoginActivity login = openLogin();

        type(login, R.id.et_email, email);
        type(login, R.id.et_password, "Wrong12");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> hint(login, R.id.lv_error_hint) != null);
        assertEquals("Wrong account or password", hint(login, R.id.lv_error_hint));
        // The wrong password leaves the hint and no session.
        assertFalse(UserManager.isLoggedIn());

        type(login, R.id.et_password, "Secret12");
        login.findViewById(R.id.tv_login).performClick();
        // The right password leads straight to the main screen.
        assertEquals(MainFragmentActivity.class.getName(),
                AppHarness.nextScreen(login, Duration.ZERO).getComponent().getClassName());
        assertTrue(UserManager.isLoggedIn());
        assertEquals(id, UserManager.getUserId());
        // The token the app stored maps, on the harness server, to the same user id, so the
        // session came from the back-end's answer.
        assertEquals(Integer.valueOf(id), AppHarness.SERVER.tokens.get(UserManager.getToken()));
        // The e-mail is remembered as the last login account.
        assertEquals(email, SPUtils.getInstance().getString("last_login_account"));
    }

    @Test
    public void codeLoginWithTheCodeFromTheOutbox() throws Exception {
        String phone = "7700" + (System.nanoTime() % 1000000);
        // An account with only a phone and country code 44, matching the saved last-login country
        // below, so the typed number alone names it.
        int id = USERS.addAccount(phone, "44", "", "", "Ben");
        SPUtils.getInstance().put("last_login_nation", "44");
        SPUtils.getInstance().put("last_login_nation_name", "United Kingdom");
        GlobalPswLoginActivity login = openLogin();
        login.findViewById(R.id.tv_switch_email).performClick(); // e-mail -> phone and password
        login.findViewById(R.id.tv_switch_phone).performClick(); // -> phone and code
        type(login, R.id.et_phone, phone);
        login.findViewById(R.id.tv_login).performClick();

        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class,
                AppHarness.nextScreen(login, Duration.ZERO)).setup().get();
        waitFor(() -> USERS.lastCode(phone) != null);
        // a link copied as a link (a URI item, no text) pasted into the first box leaves the page open
        ((ClipboardManager) verify.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newRawUri("link", Uri.parse("https://example.com/promo")));
        ((TextView) verify.findViewById(R.id.verify_input).findViewById(R.id.widget_input_sms_1))
                .onTextContextMenuItem(android.R.id.paste);
        String code = USERS.lastCode(phone);
        // A code that cannot match: 2222 when the real one is 1111, otherwise 1111.
        enterCode(verify, code.equals("1111") ? "2222" : "1111");
        waitFor(() -> hint(verify, R.id.lv_error_hint) != null);
        assertEquals("Wrong verification code", hint(verify, R.id.lv_error_hint));

        // The right code, typed into the same boxes, replaces the wrong digits and leads to the
        // main screen.
        enterCode(verify, code);
        assertEquals(MainFragmentActivity.class.getName(),
                AppHarness.nextScreen(verify, Duration.ZERO).getComponent().getClassName());
        assertEquals(id, UserManager.getUserId());
        assertEquals(Integer.valueOf(id), AppHarness.SERVER.tokens.get(UserManager.getToken()));
    }

    @Test
    public void aNewAccountRegistersByEmailAndAnExistingOneIsRefused() throws Exception {
        String taken = "taken" + System.nanoTime() + "@example.com";
        // An account already holding this e-mail, so registering it must be refused.
        USERS.addAccount("", "", taken, "", "Cat");
        String email = "new" + System.nanoTime() + "@example.com";
        GlobalPswLoginActivity login = openLogin();
        // The register link on the login page.
        login.findViewById(R.id.back_regist).performClick();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                AppHarness.nextScreen(login, Duration.ZERO)).setup().get();
        // the agreement text's privacy policy link opens the policy page under its title
        waitFor(() -> !UrlManager.Url.getUrlForKey(UrlManager.Url.CODE_400010).isEmpty());
        // The link is found by text: each clickable span in the agreement whose covered text
        // contains the localized policy title is clicked.
        TextView agreement = register.findViewById(R.id.tv_agreement);
        Spanned text = (Spanned) agreement.getText();
        String policy = register.getString(R.string.user_privacy_policy);
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString().contains(policy)) link.onClick(agreement);
        }
        // MainScreens.next reads the screen the click started.
        Intent page = MainScreens.next(register.getApplication(), register);
        assertEquals(NormalWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(policy, page.getStringExtra("mTitle"));
        Uri url = Uri.parse(page.getStringExtra("mUrl"));
        // Only scheme, authority and path are compared, so a query the app adds does not matter;
        // base plus /h5/privacy?lang=en still passes.
        assertEquals(AppHarness.SERVER.baseUrl() + "/h5/privacy", url.getScheme() + "://" + url.getEncodedAuthority() + url.getPath());
        // The agreement box is ticked before either e-mail is submitted.
        register.findViewById(R.id.cb_agree).performClick();

        type(register, R.id.et_email, taken);
        register.findViewById(R.id.tv_next_step).performClick();
        waitFor(() -> hint(register, R.id.stv_state_view) != null);
        // The taken address is refused with the e-mail-exists text in the state view, and the page
        // stays open.
        assertEquals(register.getString(R.string.user_login_rigster_email_exist), hint(register, R.id.stv_state_view));

        // The same register page is reused: the new address replaces the taken one.
        type(register, R.id.et_email, email);
        register.findViewById(R.id.tv_next_step).performClick();
        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class,
                AppHarness.nextScreen(register, Duration.ZERO)).setup().get();
        waitFor(() -> USERS.lastCode(email) != null);
        enterCode(verify, USERS.lastCode(email));
        SetPasswordActivity password = Robolectric.buildActivity(SetPasswordActivity.class,
                AppHarness.nextScreen(verify, Duration.ZERO)).setup().get();
        // The new password is typed twice, in the field and in its confirmation.
        type(password, R.id.et_password, "Fresh123");
        type(password, R.id.et_password_confirm, "Fresh123");
        password.findViewById(R.id.tv_login).performClick();

        assertEquals(MainFragmentActivity.class.getName(),
                AppHarness.nextScreen(password, Duration.ZERO).getComponent().getClassName());
        assertTrue(UserManager.isLoggedIn());
        // the stand-in keeps the account with the password the app set, so it logs in again
        UserStandIn.Account kept = USERS.accounts.get(UserManager.getUserId());
        assertNotNull(kept);
        // The server's user record carries the new e-mail.
        assertEquals(email, AppHarness.SERVER.users.get(kept.userId).get("accountEmail"));
        // The kept password is the app's encrypted form of Fresh123, so a later password login
        // with it would match.
        assertEquals(EncryptUtils.INSTANCE.encryptPassword("Fresh123"), kept.password);
    }

    @Test
    public void theOneClickAndThirdPartyButtonsLogInThroughTheBackEnd() throws Exception {
        String phone = "7722" + (System.nanoTime() % 1000000);
        int id = USERS.addAccount(phone, "86", "", "", "Pat");
        String carrierToken = "carrier-" + System.nanoTime();
        USERS.carrierNumbers.put(carrierToken, phone);
        GlobalPswLoginActivity login = openLogin();

        // the carrier's one-click login (a device service) hands the app the token of the SIM's number
        JVerificationInterface.simLoginToken = "expired-" + carrierToken;
        login.findViewById(R.id.iv_quick_login_left).performClick();
        waitFor(() -> hint(login, R.id.lv_error_hint) != null);
        assertEquals("The one-click login token is not valid", hint(login, R.id.lv_error_hint));
        // The mapped token then resolves to the seeded phone and logs its account in.
        JVerificationInterface.simLoginToken = carrierToken;
        login.findViewById(R.id.iv_quick_login_left).performClick();
        assertEquals(MainFragmentActivity.class.getName(),
                AppHarness.nextScreen(login, Duration.ZERO).getComponent().getClassName());
        assertEquals(id, UserManager.getUserId());
        // The phone becomes the last login account.
        assertEquals(phone, SPUtils.getInstance().getString("last_login_account"));
        // Logged out so that the next openLogin starts from a logged-out app.
        UserManager.logout();

        // an unknown Facebook account goes on to bind a phone or e-mail
        signedIn(Facebook.NAME, "f-new" + id);
        GlobalPswLoginActivity stranger = openLogin();
        stranger.findViewById(R.id.facebook_login_right).performClick();
        Intent bind = AppHarness.nextScreen(stranger, Duration.ZERO);
        assertEquals(BindInfoActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("tobind", bind.getStringExtra("action"));
        // The bind screen gets a non-empty signature to carry the third-party sign-in along, while
        // no session is created.
        assertFalse(bind.getStringExtra("signature").isEmpty());
        assertFalse(UserManager.isLoggedIn());

        // a bound Google account logs in from the login page, the register page and the last-login screen
        USERS.accounts.get(id).bindings.put("google", new String[] {"g-" + id, "Pat G"});
        // The platform's stored user id and token stay in place, so the login page, register page
        // and last-login screen all find the same platform user id.
        signedIn(GooglePlus.NAME, "g-" + id);
        GlobalPswLoginActivity again = openLogin();
        again.findViewById(R.id.iv_quick_login_mid).performClick();
        assertEquals(MainFragmentActivity.class.getName(),
                AppHarness.nextScreen(again, Duration.ZERO).getComponent().getClassName());
        assertEquals(id, UserManager.getUserId());
        UserManager.logout();
        GlobalPswLoginActivity toRegister = openLogin();
        toRegister.findViewById(R.id.back_regist).performClick();
        Activity register = Robolectric.buildActivity(RegisterActivity.class, AppHarness.nextScreen(toRegister, Duration.ZERO)).setup().get();
        register.findViewById(R.id.iv_quick_login_left).performClick();
        assertEquals(MainFragmentActivity.class.getName(),
                AppHarness.nextScreen(register, Duration.ZERO).getComponent().getClassName());
        assertEquals(id, UserManager.getUserId());
        UserManager.logout();
        // Built without an intent, as after a logout; its third-party button logs in the same
        // bound account.
        LastLoginActivity last = Robolectric.buildActivity(LastLoginActivity.class).setup().get();
        last.findViewById(R.id.iv_third_photo).performClick();
        assertEquals(MainFragmentActivity.class.getName(),
                AppHarness.nextScreen(last, Duration.ZERO).getComponent().getClassName());
        assertEquals(id, UserManager.getUserId());
    }

    /** The account the user signs in with at the platform (its user id there and the token it gives). */
    private static void signedIn(String platform, String userId) {
        // Writes the user id and a token derived from it into ShareSDK's stored data for the
        // platform, which the app's third-party buttons read instead of a real sign-in.
        ShareSDK.getPlatform(platform).getDb().putUserId(userId);
        ShareSDK.getPlatform(platform).getDb().putToken("id-token-" + userId);
    }

    /** The welcome screen's login button, as a logged-out user without history reaches it from the launcher. */
    static GlobalPswLoginActivity openLogin() throws Exception {
        // the login page opens at most once a second (the app's throttle); a user's taps are further apart
        Thread.sleep(1100);
        // A fresh welcome screen on each call, so earlier tests leave no screen state behind.
        Activity welcome = Robolectric.buildActivity(WelcomeLoginActivity.class).setup().get();
        welcome.findViewById(com.solvator.followme.R.id.tv_login).performClick();
        Intent next = AppHarness.nextScreen(welcome, Duration.ZERO);
        assertEquals(GlobalPswLoginActivity.class.getName(), next.getComponent().getClassName());
        // The login page is built from the very intent the welcome button started, with its
        // extras.
        return Robolectric.buildActivity(GlobalPswLoginActivity.class, next).setup().get();
    }

    /**
     * Sets the text directly, without key events, then runs the main looper's pending work so the
     * screen reacts before the next step.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the code digit by digit into the code input's boxes. */
    static void enterCode(Activity a, String code) {
        View input = a.findViewById(R.id.verify_input);
        // Only four boxes are filled, so a code needs at least four characters; a longer one such
        // as 123456 enters 1, 2, 3 and 4.
        int[] boxes = {R.id.widget_input_sms_1, R.id.widget_input_sms_2, R.id.widget_input_sms_3, R.id.widget_input_sms_4};
        for (int i = 0; i < boxes.length; i++) {
            ((TextView) input.findViewById(boxes[i])).setText(String.valueOf(code.charAt(i)));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text the screen's error hint last showed (it fades out after a while), or null. */
    static String hint(Activity a, int hintView) {
        // The hint text lives in a tv_error_hint child of the given container; empty text counts
        // as no hint.
        String text = ((TextView) a.findViewById(hintView).findViewById(R.id.tv_error_hint)).getText().toString();
        return text.isEmpty() ? null : text;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of running the main looper and sleeping 10 ms, about five seconds plus
        // the work done, so background answers can land.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met; the stand-in saw " + AppHarness.SERVER.requests);
    }
}
