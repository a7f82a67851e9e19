package com.solvator.componenttrade;

import static com.solvator.componenttrade.TradeScreens.inRowOf;
import static com.solvator.componenttrade.TradeScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componenttrade.ui.activity.SymbolDetailActivity;
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment;
import com.solvator.componenttrade.widget.symbol.DemoKlineWrapper;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import standin.TradeStandIn;

/** Job 29: a symbol's page draws its K-line from the stand-in's price history, shows the posts about the symbol below it, and follows or unfollows the symbol. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SymbolDetailTest {
    private final TradeStandIn trade = AppHarness.SERVER.trade;
    private Application app;

    @Before
    public void start() throws Exception {
        app = AppHarness.startApp();
    }

    @After
    public void stop() throws Exception {
        TradeScreens.closeSocket();
        UserManager.logout();
    }

    @Test
    public void theSymbolPageChartsThePriceHistoryAndItsButtonFollowsAndUnfollows() throws Exception {
        int id = AppHarness.signIn("charter");
        trade.watchList(id).add("XAUUSD");
        trade.watchList(id).add("EURUSD");
        AppHarness.SERVER.social.addPost(id, "Euro holds 1.08 into the ECB").labelIds.add("EURUSD");
        SymbolDetailActivity detail = openSymbol("EURUSD");
        View root = detail.getWindow().getDecorView();

        // the K-line: each closed bar spans the period and closes at the rule's bid at its end
        DemoKlineWrapper chart = find(root, DemoKlineWrapper.class);
        waitUntil("the chart's bars", () -> chart.getKLineDatas() != null && chart.getKLineDatas().size() > 2);
        List<SymnbolKLineModel> bars = chart.getKLineDatas();
        SymnbolKLineModel bar = bars.get(bars.size() - 3);
        long start = Long.parseLong(bar.getTimeRang());
        long end = Long.parseLong(bars.get(bars.size() - 2).getTimeRang()) - 1;
        TradeStandIn.Sym eurusd = trade.symbols.get("EURUSD");
        assertEquals(eurusd.round(eurusd.mid(start) - eurusd.spread / 2), bar.getOpeningQuotation(), 1e-9);
        assertEquals(eurusd.round(eurusd.mid(end) - eurusd.spread / 2), bar.getClosingQuotation(), 1e-9);

        // unfollow, then follow again: the user's watch-list on the stand-in follows the button
        View follow = detail.findViewById(R.id.btn_attention);
        // the button answers a tap once it shows the symbol's topic (followed)
        String followed = app.getString(R.string.has_attention);
        waitUntil("the symbol's topic", () -> TradeScreens.shows(follow, followed));
        assertTrue(follow.isEnabled());
        follow.performClick();
        waitUntil("unfollowed", () -> !trade.watchList(id).contains("EURUSD"));
        assertEquals(List.of("XAUUSD"), trade.watchList(id));
        waitUntil("the button shows it", () -> !TradeScreens.shows(follow, followed));
        Thread.sleep(1100);
        TradeScreens.settle();
        follow.performClick();
        waitUntil("followed again", () -> trade.watchList(id).contains("EURUSD"));

        // its discussion shows the post about it: the post's row is laid out below the page's header, and a swipe
        // up the page brings it into view
        RecyclerView posts = TradeScreens.fragmentView(detail, RecommendFragment.class).findViewById(R.id.recommend_rv);
        waitUntil("the discussion's post", () -> posts.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData().size() == 1 && rowShowing(posts, "Euro holds") != null);
        Rect shown = new Rect();
        for (int i = 0; i < 5 && !rowShowing(posts, "Euro holds").getGlobalVisibleRect(shown); i++) swipeUp(root);
        assertTrue("the post's row in view", rowShowing(posts, "Euro holds").getGlobalVisibleRect(shown));
    }

    @Test
    public void theLastSymbolOfTheWatchListCannotBeUnfollowed() throws Exception {
        int id = AppHarness.signIn("single");
        trade.watchList(id).add("EURUSD");
        int seen = AppHarness.SERVER.requests.size();
        SymbolDetailActivity detail = openSymbol("EURUSD");
        View follow = detail.findViewById(R.id.btn_attention);
        waitUntil("the symbol's topic", () -> TradeScreens.sawSince(seen, "GET /api/v3/trade/account/symbol-topic"));
        // the page keeps at least one symbol on the watch-list: its button cannot be tapped
        waitUntil("the button reads the topic", () -> !follow.isEnabled());
        TradeScreens.settle();
        assertFalse(follow.isEnabled());
        assertEquals(List.of("EURUSD"), trade.watchList(id));
    }

    /** The market tab, then a tap on the symbol's row in the watch-list (its first page), as a user opens a symbol's page. */
    private SymbolDetailActivity openSymbol(String symbol) throws Exception {
        MainFragmentActivity main = TradeScreens.mainTab(app, "app-module/market");
        View root = main.getWindow().getDecorView();
        waitUntil("the symbol list", () -> inRowOf(root, symbol, R.id.cl_item_trade_main_new_list) != null
                && com.solvator.basiclib.manager.socketio.NewAppSocket.Manager.Companion.getInstance().isConnected());
        inRowOf(root, symbol, R.id.cl_item_trade_main_new_list).performClick();
        return TradeScreens.open(SymbolDetailActivity.class, TradeScreens.started(app, SymbolDetailActivity.class));
    }

    /** The list's row that is laid out (has a height) and shows this text, or null. */
    private static View rowShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getHeight() > 0 && TradeScreens.textContaining(row, text) != null) return row;
        }
        return null;
    }

    /** A finger's drag up the middle of the screen, as a user scrolls a page down. */
    private static void swipeUp(View root) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        float x = root.getWidth() / 2f, from = root.getHeight() * 3 / 4f, to = root.getHeight() / 4f;
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 10; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 50, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, to, 0));
        TradeScreens.settle();
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
