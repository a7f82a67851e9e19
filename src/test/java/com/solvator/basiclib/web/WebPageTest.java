/*
 * Checks how NormalWebActivity opens pages: a page from the server's H5 table loads in the WebView
 * with the app's query parameters added, and a URL whose host is off the web-view white list
 * closes the page and opens RouterBrowserActivity, which hands the URL to the system chooser.
 * startAppWithH5Table starts the app and polls until the white list and the requested table codes
 * are loaded, and AppLinkTest and JsBridgeTest rely on it too.
 */
package com.solvator.basiclib.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import com.solvator.basiclib.R;
import com.solvator.basiclib.activity.RouterBrowserActivity;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.data.viewmodel.UserModel;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.basiclib.webview.WebViewHelper;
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

/** Job 37: the app opens its H5 pages in NormalWebActivity from the URL table the hybrid host serves. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class WebPageTest {
    /**
     * Package-private so AppLinkTest can open the same notice page.
     */
    static final int NOTICE = UrlManager.Url.CODE_410001;

    @Before
    public void start() throws Exception {
        AppHarness.SERVER.pages.put(NOTICE, "/h5/notice");
        startAppWithH5Table(NOTICE);
    }

    @After
    public void stop() {
        UserManager.logout();
    }

    @Test
    public void aPageFromTheH5TableLoadsInTheWebView() throws Exception {
        Activity gift = Robolectric.buildActivity(Activity.class).setup().get();
        // as the gift dialog opens the notice page: the table's URL and its code
        NormalWebActivity.Companion.openWebPageWithCode(UrlManager.getNoticeUrl(), NOTICE, "", false, gift);
        NormalWebActivity page = Robolectric.buildActivity(NormalWebActivity.class,
                AppHarness.nextScreen(gift, Duration.ZERO)).setup().get();

        // The address is compared without its query, and the query is then checked for isShowTitle
        // true and clientFlag android.
        Uri loaded = Uri.parse(shadowOf(page.getWebView()).getLastLoadedUrl());
        assertEquals(AppHarness.SERVER.baseUrl() + "/h5/notice",
                loaded.getScheme() + "://" + loaded.getEncodedAuthority() + loaded.getPath());
        assertEquals("true", loaded.getQueryParameter("isShowTitle"));
        assertEquals("android", loaded.getQueryParameter("clientFlag"));
        // A page from the table stays open.
        assertFalse(page.isFinishing());
    }

    @Test
    public void aPageOffTheWhiteListGoesToTheBrowserNotice() throws Exception {
        String outside = "https://elsewhere.example/offer";
        Activity banner = Robolectric.buildActivity(Activity.class).setup().get();
        // as a feed banner opens its link
        ActivityRouterHelper.openNormalWebWithTitle(outside, "", false, banner, false);
        NormalWebActivity page = Robolectric.buildActivity(NormalWebActivity.class,
                AppHarness.nextScreen(banner, Duration.ZERO)).setup().get();
        // The page closes itself at once for a host off the white list.
        assertTrue(page.isFinishing());

        RouterBrowserActivity notice = Robolectric.buildActivity(RouterBrowserActivity.class,
                AppHarness.nextScreen(page, Duration.ZERO)).setup().get();
        // The notice screen shows the outside URL before the user chooses to leave the app.
        assertEquals(outside, ((TextView) notice.findViewById(R.id.tv_url)).getText().toString());
        // The user logs in only here, after the notice screen is showing and before go is tapped.
        UserManager.login(new UserModel(), null);
        notice.findViewById(R.id.btn_go).performClick();
        Intent chooser = AppHarness.nextScreen(notice, Duration.ZERO);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Go starts a chooser wrapping a VIEW intent for the outside URL, and the notice screen
        // closes.
        assertEquals(Uri.parse(outside), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
        assertTrue(notice.isFinishing());
    }

    /** Starts the app and waits until it holds the stand-in's web-view host white list and these H5 pages. */
    static void startAppWithH5Table(int... codes) throws Exception {
        AppHarness.startApp();
        // Up to 500 polls, 10 ms apart; each one runs posted main-thread work first.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Ready means the server's base URL is white-listed and every requested code maps to a
            // non-empty URL; the &= keeps ready false once any code is missing, and with no codes
            // only the white list is checked.
            boolean ready = WebViewHelper.Companion.isWhitelistedUrl(AppHarness.SERVER.baseUrl() + "/");
            for (int code : codes) ready &= !UrlManager.Url.getUrlForKey(code).isEmpty();
            if (ready) return;
            Thread.sleep(10);
        }
        throw new AssertionError("the app got no H5 table or white list from the stand-in");
    }
}
