/*
 * Opens the cancel-account page in NormalWebActivity and sends it JSON commands by calling
 * syncAppState on the object registered as __fm_native__, the way the page's script would. Each
 * command carries a code, params and the names of a resolve and a reject callback; the bridge
 * answers by evaluating window.__fm_native_callback__ with one of those names, and the tests read
 * that script from the WebView's shadow alongside the screen or dialog the command opened. The
 * setup waits for both table codes because the open-page test resolves the second one.
 */
package com.solvator.basiclib.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.solvator.basiclib.R;
import com.solvator.basiclib.activity.CancelAccountSuccessActivity;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.mvp.base.WebPresenter;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.componentsocial.ui.activity.topic.TopicGatherActivity;
import com.solvator.componentuser.mvp.ui.activity.LastLoginActivity;
import com.solvator.followme.testing.AppHarness;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** Job 37 and the cancel-account job: commands an H5 page sends through the JS bridge of NormalWebActivity. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class JsBridgeTest {
    private static final int CANCEL_PAGE = UrlManager.Url.CODE_61001003;
    private NormalWebActivity page;

    @Before
    public void openTheAccountCancelPage() throws Exception {
        // Registers only the cancel page's path; the test checking the other code reads that
        // code's path back from the same pages table.
        AppHarness.SERVER.pages.put(CANCEL_PAGE, "/h5/account-cancel");
        WebPageTest.startAppWithH5Table(CANCEL_PAGE, UrlManager.Url.CODE_48301001);
        Activity account = Robolectric.buildActivity(Activity.class).setup().get();
        // as the account screen opens its cancel-account page
        NormalWebActivity.Companion.openWebPageWithCode(UrlManager.getMemberUrl(), CANCEL_PAGE, "", false, account);
        page = Robolectric.buildActivity(NormalWebActivity.class, AppHarness.nextScreen(account, Duration.ZERO))
                .setup().get();
    }

    @Test
    public void theCancelAccountCommandShowsWhenTheAccountGoes() throws Exception {
        send("{\"code\":1159001005,\"params\":{},\"resolveName\":\"cancelled\",\"rejectName\":\"failed\"}");

        CancelAccountSuccessActivity done = Robolectric.buildActivity(CancelAccountSuccessActivity.class,
                AppHarness.nextScreen(page, Duration.ZERO)).setup().get();
        // The resolve callback is called with no argument.
        assertEquals("javascript:window.__fm_native_callback__.cancelled();", web().getLastEvaluatedJavascript());
        String shown = ((TextView) done.findViewById(R.id.tv_cancel_desc)).getText().toString();
        // Only the prefix is checked, since the date that follows depends on when the test runs.
        assertTrue(shown, shown.startsWith("Your account will be cancelled on "));
        // The screen's button leads to the login screen and closes itself.
        done.findViewById(R.id.tv_cancel).performClick();
        Intent next = AppHarness.nextScreen(done, Duration.ZERO);
        assertEquals(LastLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    @Test
    public void theOpenPageCommandOpensTheTablePageItNames() throws Exception {
        // The code inside params names the table page to open.
        send("{\"code\":47002003,\"params\":{\"code\":" + UrlManager.Url.CODE_48301001
                + "},\"resolveName\":\"opened\",\"rejectName\":\"failed\"}");

        Intent next = AppHarness.nextScreen(page, Duration.ZERO);
        assertEquals(NormalWebActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("mUrl");
        String traders = AppHarness.SERVER.baseUrl() + AppHarness.SERVER.pages.get(UrlManager.Url.CODE_48301001);
        assertTrue(url, url.startsWith(traders + "?"));
        // The resolve callback receives an object whose first field is the opened URL.
        assertTrue(web().getLastEvaluatedJavascript(),
                web().getLastEvaluatedJavascript().startsWith("javascript:window.__fm_native_callback__.opened({\"url\":"));
    }

    @Test
    public void anUnknownCommandIsRejectedToThePage() throws Exception {
        // An unknown code gets the reject callback, and nothing is started.
        send("{\"code\":12345,\"params\":{},\"resolveName\":\"done\",\"rejectName\":\"unknown\"}");

        assertEquals("javascript:window.__fm_native_callback__.unknown();", web().getLastEvaluatedJavascript());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void thePictureViewerOpensAtTheTappedPicture() throws Exception {
        StringBuilder pictures = new StringBuilder();
        // Builds four entries, p1 to p4, separated by commas.
        for (int i = 1; i <= 4; i++) {
            pictures.append(i > 1 ? "," : "").append("{\"url\":\"https://img.example/p").append(i).append(".png\"}");
        }
        // the page's third picture tapped
        send("{\"code\":430003,\"params\":{\"options\":{\"nowUrl\":\"https://img.example/p3.png\",\"imgList\":["
                + pictures + "]}},\"resolveName\":\"shown\",\"rejectName\":\"failed\"}");

        Dialog preview = ShadowDialog.getLatestDialog();
        List<View> shown = new ArrayList<>();
        views(preview.getWindow().getDecorView(), shown);
        // The pager is found by walking the dialog's view tree, not by an id.
        ViewPager2 pager = (ViewPager2) shown.stream().filter(v -> v instanceof ViewPager2).findFirst().get();
        assertEquals(4, pager.getAdapter().getItemCount());
        // The current item is zero-based, so the third picture is item 2 and its counter reads
        // 3/4.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(shown.stream().anyMatch(v -> v instanceof TextView && ((TextView) v).getText().toString().equals("3/4")));
    }

    @Test
    public void theTopicCommandWithoutALabelTypeOpensTheTopicPage() throws Exception {
        // params holds only an id, with no label type.
        send("{\"code\":430005,\"params\":{\"id\":7},\"resolveName\":\"opened\",\"rejectName\":\"failed\"}");

        Intent next = AppHarness.nextScreen(page, Duration.ZERO);
        assertEquals(TopicGatherActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("id", 0));
    }

    /**
     * Collects the view and then its children depth-first, parents before children.
     */
    private static void views(View view, List<View> into) {
        into.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /** Calls the bridge object the page sees as window.__fm_native__, as the page's script does. */
    private void send(String json) {
        ((WebPresenter<?>) web().getJavascriptInterface("__fm_native__")).syncAppState(json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowWebView web() {
        return shadowOf(page.getWebView());
    }
}
