package com.solvator.componentfollowtraders;

import static com.solvator.componentfollowtraders.Traders.find;
import static com.solvator.componentfollowtraders.Traders.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.manager.socketio.NewAppSocket;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.AccountMainFragment;
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel;
import com.solvator.followme.R;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import standin.TradeStandIn;

/** Job 32: the account tab switches the signed-in user's trading account, and recreates a spent demo account. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TradingAccountsTest {
    private ActivityController<MainFragmentActivity> opened;

    @After
    public void signOut() {
        if (opened != null && !opened.get().isDestroyed()) opened.pause().stop().destroy();
        UserManager.logout();
    }

    @Test
    public void switchingToAnotherAccountShowsItAndMakesItTheAppsAccount() throws Exception {
        Application app = AppHarness.startApp();
        int id = AppHarness.signIn("switcher");
        TradeStandIn trade = AppHarness.SERVER.trade;
        TradeStandIn.Account live = trade.addAccount(id, 7, "Broker", "7001", 2500);
        assertEquals(1, trade.activeAccount(id).index); // the demo account

        MainFragmentActivity main = openMain(app);
        View tab = accountTab(main);
        String demo = main.getString(R.string.demo_account);
        waitUntil("the demo account shown", () -> demo.equals(Traders.text(tab, R.id.tv_account)));

        // the header opens the account list; the user picks the live account
        tab.findViewById(R.id.cl_top_content).performClick();
        View decor = main.getWindow().getDecorView();
        // the user scrolls down the list to the live account
        waitUntil("the live account listed", () -> row(decor, "7001") != null);
        row(decor, "7001").findViewById(R.id.cl_parent).performClick();

        waitUntil("the live account shown", () -> Traders.text(tab, R.id.tv_account).contains("7001"));
        assertTrue(Traders.text(tab, R.id.tv_account).startsWith("#" + live.index));
        assertEquals(live.index, trade.activeAccount(id).index);
        assertEquals(live.index, UserManager.getAccountIndex2());
        assertEquals("7001", UserManager.getAccount());
        // the account pages the tab shows read the switched account
        assertEquals(live.index, androidx.lifecycle.ViewModelProviders.of(main)
                .get("user_show_view_model", UserViewModel.class).getAccountIndex());

        // switched back to the demo account elsewhere: the app takes the back-end's account when it next reads the
        // account's figures (as the quote socket reconnects)
        trade.activeIndex.put(id, 1);
        NewAppSocket.Manager.Companion.getInstance().reconnectSocket(false);
        waitUntil("the demo account shown again", () -> demo.equals(Traders.text(tab, R.id.tv_account)));
        assertEquals(1, UserManager.getAccountIndex2());
    }

    @Test
    public void recreatingASpentDemoAccountPaysFromTheWalletAndStartsItAgain() throws Exception {
        Application app = AppHarness.startApp();
        int id = AppHarness.signIn("respender");
        TradeStandIn trade = AppHarness.SERVER.trade;
        TradeStandIn.Account demo = trade.activeAccount(id);
        trade.closePosition(demo, trade.openPosition(demo, "EURUSD", true, 0.10));
        trade.openPosition(demo, "GBPUSD", false, 0.01);
        demo.balance = 40; // the demo money is nearly spent
        trade.fcash.put(id, 12.0);

        MainFragmentActivity main = openMain(app);
        View tab = accountTab(main);
        assertTrue(AppHarness.serverSaw("GET /api/v2/wallet/fcoin/wallets"));
        // the tab knows the wallet: no "Failed to load" tip
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            assertEquals(null, withText(d.getWindow().getDecorView(), main.getString(R.string.load_fail), false));
        }

        // the low equity offers a new demo account, paid from the wallet
        waitUntil("the reset link", () -> tab.findViewById(R.id.tv_demo_equity).getVisibility() == View.VISIBLE);
        tab.findViewById(R.id.tv_demo_equity).performClick();
        String recreate = main.getString(R.string.followtraders_title_recreate_demo);
        View decor = main.getWindow().getDecorView();
        waitUntil("the recreate popup", () -> withText(decor, recreate, true) != null);
        withText(decor, recreate, true).performClick();

        waitUntil("the demo account recreated", () -> tab.findViewById(R.id.tv_demo_equity).getVisibility() == View.GONE);
        assertEquals(TradeStandIn.DEMO_BALANCE, demo.balance, 0);
        assertTrue(demo.positions.isEmpty() && demo.history.isEmpty());
        assertEquals(7.0, trade.fcash.get(id), 0);
    }

    /** The text view under root with exactly this text (if asked, only a shown one), or null. */
    private static View withText(View root, String text, boolean shownOnly) {
        if (root instanceof android.widget.TextView && (root.isShown() || !shownOnly)
                && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) root).getChildAt(i), text, shownOnly);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The popup's row that shows this account number, or null. */
    private static View row(View decor, String number) {
        RecyclerView list = decor.findViewById(R.id.maxheight_recyclerview);
        if (list == null || list.getAdapter() == null) return null;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            View name = child.findViewById(R.id.tv_broker_name);
            if (name instanceof android.widget.TextView && number.contentEquals(((android.widget.TextView) name).getText())) {
                return child;
            }
        }
        return null;
    }

    /** The main screen, from the launcher's intent. */
    private MainFragmentActivity openMain(Application app) {
        opened = Robolectric.buildActivity(MainFragmentActivity.class, new Intent(app, MainFragmentActivity.class)).setup();
        return opened.get();
    }

    /** The account tab's view, once the user taps the tab. */
    private static View accountTab(MainFragmentActivity main) throws Exception {
        main.findViewById(R.id.tab_mine).performClick();
        waitUntil("the account tab", () -> find(main.getSupportFragmentManager(), AccountMainFragment.class) != null
                && find(main.getSupportFragmentManager(), AccountMainFragment.class).getView() != null);
        return find(main.getSupportFragmentManager(), AccountMainFragment.class).requireView();
    }
}
