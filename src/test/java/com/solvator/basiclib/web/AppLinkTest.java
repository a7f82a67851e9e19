package com.solvator.basiclib.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.solvator.basiclib.data.viewmodel.UserModel;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.basiclib.webview.WebviewUrlHelper;
import com.solvator.componentsocial.ui.activity.BlogDetailActivity;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.SplashActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Job 37: app links (followmeapp://...) from notifications, banners and pages open the screens they name. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppLinkTest {
    private Activity notifications;

    @Before
    public void start() throws Exception {
        // The page path is registered on the server before the app starts, so the table the app
        // loads contains it.
        AppHarness.SERVER.pages.put(WebPageTest.NOTICE, "/h5/notice");
        WebPageTest.startAppWithH5Table(WebPageTest.NOTICE);
        notifications = Robolectric.buildActivity(Activity.class).setup().get();
        UserManager.login(new UserModel(), null);
    }

    @After
    public void stop() {
        UserManager.logout();
    }

    @Test
    public void aBlogLinkOpensTheBlog() throws Exception {
        WebviewUrlHelper.launchUrl(notifications, "followmeapp://social/weibodetail?weiboid=12");

        Intent next = AppHarness.nextScreen(notifications, Duration.ZERO);
        assertEquals(BlogDetailActivity.class.getName(), next.getComponent().getClassName());
        // The weiboid query parameter arrives as the int extra mBlogId.
        assertEquals(12, next.getIntExtra("mBlogId", 0));
    }

    @Test
    public void aTablePageLinkOpensTheWebPageOfItsCode() throws Exception {
        WebviewUrlHelper.launchUrl(notifications, "followmeapp://app-config/open-webview?_code=" + WebPageTest.NOTICE);

        Intent next = AppHarness.nextScreen(notifications, Duration.ZERO);
        assertEquals(NormalWebActivity.class.getName(), next.getComponent().getClassName());
        // The table's URL for the code is loaded with a query string appended after it.
        assertTrue(next.getStringExtra("mUrl").startsWith(AppHarness.SERVER.baseUrl() + "/h5/notice?"));
    }

    @Test
    public void aLinkTheAppDoesNotKnowGoesToTheSystemAndALoggedOutUserToTheSplash() throws Exception {
        WebviewUrlHelper.launchUrl(notifications, "followmeapp://lottery?id=3");
        Intent other = AppHarness.nextScreen(notifications, Duration.ZERO);
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        // The unhandled link is passed on unchanged as the VIEW intent's data.
        assertEquals(Uri.parse("followmeapp://lottery?id=3"), other.getData());

        // The same blog link that opened the blog above goes to the splash once the user is signed
        // out.
        UserManager.logout();
        WebviewUrlHelper.launchUrl(notifications, "followmeapp://social/weibodetail?weiboid=12");
        assertEquals(SplashActivity.class.getName(),
                AppHarness.nextScreen(notifications, Duration.ZERO).getComponent().getClassName());
    }
}
