package com.solvator.componenttrade;

import static com.solvator.componenttrade.TradeScreens.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import androidx.fragment.app.Fragment;
import com.solvator.basiclib.bridge.ServiceBridgeManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componenttrade.service.TradeService;
import com.solvator.componenttrade.ui.fragment.BuzzCutFragment;
import com.solvator.componenttrade.ui.fragment.LimitOrderFragment;
import com.solvator.componenttrade.ui.fragment.OrderFragment;
import com.solvator.followme.testing.AppHarness;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import standin.TradeStandIn;

/** The /trade/service provider hands other parts the trading pages; its order page loads the account's orders. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TradeServiceTest {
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
    public void theOrderPageFromTheServiceLoadsThePositionsAndThePendingOrders() throws Exception {
        int id = AppHarness.signIn("bridged");
        TradeStandIn.Account account = trade.activeAccount(id);
        trade.openPosition(account, "GBPUSD", false, 0.20);
        TradeStandIn.Sym eurusd = trade.symbols.get("EURUSD");
        // A pending EURUSD order of 0.10 priced 0.0100 under the current bid, rounded by the
        // symbol so the price keeps the symbol's precision; with a bid of 1.08000 it sits at
        // 1.07000.
        trade.placePending(account, "EURUSD", true, 0.10, eurusd.round(eurusd.bid - 0.0100));

        // The request count before the page opens, so sawSince below matches only requests the
        // page caused, not those of sign-in or seeding.
        int seen = AppHarness.SERVER.requests.size();
        assertTrue(ServiceBridgeManager.tradeBridge instanceof TradeService);
        Fragment orders = ServiceBridgeManager.tradeBridge.getOrderFragment();
        assertTrue(orders instanceof OrderFragment);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow attaches the fragment at once, so its view and child pages exist before
        // fragmentView starts looking for them.
        host.getSupportFragmentManager().beginTransaction().add(Host.CONTAINER, orders).commitNow();

        // its pages ask the trading host for the account's positions and pending orders
        TradeScreens.fragmentView(host, BuzzCutFragment.class);
        // fragmentView searches nested child fragment managers and waits until each page has a
        // view; only then are the requests checked.
        TradeScreens.fragmentView(host, LimitOrderFragment.class);
        waitUntil("the positions", () -> TradeScreens.sawSince(seen, "POST /api/v3/trade/positions"));
        waitUntil("the pending orders", () -> TradeScreens.sawSince(seen, "POST /api/v3/trade/pendings"));
    }

    /** A screen of another part that shows a page the service handed out. */
    public static class Host extends BaseActivity<BasePresenter> {
        /**
         * The id given to the host's FrameLayout and used as the container when the order fragment
         * is added.
         */
        static final int CONTAINER = 0x7f0f1001;

        @Override
        protected Object getContentViewOrResId() {
            // The theme is set on the activity before the container is created and returned as its
            // content.
            setTheme(R.style.AppTheme);
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            return container;
        }

        @Override
        public BasePresenter createPresenter() {
            // The host has no presenter of its own.
            return null;
        }

        @Override
        protected boolean useEventBus() {
            return false;
        }
    }
}
