/*
 * Drives the chat tab's notification page and the message-setting screen on a Robolectric app
 * started fresh for each test. Notices and settings are seeded through AppHarness.SERVER, and
 * checks cover both the screens and what that server recorded. Each test signs in, walks the UI to
 * the page under test, and then waits for text, rows or stored values, because the screens fill in
 * from network answers. The tap helper sends raw touch events to the radio button.
 */
package com.solvator.componentchat;

import static com.solvator.componentchat.ChatTest.mainScreen;
import static com.solvator.componentchat.ChatTest.waitShows;
import static com.solvator.componentchat.ChatTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentchat.newim.ui.activity.MessageSettingActivity;
import com.solvator.followme.main.MainScreens;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Notifications (job 36): the notification page lists the system messages; the message settings are stored. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class NotificationTest {

    @Before
    public void start() throws Exception {
        // Runs before every test, so each test gets a started app but must still sign in itself.
        AppHarness.startApp();
    }

    @After
    public void signOut() {
        // Closes the open screens first and then signs out, so the next test starts with no user.
        ChatTest.closeAll();
        UserManager.logout();
    }

    @Test
    public void theNotificationPageListsTheSystemMessagesAndMarksThemRead() throws Exception {
        int me = AppHarness.signIn("Alice");
        // Two notices for the signed-in user with different type codes; only the first is expected
        // on the page, and the server keeps them in this order.
        AppHarness.SERVER.chat.notify(me, 110001, "Maintenance tonight", "Quotes pause at 2:00", "{}", "");
        AppHarness.SERVER.chat.notify(me, 150001, "Not listed here", "another kind", "{}", "");
        MainFragmentActivity main = mainScreen();

        main.findViewById(R.id.tab_chat_room).performClick();
        waitShows(main, main.getString(R.string.chat_followme_tab_notification));
        // the main screen's service reports the unread notices before the page opens
        MainScreens.runMainService(org.robolectric.Shadows.shadowOf(main.getApplication()).getNextStartedService());
        ChatTest.find(main.getWindow().getDecorView(), main.getString(R.string.chat_followme_tab_notification)).performClick();

        waitShows(main, "Maintenance tonight");
        View row = ChatTest.waitForRow(main, "Quotes pause at 2:00");
        // Lets the requests the page sent get their answers before the server's stored statuses
        // are read.
        AppHarness.awaitAnswers();
        // listed once
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((androidx.recyclerview.widget.RecyclerView)
                row.getParent()).getAdapter()).getData().size());
        assertFalse(ChatTest.shows(main, "Not listed here"));
        // Index 0 is the first notify call: the listed notice ends with Status 1, while the
        // unlisted one stays at 0.
        assertEquals(1, AppHarness.SERVER.chat.notifications.get(me).get(0).get("Status"));
        assertEquals(0, AppHarness.SERVER.chat.notifications.get(me).get(1).get("Status"));
    }

    @Test
    public void tappingANoticeOpensItsLink() throws Exception {
        int me = AppHarness.signIn("Alice");
        // The link points at the harness server, so the opened screen's extras can be matched
        // against it.
        String link = AppHarness.SERVER.baseUrl() + "/h5/maintenance";
        AppHarness.SERVER.chat.notify(me, 110001, "Maintenance tonight", "Quotes pause at 2:00", "{}", link);
        MainFragmentActivity main = mainScreen();

        main.findViewById(R.id.tab_chat_room).performClick();
        waitShows(main, main.getString(R.string.chat_followme_tab_notification));
        ChatTest.find(main.getWindow().getDecorView(), main.getString(R.string.chat_followme_tab_notification)).performClick();
        ChatTest.waitForRow(main, "Maintenance tonight").performClick();

        android.content.Intent web = AppHarness.nextScreen(main, Duration.ZERO);
        // Only checks that the link appears somewhere in the string form of the extras; the
        // intent's own string is the failure message.
        assertTrue(web.toString(), String.valueOf(web.getExtras()).contains(link));
    }

    @Test
    public void theMessageSettingShowsTheStoredChoiceAndStoresANewOne() throws Exception {
        AppHarness.signIn("Alice");
        // Stored before the screen opens, so the second radio button becoming checked shows that
        // the screen read the setting.
        AppHarness.SERVER.userSettings.put(MessageSettingActivity.STRANGER_LIMIT_KEY, "2");
        MainFragmentActivity main = mainScreen();

        ActivityRouterHelper.openMessageSetting(main);
        MessageSettingActivity settings = ChatTest.open(MessageSettingActivity.class, AppHarness.nextScreen(main, Duration.ZERO));
        RadioButton one = settings.findViewById(R.id.cb_one);
        RadioButton two = settings.findViewById(R.id.cb_two);
        waitUntil(two::isChecked);

        // A touch tap rather than performClick; after it, the value stored on the server has to
        // change to 1.
        tap(one);
        waitUntil(() -> "1".equals(AppHarness.SERVER.userSettings.get(MessageSettingActivity.STRANGER_LIMIT_KEY)));
        assertTrue(one.isChecked());
        assertFalse(two.isChecked());
        // Success is judged by the latest toast's view holding the op_success text, and it is
        // waited for because the toast comes after the answer.
        waitUntil(() -> {
            android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
            return toast != null && toast.getView() != null
                    && ChatTest.find(toast.getView(), settings.getString(R.string.op_success)) != null;
        });
    }

    /** A finger's tap: down and up inside the view, then the main looper runs the click. */
    static void tap(View view) {
        // Both events share one down time; the up event comes 50 ms later at the same point (1,1)
        // inside the view, with no meta state.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // A View handles the up event by posting its click, so the main looper must run before the
        // caller sees the click's effect.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
