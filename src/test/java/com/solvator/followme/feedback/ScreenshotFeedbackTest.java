/*
 * Robolectric tests of two main-screen behaviours: a new screenshot in the media store starts the
 * screenshot feedback screen, and a feedback prompt dialog appears after enough app starts. The
 * nested content provider is registered under the media store's authority. It answers every query
 * with at most one row, built from its static path and time, so a test chooses what the app finds
 * by setting those fields and notifying the images URI. Before each test the app starts, the guide
 * is skipped and a user signs in. Afterwards main screens close, the user logs out and the
 * provider's path is cleared. findShown and findText search the view trees of showing dialogs for
 * a label's text.
 */
package com.solvator.followme.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentchat.newim.ui.activity.NewConversationActivity;
import com.solvator.componentuser.ui.activity.setting.suggestionfeedback.SuggestionFeedBackActivity;
import com.solvator.followme.R;
import com.solvator.followme.main.MainScreens;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import com.solvator.followme.ui.screenshot.ScreenshotActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/** Job 15 (app half): a screenshot on the main screen opens the screenshot feedback; the feedback prompt's rule. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ScreenshotFeedbackTest {
    private Application app;

    /** The device's media store, holding the one picture the screenshot added. */
    public static class MediaStoreOfTheDevice extends ContentProvider {
        /**
         * Static so the test can set it while Robolectric creates the provider instance. A null
         * path makes every query return an empty cursor.
         */
        static String path;
        /**
         * Milliseconds since the epoch. DATE_ADDED gets the value divided by 1000, in seconds.
         */
        static long takenAt;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Always returns these three columns, whatever projection, selection or order the
            // caller passes.
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.DATE_TAKEN, MediaStore.Images.ImageColumns.DATE_ADDED});
            if (path != null) c.addRow(new Object[] {path, takenAt, takenAt / 1000});
            return c;
        }

        /**
         * Type lookups and writes are not supported and return null or 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void start() throws Exception {
        app = AppHarness.startApp();
        SPUtils.getInstance().put("is_first_install", false);
        AppHarness.signIn("kim");
    }

    @After
    public void signOut() {
        MainScreens.closeAll();
        UserManager.logout();
        MediaStoreOfTheDevice.path = null;
    }

    @Test
    public void aScreenshotOnTheMainScreenOpensItsFeedbackToShare() throws Exception {
        // Registers the provider under MediaStore.AUTHORITY, so the app's queries on media store
        // URIs reach it.
        Robolectric.setupContentProvider(MediaStoreOfTheDevice.class, MediaStore.AUTHORITY);
        MainFragmentActivity main = MainScreens.open(app).get();
        // Drains the activities the main screen has already started, so the next started activity
        // read below is the one the screenshot causes.
        while (shadowOf(main).getNextStartedActivity() != null) { }

        // A real 1080 × 1920 PNG in a Screenshots folder under the cache directory, so the path
        // the provider hands out names an existing file.
        File shot = new File(app.getCacheDir(), "Screenshots/Screenshot_main.png");
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The path and time are set before the notification, so the query that the change triggers
        // finds a picture taken just now.
        MediaStoreOfTheDevice.path = shot.getPath();
        MediaStoreOfTheDevice.takenAt = System.currentTimeMillis();
        // A change on the external images URI is what an observer of the media store receives.
        app.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idle();

        Intent feedback = shadowOf(main).getNextStartedActivity();
        assertEquals(ScreenshotActivity.class.getName(), feedback.getComponent().getClassName());
        ScreenshotActivity screen = Robolectric.buildActivity(ScreenshotActivity.class, feedback).setup().get();
        // Two seconds of looper time, then up to 300 polls of 10 ms until the activity's private
        // savedPath names an existing file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < 300 && !savedImageExists(screen); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // ll_to_chat should offer the shot to a chat: NewConversationActivity with type 3.
        screen.findViewById(R.id.ll_to_chat).performClick();
        Intent chat = MainScreens.next(app, screen);
        assertNotNull("the screenshot is offered to a chat", chat);
        assertEquals(NewConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(3, chat.getIntExtra("type", 0));

        // a picture that is no screenshot opens nothing (a camera's folder: the test's own folders are named after
        // the test, whose name says "screenshot")
        MediaStoreOfTheDevice.path = "/storage/emulated/0/DCIM/Camera/holiday.png";
        app.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theFeedbackPromptComesOnceAfterEnoughStarts() throws Exception {
        // Starting the app in start has already counted one start.
        assertEquals(1, SPUtils.getInstance().getInt("feedback_app_start_count", 0));
        MainScreens.open(app);
        // At this count, opening the main screen shows no prompt.
        assertNull(findShown(app.getString(R.string.feedback_dialog_go)));

        // A stored count of 5 before the next open is enough for the prompt to show.
        SPUtils.getInstance().put("feedback_app_start_count", 5);
        MainFragmentActivity main = MainScreens.open(app).get();
        // Drains earlier starts, so MainScreens.next below sees the start that the go button
        // causes.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        View go = findShown(app.getString(R.string.feedback_dialog_go));
        assertNotNull("the feedback prompt shows", go);
        go.performClick();
        assertEquals(SuggestionFeedBackActivity.class.getName(), MainScreens.next(app, main).getComponent().getClassName());

        // Forgets the dialogs recorded so far, so the prompt from the second open cannot satisfy
        // the check after the third.
        ShadowDialog.reset();
        MainScreens.open(app);
        assertNull("asked once only", findShown(app.getString(R.string.feedback_dialog_go)));
    }

    private static boolean savedImageExists(ScreenshotActivity screen) throws Exception {
        String path = savedPath(screen);
        return path != null && new File(path).exists();
    }

    /**
     * Reads the private savedPath field by reflection, so renaming that field makes this throw
     * NoSuchFieldException.
     */
    private static String savedPath(ScreenshotActivity screen) throws Exception {
        java.lang.reflect.Field f = ScreenshotActivity.class.getDeclaredField("savedPath");
        f.setAccessible(true);
        return (String) f.get(screen);
    }

    /** The view with this text in a dialog on screen. */
    private static View findShown(String text) {
        // Only dialogs that are still showing are searched; getShownDialogs also lists ones
        // already dismissed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View found = dialog.isShowing() ? findText(dialog.getWindow().getDecorView(), text) : null;
            if (found != null) return found;
        }
        return null;
    }

    private static View findText(View view, String text) {
        // contentEquals compares characters, so it also matches when getText returns a Spanned
        // rather than a String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // Searches depth-first in child order and returns the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
