/*
 * Robolectric test of the market tab against `AppHarness.SERVER.trade`. It fills a user's
 * watch-list on the server, then compares the tab's EURUSD row with the server's bid while
 * `trade.tick` pushes new prices. It then switches to the symbol tab, opens a symbol's detail and
 * unfollows it. Finally it drops the quote socket and refreshes the watch-list to see that the
 * unfollowed symbol stays gone. `priceIn` reads a row's bid by parsing its text, and each wait
 * polls until the screen matches the server.
 */
package com.solvator.componenttrade;

import static com.solvator.componenttrade.TradeScreens.inRowOf;
import static com.solvator.componenttrade.TradeScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.manager.socketio.NewAppSocket;
import com.solvator.componenttrade.ui.activity.SymbolDetailActivity;
import com.solvator.componenttrade.ui.fragment.DemoAttentionSymbolFragment;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import standin.TradeStandIn;

/** Job 28: the market tab lists the symbols and the user's watch-list, and their prices follow the quote socket. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class QuoteTest {
    private final TradeStandIn trade = AppHarness.SERVER.trade;
    private Application app;

    @Before
    public void start() throws Exception {
        app = AppHarness.startApp();
        trade.pause();
    }

    @After
    public void stop() throws Exception {
        TradeScreens.closeSocket();
        UserManager.logout();
        trade.resume();
    }

    @Test
    public void theMarketTabShowsTheWatchListAtThePushedPricesAndARowOpensTheSymbol() throws Exception {
        int id = AppHarness.signIn("quoter");
        trade.watchList(id).add("EURUSD");
        trade.watchList(id).add("XAUUSD");
        MainFragmentActivity main = TradeScreens.mainTab(app, "app-module/market");
        View root = main.getWindow().getDecorView();
        TradeStandIn.Sym eurusd = trade.symbols.get("EURUSD");

        // the watch-list tab (the first) lists the followed symbol at the price the socket pushes
        waitUntil("the watch-list row at the pushed price", () -> {
            // Each poll ticks first, so prices keep being pushed until one reaches the row.
            // `priceIn` gives NaN for a missing or unparsable row, and NaN never equals the bid,
            // so the wait continues.
            trade.tick();
            return eurusd.bid == priceIn(root, "EURUSD");
        });
        double first = eurusd.bid;
        // At most five tries, each after a pause of 1.05 s (about 5.25 s in all), stopping once
        // the bid differs from `first`. `assertNotEquals` with delta 0 then fails if it never
        // moved.
        for (int i = 0; i < 5 && eurusd.bid == first; i++) {
            Thread.sleep(1050);
            trade.tick();
        }
        assertNotEquals(first, eurusd.bid, 0);
        waitUntil("the row follows the next push", () -> eurusd.bid == priceIn(root, "EURUSD"));

        // the symbol tab (its title is the symbols' group) lists every symbol the account trades
        ((View) TradeScreens.textContaining(root, "Forex").getParent()).performClick();
        // USDJPY is not on the watch-list, so its row appearing shows that the symbol tab is
        // listed.
        waitUntil("the symbol tab", () -> inRowOf(root, "USDJPY", R.id.tv_bid_price) != null);
        assertNotNull(inRowOf(root, "GBPUSD", R.id.tv_bid_price));

        // a tap on the watch-list row opens the symbol's page
        inRowOf(root, "EURUSD", R.id.cl_item_trade_main_new_list).performClick();
        Intent next = TradeScreens.started(app, SymbolDetailActivity.class);
        // The symbol reaches the detail page in the `standardName` extra.
        assertEquals("EURUSD", next.getStringExtra("standardName"));

        // its button unfollows it; the list stays without it when the quote socket drops and a pull-down reconnects
        SymbolDetailActivity detail = TradeScreens.open(SymbolDetailActivity.class, next);
        View follow = detail.findViewById(R.id.btn_attention);
        // The button must show the followed text before it is tapped, so that the tap unfollows.
        waitUntil("the symbol's topic", () -> TradeScreens.shows(follow, app.getString(R.string.has_attention)));
        follow.performClick();
        waitUntil("unfollowed", () -> !trade.watchList(id).contains("EURUSD"));
        detail.finish();
        NewAppSocket.Manager socket = NewAppSocket.Manager.Companion.getInstance();
        // The socket is dropped before the refresh, so the reload below runs against a
        // disconnected quote socket.
        socket.disconnectSocket();
        waitUntil("the socket dropped", () -> !socket.isConnected());
        // The request count is taken before the refresh, so `sawSince` looks only at requests made
        // after it.
        int seen = AppHarness.SERVER.requests.size();
        View watchList = TradeScreens.fragmentView(main, DemoAttentionSymbolFragment.class);
        // Calls the fragment's `onRefresh` directly, as a pull-down would.
        FragmentManager.<DemoAttentionSymbolFragment>findFragment(watchList).onRefresh();
        waitUntil("the symbols reloaded", () -> TradeScreens.sawSince(seen, "POST /api/v3/trade/broker/symbols"));
        // Waits for the server's answers before reading the rows: XAUUSD must still be listed and
        // EURUSD must be gone.
        AppHarness.awaitAnswers();
        assertNotNull(inRowOf(watchList, "XAUUSD", R.id.tv_bid_price));
        assertNull(inRowOf(watchList, "EURUSD", R.id.tv_bid_price));
    }

    /** The bid the row of the symbol shows (the first such row: the watch-list's), or NaN. */
    static double priceIn(View root, String symbol) {
        View price = inRowOf(root, symbol, R.id.tv_bid_price);
        try {
            // Grouping commas are stripped, so "1,234.56" parses as 1234.56; text that still fails
            // to parse gives NaN.
            return price == null ? Double.NaN : Double.parseDouble(((TextView) price).getText().toString().replace(",", ""));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static void assertShown(View root, String text) {
        assertTrue(text + " is shown", TradeScreens.shows(root, text));
    }
}
