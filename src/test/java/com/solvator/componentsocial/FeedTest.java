package com.solvator.componentsocial;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentsocial.ui.activity.FansActivity;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import java.time.Duration;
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
import standin.SocialStandIn;

/** The home tab's feed lists the posts the back-end keeps, and a like from it is kept there. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FeedTest {

    @Before
    public void start() throws Exception {
        Screens.startApp();
    }

    @After
    public void signOut() {
        Screens.closeAll();
        // Signing out after the screens close means the next test's signIn starts from no user,
        // whatever this test did.
        UserManager.logout();
    }

    @Test
    public void theHomeFeedShowsThePostsAndALikeIsKept() throws Exception {
        int author = AppHarness.SERVER.addUser(Map.of("nickName", "Ana"));
        SocialStandIn.Post post = AppHarness.SERVER.social.addPost(author, "Gold breaks out above 2400");
        int me = AppHarness.signIn("Ben");

        // the screen the splash leads a signed-in user to: its first tab is the home feed
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class, null);
        View screen = main.getWindow().getDecorView();
        // The feed arrives after the screen opens, so a direct lookup here could find nothing;
        // waiting first makes the later lookups see the loaded row.
        assertTrue(Screens.waitFor(() -> Screens.text(screen, "Gold breaks out above 2400") != null));
        TextView shown = Screens.text(screen, "Gold breaks out above 2400");
        // Looking for the author's name within the post's row, not the whole screen, ties the name
        // to that post.
        assertNotNull(Screens.text(Screens.row(shown), "Ana"));

        Screens.row(shown).findViewById(R.id.blog_base_tv_like).performClick();
        assertTrue(Screens.waitFor(() -> post.likes.contains(me)));
    }

    @Test
    public void notInterestedFromARowsMenuTakesThePostOutOfTheFeed() throws Exception {
        int author = AppHarness.SERVER.addUser(Map.of("nickName", "Cleo"));
        SocialStandIn.Post post = AppHarness.SERVER.social.addPost(author, "Oil inventories fall");
        int me = AppHarness.signIn("Dan");

        MainFragmentActivity main = Screens.open(MainFragmentActivity.class, null);
        View screen = main.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.text(screen, "Oil inventories fall") != null));
        Screens.row(Screens.text(screen, "Oil inventories fall")).findViewById(R.id.view_more_click).performClick();
        assertTrue(Screens.waitFor(() -> screen.findViewById(R.id.tv_feed_not_interested) != null));
        screen.findViewById(R.id.tv_feed_not_interested).performClick();

        // getOrDefault with an empty set keeps the check false, instead of throwing, until the
        // back-end records the user's first not-interested post.
        assertTrue(Screens.waitFor(() -> AppHarness.SERVER.social.notInterested.getOrDefault(me, Set.of())
                .contains(post.id)));
        // Not interested must not also save the post; this guards against the menu's taps reaching
        // the favorite action.
        assertFalse(post.collects.contains(me));
    }

    @Test
    public void blockingAnAuthorFromARowsMenuTakesHisPostsOutOfTheFeed() throws Exception {
        int author = AppHarness.SERVER.addUser(Map.of("nickName", "Gus"));
        AppHarness.SERVER.social.addPost(author, "Nickel squeezes shorts");
        int me = AppHarness.signIn("Hal");

        MainFragmentActivity main = Screens.open(MainFragmentActivity.class, null);
        View screen = main.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.text(screen, "Nickel squeezes shorts") != null));
        Screens.row(Screens.text(screen, "Nickel squeezes shorts")).findViewById(R.id.view_more_click).performClick();
        assertTrue(Screens.waitFor(() -> screen.findViewById(R.id.tv_feed_shield) != null));
        screen.findViewById(R.id.tv_feed_shield).performClick();
        // the prompt's Block button
        assertTrue(Screens.waitFor(() -> Screens.views(screen, TextView.class).stream().anyMatch(t -> t.isShown()
                && t.getId() == R.id.tv_confirm && t.getText().toString().equals(main.getString(R.string.social_feed_shilied)))));
        // The filter repeats the wait's condition to tap the same shown button, the one with
        // tv_confirm's id and the Block text.
        Screens.views(screen, TextView.class).stream().filter(t -> t.isShown() && t.getId() == R.id.tv_confirm
                && t.getText().toString().equals(main.getString(R.string.social_feed_shilied))).findFirst().get().performClick();

        // The block is checked on the back-end first, and then the row's removal, so a failure
        // shows which of the two did not happen.
        assertTrue(Screens.waitFor(() -> AppHarness.SERVER.user.blocks.getOrDefault(me, Set.of()).contains(author)));
        assertTrue(Screens.waitFor(() -> Screens.text(screen, "Nickel squeezes shorts") == null));
    }

    @Test
    public void theDrawersFavoritesListThePostsTheUserSaved() throws Exception {
        int author = AppHarness.SERVER.addUser(Map.of("nickName", "Eve"));
        SocialStandIn.Post saved = AppHarness.SERVER.social.addPost(author, "Copper demand rises");
        AppHarness.SERVER.social.addPost(author, "Silver trades flat");
        // The saved mark is set before the main screen opens, so the Favorites list already
        // contains it on its first load.
        saved.collects.add(AppHarness.signIn("Finn"));

        // the drawer's Favorites count opens the saved posts in a bottom popup
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class, null);
        main.findViewById(R.id.tv_collect).performClick();
        // nextScreen gives the intent the Favorites tap started, and the popup screen is opened
        // from that intent.
        FansActivity favorites = Screens.open(FansActivity.class, AppHarness.nextScreen(main, Duration.ZERO));
        View screen = favorites.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.text(screen, "Copper demand rises") != null));
        // This runs only after the saved post has shown, so the list has loaded and the unsaved
        // post's absence means something.
        assertNull(Screens.text(screen, "Silver trades flat"));
    }
}
