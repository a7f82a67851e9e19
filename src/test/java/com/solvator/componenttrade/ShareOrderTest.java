/*
 * Robolectric tests of sharing closed orders as pictures. The first shares an order from a post's
 * comment box, the second goes from the order history's share button to the screenshot page, and
 * the third shows a user with only a demo account the create-account popup. `signIn` seeds the
 * server with one closed order per account (GBPUSD on the demo, EURUSD on an optional live one)
 * and has the app fetch its accounts. Screens are built through `open`, which records each
 * controller so `stop` can destroy them in reverse order before closing the socket, logging out
 * and resuming `trade`. Navigation is followed by reading the next started intent with
 * `AppHarness.nextScreen` and building that screen.
 */
package com.solvator.componenttrade;

import static com.solvator.componenttrade.TradeScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.data.viewmodel.BlogDetailModel;
import com.solvator.basiclib.data.viewmodel.ScreenShotResponse;
import com.solvator.basiclib.manager.AccountManager;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.mvp.base.WebPresenter;
import com.solvator.basiclib.widget.photoselect.PhotoSelectorHorizontal;
import com.solvator.componentsocial.ui.activity.BlogDetailActivity;
import com.solvator.componenttrade.ui.activity.ShareOrderActivity;
import com.solvator.followme.testing.AppHarness;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import standin.SocialStandIn;
import standin.TradeStandIn;

/** Job 31: the comment box of a post picks closed orders of the user's live account; they come back as pictures. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ShareOrderTest {
    private final TradeStandIn trade = AppHarness.SERVER.trade;
    /**
     * Controllers in creation order; `stop` walks the list backwards.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // the post's page is an H5 page of the table
        AppHarness.SERVER.pages.put(UrlManager.Url.CODE_430001, "/h5/blog");
        // The page entry is put on the server before `startApp`; `start` then waits until the
        // app's URL table returns a non-empty URL for the key.
        AppHarness.startApp();
        trade.pause();
        waitUntil("the page table", () -> !UrlManager.Url.getUrlForKey(UrlManager.Url.CODE_430001).isEmpty());
    }

    @After
    public void stop() throws Exception {
        // The most recently opened screen is paused, stopped and destroyed first, the way a back
        // stack unwinds.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        TradeScreens.closeSocket();
        UserManager.logout();
        trade.resume();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // `setup` takes the activity through create, start and resume before it is returned.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /** Signs the user in, with the accounts the main screen fetches after a sign-in. */
    private int signIn(String name, boolean withLiveAccount) throws Exception {
        int id = AppHarness.signIn(name);
        TradeStandIn.Account demo = trade.activeAccount(id);
        // The position is opened and closed at once, so the demo account's history holds one
        // closed GBPUSD order.
        trade.closePosition(demo, trade.openPosition(demo, "GBPUSD", false, 0.30));
        if (withLiveAccount) {
            // The live account's "7001" is what the share page later shows as "7001 #2".
            TradeStandIn.Account live = trade.addAccount(id, 7, "Broker", "7001", 5000);
            trade.closePosition(live, trade.openPosition(live, "EURUSD", true, 0.20));
        }
        // The next line requires the accounts request to have reached the server already.
        AccountManager.INSTANCE.fetchAccounts(null);
        assertTrue(AppHarness.serverSaw("GET /api/v3/account/common/mine"));
        return id;
    }

    @Test
    public void anOrderOfTheLiveAccountPickedInTheCommentBoxComesBackAsAPicture() throws Exception {
        SocialStandIn.Post post = AppHarness.SERVER.social.addPost(AppHarness.SERVER.addUser(Map.of("nickName", "Ivy")),
                "Euro rally");
        signIn("Joe", true);
        // A bare activity serves as the starting point the router launches from.
        Activity feed = open(Activity.class, null);
        ActivityRouterHelper.toBlogDetail(feed, new BlogDetailModel(post.id, 0, "index/recommend", false, "", false,
                false, null), 0);
        // `nextScreen` returns the intent the router started; the post page is built from it.
        BlogDetailActivity detail = open(BlogDetailActivity.class, AppHarness.nextScreen(feed, Duration.ZERO));
        assertTrue(AppHarness.serverSaw("GET /api/v1-app/social2/blog/" + post.id + "/new-detail"));

        // the page's script opens the comment box; its order button opens the share page
        WebView page = detail.findViewById(com.solvator.componentsocial.R.id.normal_web_view);
        ((WebPresenter<?>) shadowOf(page).getJavascriptInterface("__fm_native__")).syncAppState(
                "{\"code\":430004,\"params\":{\"options\":{\"data\":{\"character\":\"\"}}},"
                        + "\"resolveName\":\"ok\",\"rejectName\":\"no\"}");
        // Both conditions are needed: a dialog alone could be a different one, so the wait also
        // requires the order button inside it.
        waitUntil("the comment box", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.solvator.componentsocial.R.id.btn_order) != null);
        Dialog box = ShadowDialog.getLatestDialog();
        box.findViewById(com.solvator.componentsocial.R.id.btn_order).performClick();
        // `toShare` is kept, because the share page's result is later routed back to `detail` for
        // this intent.
        Intent toShare = AppHarness.nextScreen(detail, Duration.ZERO);
        ShareOrderActivity share = open(ShareOrderActivity.class, toShare);
        View screen = share.getWindow().getDecorView();

        // the live account's closed order is listed (the demo account is not offered)
        waitUntil("the live account's order", () -> TradeScreens.textContaining(screen, "EURUSD") != null,
                () -> TradeScreens.describe(screen));
        // The screen's view dump doubles as the failure message.
        assertTrue(TradeScreens.describe(screen), TradeScreens.shows(screen, "7001 #2"));
        // The demo account's GBPUSD order must not be offered.
        assertNull(TradeScreens.textContaining(screen, "GBPUSD"));
        // `upTo` climbs from the symbol's text to the row's `root_layout`, which is tapped to pick
        // the order.
        TradeScreens.upTo(TradeScreens.textContaining(screen, "EURUSD"), R.id.root_layout).performClick();
        // The picked count "(1)" appears once the row is selected.
        waitUntil("one order picked", () -> TradeScreens.shows(screen, "(1)"));
        screen.findViewById(R.id.send_textV).performClick();
        waitUntil("the share page done", share::isFinishing);

        // its picture comes back to the comment being written
        ArrayList<ScreenShotResponse> pictures = shadowOf(share).getResultIntent().getParcelableArrayListExtra("model");
        // One picked order gives exactly one picture in the `model` list.
        assertEquals(1, pictures.size());
        // Robolectric does not pass results back by itself, so the share page's result code and
        // intent are handed to `detail` for the request that started it.
        shadowOf(detail).receiveResult(toShare, shadowOf(share).getResultCode(), shadowOf(share).getResultIntent());
        PhotoSelectorHorizontal strip = box.findViewById(
                com.solvator.componentsocial.R.id.activity_send_micro_blog_photoselect_grid_horizontal);
        waitUntil("the picture in the comment box", () -> strip.getSelectedPhotos().size() == 1);
        // The comment box's strip must hold the picture at the same path the share page returned.
        assertEquals(pictures.get(0).path, strip.getSelectedPhotos().get(0).getOriginalPath());
        assertEquals(View.VISIBLE, strip.getVisibility());
    }

    @Test
    public void theOrderHistorysShareOpensTheScreenshotPageWithItsShot() throws Exception {
        signIn("Lea", true);
        // Storage writing is granted before the share tap; the shot's file is then required to
        // exist.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity from = open(Activity.class, null);
        ActivityRouterHelper.openHistoryOrder(from);
        Activity history = open(com.solvator.componenttrade.ui.activity.HistoryOrderActivity.class,
                AppHarness.nextScreen(from, Duration.ZERO));
        history.findViewById(R.id.iv_share_order).performClick();
        Intent toShot = AppHarness.nextScreen(history, Duration.ZERO);
        String shot = ((ScreenShotResponse) toShot.getParcelableExtra("response")).path;
        assertTrue(shot, new java.io.File(shot).exists());
        Activity page = open(com.solvator.followme.ui.screenshot.ScreenshotActivity.class, toShot);

        // the page holds the shot: once built from it, it is offered to a chat
        View toChat = page.findViewById(com.solvator.followme.R.id.ll_to_chat);
        // Runs the main looper's posted tasks over two seconds of simulated time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The tap is repeated in each poll until a started activity appears. `peek` leaves the
        // intent in place, so the next line can still take it with `getNextStartedActivity`.
        waitUntil("the shot offered to a chat", () -> {
            toChat.performClick();
            return shadowOf(page).peekNextStartedActivity() != null;
        });
        Intent chat = shadowOf(page).getNextStartedActivity();
        // The chat message's local path must be the same file the history page wrote.
        assertEquals(shot, ((com.solvator.basiclib.im.message.FMImageMessageContent) chat.getParcelableExtra("content"))
                .getLocalPath());
    }

    @Test
    public void aUserWithOnlyTheDemoAccountIsOfferedALiveOne() throws Exception {
        signIn("Kay", false);
        Activity from = open(Activity.class, null);
        ActivityRouterHelper.openShareOrdersPic(from, 3, true, 1);
        // Built from the intent the router started; `signIn` gave this user no live account.
        ShareOrderActivity share = open(ShareOrderActivity.class, AppHarness.nextScreen(from, Duration.ZERO));
        waitUntil("the create-account popup", () -> TradeScreens.textContaining(share.getWindow().getDecorView(),
                share.getString(R.string.pre_create_real_account)) != null);
        // With no live account, the account chooser is hidden.
        assertEquals(View.GONE, share.findViewById(R.id.choose_account_layout).getVisibility());
    }
}
