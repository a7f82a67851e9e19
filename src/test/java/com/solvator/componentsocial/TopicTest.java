package com.solvator.componentsocial;

import static com.solvator.componentsocial.DirectoryScreens.shownTexts;
import static com.solvator.componentsocial.DirectoryScreens.text;
import static com.solvator.componentsocial.DirectoryScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentsocial.ui.activity.topic.TopicGatherActivity;
import com.solvator.followme.testing.AppHarness;
import java.time.Duration;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInServer;

/** Job 20: a topic's page shows the topic and its posts, and the user follows the topic from it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TopicTest {
    private static final StandInServer SERVER = AppHarness.SERVER;
    private final DirectoryScreens screens = new DirectoryScreens();

    @After
    public void signOut() {
        screens.close();
        UserManager.logout();
    }

    @Test
    public void aTopicsPageShowsItsPostsAndTheUserFollowsIt() throws Exception {
        AppHarness.startApp();
        shadowOf(Looper.getMainLooper()).idle();
        Activity from = screens.open(Activity.class, null);
        int me = AppHarness.signIn("Reader");
        int author = SERVER.addUser(Map.of("nickName", "Ana"));
        int topic = SERVER.socialDirectory.addTopic("Oil outlook", "Where crude goes next");
        SERVER.social.addPost(author, "Brent holds at 80").labelIds.add(String.valueOf(topic));
        SERVER.social.addPost(author, "Off-topic chatter");

        ActivityRouterHelper.openTopicGather(from, topic, "");
        TopicGatherActivity page = screens.open(TopicGatherActivity.class, AppHarness.nextScreen(from, Duration.ZERO));
        View root = page.getWindow().getDecorView();
        waitUntil(() -> shownTexts(root).contains("Oil outlook") && shownTexts(root).contains("Brent holds at 80"));
        assertEquals(false, shownTexts(root).contains("Off-topic chatter"));

        TextView follow = page.findViewById(R.id.tv_attention);
        assertEquals(text(R.string.activity_trader_detail_attention), follow.getText().toString());
        follow.performClick();
        waitUntil(() -> SERVER.socialDirectory.followsTopic(me, topic));
        waitUntil(() -> text(R.string.has_attention).equals(follow.getText().toString()));
    }

    @Test
    public void aTopicTheStandInDoesNotKeepShowsTheAppsMessageAndClosesThePage() throws Exception {
        AppHarness.startApp();
        shadowOf(Looper.getMainLooper()).idle();
        Activity from = screens.open(Activity.class, null);

        ActivityRouterHelper.openTopicGather(from, 99999, "");
        TopicGatherActivity page = screens.open(TopicGatherActivity.class, AppHarness.nextScreen(from, Duration.ZERO));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                        .contains(text(R.string.social_can_not_find_topic)));
        // the message stays two seconds, then the page closes
        waitUntil(page::isFinishing);
    }
}
