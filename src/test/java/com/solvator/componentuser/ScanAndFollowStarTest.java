/*
 * Covers how the QR scanner handles decoded text, the FollowStar home and a member's team page,
 * and the deposit button that counts down to a broker's deposit page. Screens open through
 * ActivityRouterHelper, ARouter routes or the AccountBridge service, and each next activity is
 * built from the intent AppHarness.nextScreen returns. Data is set up on AppHarness.SERVER and
 * USERS, and the assertions read text from the built views. Dialogs are taken from
 * ShadowDialog.getLatestDialog after the main looper is idled, and their views are searched by
 * text with small recursive helpers. Every test starts the app before it runs and logs out
 * afterwards.
 */
package com.solvator.componentuser;

import static com.solvator.componentuser.AccountLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.bridge.social.AccountBridge;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.componentuser.ui.activity.CountDownToWebActivity;
import com.solvator.componentuser.ui.activity.QRScanActivity;
import com.solvator.componentuser.ui.activity.followstart.FollowStarFriendListActivity;
import com.solvator.componentuser.ui.activity.followstart.FollowStarHomeActivity;
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarTeamProfileFragment;
import com.solvator.followme.testing.AppHarness;
import java.time.Duration;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import standin.UserStandIn;

/** Jobs 39 and 41: the drawer's QR scan opens a subscription link of the user's own and refuses others; the FollowStar home; a broker's deposit page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ScanAndFollowStarTest {
    /**
     * The user side of the harness server; invitations, commissions and deposit pages are set up
     * on it.
     */
    static final UserStandIn USERS = AppHarness.SERVER.user;

    @Before
    public void start() throws Exception {
        // Runs before every test, so each one starts with the app freshly started.
        AppHarness.startApp();
    }

    @After
    public void signOut() {
        // Runs even after a failed test, so no session leaks into the next one.
        UserManager.logout();
    }

    @Test
    public void aScannedSubscriptionLinkOpensItsPageAndOtherCodesAreRefused() throws Exception {
        int id = AppHarness.signIn("Quin");
        // Granting the camera permission up front lets the scan screen open without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouterHelper.openScanQrCode(host); // the drawer's scan button
        QRScanActivity scan = Robolectric.buildActivity(QRScanActivity.class,
                AppHarness.nextScreen(host, Duration.ZERO)).setup().get();
        // The direct URL arrives from the server after start-up, and scanned links are judged
        // against it, so scanning waits until it is loaded.
        waitFor(() -> !UrlManager.getDirectUrl().isEmpty());
        String direct = UrlManager.getDirectUrl();
        String sep = direct.contains("?") ? "&" : "?";

        // the camera's decoder hands the screen what it read
        scan.onResultCallback("https://elsewhere.example/pay?uid=" + id);
        // A link on another host is refused with the general QR error dialog.
        assertTrue(dialogSays(scan.getString(R.string.user_scan_qr_error)));
        // The user's own link carrying someone else's uid (id + 1) is refused with the account
        // error.
        scan.onResultCallback(direct + sep + "uid=" + (id + 1));
        assertTrue(dialogSays(scan.getString(R.string.user_scan_account_error)));
        // Neither refusal opens a page or closes the scanner, so another code can still be
        // scanned.
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertFalse(scan.isFinishing());

        String mine = direct + sep + "uid=" + id;
        // The user's own link with the user's own uid is accepted. It opens unchanged in
        // NormalWebActivity under "mUrl", and the scanner finishes.
        scan.onResultCallback(mine);
        Intent page = AppHarness.nextScreen(scan, Duration.ZERO);
        assertEquals(NormalWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(mine, page.getStringExtra("mUrl"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void theFollowStarHomeShowsTheBalanceAndTheTeam() throws Exception {
        int me = AppHarness.signIn("Rae");
        // addUser returns the new user's id, and invite makes that user a member of the signed-in
        // user's team.
        int member = AppHarness.SERVER.addUser(Map.of("nickName", "Sam"));
        USERS.invite(me, member);
        // closeTime is given in seconds, and the amount of 12.5 is what the home shows as "12.50
        // USD", with two decimals and the currency.
        USERS.addCommission(me, Map.of("closeTime", System.currentTimeMillis() / 1000, "clientName", "Sam",
                "amount", 12.5, "brokerName", "Broker", "account", "7001", "lots", 1.0, "ticket", "T1"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/user/followstar/home").navigation(host);
        FollowStarHomeActivity home = Robolectric.buildActivity(FollowStarHomeActivity.class,
                AppHarness.nextScreen(host, Duration.ZERO)).setup().get();

        // The title shows the signed-in user's nickname once the home's data has loaded.
        waitFor(() -> "Rae".equals(((TextView) home.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("12.50 USD", ((TextView) home.findViewById(R.id.tv_tips_02)).getText().toString());
        FollowStarTeamProfileFragment team = null;
        // The team list lives in a fragment that is found by its type; if there are several, the
        // last one wins.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FollowStarTeamProfileFragment) team = (FollowStarTeamProfileFragment) f;
        }
        RecyclerView rows = team.getView().findViewById(R.id.recyclerView);
        // At least two rows are needed: the owner first, then the invited member.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);
        // Laying out creates the view holders that are read below.
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 2000);
        View owner = rows.findViewHolderForAdapterPosition(0).itemView;
        View first = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Rae", ((TextView) owner.findViewById(R.id.tv_name)).getText().toString());
        // The owner's row is marked "Owner" in tv_num.
        assertEquals("Owner", ((TextView) owner.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("Sam", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theBrokersDepositButtonCountsDownToItsDepositPage() throws Exception {
        AppHarness.signIn("Tia");
        // The page is served by the harness server and is stored under broker id 7 in
        // depositPages.
        String page = AppHarness.SERVER.baseUrl() + "/deposit/7";
        USERS.depositPages.put(7, page);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // the broker page's deposit button, through the account bridge the app injects from its route
        ((AccountBridge) ARouter.getInstance().build("/user/service").navigation()).gotoRemainMoney(host, 7);
        Intent toCountDown = AppHarness.nextScreen(host, Duration.ZERO);
        assertEquals(CountDownToWebActivity.class.getName(), toCountDown.getComponent().getClassName());
        CountDownToWebActivity countDown = Robolectric.buildActivity(CountDownToWebActivity.class, toCountDown)
                .setup().get();
        // The countdown starts at 5.
        assertEquals("5", ((TextView) countDown.findViewById(R.id.tv_count_down)).getText().toString());
        // Idling for six seconds, one more than the count, lets the countdown end and start the
        // web page with the deposit URL.
        Intent web = AppHarness.nextScreen(countDown, Duration.ofSeconds(6));
        assertEquals(NormalWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("mUrl"));
        // The countdown screen finishes once it has handed over to the page.
        assertTrue(countDown.isFinishing());
    }

    /** Whether the newest dialog shows this text. */
    static boolean dialogSays(String text) {
        // Idling first lets a dialog posted by the last callback show up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        // The result is false when there is no dialog, when the dialog is hidden, or when it lacks
        // the text.
        return d != null && d.isShowing() && hasText(d.getWindow().getDecorView(), text);
    }

    private static boolean hasText(View v, String text) {
        // Searches depth-first and returns true at the first TextView whose whole text matches
        // exactly.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void theSecondBrokersDepositButtonOpensItsOwnDepositPage() throws Exception {
        AppHarness.signIn("Ula");
        String page = AppHarness.SERVER.baseUrl() + "/deposit/2";
        // Broker 2's page differs from broker 7's, which shows that the page follows the broker id
        // passed in.
        USERS.depositPages.put(2, page);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((AccountBridge) ARouter.getInstance().build("/user/service").navigation()).gotoRemainMoney(host, 2);
        CountDownToWebActivity countDown = Robolectric.buildActivity(CountDownToWebActivity.class,
                AppHarness.nextScreen(host, Duration.ZERO)).setup().get();
        Intent web = AppHarness.nextScreen(countDown, Duration.ofSeconds(6));
        assertEquals(page, web.getStringExtra("mUrl"));
    }

    @Test
    public void aTeamMembersPageSortedStillShowsTheMembersTeam() throws Exception {
        int me = AppHarness.signIn("Rory");
        int member = AppHarness.SERVER.addUser(Map.of("nickName", "Stan"));
        USERS.invite(me, member);
        // Builds a chain in which the user invites one member and that member invites another, so
        // the member's own team has a row of its own.
        USERS.invite(member, AppHarness.SERVER.addUser(Map.of("nickName", "Ursa")));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/user/followstar/home").navigation(host);
        FollowStarHomeActivity home = Robolectric.buildActivity(FollowStarHomeActivity.class,
                AppHarness.nextScreen(host, Duration.ZERO)).setup().get();
        // Row 0 is the owner, so row 1 is the invited member.
        teamRow(home, 1).performClick(); // Stan's row opens his team
        FollowStarFriendListActivity friend = Robolectric.buildActivity(FollowStarFriendListActivity.class,
                AppHarness.nextScreen(home, Duration.ZERO)).setup().get();
        // Called only to wait until the member's list has two rows; the row it returns is not
        // used.
        teamRow(friend, 1);

        // Cleared so that the check below sees only the request made by the sort.
        AppHarness.SERVER.requests.clear();
        friend.findViewById(R.id.tv_filter_order_by).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sort option is found by its text among the dialog's views.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                friend.getString(R.string.user_followstar_sort_team_num_new)).performClick();
        // Sorting fetches the team's children again from the server.
        assertTrue(AppHarness.serverSaw("GET /api/v1/followstar/team/children"));
        // After sorting, the member whose team this is still heads the list, followed by that
        // member's invitee.
        assertEquals("Stan", ((TextView) teamRow(friend, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Ursa", ((TextView) teamRow(friend, 1).findViewById(R.id.tv_name)).getText().toString());
    }

    /** A row of the screen's team list, once the list has it. */
    private static View teamRow(androidx.fragment.app.FragmentActivity screen, int position) throws Exception {
        // Looks for the team fragment among the screen's fragments, and the last match is used.
        FollowStarTeamProfileFragment team = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FollowStarTeamProfileFragment) team = (FollowStarTeamProfileFragment) f;
        }
        RecyclerView rows = team.getView().findViewById(R.id.recyclerView);
        // Waits until the list holds the row, then lays the list out so that the row's view holder
        // exists.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > position);
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 2000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View withText(View v, String text) {
        // The same depth-first search as hasText, except that it returns the first matching view,
        // or null when none matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
