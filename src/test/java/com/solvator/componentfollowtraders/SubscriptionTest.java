/*
 * Covers a trader subscription end to end on a Robolectric app: seeding a trader and a live
 * account on AppHarness.SERVER, the subscribe button, the web bridge command that opens the pay
 * page, paying the order server-side, and cancelling through the detail page and an SMS code. The
 * trader's page is reopened after each step, and its running-subscriptions list is read through
 * subscriberNames. That method waits on the show-list requests counted by listRequests, measured
 * against the baseline that openTraderPage stores in listsAsked. The web pages are driven by
 * calling the bridge object directly with send, and the pay page's JSON is fetched with the user's
 * token. A second test checks that the list's sort header asks for the list again.
 */
package com.solvator.componentfollowtraders;

import static com.solvator.componentfollowtraders.Traders.findAll;
import static com.solvator.componentfollowtraders.Traders.text;
import static com.solvator.componentfollowtraders.Traders.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.mvp.base.WebPresenter;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.componentfollowtraders.adapter.SubscriberAdapter;
import com.solvator.componentfollowtraders.presenter.PayWebPresenter;
import com.solvator.componentfollowtraders.ui.PayWebActivity;
import com.solvator.componentfollowtraders.ui.SubscribeCancelSmsActivity;
import com.solvator.componentfollowtraders.ui.mine.details.TraderSubscribeDetailActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.UserShowActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowAccountFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowSubscribeListFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowSubscribeTraderFragment;
import com.solvator.componentfollowtraders.viewModel.SubscriberHeaderItemBean;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import standin.TradersStandIn;

/**
 * Job 27: subscribing to a trader (his page's button, the web page's subscribe command, the pay page) and
 * cancelling it; the subscription is listed on his page while it runs.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SubscriptionTest {

    @After
    public void signOut() {
        // Each test starts the app itself; this only clears the signed-in user between tests.
        UserManager.logout();
    }

    @Test
    public void aPaidSubscriptionIsListedOnTheTradersPageUntilItIsCancelled() throws Exception {
        AppHarness.startApp();
        TradersStandIn traders = AppHarness.SERVER.traders;
        int trader = traders.addTrader("CopyMe", "NL", 13, "Zeta Capital", 20000, 25);
        traders.addTrade(trader, 1, "EURUSD", 0, 1.0, 120, 12, 9, 8);
        int me = AppHarness.signIn("copier");
        // the user has a live account and a phone; the main screen loads them as the app starts
        AppHarness.SERVER.trade.addAccount(me, 13, "Zeta Capital", "1313", 5000);
        // This is the number whose SMS code the cancel step reads later.
        AppHarness.SERVER.users.get(me).put("accountMobile", "6125550147");
        MainFragmentActivity ranking = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        // The main screen must have asked for the user's accounts while it set up.
        assertTrue(AppHarness.serverSaw("GET /api/v3/account/common/mine"));

        // his page offers the subscription at his price; the button leads to his followers page
        UserShowActivity page = openTraderPage(ranking, trader);
        View header = page.findViewById(R.id.user_info_wrapper_view);
        // The 25 passed to addTrader is what the price label is expected to show.
        waitUntil("the subscribe button at his price", () -> header.findViewById(R.id.btn_subscribe).getVisibility() == View.VISIBLE
                && text(header, R.id.tv_fcoin).contains("25"));
        header.findViewById(R.id.btn_subscribe).performClick();
        NormalWebActivity followers = Robolectric.buildActivity(NormalWebActivity.class,
                AppHarness.nextScreen(page, Duration.ZERO)).setup().get();
        // which sends the subscribe command
        send(followers.getWebView(), "{\"code\":401001,\"params\":{\"userId\":" + trader + ",\"accountIndex\":1,\"nickName\":\"CopyMe\"},"
                + "\"resolveName\":\"ok\",\"rejectName\":\"no\"}");
        // The bridge command starts the pay page rather than a plain web page.
        Intent payIntent = AppHarness.nextScreen(followers, Duration.ZERO);
        assertEquals(PayWebActivity.class.getName(), payIntent.getComponent().getClassName());
        PayWebActivity pay = Robolectric.buildActivity(PayWebActivity.class, payIntent).setup().get();
        String payPage = shadowOf((WebView) pay.findViewById(R.id.pay_web_view)).getLastLoadedUrl();
        // The pay page's address must start with the server's subscribe path, followed by its
        // query.
        assertTrue(payPage, payPage.startsWith(AppHarness.SERVER.baseUrl() + "/strategy/subscribe?"));

        // the page's payment: the billing stand-in leaves the order unpaid until this test pays it
        int order = open(payPage).getAsJsonObject("data").get("orderId").getAsInt();
        // Before the order is paid nobody is listed; opening the page here also resets the request
        // baseline.
        assertEquals(List.of(), subscriberNames(openTraderPage(ranking, trader)));
        // setPaid marks the order paid and returns the subscription that the detail page and the
        // final checks use.
        TradersStandIn.Subscription sub = traders.billing.setPaid(order);
        send((WebView) pay.findViewById(R.id.pay_web_view), "{\"code\":400002,\"params\":{},\"resolveName\":\"ok\","
                + "\"rejectName\":\"no\"}");
        // After the second bridge command the pay page closes with the result code named for the
        // user's follow list.
        assertTrue(pay.isFinishing());
        assertEquals(PayWebPresenter.RESULT_CODE_GOTO_MINE_FOLLOW_ACT, shadowOf(pay).getResultCode());
        UserShowActivity subscribed = openTraderPage(ranking, trader);
        assertEquals(List.of("copier"), subscriberNames(subscribed));
        // his subscription chart counts it
        View quantity = Traders.find(subscribed.getSupportFragmentManager(), UserShowSubscribeTraderFragment.class)
                .requireView().findViewById(R.id.chart_quantity);
        // The chart's text starts with the count line "1", and its no-data view must be hidden.
        waitUntil("one subscription charted", () -> text(quantity, R.id.tv_content).startsWith("1\n")
                && quantity.findViewById(R.id.tv_no_data).getVisibility() == View.GONE);

        // its detail page cancels it
        ActivityRouterHelper.openFollowDetail(ranking, sub.id, trader, 1, 1, 0, "isfollow", 13, 13);
        TraderSubscribeDetailActivity detail = Robolectric.buildActivity(TraderSubscribeDetailActivity.class,
                AppHarness.nextScreen(ranking, Duration.ZERO)).setup().get();
        // the page's buttons answer taps once the back-end's answer for them came
        waitUntil("the cancel button", () -> detail.findViewById(R.id.tv_second_btn).hasOnClickListeners());
        detail.findViewById(R.id.tv_second_btn).performClick();
        // The confirmation is looked up in the detail page's window decor, by an id from basiclib.
        waitUntil("the confirmation", () -> detail.getWindow().getDecorView()
                .findViewById(com.solvator.basiclib.R.id.confirm_unbind) != null);
        detail.getWindow().getDecorView().findViewById(com.solvator.basiclib.R.id.confirm_unbind).performClick();
        // with the code the stand-in sent to his phone
        SubscribeCancelSmsActivity sms = Robolectric.buildActivity(SubscribeCancelSmsActivity.class,
                AppHarness.nextScreen(detail, Duration.ZERO)).setup().get();
        // Waits until the server holds a code for the phone set earlier, then types that code.
        waitUntil("the code sent", () -> AppHarness.SERVER.user.lastCode("6125550147") != null);
        ((EditText) sms.findViewById(R.id.edittext)).setText(AppHarness.SERVER.user.lastCode("6125550147"));
        sms.findViewById(R.id.sure).performClick();
        // Requires both that the subscription has stopped on the server and that the SMS page has
        // closed before the page is read again.
        waitUntil("the cancel to land", () -> !sub.running() && sms.isFinishing());
        assertEquals(List.of(), subscriberNames(openTraderPage(ranking, trader)));
        assertEquals(me, sub.followerId);
    }

    @Test
    public void theTradersListOfSubscriptionsIsSortedFromItsHeader() throws Exception {
        AppHarness.startApp();
        int trader = AppHarness.SERVER.traders.addTrader("SortMe", "NL", 13, "Zeta Capital", 20000, 25);
        AppHarness.signIn("sorter");
        MainFragmentActivity ranking = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        UserShowActivity page = openTraderPage(ranking, trader);
        assertEquals(List.of(), subscriberNames(page));

        // the running subscriptions' list heads its rows with its sort buttons; tapping one asks for the list again
        View header = null;
        // Among the list fragments, the one with page type 2 holds the running subscriptions; if
        // several match, the last one's header wins.
        for (UserShowSubscribeListFragment f : findAll(page.getSupportFragmentManager(), UserShowSubscribeListFragment.class)) {
            RecyclerView list = f.getPageType() == 2 ? f.requireView().findViewById(R.id.rv_list) : null;
            if (list != null) header = ((SubscriberAdapter) list.getAdapter()).getHeaderLayout();
        }
        assertTrue("the list's header", header != null && header.findViewById(R.id.rb_profit) != null);
        assertEquals(View.VISIBLE, header.findViewById(R.id.rb_profit).getVisibility());
        // Takes a fresh baseline, so the wait below sees only the request caused by the sort tap.
        listsAsked = listRequests();
        header.findViewById(R.id.rb_profit).performClick();
        waitUntil("the list asked for again", () -> listRequests() > listsAsked);
    }

    /**
     * Stores the current show-list count first, so a later subscriberNames waits for a request
     * made by this page and not by an earlier one.
     */
    private static UserShowActivity openTraderPage(Activity from, int trader) throws Exception {
        listsAsked = listRequests();
        ActivityRouterHelper.openTraderDetailByIndexTab(from, "", trader, 1, 1);
        return Robolectric.buildActivity(UserShowActivity.class, AppHarness.nextScreen(from, Duration.ZERO))
                .setup().get();
    }

    /**
     * Shared by openTraderPage, subscriberNames and the sort test; openTraderPage has to run
     * before subscriberNames so that the baseline belongs to the page being read.
     */
    private static long listsAsked;

    private static long listRequests() {
        // Counts every logged request whose text contains the show-list path, whichever page sent
        // it.
        return AppHarness.SERVER.requests.stream().filter(r -> r.contains("/subscription/show-list/")).count();
    }

    /** The followers the trader page's list of running subscriptions shows, once it has loaded. */
    private static List<String> subscriberNames(UserShowActivity page) throws Exception {
        List<String> names = new ArrayList<>();
        // as tapping the account page's subscription tab (charts, score, subscription, orders)
        waitUntil("the account page's tabs", () -> {
            UserShowAccountFragment account = Traders.find(page.getSupportFragmentManager(), UserShowAccountFragment.class);
            ViewPager tabs = account == null || account.getView() == null ? null : account.getView().findViewById(R.id.viewpager);
            // Waits until the account page has its view pager with at least four tabs, then
            // selects index 2, the subscription tab.
            if (tabs == null || tabs.getAdapter() == null || tabs.getAdapter().getCount() < 4) return false;
            tabs.setCurrentItem(2);
            return true;
        });
        // Waits for at least one new show-list request since the baseline; awaitAnswers then lets
        // its answer arrive.
        waitUntil("the running subscriptions asked for", () -> listRequests() >= listsAsked + 1);
        AppHarness.awaitAnswers();
        waitUntil("the running subscriptions list", () -> {
            for (UserShowSubscribeListFragment f : findAll(page.getSupportFragmentManager(),
                    UserShowSubscribeListFragment.class)) {
                RecyclerView list = f.getView() == null ? null : f.getView().findViewById(R.id.rv_list);
                if (f.getPageType() == 2 && list != null && list.getAdapter() instanceof SubscriberAdapter) {
                    // Cleared before filling; only header nodes carry a follower's nickname, and
                    // other nodes are skipped.
                    names.clear();
                    for (BaseNode n : ((SubscriberAdapter) list.getAdapter()).getData()) {
                        if (n instanceof SubscriberHeaderItemBean) names.add(((SubscriberHeaderItemBean) n).getNickName());
                    }
                    // Returns true as soon as the adapter is present, so an empty list yields no
                    // names instead of a longer wait.
                    return true;
                }
            }
            return false;
        });
        return names;
    }

    /** Loads the pay page as the web view does, with the user's token. */
    private static JsonObject open(String url) throws Exception {
        String token = null;
        // Looks up the token the harness server issued for the signed-in user id; if several
        // match, the last one in the map's iteration order is used.
        for (Map.Entry<String, Integer> e : AppHarness.SERVER.tokens.entrySet()) {
            if (e.getValue() == UserManager.getUserId()) token = e.getKey();
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStream in = c.getInputStream()) {
            // Reads the whole body as UTF-8 and expects a JSON object at the top level.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Calls the bridge object the page sees as window.__fm_native__, as the page's script does. */
    private static void send(WebView web, String json) {
        ((WebPresenter<?>) shadowOf(web).getJavascriptInterface("__fm_native__")).syncAppState(json);
        // Runs the work the bridge call posted to the main looper before the caller checks its
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
