/*
 * Robolectric tests that check the fans and following lists against the follow relations held by
 * AppHarness.SERVER, and that tapping a row's follow button changes those relations. start() boots
 * the app, drains the main looper and opens a blank Activity, which serves as the screen every
 * list is launched from. Each test signs in, seeds follows directly through follow(), and routes
 * to a list. It then opens the started intent through the DirectoryScreens instance, locates a
 * user's row with waitForRow/findRow, and reads the row's button label with buttonText. signOut()
 * closes the opened screens before logging out.
 */
package com.solvator.componentsocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.solvator.componentsocial.DirectoryScreens.clickText;
import static com.solvator.componentsocial.DirectoryScreens.text;
import static com.solvator.componentsocial.DirectoryScreens.textViews;
import static com.solvator.componentsocial.DirectoryScreens.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentsocial.ui.activity.FansActivity;
import com.solvator.componentsocial.ui.activity.ThemeAndAttentionActivity;
import com.solvator.followme.testing.AppHarness;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInServer;

/** Job 21: the fans and following lists the drawer opens, and following a user from them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FollowUsersTest {
    private static final StandInServer SERVER = AppHarness.SERVER;
    private final DirectoryScreens screens = new DirectoryScreens();
    /**
     * A blank screen opened in start(). The router launches from it, and AppHarness.nextScreen
     * reads the intent that was started from it.
     */
    private Activity from;

    @Before
    public void start() throws Exception {
        AppHarness.startApp();
        // the Application's startups (Glide's among them) finish before a screen opens, as on a device
        shadowOf(Looper.getMainLooper()).idle();
        from = screens.open(Activity.class, null);
    }

    @After
    public void signOut() {
        // Screens are closed while the user is still signed in, and only then is the session
        // dropped.
        screens.close();
        UserManager.logout();
    }

    @Test
    public void followingAFanBackFromTheFansListMakesBothFollowEachOther() throws Exception {
        int me = AppHarness.signIn("Alice");
        int bob = SERVER.addUser(Map.of("nickName", "Bob"));
        // Bob now follows Alice, written straight into the server's map, so Bob is already a fan
        // before any screen loads.
        follow(bob, me);
        // the drawer's fans entry
        ActivityRouterHelper.openFansList(from, 0, -1, 1);
        FansActivity fans = screens.open(FansActivity.class, AppHarness.nextScreen(from, Duration.ZERO));
        View row = waitForRow(fans, "Bob");
        View button = row.findViewById(R.id.attention);
        // Bob follows Alice but she does not follow him back, so the button offers "+ " followed
        // by the follow label.
        assertEquals("+ " + text(R.string.activity_trader_detail_attention), buttonText(button));

        button.performClick();
        // The server is checked first, because the label only turns into the mutual text after the
        // request returns.
        waitUntil(() -> SERVER.socialDirectory.follows(me, bob));
        waitUntil(() -> text(R.string.has_attention_eachother).equals(buttonText(button)));
        // The click added only Alice→Bob and left Bob's own follow in place, so both edges now
        // exist.
        assertTrue(SERVER.socialDirectory.follows(bob, me));
    }

    @Test
    public void unfollowingFromMyFollowingListAsksTwiceThenDropsTheRow() throws Exception {
        int me = AppHarness.signIn("Alice");
        int carol = SERVER.addUser(Map.of("nickName", "Carol"));
        follow(me, carol);
        // the drawer's following entry
        ARouter.getInstance().build("/social/fansandattention_new").withInt("userId", me).navigation(from);
        ThemeAndAttentionActivity following = screens.open(ThemeAndAttentionActivity.class,
                AppHarness.nextScreen(from, Duration.ZERO));
        View row = waitForRow(following, "Carol");
        // A one-way follow shows the plain followed label rather than the mutual one.
        assertEquals(text(R.string.has_attention), buttonText(row.findViewById(R.id.attention)));

        row.findViewById(R.id.attention).performClick();
        // Draining the looper lets the bottom sheet show, so ShadowDialog.getLatestDialog returns
        // it for the next click.
        shadowOf(Looper.getMainLooper()).idle();
        // the bottom sheet's one entry, then the prompt's confirm
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text(R.string.cancel_attention));
        shadowOf(Looper.getMainLooper()).idle();
        // After the first choice only the prompt is up, and the follow must still exist; the
        // unfollow is sent only on confirm.
        assertTrue(SERVER.socialDirectory.follows(me, carol));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text(R.string.confirm));

        waitUntil(() -> !SERVER.socialDirectory.follows(me, carol));
        // Once the server has dropped the follow, the screen must also remove Carol's row from its
        // list.
        waitUntil(() -> findRow(following.getWindow().getDecorView(), "Carol") == null);
    }

    @Test
    public void anotherUsersFansListShowsHowIStandWithEachFan() throws Exception {
        int me = AppHarness.signIn("Alice");
        int dave = SERVER.addUser(Map.of("nickName", "Dave"));
        int erin = SERVER.addUser(Map.of("nickName", "Erin"));
        // Erin follows Dave and Alice follows Erin, but Alice does not follow Dave.
        follow(erin, dave);
        follow(me, erin);
        ActivityRouterHelper.openFansList(from, 0, dave, 1);
        FansActivity fans = screens.open(FansActivity.class, AppHarness.nextScreen(from, Duration.ZERO));
        View row = waitForRow(fans, "Erin");
        // The label on Erin's row reflects Alice's relation to Erin, not Dave's relation to her.
        assertEquals(text(R.string.has_attention),
                buttonText(row.findViewById(R.id.attention)));
        // Alice is not among Dave's fans, so no row with her nickname may appear.
        assertNull(findRow(fans.getWindow().getDecorView(), "Alice"));
    }

    private static void follow(int follower, int followed) {
        // computeIfAbsent keeps any follows the follower already has, and adding the same user
        // twice leaves the set unchanged.
        SERVER.follows.computeIfAbsent(follower, k -> ConcurrentHashMap.newKeySet()).add(followed);
    }

    private static View waitForRow(Activity screen, String nickName) throws InterruptedException {
        // the list opens in a bottom popup half a second after the screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // A one-element array holds the result, because the lambda below cannot assign a local
        // variable.
        View[] row = new View[1];
        waitUntil(() -> (row[0] = findRow(screen.getWindow().getDecorView(), nickName)) != null);
        return row[0];
    }

    /** The list row (user_container's parent) whose nickname reads `nickName`, or null. */
    private static View findRow(View root, String nickName) {
        // Only a shown nickname view with exactly the given text counts, so hidden or recycled
        // rows are skipped.
        for (TextView t : textViews(root)) {
            if (t.getId() == R.id.tv_nickname && nickName.equals(t.getText().toString())
                    && t.isShown()) {
                View v = t;
                // Climbs until the parent also contains the attention view. findViewById searches
                // the parent and its descendants, so the first such ancestor is the row that holds
                // both the nickname and the button.
                while (v.getParent() instanceof View && ((View) v.getParent()).findViewById(
                        R.id.attention) == null) {
                    v = (View) v.getParent();
                }
                return (View) v.getParent();
            }
        }
        return null;
    }

    private static String buttonText(View button) {
        List<TextView> texts = textViews(button);
        // Guards the get(0) below, so a button without text fails as an assertion rather than an
        // index error.
        assertFalse(texts.isEmpty());
        return texts.get(0).getText().toString();
    }
}
