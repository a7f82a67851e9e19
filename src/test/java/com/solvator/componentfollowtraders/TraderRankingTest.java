/*
 * Runs the Follow tab's trader ranking against the app harness's in-process back end, seeded per
 * test with traders and their closed trades. Each test starts the app, adds traders, signs a user
 * in, opens MainFragmentActivity on the Follow tab, then polls with waitUntil until the list's
 * RankPrimeAdapter holds the expected rows, since screens fill only after their requests answer.
 * Screens opened by a click are built from the intent AppHarness.nextScreen returns for the screen
 * that clicked. The helpers row, namesOnScreen and shown search view trees and adapter data, and
 * shown keeps only the named traders so that rows left by other tests don't disturb the
 * assertions.
 */
package com.solvator.componentfollowtraders;

import static com.solvator.componentfollowtraders.Traders.find;
import static com.solvator.componentfollowtraders.Traders.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse;
import com.solvator.componentfollowtraders.adapter.RankPrimeAdapter;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.ChooseDealerActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.SignalScreeningActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.UserShowActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.SignalFilterFragment;
import java.time.Duration;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import standin.TradersStandIn;

/** Job 24: the Follow tab ranks the traders the back end keeps, by the figures it computes from their trades. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TraderRankingTest {

    /**
     * Each test signs a user in, so signing out here keeps that login from carrying into the next
     * test.
     */
    @After
    public void signOut() {
        UserManager.logout();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theFollowTabRanksTheTradersByTheirProfitOfTheLastMonth() throws Exception {
        // The returned Application is the context for the intent that opens the main screen.
        Application app = AppHarness.startApp();
        TradersStandIn traders = AppHarness.SERVER.traders;
        int small = traders.addTrader("SmallWin", "GB", 7, "Alpha Markets", 10000, 0);
        traders.addTrade(small, 1, "EURUSD", 0, 1.0, 150, 15, 12, 10);
        int big = traders.addTrader("BigWin", "DE", 8, "Beta Brokers", 10000, 30);
        traders.addTrade(big, 1, "XAUUSD", 1, 2.0, 900, 40, 6, 3);
        // the most profit of all, but closed half a year ago
        int old = traders.addTrader("OldWin", "GB", 7, "Alpha Markets", 10000, 0);
        traders.addTrade(old, 1, "EURUSD", 0, 5.0, 5000, 60, 200, 180);
        AppHarness.signIn("watcher");

        // The tabString extra opens the main screen on its Follow tab, and setup() takes it
        // through create, start and resume.
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class,
                new Intent(app, MainFragmentActivity.class).putExtra("tabString", "app-module/Follow")).setup().get();
        // The signal fragment attaches after the activity is set up, so it is polled for rather
        // than looked up once.
        waitUntil("the signal list", () -> find(main.getSupportFragmentManager(), SignalFilterFragment.class) != null);
        SignalFilterFragment signals = find(main.getSupportFragmentManager(), SignalFilterFragment.class);
        RecyclerView list = signals.requireView().findViewById(R.id.recyclerview);
        // the stand-in keeps the traders of the other tests of this run too: these three are looked at
        List<String> mine = List.of("BigWin", "SmallWin", "OldWin");
        // The adapter type and the row count are both checked because the list is filled only when
        // the rank request answers.
        waitUntil("the three traders ranked", () -> list.getAdapter() instanceof RankPrimeAdapter
                && shown((RankPrimeAdapter) list.getAdapter(), mine).size() == 3);
        // The rows follow the month's profit in descending order: 900 before 150, and OldWin's
        // 5000, closed outside the month, counts as 0.00 and ranks last.
        assertEquals(List.of("BigWin 900.00", "SmallWin 150.00", "OldWin 0.00"),
                shown((RankPrimeAdapter) list.getAdapter(), mine));
        // The total in the filter bar covers every account the server holds, so it is compared
        // with the server's count; replaceAll drops every non-digit, so a label such as "12
        // traders" becomes "12".
        int total = AppHarness.SERVER.traders.accounts.size();
        assertEquals(String.valueOf(total), Traders.text(signals.requireView(), R.id.tv_filter_total).replaceAll("\\D", ""));
        assertTrue(AppHarness.SERVER.requests.contains("GET /api/v3/trade/rank/prime"));
        // a phone's screen shows several traders, each row with its trader's name
        waitUntil("two traders' names on the screen", () -> namesOnScreen(list) >= 2);

        // tapping a trader's name opens his page by the name alone
        List<RankPrimeResponse.ListBean> rows = ((RankPrimeAdapter) list.getAdapter()).getData();
        // Scrolling first makes the RecyclerView lay out BigWin's row, since only rows that are
        // laid out are among its children.
        list.scrollToPosition(rows.indexOf(rows.stream().filter(b -> b.getNickName().equals("BigWin")).findFirst().get()));
        // A one-element array lets the polling lambda hand the found view back out.
        View[] name = new View[1];
        waitUntil("his name on the screen", () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                android.widget.TextView n = list.getChildAt(i).findViewById(R.id.tv_name);
                if (n != null && "BigWin".contentEquals(n.getText())) name[0] = n;
            }
            return name[0] != null;
        });
        name[0].performClick();
        UserShowActivity page = Robolectric.buildActivity(UserShowActivity.class, AppHarness.nextScreen(main, Duration.ZERO)).setup().get();
        waitUntil("his page", () -> Traders.text(page.getWindow().getDecorView(), R.id.tv_nick_name).equals("BigWin"));
        // The request path carries the nickname rather than the numeric id, which shows the page
        // was opened by name alone.
        assertTrue(AppHarness.SERVER.requests.contains("GET /api/v3/trade/users/BigWin"));
        // The page is closed before the sort popup is driven from the main screen.
        page.finish();

        // the sort choice "Subscribe fee" ranks the cheapest first (BigWin is the dearest of the three)
        signals.requireView().findViewById(R.id.tv_arrangement).performClick();
        View decor = main.getWindow().getDecorView();
        View[] fee = new View[1];
        // The popup is looked up from the main window's decor view, and each poll scrolls again
        // until its rows are bound.
        waitUntil("the sort choices", () -> {
            // the user scrolls down to it (the ninth)
            RecyclerView choices = decor.findViewById(R.id.maxheight_recyclerview);
            // Position 8 is the ninth choice, counting from zero.
            if (choices != null) choices.scrollToPosition(8);
            return choices != null && (fee[0] = row(choices, "Subscribe fee")) != null;
        });
        fee[0].performClick();
        // Only the first row is checked: once BigWin no longer leads, the new sort has been
        // applied.
        waitUntil("ranked by fee", () -> shown((RankPrimeAdapter) list.getAdapter(), mine).stream().findFirst()
                .filter(first -> !first.startsWith("BigWin")).isPresent());
    }

    @Test
    public void theScreeningsFreeOnlySwitchLeavesThePaidTradersOutOfTheList() throws Exception {
        Application app = AppHarness.startApp();
        TradersStandIn traders = AppHarness.SERVER.traders;
        int free = traders.addTrader("FreeLunch", "SG", 7, "Alpha Markets", 10000, 0);
        traders.addTrade(free, 1, "EURUSD", 0, 3.0, 7000, 70, 4, 2);
        int paid = traders.addTrader("PaidPro", "SG", 9, "Kappa Trade", 10000, 40);
        traders.addTrade(paid, 1, "EURUSD", 0, 3.0, 6000, 60, 4, 2);
        AppHarness.signIn("screener");
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class,
                new Intent(app, MainFragmentActivity.class).putExtra("tabString", "app-module/Follow")).setup().get();
        waitUntil("the signal list", () -> find(main.getSupportFragmentManager(), SignalFilterFragment.class) != null);
        SignalFilterFragment signals = find(main.getSupportFragmentManager(), SignalFilterFragment.class);
        RecyclerView list = signals.requireView().findViewById(R.id.recyclerview);
        List<String> both = List.of("FreeLunch", "PaidPro");
        waitUntil("both listed", () -> list.getAdapter() instanceof RankPrimeAdapter
                && shown((RankPrimeAdapter) list.getAdapter(), both).size() == 2);

        // the filter button opens the screening page; its "free only" switch, then "show result"
        main.findViewById(R.id.iv_screening).performClick();
        // The screening screen is built from the intent that the filter button's click started.
        SignalScreeningActivity screening = Robolectric.buildActivity(SignalScreeningActivity.class,
                AppHarness.nextScreen(main, Duration.ZERO)).setup().get();
        ViewGroup rows = screening.findViewById(R.id.linearlayout);
        CheckBox[] freeOnly = new CheckBox[1];
        // The matching row is the one that holds a switch and whose title is "Free only"; until
        // that row is bound, the poll finds nothing and tries again.
        waitUntil("the free-only switch", () -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                if (row.findViewById(R.id.switchbutton) != null && "Free only".equals(Traders.text(row, R.id.item_tv_title))) {
                    freeOnly[0] = row.findViewById(R.id.switchbutton);
                }
            }
            return freeOnly[0] != null;
        });
        // its broker page finds a broker by part of its name, and the one ticked is tagged as chosen
        View broker = null;
        // The broker row is found by its title; the row's clickable area opens the broker chooser.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("Broker".equals(Traders.text(rows.getChildAt(i), R.id.item_tv_title))) broker = rows.getChildAt(i);
        }
        broker.findViewById(R.id.cl_parent_area).performClick();
        ChooseDealerActivity dealer = Robolectric.buildActivity(ChooseDealerActivity.class,
                AppHarness.nextScreen(screening, Duration.ZERO)).setup().get();
        View brokers = dealer.getWindow().getDecorView();
        waitUntil("the brokers", () -> row(brokers, "Kappa Trade") != null);
        ((EditText) dealer.findViewById(R.id.et_search_broker)).setText("Alpha");
        // The search narrows the list by part of the name, so "Alpha" keeps Alpha Markets and
        // drops Kappa Trade.
        waitUntil("the broker found", () -> row(brokers, "Alpha Markets") != null && row(brokers, "Kappa Trade") == null);
        row(brokers, "Alpha Markets").findViewById(R.id.cb_time_limit).performClick();
        // The tab strip gets one child for each broker ticked, so a count of one means the tick
        // took effect.
        waitUntil("the broker tagged", () -> ((ViewGroup) dealer.findViewById(R.id.recycler_tab)).getChildCount() == 1);
        dealer.finish();

        // Switching free-only on, then tapping the header's second child, which acts as the
        // show-result button, closes the page and applies the filter.
        freeOnly[0].performClick();
        ((ViewGroup) screening.findViewById(R.id.headerview)).getChildAt(1).performClick();
        waitUntil("the page to close", screening::isFinishing);
        // PaidPro leaves the list, and only FreeLunch, with its 7000.00, remains.
        waitUntil("the paid trader gone", () -> shown((RankPrimeAdapter) list.getAdapter(), both).size() == 1);
        assertEquals(List.of("FreeLunch 7000.00"), shown((RankPrimeAdapter) list.getAdapter(), both));
        assertTrue(AppHarness.SERVER.requests.contains("GET /api/v3/trade/rank/condition/config"));
    }

    @Test
    public void theFollowTabRanksTheTradersWhenTheAdFeedCannotBeReached() throws Exception {
        Application app = AppHarness.startApp();
        int trader = AppHarness.SERVER.traders.addTrader("NoAdsWin", "FR", 7, "Alpha Markets", 10000, 0);
        AppHarness.SERVER.traders.addTrade(trader, 1, "EURUSD", 0, 1.0, 300, 20, 5, 3);
        AppHarness.signIn("adless");
        // the ad service is down: its requests go to a port where nothing listens
        int closed;
        // Port 0 asks the system for any free port; try-with-resources closes the socket again, so
        // nothing listens on that port and connections to it are refused.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // The server forwards the ad feed's path to that closed port, so every feed request fails.
        AppHarness.SERVER.redirects.put("/api/v1/business/contents/feed", "http://127.0.0.1:" + closed + "/feed");
        try {
            MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class,
                    new Intent(app, MainFragmentActivity.class).putExtra("tabString", "app-module/Follow")).setup().get();
            waitUntil("the signal list", () -> find(main.getSupportFragmentManager(), SignalFilterFragment.class) != null);
            RecyclerView list = find(main.getSupportFragmentManager(), SignalFilterFragment.class).requireView()
                    .findViewById(R.id.recyclerview);
            waitUntil("the trader ranked without ads", () -> list.getAdapter() instanceof RankPrimeAdapter
                    && shown((RankPrimeAdapter) list.getAdapter(), List.of("NoAdsWin")).size() == 1);
            // The feed was still requested, so the list was filled even though that request
            // failed.
            assertTrue(AppHarness.SERVER.requests.contains("GET /api/v1/business/contents/feed"));
        } finally {
            // The redirect is removed in finally so that later tests reach the feed even if an
            // assertion here fails.
            AppHarness.SERVER.redirects.remove("/api/v1/business/contents/feed");
        }
    }

    /** The row (of a list or popup) whose title is this text, or null. */
    private static View row(View root, String title) {
        // A row is matched by its tv_title text, and the row returned is that title's direct
        // parent; contentEquals also compares styled text.
        if (root.getId() == R.id.tv_title && title.contentEquals(((android.widget.TextView) root).getText())) {
            return (View) root.getParent();
        }
        // The search goes depth-first in child order and returns the first match.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = row(((ViewGroup) root).getChildAt(i), title);
            if (found != null) return found;
        }
        return null;
    }

    /** The rows whose trader's name the list shows within its height. */
    private static int namesOnScreen(RecyclerView list) {
        int names = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            // Rows whose name is missing, hidden or empty are not counted.
            if (name == null || !name.isShown() || name.length() == 0) continue;
            Rect at = new Rect(0, 0, name.getWidth(), name.getHeight());
            // The name's bounds are moved from its own coordinates into the list's; with a list
            // 640 pixels high, a name spanning 600 to 650 is cut off and not counted.
            list.offsetDescendantRectToMyCoords(name, at);
            if (at.top >= 0 && at.bottom <= list.getHeight()) names++;
        }
        return names;
    }

    /** The rows of these traders, in the order the list shows them, with their month's profit. */
    private static List<String> shown(RankPrimeAdapter adapter, List<String> names) {
        // The rows keep the adapter's order, so the list's ranking is what the caller compares.
        List<String> rows = new ArrayList<>();
        for (RankPrimeResponse.ListBean row : adapter.getData()) {
            // Each entry joins the nickname and the month's profit as the bean holds it, e.g.
            // "BigWin 900.00".
            if (names.contains(row.getNickName())) rows.add(row.getNickName() + " " + row.getTraderProfitsMonth());
        }
        return rows;
    }
}
