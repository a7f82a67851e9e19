/*
 * Robolectric tests that start the app through AppHarness and check the log and track services
 * exposed by ServiceBridgeManager against the Datadog and AppsFlyer classes on the test classpath.
 * The first test idles the main looper in short steps until startup has replaced Datadog's user
 * info, then checks consent, the user id, and the prefix, priority and logger name of a logged
 * line. The second calls each track method and checks that no AppsFlyer user id was stored. The
 * third checks that LogService keeps lines only after initDataDog.
 */
package com.selveria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Log;
import com.appsflyer.AppsFlyerProperties;
import com.datadog.android.Datadog;
import com.datadog.android.privacy.TrackingConsent;
import com.selveria.basic_log.LogService;
import com.selveria.basic_track.TrackService;
import com.solvator.basiclib.bridge.ServiceBridgeManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.followme.testing.AppHarness;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The log and track providers the app reaches through ARouter (ServiceBridgeManager) and their libraries. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AnalyticsProvidersTest {

    @Test
    public void theAppsLogLinesReachDatadogOnceTheStartupHasSetItUp() throws Exception {
        // The objects are compared by identity, so any new user-info object counts as startup
        // having finished.
        Object earlierUser = Datadog.getUserInfo();
        AppHarness.startApp();
        // NetworkDataStartup (in the background): initDataDog, consent, then the user info
        for (int i = 0; i < 500 && Datadog.getUserInfo() == earlierUser; i++) idle();
        // The loop allows up to 500 rounds of about 10 ms each, roughly 5 seconds, before this
        // assertion fails.
        assertNotSame(earlierUser, Datadog.getUserInfo());
        assertEquals(TrackingConsent.GRANTED, Datadog.getTrackingConsent());
        assertEquals(String.valueOf(UserManager.getUserId()), Datadog.getUserInfo().getId());

        assertTrue(ServiceBridgeManager.logService instanceof LogService);
        ServiceBridgeManager.logService.e("sendLongBlog failed");

        // The newest log line is the one just sent through logService.
        Datadog.LogLine line = Datadog.getLogs().get(Datadog.getLogs().size() - 1);
        // With user id 42 and account index 3, for example, the expected message is "42_3
        // sendLongBlog failed".
        assertEquals(UserManager.getUserId() + "_" + UserManager.getAccountIndex2() + " sendLongBlog failed",
                line.getMessage());
        assertEquals(Log.ERROR, line.getPriority());
        assertEquals("ExampleApp-Android", line.getLoggerName());
    }

    @Test
    public void trackEventsAreDroppedWhileTheHostCanBeChanged() throws Exception {
        AppHarness.startApp();
        assertTrue(ServiceBridgeManager.trackBridge instanceof TrackService);
        // reaching Firebase would throw (its app is not in this build); AppsFlyer would keep the customer user id
        ServiceBridgeManager.trackBridge.fireBaseTrackEvent("app_click", "open_account", "home_page_top");
        ServiceBridgeManager.trackBridge.fireBaseLoginSignUp("login");
        ServiceBridgeManager.trackBridge.appsFlyerLoginSignUp("login");
        ServiceBridgeManager.trackBridge.appsFlyerTrackEvent("app_click", Map.of("label", "brand_page_top"));
        // Null shows that none of the AppsFlyer calls set a customer user id.
        assertNull(AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID));
    }

    @Test
    public void linesLoggedBeforeInitDataDogAreDropped() throws Exception {
        Application app = AppHarness.startApp();
        LogService provider = new LogService();
        // Counts the lines already kept from startup, so the test checks only the change.
        int kept = Datadog.getLogs().size();
        provider.logInfo("before init");
        assertEquals(kept, Datadog.getLogs().size());

        provider.initDataDog(app);
        provider.logInfo("after init");
        assertEquals(kept + 1, Datadog.getLogs().size());
        // The test expects LogService to prefix logInfo messages with "{message:".
        assertEquals("{message:after init", Datadog.getLogs().get(kept).getMessage());
    }

    private static void idle() throws InterruptedException {
        // Runs pending main-looper tasks, then sleeps 10 ms so the background startup work can
        // move on.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }
}
