/*
 * Robolectric tests that drive the account tab's order pages against `AppHarness.SERVER.trade`.
 * Each test places a position or a pending order on the server for a freshly signed-in user, moves
 * the tab's nested pagers to the matching list and taps the row to start
 * `BuzzLimitOrderDetailActivity`. It then acts from that detail and checks the result on the
 * server account's lists (positions, history, pendings, cancelled) as well as on screen. `start`
 * launches the app and pauses `trade`; `stop` closes the socket, logs out and resumes it. The
 * `tappable` and `scrolled` helpers search the view tree, scrolling lists first so that rows lying
 * below the shown area get bound.
 */
package com.solvator.componenttrade;

import static com.solvator.componenttrade.TradeScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componenttrade.ui.activity.BuzzLimitOrderDetailActivity;
import com.solvator.componenttrade.ui.activity.ProfitAndLossActivity;
import com.solvator.componenttrade.ui.fragment.AccountManagerBuzzCutFragment;
import com.solvator.componenttrade.ui.fragment.AccountManagerLimitOrderFragment;
import com.solvator.componenttrade.ui.fragment.AccountManagerOrderFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.AccountMainFragment;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import standin.TradeStandIn;

/** Job 31: the account tab's order pages: a position closed into the history with its profit, a pending order cancelled. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PositionsTest {
    /**
     * Taken from the static `AppHarness.SERVER`, so every test in the class works on the same
     * object; the `pause` in `start` and the `resume` in `stop` bracket each test's use of it.
     */
    private final TradeStandIn trade = AppHarness.SERVER.trade;
    private Application app;

    @Before
    public void start() throws Exception {
        app = AppHarness.startApp();
        trade.pause();
    }

    @After
    public void stop() throws Exception {
        // The socket is closed and the user logged out before `trade` resumes, so the next test
        // begins signed out.
        TradeScreens.closeSocket();
        UserManager.logout();
        trade.resume();
    }

    @Test
    public void aPositionClosedFromItsDetailGoesToTheHistoryWithItsProfit() throws Exception {
        int id = AppHarness.signIn("holder");
        // `fastClose` holds user ids; because this user is in it, the test taps close and waits
        // straight for the server, with no dialog to settle as the pending-order test has.
        trade.fastClose.add(id); // the user turned on closing without a confirmation
        TradeStandIn.Account account = trade.activeAccount(id);
        TradeStandIn.Sym eurusd = trade.symbols.get("EURUSD");
        // `position` is the trade id of the opened buy of 0.10 lots; the history entry made by the
        // close must carry this same id.
        int position = trade.openPosition(account, "EURUSD", true, 0.10);
        // The balance is read before the close, so the last check can require it to move by
        // exactly the closed profit.
        double balance = account.balance;

        MainFragmentActivity main = TradeScreens.mainTab(app, "app-module/account");
        // The order pages are history, pending orders and positions, so page 2 is the positions
        // list.
        View orders = orderPages(main);
        TradeScreens.showPage(orders, 2);
        View positions = TradeScreens.fragmentView(main, AccountManagerBuzzCutFragment.class);
        // The list first shows a row part with `cl_parent_first`; tapping it makes the position's
        // own `cl_parent_second` part appear. The third argument gives `waitUntil` a dump of the
        // page's views.
        waitUntil("the position's symbol", () -> tappable(positions, R.id.cl_parent_first) != null,
                () -> TradeScreens.describe(positions));
        tappable(positions, R.id.cl_parent_first).performClick();
        // `scrolled` runs inside each poll so a row added below the shown area is bound before the
        // search; it returns `positions` itself, which the next line searches again.
        waitUntil("the position", () -> tappable(scrolled(positions), R.id.cl_parent_second) != null);
        tappable(positions, R.id.cl_parent_second).performClick();
        // Robolectric records the started intent but does not build the activity, so `started`
        // fetches the intent and `open` builds the detail from it.
        BuzzLimitOrderDetailActivity detail = TradeScreens.open(BuzzLimitOrderDetailActivity.class,
                TradeScreens.started(app, BuzzLimitOrderDetailActivity.class));
        detail.findViewById(R.id.tv_close_order).performClick();
        // The close goes through the server asynchronously, so the test polls until the account's
        // positions list is empty.
        waitUntil("the close", () -> account.positions.isEmpty(), () -> TradeScreens.describe(detail.getWindow().getDecorView()));
        TradeStandIn.Order closed = account.history.get(0);
        assertEquals(position, closed.tradeId);
        // bought at the ask, closed at the bid: the spread is lost
        double profit = Math.round((eurusd.bid - eurusd.ask) * 0.10 * 100000 * 100) / 100.0;
        // A tolerance of 0.005 allows only for the cent rounding.
        assertEquals(profit, closed.profit, 0.005);
        assertEquals(balance + closed.profit, account.balance, 0.005);
        // The detail is expected to finish itself once the close is done.
        waitUntil("the detail closes", detail::isFinishing);
    }

    @Test
    public void aPendingOrderIsCancelledFromItsDetailAfterAConfirmation() throws Exception {
        int id = AppHarness.signIn("waiting");
        TradeStandIn.Account account = trade.activeAccount(id);
        // `pending` is the trade id of a GBPUSD order of 0.30 at 1.40000; the cancelled list's
        // entry must carry the same id.
        int pending = trade.placePending(account, "GBPUSD", false, 0.30, 1.40000);

        BuzzLimitOrderDetailActivity order = openPendingOrder();
        order.findViewById(R.id.tv_close_order).performClick();
        // This user is not in `fastClose`, so the tap raises a dialog; `settle` lets it show
        // before its confirm text is looked up and tapped.
        TradeScreens.settle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TradeScreens.textContaining(dialog, app.getString(R.string.confirm)).performClick();
        // The cancel reaches the server asynchronously; once `pendings` is empty, the cancelled
        // list's first entry is checked.
        waitUntil("the cancel", () -> account.pendings.isEmpty());
        assertEquals(pending, account.cancelled.get(0).tradeId);
    }

    @Test
    public void aPendingOrdersStopLossIsChangedFromItsDetailAndKeptAtItsPrice() throws Exception {
        int id = AppHarness.signIn("changer");
        TradeStandIn.Account account = trade.activeAccount(id);
        int pending = trade.placePending(account, "GBPUSD", false, 0.30, 1.40000);

        BuzzLimitOrderDetailActivity order = openPendingOrder();
        // the page edits the order's stop loss and take profit; it sends the order back at its own price
        order.findViewById(R.id.tv_stop_loss_value).performClick();
        // The intent is kept, because `receiveResult` later needs this same intent to route the
        // result back to the order page.
        android.content.Intent toSlTp = TradeScreens.started(app, ProfitAndLossActivity.class);
        ProfitAndLossActivity slTp = TradeScreens.open(ProfitAndLossActivity.class, toSlTp);
        ((android.widget.CompoundButton) slTp.findViewById(R.id.sv_stop_loss)).setChecked(true);
        ((android.widget.EditText) slTp.findViewById(R.id.et_stop_loss)).setText("1.41000");
        // Lets the page take in the switch and the typed price before the result button is tapped.
        TradeScreens.settle();
        slTp.findViewById(R.id.tv_show_result).performClick();
        // Robolectric does not deliver results between activities on its own, so the SL/TP page's
        // result intent is handed to `order` as `RESULT_OK` for the request that started it.
        org.robolectric.Shadows.shadowOf(order).receiveResult(toSlTp, android.app.Activity.RESULT_OK,
                org.robolectric.Shadows.shadowOf(slTp).getResultIntent());
        // `kept` is read once and its `sl` field is polled, so the wait passes only if the server
        // changes this same object in place.
        TradeStandIn.Order kept = account.pendings.get(0);
        waitUntil("the change", () -> kept.sl > 0, () -> TradeScreens.describe(order.getWindow().getDecorView()));
        assertEquals(pending, kept.tradeId);
        assertEquals(1.41000, kept.sl, 1e-9);
        assertEquals(1.40000, kept.openPrice, 1e-9);
        // After the server change, the detail page must also show the new stop loss text.
        waitUntil("the page shows it", () -> TradeScreens.shows(order.getWindow().getDecorView(), "1.41000"));
    }

    /** The account tab's order title (its fourth): its pages are the history, the pending orders and the positions. */
    private static View orderPages(MainFragmentActivity main) throws InterruptedException {
        // Moves the outer account pager to its fourth page, then returns the view of the order
        // fragment inside it, whose own pages the callers switch.
        TradeScreens.showPage(TradeScreens.fragmentView(main, AccountMainFragment.class), 3);
        return TradeScreens.fragmentView(main, AccountManagerOrderFragment.class);
    }

    /** Scrolls the lists under root to their last rows, as a user looking for a row does; returns root. */
    private static View scrolled(View root) {
        // A `RecyclerView` is scrolled but not recursed into, so lists nested inside its rows are
        // not scrolled; any other `ViewGroup` is walked child by child.
        if (root instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) root;
            // Lists with no adapter or no items are left alone, which keeps `scrollToPosition`
            // from being called with -1.
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                // the frame's layout pass, which brings the rows scrolled to onto the list
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            }
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                scrolled(((android.view.ViewGroup) root).getChildAt(i));
            }
        }
        return root;
    }

    /** The first shown view under root with this id that answers a tap (a row's own part, not an unused one). */
    private static View tappable(View root, int id) {
        // A view that is `GONE` or `INVISIBLE` prunes its whole subtree, so a match under a hidden
        // parent is never returned.
        if (root.getVisibility() != View.VISIBLE) return null;
        // A view with the right id but no click listener is passed over, and the depth-first
        // search goes on; the first match in child order wins.
        if (root.getId() == id && root.hasOnClickListeners()) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = tappable(((android.view.ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The account tab's pending-order page, its one row tapped: the order's detail. */
    private BuzzLimitOrderDetailActivity openPendingOrder() throws Exception {
        MainFragmentActivity main = TradeScreens.mainTab(app, "app-module/account");
        View orders = orderPages(main);
        // Page 1 of the order pages is the pending-order list.
        TradeScreens.showPage(orders, 1);
        View limits = TradeScreens.fragmentView(main, AccountManagerLimitOrderFragment.class);
        // Scrolling inside each poll lets a row that arrives below the shown area be bound and
        // found.
        waitUntil("the pending order", () -> tappable(scrolled(limits), R.id.cl_parent_second) != null,
                () -> TradeScreens.describe(limits));
        tappable(limits, R.id.cl_parent_second).performClick();
        BuzzLimitOrderDetailActivity order = TradeScreens.open(BuzzLimitOrderDetailActivity.class,
                TradeScreens.started(app, BuzzLimitOrderDetailActivity.class));
        return order;
    }
}
