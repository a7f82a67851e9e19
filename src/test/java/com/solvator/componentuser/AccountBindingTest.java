package com.solvator.componentuser;

import static com.solvator.componentuser.AccountLoginTest.enterCode;
import static com.solvator.componentuser.AccountLoginTest.hint;
import static com.solvator.componentuser.AccountLoginTest.type;
import static com.solvator.componentuser.AccountLoginTest.waitFor;
import static com.solvator.componentuser.AccountSettingsTest.openSettings;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentuser.mvp.ui.activity.AccountActivity;
import com.solvator.componentuser.mvp.ui.activity.AccountBindActivity;
import com.solvator.componentuser.mvp.ui.activity.BindInfoActivity;
import com.solvator.componentuser.mvp.ui.activity.SettingNewActivity;
import com.solvator.componentuser.mvp.ui.activity.VerifyCodeActivity;
import com.solvator.followme.testing.AppHarness;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import standin.UserStandIn;

/** Job 9: the account screen binds a phone to an e-mail account, after a code to the e-mail and one to the phone. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AccountBindingTest {
    static final UserStandIn USERS = AppHarness.SERVER.user;

    @Before
    public void start() throws Exception {
        AppHarness.startApp();
    }

    @After
    public void signOut() {
        UserManager.logout();
    }

    @Test
    public void aPhoneIsBoundFromTheAccountScreen() throws Exception {
        String email = "mia" + System.nanoTime() + "@example.com";
        // The phone takes the last six digits of nanoTime; a time ending in 123456 gives
        // 7711123456.
        String phone = "7711" + (System.nanoTime() % 1000000);
        int id = AppHarness.signIn("Mia", email, "Secret12");
        // The saved country code is the 44 that the account screen shows before the bound phone in
        // the last check.
        SPUtils.getInstance().put("last_login_nation", "44");
        SPUtils.getInstance().put("last_login_nation_name", "United Kingdom");
        SettingNewActivity settings = openSettings();
        settings.findViewById(R.id.setting_account).performClick();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class,
                AppHarness.nextScreen(settings, Duration.ZERO)).setup().get();
        // Before binding, the phone row shows the add text, not a number.
        assertEquals(account.getString(R.string.user_add), content(account, R.id.account_phone));

        // an e-mail account without a phone: the e-mail is verified first
        account.findViewById(R.id.account_phone).performClick();
        AccountBindActivity bind = Robolectric.buildActivity(AccountBindActivity.class,
                AppHarness.nextScreen(account, Duration.ZERO)).setup().get();
        assertEquals(email, ((TextView) bind.findViewById(R.id.tv_email)).getText().toString());
        bind.findViewById(R.id.tv_next_step).performClick();
        VerifyCodeActivity verifyEmail = Robolectric.buildActivity(VerifyCodeActivity.class,
                AppHarness.nextScreen(bind, Duration.ZERO)).setup().get();
        waitFor(() -> USERS.lastCode(email) != null);
        enterCode(verifyEmail, USERS.lastCode(email));

        BindInfoActivity info = Robolectric.buildActivity(BindInfoActivity.class,
                AppHarness.nextScreen(verifyEmail, Duration.ZERO)).setup().get();
        type(info, R.id.et_phone, phone);
        info.findViewById(R.id.tv_next_step).performClick();
        VerifyCodeActivity verifyPhone = Robolectric.buildActivity(VerifyCodeActivity.class,
                AppHarness.nextScreen(info, Duration.ZERO)).setup().get();
        waitFor(() -> USERS.lastCode(phone) != null);
        String code = USERS.lastCode(phone);
        // A code that cannot match: 2222 when the real one is 1111, otherwise 1111.
        enterCode(verifyPhone, code.equals("1111") ? "2222" : "1111");
        waitFor(() -> hint(verifyPhone, R.id.lv_error_hint) != null);
        assertEquals("Wrong verification code", hint(verifyPhone, R.id.lv_error_hint));
        assertEquals("", AppHarness.SERVER.users.get(id).get("accountMobile"));

        enterCode(verifyPhone, code);
        waitFor(verifyPhone::isFinishing);
        assertEquals(phone, AppHarness.SERVER.users.get(id).get("accountMobile"));
        // The account screen, still open under the code screens, refreshes its phone row to the
        // country code and number.
        waitFor(() -> ("+44 " + phone).equals(content(account, R.id.account_phone)));
    }

    /** The value a row of the account screen shows. */
    static String content(AccountActivity account, int row) {
        // Each row of the account screen holds its value in a child with id table_view3.
        return ((TextView) account.findViewById(row).findViewById(R.id.table_view3)).getText().toString();
    }
}
