package com.solvator.componentfollowtraders;

import static com.solvator.componentfollowtraders.Traders.text;
import static com.solvator.componentfollowtraders.Traders.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.UserShowActivity;
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandNewActivity;
import com.solvator.followme.testing.AppHarness;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import standin.TradersStandIn;

/** Job 26: a trader's page, opened from a rank row, shows his account's figures computed from his trades. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TraderDetailTest {

    @After
    public void signOut() {
        UserManager.logout();
    }

    @Test
    public void aRankedTradersPageShowsHisAccountFiguresAndCharts() throws Exception {
        AppHarness.startApp();
        TradersStandIn traders = AppHarness.SERVER.traders;
        int trader = traders.addTrader("ChartMaster", "FR", 11, "Delta Trade", 10000, 0);
        traders.addTrade(trader, 1, "EURUSD", 0, 1.0, 300, 30, 40, 35);
        traders.addTrade(trader, 1, "GBPUSD", 1, 0.5, -100, -20, 20, 18);
        traders.addTrade(trader, 1, "XAUUSD", 0, 2.0, 50, 5, 2, -1);
        AppHarness.signIn("visitor");
        Activity ranking = Robolectric.buildActivity(Activity.class).setup().get();

        // as a row of the rank list opens it: nickname, user, account, the account page
        ActivityRouterHelper.openTraderDetailByIndexTab(ranking, "ChartMaster", trader, 1, 1);
        UserShowActivity page = Robolectric.buildActivity(UserShowActivity.class,
                AppHarness.nextScreen(ranking, Duration.ZERO)).setup().get();
        waitUntil("the trader's header", () -> text(page.getWindow().getDecorView(), R.id.tv_nick_name).equals("ChartMaster"));
        // closed 300 - 100 and 50 still open
        waitUntil("the total revenue", () -> text(page.getWindow().getDecorView(), R.id.tv_total_revenue).contains("250.00"));
        assertTrue(text(page.getWindow().getDecorView(), R.id.tv_broker).contains("Delta Trade"));
        // the account page's charts ask for the figures computed from his trades
        for (String chart : List.of("balance-equity", "month/analysis-report", "tradinglots", "total/profit")) {
            waitUntil("the " + chart + " chart", () -> AppHarness.SERVER.requests.contains("GET /api/v3/trade/chart/" + chart));
        }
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
        assertTrue(AppHarness.serverSaw("GET /api/v4/brand/is-brand-user"));
        // the brand page opens instead of the trader page
        assertEquals(BrokerBrandNewActivity.class.getName(),
                AppHarness.nextScreen(ranking, java.time.Duration.ZERO).getComponent().getClassName());
        assertEquals(false, AppHarness.SERVER.requests.contains("GET /api/v3/trade/users/" + brand + "/info"));
    }
}
