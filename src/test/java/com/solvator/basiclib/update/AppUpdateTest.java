/*
 * Tests the update check and the download. publish sets the release the test server returns, and
 * mainScreen walks from the launcher through the splash to the main screen, which requests the
 * version endpoint. noticeDialog then polls for the NoticeUpdateDialog that follows. The download
 * tests start DownLoadService from the intent its own helper builds and poll for the toast it
 * shows. The server's release and files persist between tests, so signOut clears them, and the
 * polling helpers idle the main looper between short sleeps so results posted back to the main
 * thread get a chance to run.
 */
package com.solvator.basiclib.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.R;
import com.solvator.basiclib.data.viewmodel.UserModel;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.service.DownLoadService;
import com.solvator.followme.testing.AppHarness;
import java.io.File;
import java.nio.file.Files;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * App update: the main screen asks the server for the newest version and offers it in NoticeUpdateDialog;
 * DownLoadService fetches the release file into the update folder.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppUpdateTest {
    /**
     * Served by the test server, put into apkUrl by publish, and used again to check the URL the
     * update button opens.
     */
    private static final String APK_PATH = "/files/release-9.9.9.apk";
    private Application app;

    @Before
    public void start() throws Exception {
        // Mounts shared storage for every test, since the download test writes its file under
        // UpdateManager.DOWNLOAD_DIR.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = AppHarness.startApp();
    }

    @After
    public void signOut() {
        UserManager.logout();
        // Clearing the release is what lets noNewerVersionShowsNoDialog find no update when it
        // runs after a test that published one.
        AppHarness.SERVER.latestRelease = null;
        AppHarness.SERVER.files.clear();
    }

    @Test
    public void theMainScreenOffersANewerVersionAndUpdateOpensItsFile() throws Exception {
        publish("9.9.9", false);
        Activity main = mainScreen();
        NoticeUpdateDialog dialog = noticeDialog();
        assertNotNull("no update dialog", dialog);
        assertEquals("Faster charts", text(dialog, R.id.contentTextV));
        // Only the end of the version text is checked, so any label before the version number does
        // not matter.
        assertTrue(text(dialog, R.id.versionTextV).endsWith("9.9.9"));

        // Tapping update starts a VIEW intent for the apk URL on the main screen.
        dialog.findViewById(R.id.gotoUpdataTextV).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(AppHarness.SERVER.baseUrl() + APK_PATH, opened.getDataString());
    }

    @Test
    public void noNewerVersionShowsNoDialog() throws Exception {
        mainScreen();
        // With no release published, noticeDialog gives up after its 300 polls, about three
        // seconds, and returns null.
        assertNull(noticeDialog());
    }

    @Test
    public void anOptionalUpdateCanBeIgnored() throws Exception {
        publish("9.9.9", false);
        mainScreen();
        NoticeUpdateDialog dialog = noticeDialog();
        dialog.findViewById(R.id.ignoreTextV).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aForcedUpdateCannotBeIgnored() throws Exception {
        publish("9.9.9", true);
        mainScreen();
        NoticeUpdateDialog dialog = noticeDialog();
        // A forced update hides the ignore button entirely instead of leaving it disabled.
        assertEquals(View.GONE, dialog.findViewById(R.id.ignoreTextV).getVisibility());
    }

    @Test
    public void aTapOutsideAForcedUpdateLeavesItShowing() throws Exception {
        publish("9.9.9", true);
        mainScreen();
        NoticeUpdateDialog dialog = noticeDialog();
        // Sends a touch outside the dialog, then idles the looper so any dismissal it posts would
        // run before isShowing is checked.
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theDownloadServiceSavesTheReleaseFile() throws Exception {
        byte[] apk = new byte[50_000];
        // Fills each byte with its index, wrapping every 256, so that index 200 holds (byte) 200,
        // which is -56. A truncated or reordered save then fails assertArrayEquals.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        AppHarness.SERVER.files.put(APK_PATH, apk);
        DownLoadService service = startDownload(AppHarness.SERVER.baseUrl() + APK_PATH);

        // The file name is the app's name string followed by the version and .apk, under
        // UpdateManager.DOWNLOAD_DIR.
        File saved = new File(UpdateManager.DOWNLOAD_DIR + app.getString(R.string.appname) + "9.9.9.apk");
        // Waits for the success toast before reading the saved file.
        assertEquals(app.getString(R.string.download_app_success), waitFor(AppUpdateTest::latestToast));
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aFailedDownloadSaysSo() throws Exception {
        // This path was never put into the server's files, so the download gets no file.
        startDownload(AppHarness.SERVER.baseUrl() + "/files/missing.apk");
        assertEquals(app.getString(R.string.download_app_fail), waitFor(AppUpdateTest::latestToast));
    }

    @Test
    public void aDownloadWithoutANetworkSaysItFailed() throws Exception {
        AppHarness.SERVER.files.put(APK_PATH, new byte[1000]);
        // Setting the active network info to null makes the device report no active network.
        shadowOf((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        DownLoadService service = startDownload(AppHarness.SERVER.baseUrl() + APK_PATH);
        assertEquals(app.getString(R.string.download_app_fail), waitFor(AppUpdateTest::latestToast));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    private static void publish(String version, boolean force) {
        Map<String, Object> release = new HashMap<>();
        release.put("newVersion", version);
        release.put("apkUrl", AppHarness.SERVER.baseUrl() + APK_PATH);
        release.put("updateDesc", "Faster charts");
        release.put("forceUpdate", force);
        AppHarness.SERVER.latestRelease = release;
    }

    /** A logged-in user reaches the main screen from the launcher, which starts the update check. */
    private Activity mainScreen() throws Exception {
        // Stores is_first_install as false and logs in before the launcher activity is built.
        SPUtils.getInstance().put("is_first_install", false);
        UserManager.login(new UserModel(), null);
        // The launcher class comes from the app's launch intent, so the test starts whichever
        // activity the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Allows the splash up to five seconds to move on to the next screen.
        Intent next = AppHarness.nextScreen(splash, Duration.ofSeconds(5));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(screen, next).setup().get();
        // The main screen must have asked the server for the version before any dialog can be
        // expected.
        assertTrue(AppHarness.serverSaw("GET /api/v1-app/push/update/version"));
        return main;
    }

    /** Starts the download service with the intent its own start helper builds. */
    private DownLoadService startDownload(String url) {
        DownLoadService.startDownload(app, url, "9.9.9");
        Intent started = shadowOf(app).getNextStartedService();
        ServiceController<DownLoadService> controller = Robolectric.buildService(DownLoadService.class, started);
        // startCommand gets flags 0 and start id 1, so stopSelf inside the service can be seen
        // with isStoppedBySelf.
        return controller.create().startCommand(0, 1).get();
    }

    private static NoticeUpdateDialog noticeDialog() throws InterruptedException {
        // Up to 300 tries, 10 ms apart, each one running posted main-thread work first; only a
        // dialog that is still showing counts.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof NoticeUpdateDialog && d.isShowing()) return (NoticeUpdateDialog) d;
            }
            Thread.sleep(10);
        }
        return null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Reads the standard toast layout's message view, android.R.id.message.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private interface Probe<T> {
        T get() throws Exception;
    }

    private static <T> T waitFor(Probe<T> probe) throws Exception {
        // Up to 500 tries, about five seconds plus looper time; the probe's first non-null value
        // ends the wait, and timing out fails the test.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null) return value;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
