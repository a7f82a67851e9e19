package com.solvator.componenttrade;

import static com.solvator.componenttrade.TradeScreens.inRowOf;
import static com.solvator.componenttrade.TradeScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componenttrade.ui.activity.SymbolDetailActivity;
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
        MainFragmentActivity main = TradeScreens.mainTab(app, "app-module/market");
        View root = main.getWindow().getDecorView();
        TradeStandIn.Sym eurusd = trade.symbols.get("EURUSD");

        // the watch-list tab (the first) lists the followed symbol at the price the socket pushes
        waitUntil("the watch-list row at the pushed price", () -> {
            trade.tick();
            return eurusd.bid == priceIn(root, "EURUSD");
        });
        double first = eurusd.bid;
        for (int i = 0; i < 5 && eurusd.bid == first; i++) {
            Thread.sleep(1050);
            trade.tick();
        }
        assertNotEquals(first, eurusd.bid, 0);
        waitUntil("the row follows the next push", () -> eurusd.bid == priceIn(root, "EURUSD"));

        // the symbol tab (its title is the symbols' group) lists every symbol the account trades
        ((View) TradeScreens.textContaining(root, "Forex").getParent()).performClick();
        waitUntil("the symbol tab", () -> inRowOf(root, "USDJPY", R.id.tv_bid_price) != null);
        assertNotNull(inRowOf(root, "GBPUSD", R.id.tv_bid_price));

        // a tap on the watch-list row opens the symbol's page
        inRowOf(root, "EURUSD", R.id.cl_item_trade_main_new_list).performClick();
        Intent next = TradeScreens.started(app, SymbolDetailActivity.class);
        assertEquals("EURUSD", next.getStringExtra("standardName"));
    }

    /** The bid the row of the symbol shows (the first such row: the watch-list's), or NaN. */
    static double priceIn(View root, String symbol) {
        View price = inRowOf(root, symbol, R.id.tv_bid_price);
        try {
            return price == null ? Double.NaN : Double.parseDouble(((TextView) price).getText().toString().replace(",", ""));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static void assertShown(View root, String text) {
        assertTrue(text + " is shown", TradeScreens.shows(root, text));
    }
}
