/*
 * Covers a user's page and widgets that show on it. The first test seeds two authors and checks
 * that tapping one post's avatar opens only that author's posts. The second loads a visitor list,
 * breaks the next page's request by redirecting it to a closed port, and checks that tapping the
 * failure row loads it again. The last two bind an avatar and a comment's image grid twice and
 * check the second binding wins. start launches the app before each test and signOut closes every
 * screen and logs out.
 */
package com.solvator.componentsocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.widget.imageview.AvatarViewPlus;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.UserShowActivity;
import com.solvator.componentsocial.model.ExtContent;
import com.solvator.componentsocial.widget.BlogImageView;
import com.solvator.componentsocial.widget.image.BlogCommentImageView;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A post's avatar opens its author's page, whose home tab (UserMainFragment) lists the author's posts. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class UserPageTest {

    @Before
    public void start() throws Exception {
        // Runs before each test so every test begins with the app started and no user signed in.
        Screens.startApp();
    }

    @After
    public void signOut() {
        Screens.closeAll();
        UserManager.logout();
    }

    @Test
    public void aPostsAvatarOpensTheAuthorsPageWithHisPosts() throws Exception {
        // A second author whose post must not show on the first author's page.
        int other = AppHarness.SERVER.addUser(Map.of("nickName", "Otto"));
        AppHarness.SERVER.social.addPost(other, "Yen weakens past 150");
        int author = AppHarness.SERVER.addUser(Map.of("nickName", "Ana"));
        AppHarness.SERVER.social.addPost(author, "Silver follows gold higher");
        AppHarness.signIn("Ben");

        MainFragmentActivity main = Screens.open(MainFragmentActivity.class, null);
        View feed = main.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.text(feed, "Silver follows gold higher") != null));
        // Row takes the row holding that text, so the tapped avatar belongs to the same post.
        Screens.row(Screens.text(feed, "Silver follows gold higher")).findViewById(R.id.iv_avatar).performClick();

        // The tap is expected to start exactly one screen, and the intent must target the user
        // page class.
        Intent next = AppHarness.nextScreen(main, Duration.ZERO);
        assertEquals(UserShowActivity.class.getName(), next.getComponent().getClassName());
        UserShowActivity page = Screens.open(UserShowActivity.class, next);
        View shown = page.getWindow().getDecorView();
        // the page's home tab (the social part's UserMainFragment) lists her posts, no one else's
        assertTrue(Screens.texts(shown).toString(), Screens.waitFor(() -> Screens.text(shown, "Silver follows gold higher") != null));
        // Null means no view shows the other author's post.
        assertEquals(null, Screens.text(shown, "Yen weakens past 150"));
    }

    @Test
    public void aPageOfVisitorsThatFailsToLoadIsAskedForAgainFromTheListsEnd() throws Exception {
        int owner = AppHarness.SERVER.addUser(Map.of("nickName", "Vera"));
        // Sixteen visits, numbered with two digits so "Guest 01" and "Guest 16" match exactly; the
        // list is copy-on-write so the server thread can read it while the test still holds it.
        List<Map<String, Object>> visits = new java.util.concurrent.CopyOnWriteArrayList<>();
        for (int i = 1; i <= 16; i++) {
            int guest = AppHarness.SERVER.addUser(Map.of("nickName", String.format("Guest %02d", i)));
            visits.add(Map.of("visitorId", guest, "time", System.currentTimeMillis()));
        }
        AppHarness.SERVER.socialDirectory.visits.put(owner, visits);
        AppHarness.signIn("Walt");
        android.app.Activity from = Screens.open(android.app.Activity.class, null);
        com.solvator.basiclib.base.router.ActivityRouterHelper.openTraderDetailBySource(from, owner, "");
        UserShowActivity page = Screens.open(UserShowActivity.class, AppHarness.nextScreen(from, Duration.ZERO));
        View shown = page.getWindow().getDecorView();
        // the page's tab of her visitors
        assertTrue(Screens.texts(shown).toString(), Screens.waitFor(() -> Screens.texts(shown).contains("Visitors")));
        // Picks the first shown view reading "Visitors", which skips hidden views with the same
        // text.
        Screens.views(shown, android.widget.TextView.class).stream()
                .filter(t -> t.isShown() && t.getText().toString().equals("Visitors")).findFirst().get().performClick();
        assertTrue(Screens.waitFor(() -> Screens.text(shown, "Guest 01") != null));
        // The row's parent is taken as the RecyclerView that holds the visitors.
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) Screens.row(Screens.text(shown, "Guest 01")).getParent();

        // the connection is lost while the list's end asks for the second page
        String visitPath = "/api/v4/social/user/visit";
        int closed;
        // Binding port 0 gets a free port from the system, and closing it at once leaves a port
        // nothing listens on, so the redirected request fails to connect.
        try (java.net.ServerSocket nothing = new java.net.ServerSocket(0)) {
            closed = nothing.getLocalPort();
        }
        // Only the visitor path is redirected; other requests still reach the server.
        AppHarness.SERVER.redirects.put(visitPath, "http://127.0.0.1:" + closed + visitPath);
        String failed = page.getString(R.string.data_load_fail);
        try {
            // Scrolling to the last item makes the list's end ask for the next page, which then
            // fails.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            assertTrue(Screens.waitFor(() -> Screens.text(list, failed) != null));
        } finally {
            // The redirect is removed even if the wait fails, so the retry below and later tests
            // reach the server again.
            AppHarness.SERVER.redirects.remove(visitPath);
        }
        // with the connection back, tapping the list's end shows the visitor of that page
        Screens.row(Screens.text(list, failed)).performClick();
        // Keeps scrolling to the end on each poll because more pages may need loading before
        // "Guest 16" appears.
        assertTrue(Screens.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Screens.text(list, "Guest 16") != null;
        }));
    }

    @Test
    public void anAvatarBoundAgainWithoutAUserDoesNotOpenTheEarlierUsersPage() throws Exception {
        int earlier = AppHarness.SERVER.addUser(Map.of("nickName", "Edda"));
        int later = AppHarness.SERVER.addUser(Map.of("nickName", "Lior"));
        android.app.Activity list = Screens.open(android.app.Activity.class, null);
        // a list row's avatar shows one user, is bound again for a row without a user, then for another user
        AvatarViewPlus avatar = new AvatarViewPlus(list);
        // Binding with an empty URL and user id 0 stands for a row without a user.
        avatar.setAvatarUrl("", earlier);
        avatar.setAvatarUrl("", 0);
        // This tap comes while the avatar is bound to 0; if it opened a page, the first started
        // intent would carry the earlier user's id.
        avatar.performClick();
        avatar.setAvatarUrl("", later);
        avatar.performClick();

        // the first page opened is the later user's: the tap without a user opened none
        Intent next = AppHarness.nextScreen(list, Duration.ZERO);
        assertEquals(UserShowActivity.class.getName(), next.getComponent().getClassName());
        // -1 is the default when the intent has no "mUserId" extra, so a missing id fails this
        // check too.
        assertEquals(later, next.getIntExtra("mUserId", -1));
    }

    @Test
    public void aCommentsImagesBoundAgainWithThreeShowNoCountOnTheThird() throws Exception {
        android.app.Activity list = Screens.open(android.app.Activity.class, null);
        // a comment card's images show five pictures, then the card is bound again for three
        BlogCommentImageView images = new BlogCommentImageView(list);
        // Setting the grid as content attaches it, so isShown can return true.
        list.setContentView(images);
        images.setImageList(imageBeans(5));
        // The count view inside the third image slot; with five images it is shown.
        View count = images.findViewById(R.id.tag_image3).findViewById(R.id.image_num);
        assertTrue(count.isShown());
        // Binding three images must hide that count again.
        images.setImageList(imageBeans(3));
        assertFalse(count.isShown());
    }

    /**
     * Builds n image beans with zero ids, empty strings and a 100 by 100 size; n of 0 gives an
     * empty list.
     */
    private static List<BlogImageView.ImageBean> imageBeans(int n) {
        List<BlogImageView.ImageBean> beans = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            beans.add(new BlogImageView.ImageBean(0, "", "", 100, 100, 0, new ExtContent()));
        }
        return beans;
    }
}
