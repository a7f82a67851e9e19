/*
 * Robolectric tests that start the application before each test and log out after it, then open
 * whatever activity the package's launch intent names and check which screen it starts next. The
 * preferences set before each launch, such as the first-install flag and a saved last-login
 * account, together with the login state, decide the screen that is expected. The helper
 * screenAfterSplash resolves the launcher class from the intent, builds and sets it up, and passes
 * AppHarness.nextScreen either zero or five seconds of wait. The last test repeats that launch
 * inline so it can click the splash background before the countdown ends.
 */
package com.solvator.followme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.alibaba.android.arouter.thread.DefaultPoolExecutor;
import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.config.Config;
import com.solvator.basiclib.data.viewmodel.UserModel;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentuser.mvp.ui.activity.LastLoginActivity;
import com.solvator.followme.application.App;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.guide.GuideActivity;
import com.solvator.followme.ui.guide.WelcomeLoginActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The app starts from its manifest and its launcher leads each kind of user to the screen the code picks. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppStartTest {
    /**
     * Set fresh by start for each test; the tests use it to reach the package manager and cast it
     * to App.
     */
    private Application app;

    /**
     * Every test sets its preferences after this call and before launching.
     */
    @Before
    public void start() throws Exception {
        app = AppHarness.startApp();
    }

    /**
     * Undoes the login some tests make with UserManager.login, before the next test starts the
     * app.
     */
    @After
    public void signOut() {
        UserManager.logout();
    }

    @Test
    public void applicationFromTheManifestRunsItsStartups() throws Exception {
        // The application must be the App class and the very instance that FollowMeApp.getInstance
        // returns.
        assertTrue(app instanceof App);
        assertSame(app, FollowMeApp.getInstance());
        // NetWorkStartup: the saved environment setting, then Dagger's HttpManager
        assertEquals(2, Config.BaseUrlManager.getEnvironment());
        assertNotNull(((App) app).httpManager);
        // NetworkDataStartup asks the (stand-in) server for the H5 URL table
        assertTrue(AppHarness.serverSaw("GET /api/v1/hybrid/urls"));
    }

    @Test
    public void aNewInstallOpensTheGuide() throws Exception {
        // With no preferences set the launch goes to the guide without waiting. The second check
        // shows the launch stored false for is_first_install, because an absent key would read as
        // the default true.
        assertEquals(GuideActivity.class.getName(), screenAfterSplash(Duration.ZERO));
        assertTrue(!SPUtils.getInstance().getBoolean("is_first_install", true));
    }

    @Test
    public void aLoggedOutUserWithoutHistoryOpensWelcomeAndWithHistoryTheLastLogin() throws Exception {
        // Clearing the first-install flag skips the guide, and with no saved account the launcher
        // opens the welcome screen.
        SPUtils.getInstance().put("is_first_install", false);
        assertEquals(WelcomeLoginActivity.class.getName(), screenAfterSplash(Duration.ZERO));
        // Storing a last-login account turns an otherwise identical launch into the last-login
        // screen. The second launch builds a new launcher activity.
        SPUtils.getInstance().put("last_login_account", "trader@example.com");
        assertEquals(LastLoginActivity.class.getName(), screenAfterSplash(Duration.ZERO));
    }

    @Test
    public void aLoggedInUserReachesTheMainScreenWhenTheCountdownEnds() throws Exception {
        SPUtils.getInstance().put("is_first_install", false);
        // A logged-in user who has skipped the guide is led on by the countdown, so five seconds
        // are passed instead of zero.
        UserManager.login(new UserModel(), null);
        assertEquals(MainFragmentActivity.class.getName(), screenAfterSplash(Duration.ofSeconds(5)));
    }

    /** Opens the launcher activity the manifest names, as the home screen does, and returns the next screen. */
    private String screenAfterSplash(Duration wait) throws Exception {
        // The launch intent comes from the package manager, so the test follows the manifest's
        // launcher entry rather than naming an activity class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded by the name in the intent's component. The generic cast is
        // unchecked, so a name that isn't an Activity would fail later, not at this cast.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() runs create, start, resume and visible, so the splash's start logic has run
        // before nextScreen is called.
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        return AppHarness.nextScreen(splash, wait).getComponent().getClassName();
    }

    @Test
    public void aLoggedInUserWhoTapsTheCachedSplashAdReachesTheMainScreenOnlyOnce() throws Exception {
        SPUtils.getInstance().put("is_first_install", false);
        // The cached ad image and link point at the test server. With the guide skipped and a user
        // logged in, the countdown alone would also lead to the main screen.
        SPUtils.getInstance().put("splash_ad_image", AppHarness.SERVER.baseUrl() + "/img/start-ad-once.png");
        SPUtils.getInstance().put("splash_ad_main_link", AppHarness.SERVER.baseUrl() + "/h5/start-ad-once");
        UserManager.login(new UserModel(), null);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Clicking the splash background opens the main screen at once, which the zero wait below
        // confirms.
        splash.findViewById(R.id.splash_bg).performClick();
        assertEquals(MainFragmentActivity.class.getName(),
                AppHarness.nextScreen(splash, Duration.ZERO).getComponent().getClassName());
        // the countdown's end opens no second main screen (ARouter's interceptors run a navigation on its pool)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ThreadPoolExecutor router = DefaultPoolExecutor.getInstance();
        // Waits at most 500 rounds of 10 ms, about five seconds, for the router pool to complete
        // as many tasks as it has been given.
        for (int i = 0; i < 500 && router.getCompletedTaskCount() < router.getTaskCount(); i++) Thread.sleep(10);
        // Runs whatever those tasks posted back to the main looper before the final check.
        shadowOf(Looper.getMainLooper()).idle();
        // A second start from the splash would appear here as a non-null intent.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
