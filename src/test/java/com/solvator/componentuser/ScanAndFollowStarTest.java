package com.solvator.componentuser;

import static com.solvator.componentuser.AccountLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.componentuser.ui.activity.QRScanActivity;
import com.solvator.followme.testing.AppHarness;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/** Job 39: the drawer's QR scan opens a subscription link of the user's own, and refuses others. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ScanAndFollowStarTest {

    @Before
    public void start() throws Exception {
        AppHarness.startApp();
    }

    @After
    public void signOut() {
        UserManager.logout();
    }

    @Test
    public void aScannedSubscriptionLinkOpensItsPageAndOtherCodesAreRefused() throws Exception {
        int id = AppHarness.signIn("Quin");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouterHelper.openScanQrCode(host); // the drawer's scan button
        QRScanActivity scan = Robolectric.buildActivity(QRScanActivity.class,
                AppHarness.nextScreen(host, Duration.ZERO)).setup().get();
        waitFor(() -> !UrlManager.getDirectUrl().isEmpty());
        String direct = UrlManager.getDirectUrl();
        String sep = direct.contains("?") ? "&" : "?";

        // the camera's decoder hands the screen what it read
        scan.onResultCallback("https://elsewhere.example/pay?uid=" + id);
        assertTrue(dialogSays(scan.getString(R.string.user_scan_qr_error)));
        scan.onResultCallback(direct + sep + "uid=" + (id + 1));
        assertTrue(dialogSays(scan.getString(R.string.user_scan_account_error)));
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertFalse(scan.isFinishing());

        String mine = direct + sep + "uid=" + id;
        scan.onResultCallback(mine);
        Intent page = AppHarness.nextScreen(scan, Duration.ZERO);
        assertEquals(NormalWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(mine, page.getStringExtra("mUrl"));
        assertTrue(scan.isFinishing());
    }

    /** Whether the newest dialog shows this text. */
    static boolean dialogSays(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && hasText(d.getWindow().getDecorView(), text);
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
