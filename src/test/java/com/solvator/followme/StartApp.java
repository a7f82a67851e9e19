/*
 * A JUnit class, run on its own, that starts the app in three states. For each state it builds the
 * launcher activity and then the screen that follows it, prints each class name and saves a PNG of
 * each screen. run chains the two show calls through AppHarness.nextScreen, and show builds, sets
 * up and idles one activity before taking its screenshot.
 */
package com.solvator.followme;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.data.viewmodel.UserModel;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.followme.testing.AppHarness;
import java.io.File;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The README's start command (not part of the test run): starts the stand-in server and the app from its
 * launcher, as a new install, a logged-out user and a logged-in user; prints each screen reached and saves it as
 * a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Logs out after each method so the logged-in case does not carry over into another.
     */
    @After
    public void signOut() {
        UserManager.logout();
    }

    @Test
    public void newInstall() throws Exception {
        run("new-install", AppHarness.startApp(), Duration.ZERO);
    }

    @Test
    public void loggedOut() throws Exception {
        Application app = AppHarness.startApp();
        // Clearing the first-install flag takes the launch past the guide.
        SPUtils.getInstance().put("is_first_install", false);
        run("logged-out", app, Duration.ZERO);
    }

    @Test
    public void loggedIn() throws Exception {
        Application app = AppHarness.startApp();
        SPUtils.getInstance().put("is_first_install", false);
        UserManager.login(new UserModel(), null);
        // Five seconds let the logged-in splash's countdown end before the next screen is read.
        run("logged-in", app, Duration.ofSeconds(5));
    }

    /**
     * The launcher is shot as step 1 and the intent returned by nextScreen as step 2, and both
     * file names carry the case name.
     */
    private static void run(String name, Application app, Duration wait) throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = show(name, 1, launch);
        Intent next = AppHarness.nextScreen(splash, wait);
        show(name, 2, next);
    }

    @SuppressWarnings("unchecked")
    private static Activity show(String name, int step, Intent intent) throws Exception {
        // The class is loaded by the name in the intent's component, so the same method serves the
        // launcher and the screen that follows it.
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        // Runs the work posted during setup before the screenshot, so the PNG shows the screen
        // after that work.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        // For case new-install, step 2 and class GuideActivity, the file is
        // target/screens/new-install-2-GuideActivity.png.
        File png = AppHarness.screenshot(a, new File("target/screens/" + name + "-" + step + "-" + c.getSimpleName() + ".png"));
        System.out.println("screen [" + name + "] " + step + ": " + c.getName() + " -> " + png.getPath());
        return a;
    }
}
