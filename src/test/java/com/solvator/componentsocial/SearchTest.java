package com.solvator.componentsocial;

import static com.solvator.componentsocial.DirectoryScreens.shownTexts;
import static com.solvator.componentsocial.DirectoryScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.data.sharepreference.RecentSearchPreference;
import com.solvator.basiclib.data.viewmodel.RecentSearchEntity;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentsocial.ui.activity.BlogSearchActivity;
import com.solvator.followme.testing.AppHarness;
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
        UserManager.logout();
    }

    @Test
    public void searchingAWordShowsMatchingUsersPostsAndTopicsAndKeepsTheWord() throws Exception {
        AppHarness.startApp();
        shadowOf(Looper.getMainLooper()).idle();
        Activity from = screens.open(Activity.class, null);
        AppHarness.signIn("Reader");
        int author = SERVER.addUser(Map.of("nickName", "Ana"));
        SERVER.addUser(Map.of("nickName", "BullionBob"));
        SERVER.social.addPost(author, "Bullion demand is rising");
        SERVER.social.addPost(author, "Silver lags behind");
        SERVER.socialDirectory.addTopic("Bullion talk", "All about metals");

        ActivityRouterHelper.openBlogSearch(from, "");
        BlogSearchActivity search = screens.open(BlogSearchActivity.class, AppHarness.nextScreen(from, Duration.ZERO));
        EditText box = search.findViewById(R.id.et_search);
        box.setText("bullion");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        View root = search.getWindow().getDecorView();
        waitUntil(() -> shownTexts(root).contains("Bullion demand is rising") && shownTexts(root).contains("Bullion talk")
                && shownTexts(root).contains("BullionBob"));
        assertFalse(shownTexts(root).contains("Silver lags behind"));
        List<String> kept = new ArrayList<>();
        for (RecentSearchEntity e : RecentSearchPreference.getList(search)) kept.add(e.getName());
        assertEquals(List.of("bullion"), kept);
    }
}
