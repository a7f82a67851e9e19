/*
 * Shares a contest account's results as a post. The test seeds the shared server with one contest
 * account under the key brokerId/account, "3/7001", holding an item record and performance
 * figures. It then checks that the competition tab loads the configured web page and routes to the
 * share screen with that account. The share screen must show the account's name and equity.
 * Tapping share with text must add one post by the signed-in user whose single file points at an
 * uploaded picture, after which the screen finishes. start launches the app before each test;
 * signOut closes screens, clears the contest accounts and logs out.
 */
package com.solvator.componentsocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentsocial.ui.activity.TradingShareActivity;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import standin.SocialStandIn;

/** Job 33: a contest account's results, shared from the competition as a post with its picture. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TradingShareTest {

    @Before
    public void start() throws Exception {
        // Starts the app before each test so the config request is already sent when the test
        // checks it.
        Screens.startApp();
    }

    @After
    public void signOut() {
        Screens.closeAll();
        // Contest accounts live on the shared server, so they are cleared to keep later tests from
        // seeing this one.
        AppHarness.SERVER.social.contestAccounts.clear();
        UserManager.logout();
    }

    @Test
    public void aContestAccountIsSharedAsAPostWithItsPicture() throws Exception {
        int me = AppHarness.signIn("Pia");
        // The key joins brokerId 3 and account "7001", the same values the route is given below;
        // the two AccNav points, one day apart, give the performance chart its curve.
        AppHarness.SERVER.social.contestAccounts.put("3/7001", Map.of(
                "Item", Map.of("nickName", "Pia", "account", "7001", "accountIndex", 2, "brokerId", 3, "userId", me),
                "Performance", Map.of("Equity", 10500.0, "ROI", 0.05, "Profit", 500.0, "AccNavGrs", List.of(
                        Map.of("AccNav", 1.0, "Date", 1765000000L), Map.of("AccNav", 1.05, "Date", 1765086400L)))));

        // the competition tab shows the page the app config names, which opens the share route with the account it shows
        assertTrue(AppHarness.serverSaw("GET /api/v1-app/common/app/config"));
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class, null);
        main.findViewById(R.id.tab_competition).performClick();
        // The web view only has to have loaded a URL starting with this address, so query
        // parameters added by the app do not matter.
        String page = AppHarness.SERVER.baseUrl() + AppHarness.SERVER.contestPage;
        assertTrue(Screens.waitFor(() -> Screens.views(main.getWindow().getDecorView(), WebView.class).stream()
                .anyMatch(web -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith(page))));
        // The route is opened directly with the account the page would pass, rather than through
        // the web page.
        ARouter.getInstance().build("/social/trading_share").withInt("brokerId", 3).withString("account", "7001")
                .navigation(main);
        Intent next = AppHarness.nextScreen(main, Duration.ZERO);
        assertEquals(TradingShareActivity.class.getName(), next.getComponent().getClassName());
        TradingShareActivity share = Screens.open(TradingShareActivity.class, next);
        View screen = share.getWindow().getDecorView();
        // "Pia #2" joins the nickName with accountIndex 2, and "$10,500" is the Equity of 10500.0
        // formatted; on failure the message lists every shown text.
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.text(screen, "Pia #2") != null));
        assertTrue(Screens.text(screen, "$10,500") != null);

        // the post's text and share button below the picture (the picture's own share row has a tv_share too)
        View input = share.findViewById(R.id.input_container);
        ((EditText) input.findViewById(R.id.et_content)).setText("My contest fortnight");
        // The post count taken before the tap lets the check find the new post by index, since
        // posts are appended.
        int before = AppHarness.SERVER.social.posts.size();
        // the share button takes one tap a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        input.findViewById(R.id.tv_share).performClick();
        assertTrue(String.valueOf(AppHarness.SERVER.requests), Screens.waitFor(() -> AppHarness.SERVER.social.posts.size() > before));
        // The new post sits at index before, the first slot after the existing ones.
        SocialStandIn.Post post = AppHarness.SERVER.social.posts.get(before);
        assertEquals(me, post.userId);
        assertEquals("My contest fortnight", post.body);
        assertEquals(1, post.files.size());
        String picture = String.valueOf(post.files.get(0).get("Url"));
        // The file URL has to end with a name the server got as an upload, which shows the picture
        // was uploaded before the post was made.
        assertTrue(picture, AppHarness.SERVER.social.uploads.stream().anyMatch(picture::endsWith));
        assertTrue(Screens.waitFor(share::isFinishing));
    }
}
