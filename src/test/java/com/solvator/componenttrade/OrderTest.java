/*
 * Covers the order panel for EURUSD against the shared trade server. orderPanel opens the market
 * tab, waits for the account's symbols and opens the symbol's trade page. It then taps buy or sell
 * and returns the order screen; view gets a fragment's view from it. The tests mark the agreement
 * as accepted and fast open as on, fill in fields, and settle the main looper. They then assert
 * what the server's active account holds: positions, pendings or a stop loss, or nothing when the
 * volume is too small or the agreement is not accepted. start pauses the trade server after the
 * app starts and stop resumes it, closes the socket and logs out.
 */
package com.solvator.componenttrade;

import static com.solvator.componenttrade.TradeScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.OnlineOrderDataManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem;
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse;
import com.solvator.basiclib.utils.OnlineTradeUtil;
import com.solvator.componenttrade.ui.activity.ProfitAndLossActivity;
import com.solvator.componenttrade.ui.activity.SymbolOrderActivity;
import com.solvator.componenttrade.ui.activity.SymbolTradeActivity;
import com.solvator.componenttrade.ui.activity.TradeAgreementActivity;
import com.solvator.componenttrade.ui.fragment.LimitTransactionFragment;
import com.solvator.componenttrade.ui.fragment.MarketTransactionFragment;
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

/** Job 30: the order panel opens a position at the market and leaves a limit order pending. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class OrderTest {
    /**
     * The trade part of the server shared by every test; accounts and settings added here stay for
     * later tests.
     */
    private final TradeStandIn trade = AppHarness.SERVER.trade;
    /**
     * The started application, used to find started intents and resource strings.
     */
    private Application app;

    @Before
    public void start() throws Exception {
        app = AppHarness.startApp();
        // Paused for each test and resumed in stop, so the server is always resumed for the next
        // test.
        trade.pause();
    }

    @After
    public void stop() throws Exception {
        // The socket is closed before logout so no price updates reach screens of a user who has
        // logged out.
        TradeScreens.closeSocket();
        UserManager.logout();
        trade.resume();
    }

    @Test
    public void aMarketOrderOpensAPositionAndALimitOrderWaitsAsPending() throws Exception {
        int id = AppHarness.signIn("orderer");
        // a trader who accepted the trading agreement and turned on fast open (no confirmation)
        SPUtils.getInstance().put("have_traded", true);
        // Fast open lets the confirm tap send the order without a confirmation step.
        trade.fastOpen.add(id);
        SymbolOrderActivity order = orderPanel(true);
        TradeStandIn.Sym eurusd = trade.symbols.get("EURUSD");
        TradeStandIn.Account account = trade.activeAccount(id);

        View market = view(order, MarketTransactionFragment.class);
        ((EditText) market.findViewById(R.id.et_trading_volumn)).setText("0.10");
        // Lets the volume watcher run before the button's enabled state is read.
        TradeScreens.settle();
        assertTrue("the order button is enabled: " + TradeScreens.describe(market),
                market.findViewById(R.id.tv_confirm).isEnabled());
        market.findViewById(R.id.tv_confirm).performClick();
        // On timeout the message includes the panel's described state.
        waitUntil("the position", () -> account.positions.size() == 1, () -> TradeScreens.describe(market));
        TradeStandIn.Order position = account.positions.get(0);
        assertEquals("EURUSD", position.symbol);
        assertTrue(position.isBuy());
        assertEquals(0.10, position.volume, 1e-9);
        // A market buy opens at the symbol's ask.
        assertEquals(eurusd.ask, position.openPrice, 1e-9);

        // the panel's second title: the limit order page
        TradeScreens.showPage(order.getWindow().getDecorView(), 1);
        View limit = view(order, LimitTransactionFragment.class);
        waitUntil("the limit page", () -> limit.findViewById(R.id.et_setting_price) != null);
        // 0.0050 below the bid, rounded to the symbol's digits; with a bid of 1.08550 that is
        // 1.08050, below the market, so it rests as a pending order.
        double price = eurusd.round(eurusd.bid - 0.0050);
        ((EditText) limit.findViewById(R.id.et_setting_price)).setText(String.valueOf(price));
        ((EditText) limit.findViewById(R.id.et_trading_volumn)).setText("0.20");
        limit.findViewById(R.id.tv_confirm).performClick();
        waitUntil("the pending order", () -> account.pendings.size() == 1);
        TradeStandIn.Order pending = account.pendings.get(0);
        assertEquals(price, pending.openPrice, 1e-9);
        assertEquals(0.20, pending.volume, 1e-9);
        // Still one position: the limit order opened nothing.
        assertEquals(1, account.positions.size());
    }

    @Test
    public void aStopLossOnTheWrongSideIsRefusedAndARightOneGoesWithTheOrder() throws Exception {
        int id = AppHarness.signIn("careful");
        SPUtils.getInstance().put("have_traded", true);
        trade.fastOpen.add(id);
        SymbolOrderActivity order = orderPanel(true);
        TradeStandIn.Sym eurusd = trade.symbols.get("EURUSD");
        View market = view(order, MarketTransactionFragment.class);
        market.findViewById(R.id.tv_stop_loss_value).performClick();
        // Tapping the stop-loss value starts the stop-loss and take-profit screen, whose intent is
        // later used to deliver the result.
        Intent toSlTp = TradeScreens.started(app, ProfitAndLossActivity.class);
        ProfitAndLossActivity slTp = TradeScreens.open(ProfitAndLossActivity.class, toSlTp);
        ((CompoundButton) slTp.findViewById(R.id.sv_stop_loss)).setChecked(true);
        EditText stopLoss = slTp.findViewById(R.id.et_stop_loss);

        // above the price a buy closes at: refused with the screen's own message, the screen stays
        stopLoss.setText(String.valueOf(eurusd.round(eurusd.bid + 0.0100)));
        TradeScreens.settle();
        String refused = app.getString(R.string.not_allow_reset);
        assertEquals(refused, ((TextView) slTp.findViewById(R.id.tv_loss_result_value)).getText().toString());
        // The result button must not finish the screen while the value is refused.
        slTp.findViewById(R.id.tv_show_result).performClick();
        assertFalse(slTp.isFinishing());

        // below it: taken back to the order, which carries it
        double below = eurusd.round(eurusd.bid - 0.0100);
        stopLoss.setText(String.valueOf(below));
        TradeScreens.settle();
        slTp.findViewById(R.id.tv_show_result).performClick();
        assertTrue(slTp.isFinishing());
        // The result is handed to the order screen by hand, using the intent it was started with,
        // so the order screen reads the stop loss.
        shadowOf(order).receiveResult(toSlTp, Activity.RESULT_OK, shadowOf(slTp).getResultIntent());
        TradeScreens.settle();
        market.findViewById(R.id.tv_confirm).performClick();
        TradeStandIn.Account account = trade.activeAccount(id);
        waitUntil("the position", () -> account.positions.size() == 1);
        // The opened position carries the accepted stop loss.
        assertEquals(below, account.positions.get(0).sl, 1e-9);
    }

    @Test
    public void aVolumeBelowTheSymbolsMinimumCannotBeSent() throws Exception {
        int id = AppHarness.signIn("tiny");
        SPUtils.getInstance().put("have_traded", true);
        trade.fastOpen.add(id);
        // orderPanel(false) taps sell, so the minimum check is also covered on the sell side.
        View market = view(orderPanel(false), MarketTransactionFragment.class);
        ((EditText) market.findViewById(R.id.et_trading_volumn)).setText("0.001");
        TradeScreens.settle();
        assertFalse(market.findViewById(R.id.tv_confirm).isEnabled());
        // Tapping a disabled button must send nothing; settle lets any posted work run before the
        // check.
        market.findViewById(R.id.tv_confirm).performClick();
        TradeScreens.settle();
        assertTrue(trade.activeAccount(id).positions.isEmpty());
    }

    @Test
    public void aPastedVolumeLongerThanTheFieldIsCutToItsFirstEightDigits() throws Exception {
        int id = AppHarness.signIn("paster");
        SPUtils.getInstance().put("have_traded", true);
        trade.fastOpen.add(id);
        View market = view(orderPanel(true), MarketTransactionFragment.class);
        EditText volume = market.findViewById(R.id.et_trading_volumn);
        // Ten digits are pasted; the field keeps the first eight, "10000000", with the cursor at
        // their end.
        volume.setText("1000000000");
        TradeScreens.settle();
        assertEquals("10000000", volume.getText().toString());
        assertEquals(8, volume.getSelectionStart());
    }

    @Test
    public void theFirstOrderAsksForTheTradingAgreement() throws Exception {
        // No agreement preference and no fast open, so confirm has to start the agreement screen
        // instead of ordering.
        int id = AppHarness.signIn("newcomer");
        View market = view(orderPanel(true), MarketTransactionFragment.class);
        market.findViewById(R.id.tv_confirm).performClick();
        TradeScreens.started(app, TradeAgreementActivity.class);
        assertTrue(trade.activeAccount(id).positions.isEmpty());
    }

    /** The market tab (it loads the account's symbols), the trade page of EURUSD, then its buy or sell button. */
    private SymbolOrderActivity orderPanel(boolean buy) throws Exception {
        MainFragmentActivity main = TradeScreens.mainTab(app, "app-module/market");
        waitUntil("the account's symbols", () -> OnlineOrderDataManager.getInstance().getSymbolMap().containsKey("EURUSD"));
        // Opens EURUSD's trade page through the router with "15" as its second argument.
        ActivityRouterHelper.openSymbolTrade(main, "EURUSD", "15");
        SymbolTradeActivity page = TradeScreens.open(SymbolTradeActivity.class, TradeScreens.started(app, SymbolTradeActivity.class));
        TradeScreens.settle();
        page.findViewById(buy ? R.id.tv_buy : R.id.tv_sell).performClick();
        SymbolOrderActivity order = TradeScreens.open(SymbolOrderActivity.class, TradeScreens.started(app, SymbolOrderActivity.class));
        TradeScreens.settle();
        return order;
    }

    /**
     * Delegates to TradeScreens.fragmentView and is package visible for use outside this class.
     */
    static View view(FragmentActivity activity, Class<? extends Fragment> type) throws InterruptedException {
        return TradeScreens.fragmentView(activity, type);
    }

    /** A symbol as the account loads it carries no point size: its digits give it, EURUSD's 5 one of 0.00001. */
    @Test
    public void anOrdersPointsOnALoadedSymbolCountByItsDigits() throws Exception {
        AppHarness.signIn("pointer");
        TradeScreens.mainTab(app, "app-module/market");
        // The symbol must be in the loaded map, since the point size is read from it.
        waitUntil("the account's symbols", () -> OnlineOrderDataManager.getInstance().getSymbolMap().containsKey("EURUSD"));
        TraderOrderItem order = new TraderOrderItem();
        order.setCMD("买入");
        order.setOPEN_PRICE("1.08500");
        order.setVOLUME(0.01);
        PriceEventResponse quote = new PriceEventResponse();
        quote.setOffersymb("EURUSD");
        quote.setBid("1.08550");
        quote.setAsk("1.08562");
        // The points come from the bid and open price: 1.08550 minus 1.08500 is 0.00050, and
        // 0.00050 divided by 0.00001 gives 50. The ask would give 62.
        OnlineTradeUtil.getProfitAfterChange(quote, order);
        assertEquals(50.0, order.getPOINT(), 1e-9);
    }
}
