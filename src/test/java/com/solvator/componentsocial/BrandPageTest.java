/*
 * Robolectric tests that drive a broker's brand page the way a user reaches it. Each test starts
 * the app, opens an Activity through screens.open to route from, and seeds SERVER with an owner
 * and a brand. It then signs in, calls ActivityRouterHelper and opens the Intent that
 * AppHarness.nextScreen reads back. waitUntil polls until the page shows what SERVER holds, and
 * then SERVER is checked for what the page sent back: a follow, a review post or a pinned post.
 * One test puts a local HttpServer behind one API path through SERVER.redirects, to send a reply
 * the seeded data cannot produce.
 */
package com.solvator.componentsocial;

import static com.solvator.componentsocial.DirectoryScreens.clickText;
import static com.solvator.componentsocial.DirectoryScreens.text;
import static com.solvator.componentsocial.DirectoryScreens.textViews;
import static com.solvator.componentsocial.DirectoryScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.mvp.base.WebPresenter;
import com.solvator.basiclib.data.viewmodel.BlogDetailModel;
import com.solvator.componentsocial.ui.activity.BlogDetailActivity;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentsocial.ui.activity.blog.SendShortBlogActivity;
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandNewActivity;
import com.solvator.followme.testing.AppHarness;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import standin.SocialStandIn;
import standin.StandInServer;

/** Job 23: a broker's brand page shows the brand the stand-in keeps; a visitor follows it and reviews it from there. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BrandPageTest {
    private static final StandInServer SERVER = AppHarness.SERVER;
    /**
     * JUnit makes a new test-class instance for each test method, so each test gets its own
     * DirectoryScreens, and signOut closes only that test's screens.
     */
    private final DirectoryScreens screens = new DirectoryScreens();

    /**
     * Runs after each test, pass or fail, so a failed waitUntil still reaches screens.close() and
     * logout before the next test signs in again.
     */
    @After
    public void signOut() {
        screens.close();
        UserManager.logout();
    }

    @Test
    public void aVisitorSeesTheBrandPageAndFollowsTheBrand() throws Exception {
        AppHarness.startApp();
        // Idling the main looper right after startApp runs what start-up posted before any screen
        // opens.
        shadowOf(Looper.getMainLooper()).idle();
        // This Activity is the origin for router calls; AppHarness.nextScreen later reads the
        // Intent each call started from it.
        Activity from = screens.open(Activity.class, null);
        // The owner must exist as a user before addBrand, since addBrand and openBrokerBrandNew
        // both take this user id.
        int owner = SERVER.addUser(Map.of("nickName", "EpsilonDesk"));
        SERVER.socialDirectory.addBrand(owner, "Epsilon Markets", "A broker for everyone");
        // me is the id the follow must later be recorded under in SERVER.socialDirectory.
        int me = AppHarness.signIn("Visitor");

        ActivityRouterHelper.openBrokerBrandNew(from, owner, "");
        // Duration.ZERO asks nextScreen for the Intent already started from `from`, with no extra
        // wait, and screens.open builds the brand page from it.
        BrokerBrandNewActivity page = screens.open(BrokerBrandNewActivity.class, AppHarness.nextScreen(from, Duration.ZERO));
        TextView name = page.findViewById(R.id.tv_top_broker_name);
        // startsWith rather than equals, so text after the brand name in this view does not fail
        // the wait.
        waitUntil(() -> name.getText().toString().startsWith("Epsilon Markets"));
        assertTrue(name.isShown());
        TextView follow = page.findViewById(R.id.tv_follow_brand);
        assertTrue(follow.isShown());
        assertEquals(text(R.string.activity_trader_detail_attention), follow.getText().toString());

        follow.performClick();
        // Two waits in this order: first SERVER must record the follow, then the button must show
        // the followed label. The label check alone would also pass if the text changed without
        // any request reaching SERVER.
        waitUntil(() -> SERVER.socialDirectory.follows(me, owner));
        waitUntil(() -> text(R.string.has_attention).equals(follow.getText().toString()));
    }

    @Test
    public void aBrandWithoutRankingsShowsItsVisitorsAndStaysOpen() throws Exception {
        AppHarness.startApp();
        shadowOf(Looper.getMainLooper()).idle();
        Activity from = screens.open(Activity.class, null);
        int owner = SERVER.addUser(Map.of("nickName", "EtaDesk"));
        SERVER.socialDirectory.addBrand(owner, "Eta Markets", "");
        AppHarness.signIn("Passerby");
        // the back-end's brand overview, with no otherRanks for a brand that holds no ranking
        String overview = "/api/v4/brand/overview";
        // The owner's id is spliced into both userId fields, so the reply describes the brand this
        // test seeded. The visitor items are empty, and totalCount and visitCount are zero.
        byte[] answer = ("{\"code\":0,\"message\":\"\",\"data\":{\"userId\":" + owner + ",\"brandInfoId\":1,"
                + "\"brandName\":\"Eta Markets\",\"simpleDesc\":\"\",\"brandType\":2,\"authStatus\":20,\"avatar\":\"\","
                + "\"relationStatus\":3,\"myEvaluationInfo\":{\"canEvaluate\":true},\"statisticsInfo\":{\"baseInfo\":{\"userId\":"
                + owner + ",\"nickName\":\"EtaDesk\",\"accountRole\":0},\"fansCount\":\"0\",\"visitCount\":\"0\"},"
                + "\"visitorInfo\":{\"items\":[],\"totalCount\":0},\"popularRank\":0}}").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the default.
        com.sun.net.httpserver.HttpServer backEnd = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        backEnd.createContext(overview, ex -> {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The length given to sendResponseHeaders must equal the bytes written next, here
            // answer.length.
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            // Closing the exchange ends the response; without it, the client would keep waiting
            // for more body.
            ex.close();
        });
        backEnd.start();
        // The redirect maps this one path to the same path on the local server, at the port that
        // getAddress reports.
        SERVER.redirects.put(overview, "http://127.0.0.1:" + backEnd.getAddress().getPort() + overview);
        try {
            ActivityRouterHelper.openBrokerBrandNew(from, owner, "");
            BrokerBrandNewActivity page = screens.open(BrokerBrandNewActivity.class, AppHarness.nextScreen(from, Duration.ZERO));
            TextView visitors = page.findViewById(R.id.tv_top_visitor_info);
            // The visitor line starting with "0 " shows that the reply's zero counts reached the
            // page.
            waitUntil(() -> visitors.getText().toString().startsWith("0 "));
            // Checked after the reply is bound: the page must not start finishing on a brand with
            // no rankings.
            assertFalse(page.isFinishing());
        } finally {
            SERVER.redirects.remove(overview);
            // stop(0) closes the server at once, without waiting for open exchanges.
            backEnd.stop(0);
        }
    }

    @Test
    public void aReviewWrittenOnTheBrandPageShowsInTheBrandsReviews() throws Exception {
        AppHarness.startApp();
        shadowOf(Looper.getMainLooper()).idle();
        Activity from = screens.open(Activity.class, null);
        int owner = SERVER.addUser(Map.of("nickName", "ZetaDesk"));
        SERVER.socialDirectory.addBrand(owner, "Zeta Markets", "Low spreads");
        int me = AppHarness.signIn("Reviewer");

        ActivityRouterHelper.openBrokerBrandNew(from, owner, "");
        BrokerBrandNewActivity page = screens.open(BrokerBrandNewActivity.class, AppHarness.nextScreen(from, Duration.ZERO));
        View screen = page.getWindow().getDecorView();
        TextView name = page.findViewById(R.id.tv_top_broker_name);
        waitUntil(() -> name.getText().toString().startsWith("Zeta Markets"));
        clickText(screen, text(R.string.social_broker_brand_comment));
        // The recommend button may not exist until the review tab is built, so it is null-checked
        // before isShown.
        waitUntil(() -> screen.findViewById(R.id.rb_recommend_yes) != null && screen.findViewById(R.id.rb_recommend_yes).isShown());
        screen.findViewById(R.id.rb_recommend_yes).performClick();

        // nextScreen now reads from page, the activity that started the editor, not from `from`.
        Intent next = AppHarness.nextScreen(page, Duration.ZERO);
        assertEquals(SendShortBlogActivity.class.getName(), next.getComponent().getClassName());
        SendShortBlogActivity send = screens.open(SendShortBlogActivity.class, next);
        ((EditText) send.findViewById(R.id.editText)).setText("Fast fills, fair spreads");
        send.findViewById(R.id.btn_send).performClick();
        // The editor finishing marks the send as done. Only then is the post searched in SERVER by
        // author, by the owner in evaluationBrand's BrandUserId, and by its body.
        waitUntil(send::isFinishing);
        assertTrue(SERVER.social.posts.stream().anyMatch(p -> p.userId == me && p.evaluationBrand != null
                && p.evaluationBrand.get("BrandUserId").getAsInt() == owner && p.body.equals("Fast fills, fair spreads")));

        // back on the brand page: the review is in its reviews
        ActivityRouterHelper.openBrokerBrandNew(from, owner, "");
        // A new page instance is opened after the post exists, so its reviews are read only once
        // the review is in SERVER.
        BrokerBrandNewActivity again = screens.open(BrokerBrandNewActivity.class, AppHarness.nextScreen(from, Duration.ZERO));
        View reviews = again.getWindow().getDecorView();
        TextView againName = again.findViewById(R.id.tv_top_broker_name);
        waitUntil(() -> againName.getText().toString().startsWith("Zeta Markets"));
        clickText(reviews, text(R.string.social_broker_brand_comment));
        // textViews gathers every text view under the decor view; contains allows the row to show
        // the body together with other text.
        waitUntil(() -> textViews(reviews).stream().anyMatch(t -> t.getText().toString().contains("Fast fills, fair spreads")));
    }

    @Test
    public void theOwnerPinsAPostToTheBrandPageAndItsHomeShowsIt() throws Exception {
        // The app starts through Screens.startAppWithPage with CODE_430001 and a page path, unlike
        // the plain startApp of the other tests, because the post detail here is a web page.
        Screens.startAppWithPage(UrlManager.Url.CODE_430001, "/h5/blog");
        Activity from = screens.open(Activity.class, null);
        // The signed-in user is also the brand owner, so the pin must land under me in
        // pinnedPosts.
        int me = AppHarness.signIn("OmegaDesk");
        SERVER.socialDirectory.addBrand(me, "Omega Markets", "");
        SocialStandIn.Post post = SERVER.social.addPost(me, "Our spreads this week");

        // the post's "..." menu (the page's script opens it) pins it to the owner's brand page
        ActivityRouterHelper.toBlogDetail(from, new BlogDetailModel(post.id, 0, "index/recommend", false, "", false, false, null), 0);
        BlogDetailActivity detail = screens.open(BlogDetailActivity.class, AppHarness.nextScreen(from, Duration.ZERO));
        // The first WebView under the detail screen hosts the post page. Calling its registered
        // "__fm_native__" interface directly plays the page script's request, which carries the
        // post title as an option.
        WebView web = Screens.views(detail.getWindow().getDecorView(), WebView.class).get(0);
        ((WebPresenter<?>) shadowOf(web).getJavascriptInterface("__fm_native__")).syncAppState("{\"code\":432001,"
                + "\"params\":{\"options\":{\"title\":\"Our spreads this week\"}},\"resolveName\":\"ok\",\"rejectName\":\"no\"}");
        // The menu comes up as a dialog; the wait holds until the latest dialog contains the
        // share_top_brand item.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.share_top_brand) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_top_brand).performClick();
        // getOrDefault with an empty list keeps the wait from failing on null before SERVER holds
        // any pins for me.
        waitUntil(() -> SERVER.socialDirectory.pinnedPosts.getOrDefault(me, List.of()).contains(post.id));

        // the brand page's Home tab lists it among its pinned posts
        ActivityRouterHelper.openBrokerBrandNew(from, me, "");
        BrokerBrandNewActivity page = screens.open(BrokerBrandNewActivity.class, AppHarness.nextScreen(from, Duration.ZERO));
        // The home fragment and its view are null-checked first because the wait polls before the
        // page builds them. Only shown text views under ll_brand_top count.
        waitUntil(() -> page.getHomeFragment() != null && page.getHomeFragment().getView() != null
                && textViews(page.getHomeFragment().getView().findViewById(R.id.ll_brand_top)).stream()
                        .anyMatch(t -> t.isShown() && t.getText().toString().contains("Our spreads this week")));
    }
}
