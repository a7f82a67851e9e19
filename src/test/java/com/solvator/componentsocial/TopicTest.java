/*
 * Checks a topic's page by seeding the shared test server with two topics, their posts and one
 * elite post. It then opens the page through the app's router and polls the shown texts until the
 * expected ones appear. The topic page's header is found by a depth-first search of the view tree,
 * and the feed around it is scrolled to reach later cards. A second test opens an id the server
 * has no topic for and waits for the app's message dialog and for the page to finish. Each test
 * signs in or opens screens afresh, and signOut closes them and logs out.
 */
package com.solvator.componentsocial;

import static com.solvator.componentsocial.DirectoryScreens.shownTexts;
import static com.solvator.componentsocial.DirectoryScreens.text;
import static com.solvator.componentsocial.DirectoryScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentsocial.ui.activity.topic.TopicGatherActivity;
import com.solvator.componentsocial.widget.comment.TopicRecommendHeader;
import com.solvator.followme.testing.AppHarness;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import standin.SocialStandIn;
import standin.StandInServer;

/** Job 20: a topic's page shows the topic, its elite posts in its header, its posts and the topics that share them,
 *  and the user follows the topic from it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TopicTest {
    /**
     * One server shared by every test in the process, so anything a test adds to it stays there
     * for later tests.
     */
    private static final StandInServer SERVER = AppHarness.SERVER;
    /**
     * A new helper for each test instance; signOut closes whatever screens it opened.
     */
    private final DirectoryScreens screens = new DirectoryScreens();

    @After
    public void signOut() {
        // Screens are closed before logout so no open page reacts to the user going away.
        screens.close();
        UserManager.logout();
    }

    @Test
    public void aTopicsPageShowsItsPostsAndTheUserFollowsIt() throws Exception {
        AppHarness.startApp();
        // Runs the work the app start posted to the main looper before any screen opens.
        shadowOf(Looper.getMainLooper()).idle();
        Activity from = screens.open(Activity.class, null);
        int me = AppHarness.signIn("Reader");
        int author = SERVER.addUser(Map.of("nickName", "Ana"));
        int topic = SERVER.socialDirectory.addTopic("Oil outlook", "Where crude goes next");
        int refiners = SERVER.socialDirectory.addTopic("Refiners", "Margins and cracks");
        // Four posts carry both topic ids, which is what makes "Refiners" a topic sharing this
        // topic's posts.
        for (int i = 1; i <= 4; i++) {
            SERVER.social.addPost(author, "Crude note " + i).labelIds
                    .addAll(List.of(String.valueOf(topic), String.valueOf(refiners)));
        }
        // The only post marked important, and it has only this topic's label, so it may appear in
        // the header but not under "Refiners".
        SocialStandIn.Post elite = SERVER.social.addPost(author, "Brent holds at 80");
        elite.labelIds.add(String.valueOf(topic));
        elite.important = true;
        // An unlabelled post that the page must not show, as asserted below.
        SERVER.social.addPost(author, "Off-topic chatter");

        ActivityRouterHelper.openTopicGather(from, topic, "");
        TopicGatherActivity page = screens.open(TopicGatherActivity.class, AppHarness.nextScreen(from, Duration.ZERO));
        View root = page.getWindow().getDecorView();
        // Polls until both the title and the elite post are shown, since the page loads from the
        // server asynchronously.
        waitUntil(() -> shownTexts(root).contains("Oil outlook") && shownTexts(root).contains("Brent holds at 80"));
        assertEquals(false, shownTexts(root).contains("Off-topic chatter"));
        // its header lists the topic's elite posts; further down, a card names the topic that shares its posts
        waitUntil(() -> header(root) != null && shownTexts(header(root)).contains("Brent holds at 80"));
        // Climbs from the header through its parents to the first RecyclerView, taking for granted
        // that the header sits inside one.
        View feed = header(root);
        while (!(feed instanceof RecyclerView)) feed = (View) feed.getParent();
        RecyclerView list = (RecyclerView) feed;
        waitUntil(() -> {
            // Each poll scrolls another 300 pixels, so the card for the sharing topic is reached
            // however far down it sits.
            list.scrollBy(0, 300);
            return shownTexts(root).contains("Refiners");
        });

        // The follow button must first show the not-followed label; after the tap, the server must
        // record the follow before the label changes.
        TextView follow = page.findViewById(R.id.tv_attention);
        assertEquals(text(R.string.activity_trader_detail_attention), follow.getText().toString());
        follow.performClick();
        waitUntil(() -> SERVER.socialDirectory.followsTopic(me, topic));
        waitUntil(() -> text(R.string.has_attention).equals(follow.getText().toString()));
    }

    /**
     * Depth-first search returning the first TopicRecommendHeader met in child order, or null when
     * the tree has none, for example before the header is inflated.
     */
    private static TopicRecommendHeader header(View view) {
        if (view instanceof TopicRecommendHeader) return (TopicRecommendHeader) view;
        // Leaf views end the loop straight away because the ViewGroup check fails.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TopicRecommendHeader found = header(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aTopicTheStandInDoesNotKeepShowsTheAppsMessageAndClosesThePage() throws Exception {
        AppHarness.startApp();
        shadowOf(Looper.getMainLooper()).idle();
        Activity from = screens.open(Activity.class, null);

        // 99999 is an id no topic was added for in this test.
        ActivityRouterHelper.openTopicGather(from, 99999, "");
        TopicGatherActivity page = screens.open(TopicGatherActivity.class, AppHarness.nextScreen(from, Duration.ZERO));
        // Looks only at the latest dialog, so the message must be in the dialog that was shown
        // last.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                        .contains(text(R.string.social_can_not_find_topic)));
        // the message stays two seconds, then the page closes
        waitUntil(page::isFinishing);
    }
}
