/*
 * Robolectric tests that sign a user in, open the main screen and wait until the test server
 * records that user's hub Send invocation. The server then pushes a message, and the tests check
 * what the app does with it. Type 43201 carries an image, its size and a link, and is expected to
 * start GlobalCommonDialogActivity. Type 4 carries a body value and is expected to add a tagged
 * tip to the main window that later removes itself. waitFor drives every wait by idling the main
 * looper and polling a condition, and startedScreen uses it to find a started activity by class.
 */
package com.solvator.followme.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.followme.R;
import com.solvator.followme.main.MainScreens;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.dialogActivity.GlobalCommonDialogActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import java.time.Duration;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Job 36 (in-app half): the main screen connects to the push hub, and a dialog the hub pushes is shown. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PushedDialogTest {
    private Application app;

    @Before
    public void start() throws Exception {
        app = AppHarness.startApp();
        // Every test skips the guide.
        SPUtils.getInstance().put("is_first_install", false);
    }

    @After
    public void signOut() {
        MainScreens.closeAll();
        UserManager.logout();
    }

    @Test
    public void aDialogPushedOverTheHubIsShownAndOpensItsLink() throws Exception {
        int id = AppHarness.signIn("dora");
        MainScreens.open(app);
        // The server records each hub invocation as the user id, a space and the method name.
        // Every test waits for this entry before it pushes anything.
        assertTrue("the app connects to the hub", waitFor(() -> AppHarness.SERVER.app.hubInvocations.contains(id + " Send")));

        String link = AppHarness.SERVER.baseUrl() + "/h5/campaign";
        // The image is 750 wide and 1000 high, and the dialog is expected to scale it to the
        // screen width.
        AppHarness.SERVER.app.push(id, 43201,
                Map.of("FileUrl", AppHarness.SERVER.baseUrl() + "/img/campaign.png", "FileWidth", 750, "FileHeight", 1000,
                        "JumpUrl", link));
        Intent dialog = startedScreen(GlobalCommonDialogActivity.class);
        // The last entry in pushes is the push just made, and its delivered flag must be TRUE.
        assertEquals(Boolean.TRUE, AppHarness.SERVER.app.pushes.get(AppHarness.SERVER.app.pushes.size() - 1).get("delivered"));

        GlobalCommonDialogActivity shown = Robolectric.buildActivity(GlobalCommonDialogActivity.class, dialog).setup().get();
        View picture = shown.findViewById(R.id.pic_image);
        int width = ScreenUtils.getScreenWidth();
        assertEquals(width, picture.getLayoutParams().width);
        // The height keeps the 750:1000 ratio. At a 1080 px screen width it is 1000 × 1080 / 750 =
        // 1440, computed in float and truncated by the cast.
        assertEquals((int) (1000f * width / 750f), picture.getLayoutParams().height);
        picture.performClick();
        Intent web = MainScreens.next(app, shown);
        assertEquals(NormalWebActivity.class.getName(), web.getComponent().getClassName());
        // The link is matched only as text inside the extras bundle.
        assertTrue(web.getExtras().toString().contains(link));
        assertTrue(shown.isFinishing());
    }

    @Test
    public void aDialogWithoutASizeClosesAndAnotherUsersDialogIsNotShown() throws Exception {
        int id = AppHarness.signIn("eve");
        MainScreens.open(app);
        assertTrue(waitFor(() -> AppHarness.SERVER.app.hubInvocations.contains(id + " Send")));
        // A second user is added on the server but never signed in here.
        int other = AppHarness.SERVER.addUser(Map.of("nickName", "frank"));
        AppHarness.SERVER.app.push(other, 43201, Map.of("FileUrl", "x", "FileWidth", 10, "FileHeight", 10, "JumpUrl", ""));
        // The signed-in user's own push has width and height 0, and the dialog still starts with
        // imageWidth 0.
        AppHarness.SERVER.app.push(id, 43201, Map.of("FileUrl", "x", "FileWidth", 0, "FileHeight", 0, "JumpUrl", ""));

        Intent dialog = startedScreen(GlobalCommonDialogActivity.class);
        // The default of -1 shows that the extra is present and holds 0.
        assertEquals(0, dialog.getIntExtra("imageWidth", -1));
        // The entry at size - 2 is the earlier push to the other user, and its delivered flag is
        // FALSE.
        assertEquals(Boolean.FALSE, AppHarness.SERVER.app.pushes.get(AppHarness.SERVER.app.pushes.size() - 2).get("delivered"));
        GlobalCommonDialogActivity shown = Robolectric.buildActivity(GlobalCommonDialogActivity.class, dialog).setup().get();
        // With no image size, the dialog finishes itself during setup.
        assertTrue(shown.isFinishing());
    }

    @Test
    public void anActiveValueTipPushedOverTheHubSlidesInAndLeaves() throws Exception {
        int id = AppHarness.signIn("gina");
        View window = MainScreens.open(app).get().getWindow().getDecorView();
        assertTrue(waitFor(() -> AppHarness.SERVER.app.hubInvocations.contains(id + " Send")));
        // Type 4 with Body 5, so the tip's text is expected to end in "+5".
        AppHarness.SERVER.app.push(id, 4, Map.of("Body", 5));
        assertTrue("the tip shows", waitFor(() -> window.findViewWithTag("ACTIVE_VALUE_TAG") != null));
        TextView tip = window.findViewWithTag("ACTIVE_VALUE_TAG").findViewById(R.id.text_view);
        assertTrue(tip.getText().toString().endsWith("+5"));
        // Up to 30 steps of 100 ms of main-looper time, three seconds in all, for the tip to slide
        // in, wait and be removed. The loop stops as soon as the tag is gone.
        for (int i = 0; i < 30 && window.findViewWithTag("ACTIVE_VALUE_TAG") != null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNull("the tip slides in, waits and leaves", window.findViewWithTag("ACTIVE_VALUE_TAG"));
    }

    private Intent startedScreen(Class<?> type) throws InterruptedException {
        // A one-element array lets the lambda store its result, because captured locals must be
        // effectively final.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each poll drains every started intent and keeps the last one for this class.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        // The result of waitFor is ignored, and this assertion reports a failure with the class
        // name instead.
        assertTrue(type.getSimpleName() + " shown", found[0] != null);
        return found[0];
    }

    private static boolean waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Checks the condition right after each idle, so a condition that is already true returns
        // without sleeping. After 500 rounds, about five seconds of sleep, it returns false rather
        // than failing.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }
}
