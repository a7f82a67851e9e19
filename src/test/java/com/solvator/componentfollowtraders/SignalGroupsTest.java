/*
 * Walks a signal group from creation to rename. Two traders with one trade each are seeded on
 * AppHarness.SERVER; the create page names the group, the pick page checks one trader's signal,
 * and the group list reopens the create page to rename it. A bare Activity launches the first and
 * last steps, and each later screen is built from the intent the previous one started. Checks read
 * the server's stored group list by reference, so the rename is seen on the same object fetched
 * before it.
 */
package com.solvator.componentfollowtraders;

import static com.solvator.componentfollowtraders.Traders.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentfollowtraders.adapter.GroupManagementAdapter;
import com.solvator.componentfollowtraders.adapter.RankPrimeAdapter;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.AddSignalActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.CreateChangeGroupActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.GroupManagementActivity;
import com.solvator.followme.testing.AppHarness;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import standin.TradersStandIn;

/** Job 25: signal groups: create one, pick the signals that go in it, rename it from the group list. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SignalGroupsTest {

    @After
    public void signOut() {
        // There is no @Before here; each test starts the app itself, and this only clears the
        // signed-in user.
        UserManager.logout();
    }

    @Test
    public void aNewGroupTakesThePickedSignalsAndIsRenamedFromTheGroupList() throws Exception {
        AppHarness.startApp();
        TradersStandIn traders = AppHarness.SERVER.traders;
        // addTrader returns the trader's id, which identifies his rows on the pick page and his
        // member entry later.
        int gold = traders.addTrader("GoldBug", "AU", 9, "Gamma FX", 5000, 0);
        traders.addTrade(gold, 1, "XAUUSD", 0, 1.0, 400, 20, 5, 2);
        int fiat = traders.addTrader("FiatFan", "US", 9, "Gamma FX", 5000, 0);
        traders.addTrade(fiat, 1, "EURUSD", 1, 1.0, 100, 20, 5, 2);
        int me = AppHarness.signIn("grouper");
        Activity favourites = Robolectric.buildActivity(Activity.class).setup().get();

        // as the favourites page's button opens it while the user has no group
        ActivityRouterHelper.openCreateChangeGroup(favourites, 4, 4, "", "", null);
        CreateChangeGroupActivity create = Robolectric.buildActivity(CreateChangeGroupActivity.class,
                AppHarness.nextScreen(favourites, Duration.ZERO)).setup().get();
        // The confirm button stays unclickable until a name is typed.
        assertFalse("no name, no group", create.findViewById(R.id.tv_show_result).isClickable());
        ((EditText) create.findViewById(R.id.et_input_value)).setText("Gold desk");
        create.findViewById(R.id.tv_show_result).performClick();

        // the next step picks the signals of the new group
        Intent next = AppHarness.nextScreen(create, Duration.ZERO);
        AddSignalActivity add = Robolectric.buildActivity(AddSignalActivity.class, next).setup().get();
        RecyclerView list = add.findViewById(R.id.recyclerview);
        // the traders other tests left with the stand-in are listed too
        waitUntil("the signals to pick from", () -> list.getAdapter() instanceof RankPrimeAdapter
                && ((RankPrimeAdapter) list.getAdapter()).getData().stream().filter(s -> s.getUserId() == gold
                        || s.getUserId() == fiat).count() == 2);
        // Finds gold's row; the wait above made sure he is in the data, so the loop stops.
        int row = 0;
        while (((RankPrimeAdapter) list.getAdapter()).getData().get(row).getUserId() != gold) row++;
        // Without a measure and layout the list has no view holders, so
        // findViewHolderForAdapterPosition would find none; the tall height lays out enough rows
        // to reach gold's.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        ((CheckBox) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cb_check)).setChecked(true);
        add.findViewById(R.id.tv_show_result).performClick();
        // The page finishing marks that the pick was sent, and only then is the server's group
        // list read.
        waitUntil("the page to close", add::isFinishing);

        List<TradersStandIn.Group> groups = traders.groups.get(me);
        assertEquals(1, groups.size());
        assertEquals("Gold desk", groups.get(0).groupName);
        // Members are stored as the trader id with "_1" appended, e.g. trader 7 gives "7_1"; fiat
        // is absent because only gold was checked.
        assertEquals(Set.of(gold + "_1"), groups.get(0).members);

        // the group list renames it
        ActivityRouterHelper.openGroupManagement(favourites);
        GroupManagementActivity manage = Robolectric.buildActivity(GroupManagementActivity.class,
                AppHarness.nextScreen(favourites, Duration.ZERO)).setup().get();
        RecyclerView rows = manage.findViewById(R.id.recyclerview);
        waitUntil("the group listed", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Gold desk", ((GroupManagementAdapter) rows.getAdapter()).getData().get(0).getGroupName());
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edite).performClick();
        CreateChangeGroupActivity rename = Robolectric.buildActivity(CreateChangeGroupActivity.class,
                AppHarness.nextScreen(manage, Duration.ZERO)).setup().get();
        assertEquals("Gold desk", ((EditText) rename.findViewById(R.id.et_input_value)).getText().toString());
        // With the old name still in the field the button is unclickable, the same rule as for the
        // empty name above.
        assertFalse("the same name changes nothing", rename.findViewById(R.id.tv_show_result).isClickable());
        ((EditText) rename.findViewById(R.id.et_input_value)).setText("Metals");
        rename.findViewById(R.id.tv_show_result).performClick();
        waitUntil("the rename to land", rename::isFinishing);
        // groups is the list fetched before the rename, so this passes only if the server updated
        // the stored group in place.
        assertEquals("Metals", groups.get(0).groupName);
        // The request log must hold a PUT whose path ends in the group's id.
        assertTrue(AppHarness.SERVER.requests.contains("PUT /api/v2/strategy/user-follow/group/" + groups.get(0).id));
    }
}
