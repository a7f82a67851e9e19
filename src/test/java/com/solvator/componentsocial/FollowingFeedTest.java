/*
 * A Robolectric test that the home tab's following page shows posts only from users the signed-in
 * user follows. It seeds two users with one post each, follows one of them by writing
 * SERVER.follows directly, and sets the user's service area to "cn" before the main screen opens.
 * blogs() and following() scan the activity's and the home fragment's fragment managers for the
 * two fragments. They are called again on every Screens.waitFor poll, because those fragments
 * appear only after the looper has run. Screens.closeAll in signOut() also clears the server's
 * posts, so each test starts with an empty feed.
 */
package com.solvator.componentsocial;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentsocial.ui.fragment.newblogs.AttentionFragment;
import com.solvator.componentsocial.ui.fragment.newblogs.BlogsFragment;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import java.util.Map;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** In the China area the home tab has a following tab: the posts of the users one follows, and no one else's. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FollowingFeedTest {

    @Before
    public void start() throws Exception {
        Screens.startApp();
    }

    @After
    public void signOut() {
        Screens.closeAll();
        UserManager.logout();
    }

    @Test
    public void theFollowingTabListsOnlyThePostsOfFollowedUsers() throws Exception {
        // Each of the two users below gets one post, so the following page can be checked both for
        // what it lists and for what it leaves out.
        int followed = AppHarness.SERVER.addUser(Map.of("nickName", "Kim"));
        int stranger = AppHarness.SERVER.addUser(Map.of("nickName", "Lou"));
        AppHarness.SERVER.social.addPost(followed, "Copper demand rises");
        AppHarness.SERVER.social.addPost(stranger, "Bond yields slip");
        int me = AppHarness.signIn("Max");
        // The area is set on the signed-in user before the main screen is built, and the test
        // expects the following tab to depend on it.
        UserManager.INSTANCE.getUser().setServiceArea("cn");
        // Set.of replaces any follows Max had with exactly one: Kim.
        AppHarness.SERVER.follows.put(me, Set.of(followed));

        MainFragmentActivity main = Screens.open(MainFragmentActivity.class, null);
        // Screens.waitFor polls up to 1000 times, each time running 20 ms of the main looper and
        // sleeping 10 ms, and returns false if the fragment never gets a view.
        assertTrue(Screens.waitFor(() -> blogs(main) != null && blogs(main).getView() != null));
        BlogsFragment home = blogs(main);
        // the "following" tab, left of "recommend"
        Screens.views(home.getView(), ViewPager2.class).get(0).setCurrentItem(1, false);
        // The page counts as loaded only once Kim's post text is shown, so the assertions below do
        // not run against an empty list.
        assertTrue(Screens.waitFor(() -> following(home) != null && following(home).getView() != null
                && Screens.text(following(home).getView(), "Copper demand rises") != null));
        View page = following(home).getView();
        assertNotNull(Screens.text(page, "Kim"));
        // Lou's post exists on the server but Lou is not followed, so it must not be shown.
        assertNull(Screens.text(page, "Bond yields slip"));
    }

    private static BlogsFragment blogs(MainFragmentActivity main) {
        // Returns the first BlogsFragment found, or null while the activity has not yet added one.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BlogsFragment) return (BlogsFragment) f;
        }
        return null;
    }

    private static AttentionFragment following(BlogsFragment home) {
        // Searches the home fragment's child manager, because the ViewPager2 pages are children of
        // that fragment.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof AttentionFragment) return (AttentionFragment) f;
        }
        return null;
    }
}
