package com.solvator.componentfollowtraders;

import static com.solvator.componentfollowtraders.Traders.text;
import static com.solvator.componentfollowtraders.Traders.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.widget.im.FindTeamView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.LineData;
import com.solvator.componentfollowtraders.adapter.UserOrderAdapter;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.UserShowActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserHistoryOrderFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserPositionOrderFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowAccountFragment;
import com.solvator.componentfollowtraders.viewModel.usershow.OrderHeaderModel;
import java.util.ArrayList;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandNewActivity;
import com.solvator.followme.testing.AppHarness;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import standin.TradeStandIn;
import standin.TradersStandIn;

/**
 * Job 26: a trader's page, opened from a rank row, shows his account's figures computed from his trades; an ordinary
 * user's page, opened by his name, shows the account he trades on.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TraderDetailTest {

    @After
    public void signOut() {
        UserManager.logout();
        AppHarness.SERVER.trade.resume();
    }

    @Test
    public void aRankedTradersPageShowsHisAccountFiguresAndCharts() throws Exception {
        AppHarness.startApp();
        TradersStandIn traders = AppHarness.SERVER.traders;
        int trader = traders.addTrader("ChartMaster", "FR", 11, "Delta Trade", 10000, 0);
        traders.addTrade(trader, 1, "EURUSD", 0, 1.0, 300, 30, 40, 35);
        traders.addTrade(trader, 1, "GBPUSD", 1, 0.5, -100, -20, 20, 18);
        // the open trade's profit moves with the price the page follows: the price stands still here
        AppHarness.SERVER.trade.pause();
        traders.addTrade(trader, 1, "XAUUSD", 0, 2.0, 50, 5, 2, -1);
        AppHarness.SERVER.chat.createGroup(trader, "Chart Room");

        // as a row of the rank list opens it: nickname, user, account, the account page
        UserShowActivity page = openPage(ranking ->
                ActivityRouterHelper.openTraderDetailByIndexTab(ranking, "ChartMaster", trader, 1, 1));
        waitUntil("the trader's header", () -> text(page.getWindow().getDecorView(), R.id.tv_nick_name).equals("ChartMaster"));
        // closed 300 - 100 and 50 still open
        waitUntil("the total revenue", () -> text(page.getWindow().getDecorView(), R.id.tv_total_revenue).contains("250.00"));
        assertTrue(text(page.getWindow().getDecorView(), R.id.tv_broker).contains("Delta Trade"));
        // the account page's charts ask for the figures computed from his trades
        for (String chart : List.of("balance-equity", "month/analysis-report", "tradinglots", "total/profit")) {
            waitUntil("the " + chart + " chart", () -> AppHarness.SERVER.requests.contains("GET /api/v3/trade/chart/" + chart));
        }
        // his home page (the switch above his figures) shows a card of the chat group he owns
        page.findViewById(R.id.btn_change_page).performClick();
        waitUntil("his group's card", () -> {
            FindTeamView card = card(page.getWindow().getDecorView());
            return card != null && card.getVisibility() == View.VISIBLE && card.findViewById(R.id.tv_title) != null
                    && text(card, R.id.tv_title).equals("Chart Room");
        });
    }

    @Test
    public void theBalanceBoxOfHisBalanceChartHidesTheBalanceLine() throws Exception {
        AppHarness.startApp();
        int trader = AppHarness.SERVER.traders.addTrader("LineKeeper", "DE", 11, "Delta Trade", 10000, 0);
        AppHarness.SERVER.traders.addTrade(trader, 1, "EURUSD", 0, 1.0, 300, 30, 40, 35);
        UserShowActivity page = openPage(ranking ->
                ActivityRouterHelper.openTraderDetailByIndexTab(ranking, "LineKeeper", trader, 1, 1));
        String balance = page.getString(R.string.yue);
        String netValue = page.getString(R.string.jingzhi);
        waitUntil("his balance and net value lines", () -> {
            View wrapper = page.findViewById(R.id.chart_equity_balance);
            LineData lines = wrapper == null ? null : ((CombinedChart) wrapper.findViewById(R.id.chart)).getLineData();
            return lines != null && lines.getDataSetByLabel(balance, false) != null
                    && lines.getDataSetByLabel(netValue, false) != null;
        });

        // as tapping the box named Balance under the chart
        View wrapper = page.findViewById(R.id.chart_equity_balance);
        wrapper.findViewById(R.id.chart_cb_ye).performClick();
        LineData lines = ((CombinedChart) wrapper.findViewById(R.id.chart)).getLineData();
        assertEquals(false, lines.getDataSetByLabel(balance, false).isVisible());
        assertEquals(true, lines.getDataSetByLabel(netValue, false).isVisible());
    }

    @Test
    public void aBrandUsersPageIsTurnedToTheBrandPage() throws Exception {
        Application app = AppHarness.startApp();
        TradersStandIn traders = AppHarness.SERVER.traders;
        int brand = traders.addTrader("BrandHouse", "CY", 12, "Epsilon Markets", 10000, 0);
        AppHarness.SERVER.users.get(brand).put("brandId", 12);
        AppHarness.signIn("visitor");
        Activity ranking = Robolectric.buildActivity(Activity.class).setup().get();

        ActivityRouterHelper.openTraderDetailByIndexTab(ranking, "BrandHouse", brand, 1, 1);
        // the router's check answers on the main thread; the brand page starts from the app's context
        Intent[] started = new Intent[1];
        waitUntil("the brand page", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(BrokerBrandNewActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(brand, started[0].getIntExtra("userId", 0));
        assertNull("the trader page is not opened", shadowOf(ranking).getNextStartedActivity());
        assertEquals(false, AppHarness.SERVER.requests.contains("GET /api/v3/trade/users/" + brand + "/info"));
    }

    @Test
    public void theOrderTabListsHisClosedTradesThenHisOpenPositions() throws Exception {
        AppHarness.startApp();
        TradersStandIn traders = AppHarness.SERVER.traders;
        int trader = traders.addTrader("OrderBook", "IT", 11, "Delta Trade", 10000, 0);
        long closed = traders.addTrade(trader, 1, "GBPUSD", 1, 0.5, -80, -16, 6, 4);
        long open = traders.addTrade(trader, 1, "XAUUSD", 0, 1.0, 40, 4, 1, -1);
        UserShowActivity page = openPage(ranking ->
                ActivityRouterHelper.openTraderDetailByIndexTab(ranking, "OrderBook", trader, 1, 1));

        // as tapping the account page's last tab, the orders
        waitUntil("the account page's tabs", () -> {
            UserShowAccountFragment account = Traders.find(page.getSupportFragmentManager(), UserShowAccountFragment.class);
            ViewPager tabs = account == null || account.getView() == null ? null : account.getView().findViewById(R.id.viewpager);
            if (tabs == null || tabs.getAdapter() == null || tabs.getAdapter().getCount() < 3) return false;
            tabs.setCurrentItem(tabs.getAdapter().getCount() - 1);
            return true;
        });
        waitUntil("his closed trade", () -> orders(page, UserHistoryOrderFragment.class).equals(List.of("GBPUSD #" + closed)));

        // the list's own tab strip turns to his open positions
        UserOrderAdapter history = (UserOrderAdapter) ((RecyclerView) Traders.find(page.getSupportFragmentManager(),
                UserHistoryOrderFragment.class).requireView().findViewById(R.id.recyclerView)).getAdapter();
        MagicIndicator strip = history.getHeaderLayout().findViewById(R.id.indicator);
        ((View) ((CommonNavigator) strip.getNavigator()).getPagerTitleView(1)).performClick();
        waitUntil("his open position", () -> orders(page, UserPositionOrderFragment.class).equals(List.of("XAUUSD #" + open)));
        assertTrue(AppHarness.SERVER.requests.contains("POST /api/v3/trade/positions"));
    }

    @Test
    public void anOrdinaryUsersPageShowsTheAccountHeTradesOn() throws Exception {
        AppHarness.startApp();
        TradeStandIn trade = AppHarness.SERVER.trade;
        int user = AppHarness.SERVER.addUser(Map.of("nickName", "Corvin"));
        // no ranking entry: his live account (index 2, after his demo), the one he switched to, and its orders
        // are the trade part's only
        TradeStandIn.Account live = trade.addAccount(user, 8, "Harbor", "55321", 3000);
        trade.activeIndex.put(user, live.index);
        trade.closePosition(live, trade.openPosition(live, "EURUSD", true, 0.10));
        trade.closePosition(live, trade.openPosition(live, "USDJPY", false, 0.20));

        // as his name on a signal row opens it; the page opens on his home page
        UserShowActivity page = openPage(from -> ActivityRouterHelper.openTraderDetailByNick(from, "Corvin"));
        waitUntil("his header", () -> text(page.getWindow().getDecorView(), R.id.tv_nick_name).equals("Corvin"));
        // the switch above his posts turns to his trade account
        page.findViewById(R.id.btn_change_page).performClick();
        waitUntil("his account in the header", () -> page.findViewById(R.id.tv_user_account).isShown()
                && text(page.getWindow().getDecorView(), R.id.tv_user_account).startsWith("#2"));
        assertTrue(page.findViewById(R.id.tv_broker).isShown());
        assertEquals("Harbor", text(page.getWindow().getDecorView(), R.id.tv_broker));
        // his accounts list came in: the header offers to switch between his accounts
        waitUntil("the account switch", () -> page.findViewById(R.id.btn_switch_account).isShown());
    }

    /** Signs a viewer in and opens a user's page as the app's caller does from the viewer's screen. */
    private static UserShowActivity openPage(Consumer<Activity> open) throws InterruptedException {
        AppHarness.signIn("visitor");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        open.accept(from);
        return Robolectric.buildActivity(UserShowActivity.class, AppHarness.nextScreen(from, Duration.ZERO)).setup().get();
    }

    /** The first group-and-topic card under root, or null. */
    private static FindTeamView card(View root) {
        if (root instanceof FindTeamView) return (FindTeamView) root;
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            FindTeamView found = card(((android.view.ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The orders (symbol and ticket) a list of the order tab shows. */
    private static List<String> orders(UserShowActivity page, Class<? extends Fragment> type) {
        List<String> shown = new ArrayList<>();
        Fragment list = Traders.find(page.getSupportFragmentManager(), type);
        if (list == null || list.getView() == null) return shown;
        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        for (BaseNode n : ((UserOrderAdapter) rows.getAdapter()).getData()) {
            if (n instanceof OrderHeaderModel && !"-1".equals(((OrderHeaderModel) n).getOrderId())) {
                shown.add(((OrderHeaderModel) n).getSymbol() + " #" + ((OrderHeaderModel) n).getOrderId());
            }
        }
        return shown;
    }
}
