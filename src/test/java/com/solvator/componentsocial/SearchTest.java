/*
 * A Robolectric test of the feed's search against AppHarness.SERVER. It seeds a popular keyword,
 * two users, two posts and a topic, then checks several things. The feed's search box shows the
 * keyword, and searching with nothing typed finds the matching user, post and topic. Only the
 * keyword is saved to the device's recent searches. The app is started inside the test instead of
 * in a @Before. screens opens each screen and, in signOut(), closes them. signOut() also empties
 * the keyword list, because SERVER is shared through AppHarness with every other test.
 */
package com.solvator.componentsocial;

import static com.solvator.componentsocial.DirectoryScreens.shownTexts;
import static com.solvator.componentsocial.DirectoryScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import com.solvator.basiclib.data.sharepreference.RecentSearchPreference;
import com.solvator.basiclib.data.viewmodel.RecentSearchEntity;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentsocial.ui.activity.BlogSearchActivity;
import com.solvator.componentsocial.ui.fragment.FeedHomeFragment;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import standin.StandInServer;

/** Job 19: the feed's search finds the users, posts and topics the stand-in keeps and keeps the search on the device. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SearchTest {
    private static final StandInServer SERVER = AppHarness.SERVER;
    private final DirectoryScreens screens = new DirectoryScreens();

    @After
    public void signOut() {
        screens.close();
        // popularKeywords lives on the shared server, so leaving "bullion" in it would change what
        // the next test's search box shows.
        SERVER.socialDirectory.popularKeywords.clear();
        UserManager.logout();
    }

    @Test
    public void theFeedsSearchBoxOffersThePopularWordAndFindsItsUsersPostsAndTopicsAndKeepsIt() throws Exception {
        AppHarness.startApp();
        AppHarness.signIn("Reader");
        // The offered word's entry carries the keyword, a linkType of 0 and an empty linkData.
        SERVER.socialDirectory.popularKeywords.add(Map.of("keyword", "bullion", "linkType", 0, "linkData", ""));
        int author = SERVER.addUser(Map.of("nickName", "Ana"));
        // Only this user's nickname contains the word, while Ana's nickname does not, so
        // BullionBob must appear among the user results.
        SERVER.addUser(Map.of("nickName", "BullionBob"));
        SERVER.social.addPost(author, "Bullion demand is rising");
        SERVER.social.addPost(author, "Silver lags behind");
        SERVER.socialDirectory.addTopic("Bullion talk", "All about metals");

        // the feed's search box shows the word the back-end offers; searching with nothing typed searches it
        MainFragmentActivity main = screens.open(MainFragmentActivity.class, null);
        // The wait ends only once the FeedHomeFragment has a view and its search hint reads
        // exactly "bullion", meaning the offered word has arrived from the server.
        waitUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FeedHomeFragment
                && f.getView() != null && "bullion".equals(((TextView) f.getView().findViewById(R.id.tv_blog_search)).getText().toString())));
        // Tapping the search layout starts the search screen from main, and AppHarness.nextScreen
        // picks up that intent.
        main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FeedHomeFragment).findFirst()
                .get().getView().findViewById(R.id.blogs_search_layout).performClick();
        // The search field is left empty, so the editor action searches with the offered word
        // rather than with typed text.
        BlogSearchActivity search = screens.open(BlogSearchActivity.class, AppHarness.nextScreen(main, Duration.ZERO));
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        View root = search.getWindow().getDecorView();
        // Each of the three kinds of result (post, topic and user) must be shown before the checks
        // run.
        waitUntil(() -> shownTexts(root).contains("Bullion demand is rising") && shownTexts(root).contains("Bullion talk")
                && shownTexts(root).contains("BullionBob"));
        // Ana's second post does not contain the word, so it must not be listed.
        assertFalse(shownTexts(root).contains("Silver lags behind"));
        List<String> kept = new ArrayList<>();
        for (RecentSearchEntity e : RecentSearchPreference.getList(search)) kept.add(e.getName());
        // Exactly one entry is kept and it is the offered word, so the empty field was not saved
        // and the word was not saved twice.
        assertEquals(List.of("bullion"), kept);
    }
}
