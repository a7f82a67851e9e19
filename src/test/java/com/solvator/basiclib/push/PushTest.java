/*
 * Covers what PushActivity does when the push SDK opens it, and how the push switch is applied.
 * tapNotification wraps a test's extras JSON in the message the SDK delivers under
 * "JMessageExtra". The tests follow the screens the activity starts, through SplashActivity for
 * news, and check the feedback the server records. Setup signs in before each test and @After
 * signs out. The switch test first waits for push startup to finish, then flips the switch through
 * PushServiceWrap and checks the shared preference, JPush's stopped state and the server's user
 * setting.
 */
package com.solvator.basiclib.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import cn.jpush.android.api.JPushInterface;
import cn.wildfirechat.model.Conversation;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce;
import com.solvator.basiclib.data.viewmodel.UserModel;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentchat.newim.ui.activity.ConversationActivity;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.SplashActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import com.solvator.pushservice.PushServiceWrap;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A tapped notification opens the screen its extras name, and the push switch is kept where the app sets it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PushTest {
    private Application app;

    @Before
    public void start() throws Exception {
        app = AppHarness.startApp();
        SPUtils.getInstance().put("is_first_install", false);
        UserManager.login(new UserModel(), null);
    }

    @After
    public void signOut() {
        UserManager.logout();
    }

    @Test
    public void aChatNotificationOpensThatChatOverTheMainScreen() throws Exception {
        // pushType "1" with jumpTarget set to a user id is the case expected to open a one-to-one
        // chat.
        PushActivity tapped = tapNotification("{\"pushType\":\"1\",\"jumpType\":\"0\",\"jumpTarget\":\"uid_42\"}");

        // the main screen (chat tab), and the chat once it has arrived
        Map<String, Intent> opened = new HashMap<>();
        // Two screens are started; because the test does not rely on their order, they are keyed
        // by class name.
        for (int i = 0; i < 2; i++) {
            Intent next = AppHarness.nextScreen(tapped, Duration.ZERO);
            opened.put(next.getComponent().getClassName(), next);
        }
        assertEquals("app-module/ChatRoom", opened.get(MainFragmentActivity.class.getName()).getStringExtra("tabString"));
        Conversation conversation = opened.get(ConversationActivity.class.getName()).getParcelableExtra("conversation");
        assertEquals(Conversation.ConversationType.Single, conversation.type);
        assertEquals("uid_42", conversation.target);
    }

    @Test
    public void aNewsNotificationIsReportedAndItsLinkReachesTheMainScreen() throws Exception {
        int before = AppHarness.SERVER.pushFeedbacks.size();
        // pushType "2" carries a feedback id and a customUrl.
        PushActivity tapped = tapNotification(
                "{\"pushType\":\"2\",\"id\":\"n-9\",\"customUrl\":\"followmeapp://social/socialhome\"}");

        Intent splash = AppHarness.nextScreen(tapped, Duration.ZERO);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // SplashActivity is given up to five seconds to start the main screen.
        Intent main = AppHarness.nextScreen(Robolectric.buildActivity(SplashActivity.class, splash).setup().get(),
                Duration.ofSeconds(5));
        assertEquals(MainFragmentActivity.class.getName(), main.getComponent().getClassName());
        // The customUrl reaches the main screen unchanged.
        assertEquals("followmeapp://social/socialhome", main.getStringExtra("customUrl"));

        assertTrue(AppHarness.serverSaw("POST /api/v1-app/other/messageFeedback"));
        // The feedback at index before belongs to this tap; "3" is the type value this test
        // expects for it.
        JsonObject feedback = AppHarness.SERVER.pushFeedbacks.get(before).getAsJsonObject();
        assertEquals("n-9", feedback.get("id").getAsString());
        assertEquals("followmeapp://social/socialhome", feedback.get("url").getAsString());
        assertEquals("3", feedback.get("type").getAsString());
    }

    @Test
    public void thePushSwitchIsKeptOnTheDeviceAndTheServer() throws Exception {
        // Waiting here keeps the checks below from running while background startup is still
        // setting up push.
        pushStartupDone();
        long putsBefore = settingPuts();
        // Turning the switch off should save the preference, stop JPush and send PushSwitch "0" to
        // the server.
        PushServiceWrap.getInstance().notifySettingsCheck(false, 0);
        assertFalse(SettingSharePrefernce.isPush(app));
        assertTrue(JPushInterface.isPushStopped(app));
        assertTrue(serverSettingBecomes("PushSwitch", "0"));

        PushServiceWrap.getInstance().notifySettingsCheck(true, 0);
        assertTrue(SettingSharePrefernce.isPush(app));
        assertFalse(JPushInterface.isPushStopped(app));
        assertTrue(serverSettingBecomes("PushSwitch", "1"));
        // The pause lets any extra PUT arrive before the requests are counted.
        Thread.sleep(300);
        // one request a change
        assertEquals(putsBefore + 2, settingPuts());
    }

    private static long settingPuts() {
        // Counts PUTs to the user setting endpoint by their request line.
        return AppHarness.SERVER.requests.stream().filter("PUT /api/v4/account/user/setting"::equals).count();
    }

    @Test
    public void aNotificationWithoutUsableExtrasOpensNothing() throws Exception {
        // bare carries no extras at all, while broken carries text that is not valid JSON.
        PushActivity bare = Robolectric.buildActivity(PushActivity.class, new Intent(app, PushActivity.class))
                .setup().get();
        PushActivity broken = Robolectric.buildActivity(PushActivity.class,
                new Intent(app, PushActivity.class).putExtra("JMessageExtra", "{not json")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Neither screen may start anything; unlike the next test, finishing is not checked here.
        assertNull(shadowOf(bare).getNextStartedActivity());
        assertNull(shadowOf(broken).getNextStartedActivity());
    }

    @Test
    public void aNotificationWithoutExtrasClosesItsScreen() throws Exception {
        // A message with no n_extras must finish at once and start nothing.
        Intent open = new Intent(app, PushActivity.class).putExtra("JMessageExtra",
                "{\"msg_id\":\"5002\",\"n_title\":\"Tradeapp\",\"n_content\":\"Something new\"}");
        PushActivity tapped = Robolectric.buildActivity(PushActivity.class, open).setup().get();
        assertTrue(tapped.isFinishing());
        assertNull(shadowOf(tapped).getNextStartedActivity());
    }

    /** The push SDK opens PushActivity with the notification's JSON (title, content, extras) under "JMessageExtra". */
    private PushActivity tapNotification(String extras) {
        // The extras are inserted as a raw JSON object, not as a quoted string.
        String message = "{\"msg_id\":\"5001\",\"n_title\":\"Tradeapp\",\"n_content\":\"Something new\",\"n_extras\":"
                + extras + "}";
        Intent open = new Intent(app, PushActivity.class).putExtra("JMessageExtra", message);
        return Robolectric.buildActivity(PushActivity.class, open).setup().get();
    }

    /** LibStartup starts push in the background, ending with the app's listener on the push service; nothing in
     *  the app waits for it. */
    private void pushStartupDone() throws Exception {
        // listener is private, so it is read through reflection; a non-null value means startup
        // has reached its end.
        java.lang.reflect.Field listener = PushServiceWrap.class.getDeclaredField("listener");
        listener.setAccessible(true);
        // The loop ends once JPush is running and the listener is set, or after 500 rounds of 10
        // ms; it does not fail on timeout, and the later asserts catch that case.
        for (int i = 0; i < 500 && (JPushInterface.isPushStopped(app)
                || listener.get(PushServiceWrap.getInstance()) == null); i++) {
            Thread.sleep(10);
        }
    }

    /**
     * Polls the server's userSettings up to 500 times, idling the main looper before each look.
     */
    private static boolean serverSettingBecomes(String type, String value) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (value.equals(AppHarness.SERVER.userSettings.get(type))) return true;
            Thread.sleep(10);
        }
        return false;
    }
}
