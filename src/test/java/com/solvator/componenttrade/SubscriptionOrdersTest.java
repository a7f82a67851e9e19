/*
 * Robolectric test of a subscription's detail page. It adds a trader with a GBPUSD and an EURUSD
 * trade on `AppHarness.SERVER.traders`, subscribes the signed-in user through a paid billing order
 * and opens `TraderSubscribeDetailActivity` through the router. It then checks that the history
 * tab shows only GBPUSD and the holding tab only EURUSD. `ordersPage` polls the fragment manager
 * for the `SubscribeDetailOrderFragment` of the wanted `orderType` whose view exists. Unlike the
 * trade tests, `start` and `stop` here leave `trade` untouched.
 */
package com.solvator.componenttrade;

import static com.solvator.componenttrade.TradeScreens.waitUntil;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentfollowtraders.ui.mine.details.TraderSubscribeDetailActivity;
import com.solvator.componenttrade.ui.fragment.SubscribeDetailOrderFragment;
import com.solvator.followme.testing.AppHarness;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import standin.TradersStandIn;

/** A subscription's detail page: its history and holding tabs list the orders the subscription copied. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SubscriptionOrdersTest {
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
    public void theHistoryTabListsTheClosedCopiesAndTheHoldingTabTheOpenOnes() throws Exception {
        TradersStandIn traders = AppHarness.SERVER.traders;
        int trader = traders.addTrader("Leader", "NL", 13, "Zeta Capital", 20000, 25);
        int me = AppHarness.signIn("copying");
        // The billing order is marked paid, which yields the subscription whose id the detail page
        // is opened with.
        TradersStandIn.Subscription sub = traders.billing.setPaid(traders.billing.order(me, 1, trader, 1));
        // Which tab each trade belongs to follows from the checks below: GBPUSD in history, EURUSD
        // in holding.
        traders.addTrade(trader, 1, "GBPUSD", 1, 0.50, -40, -8, 0, 0);
        traders.addTrade(trader, 1, "EURUSD", 0, 0.30, 12, 4, 0, -1);

        ActivityRouterHelper.openFollowDetail(app, sub.id, trader, 1, 1, 0, "isfollow", 13, 13);
        // `started` fetches the intent the router sent from the application context, and `open`
        // builds the detail page from it.
        TraderSubscribeDetailActivity detail = TradeScreens.open(TraderSubscribeDetailActivity.class,
                TradeScreens.started(app, TraderSubscribeDetailActivity.class));
        // Type 0 is the history page, shown when the detail opens.
        View history = ordersPage(detail, 0);
        waitUntil("the closed copy", () -> TradeScreens.shows(history, "GBPUSD"), () -> TradeScreens.describe(history));
        assertFalse(TradeScreens.shows(history, "EURUSD"));

        ((ViewPager) detail.findViewById(R.id.trader_follower_details_view_pager)).setCurrentItem(1, false);
        // The pager is moved to its second item, without animation, before the holding page is
        // looked up, so that this tab is the one shown.
        View holding = ordersPage(detail, 1);
        waitUntil("the open copy", () -> TradeScreens.shows(holding, "EURUSD"), () -> TradeScreens.describe(holding));
        assertFalse(TradeScreens.shows(holding, "GBPUSD"));
    }

    /** The orders page of this type (0 the history, 1 the holding orders). */
    private static View ordersPage(TraderSubscribeDetailActivity detail, int type) throws InterruptedException {
        // A one-element array lets the lambda hand its find back, since a lambda cannot assign a
        // local variable.
        View[] found = new View[1];
        waitUntil("orders page " + type, () -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                // Fragments whose view is not yet created are skipped. The loop has no break, so
                // if several match, the last one in the manager's list wins.
                if (f instanceof SubscribeDetailOrderFragment && ((SubscribeDetailOrderFragment) f).orderType == type
                        && f.getView() != null) {
                    found[0] = f.getView();
                }
            }
            // The poll ends once any matching page with a view has been found.
            return found[0] != null;
        });
        return found[0];
    }
}
