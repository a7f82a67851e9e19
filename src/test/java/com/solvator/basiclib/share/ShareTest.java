/*
 * Drives the share panel, ShareActivity, the way calling screens open it, taps one of its rows by
 * label and checks what follows: the chooser intent it starts, the short links the test server
 * records, a redirect to login, or a failure toast. Every test but the signed-out one logs a user
 * in first, and signOut logs out after each test. openPanel captures the intent a caller helper
 * would start and builds the panel from it. tapRow lays out the panel's RecyclerView so its rows
 * exist before clicking, and latestToastText reads a toast whether its text was set directly or
 * through a custom view.
 */
package com.solvator.basiclib.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.PathUtils;
import com.solvator.basiclib.R;
import com.solvator.basiclib.activity.ShareActivity;
import com.solvator.basiclib.data.viewmodel.ShareModel;
import com.solvator.basiclib.data.viewmodel.UserModel;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.newmodel.response.ShareCustomModel;
import com.solvator.componentuser.mvp.ui.activity.LastLoginActivity;
import com.solvator.followme.testing.AppHarness;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The share panel hands a link or a saved picture to the system share sheet, as the app's screens open it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ShareTest {
    /**
     * The application AppHarness starts for each test; the gallery resolver and the content-URI
     * query both go through its package manager and content resolver.
     */
    private Application app;

    @Before
    public void start() throws Exception {
        app = AppHarness.startApp();
    }

    @After
    public void signOut() {
        // Logging out after every test lets the signed-out test start without a user, whatever
        // order the tests run in.
        UserManager.logout();
    }

    @Test
    public void aPageLinkGoesToTheShareSheetAsTheServersShortLink() throws Exception {
        UserManager.login(new UserModel(), null);
        // The server's list of short-link requests persists across tests, so counts are taken
        // relative to its size now rather than from zero.
        int linksBefore = AppHarness.SERVER.qrLinks.size();
        // the broker page's share button
        ShareActivity panel = openPanel(from -> ShareActivity.launchWithHideIm(from, "https://brand.example/b/7",
                "Broker B", "Read about broker B", "", true));
        tapRow(panel, R.string.share_others_text);

        Intent chooser = AppHarness.nextScreen(panel, Duration.ZERO);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Exactly one short-link request is expected, and its linkAction must be the page URL
        // being shared.
        assertEquals(linksBefore + 1, AppHarness.SERVER.qrLinks.size());
        assertEquals("https://brand.example/b/7",
                AppHarness.SERVER.qrLinks.get(linksBefore).getAsJsonObject().get("linkAction").getAsString());
        // The shared text is title, description and the server's short link, each followed by a
        // newline; with 3 earlier requests, linksBefore is 3 and the link ends in /4.
        assertEquals("Broker B\nRead about broker B\nhttps://beta-qr.example/" + (linksBefore + 1) + "\n",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aSavedPictureGoesToTheShareSheetThroughTheFileProvider() throws Exception {
        UserManager.login(new UserModel(), null);
        // a device's shared storage, with its Pictures folder
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Uses the external storage root as the base for public folders, so the Pictures path
        // PathUtils returns lies in storage this test can write.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // where the group QR screen saves its card before sharing it
        File card = new File(PathUtils.getExternalPicturesPath() + "/share/group_qr_77.png");
        // The share subfolder does not exist on a fresh storage, so it is created before the file
        // is opened for writing.
        card.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(card)) {
            // An 8 by 8 PNG gives the card a real, non-zero length for the SIZE column to be
            // compared against.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        aGalleryAppTakesPictures();
        ShareActivity panel = openPanel(from -> ShareActivity.launchWithCustomModel(from,
                new ShareCustomModel(card.getPath()), true));
        tapRow(panel, R.string.share_others_text);

        Intent chooser = shadowOf(panel).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        // The read-grant flag lets the receiving app open the content URI without its own storage
        // permission.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.solvator.followme.provider", stream.getAuthority());
        // the receiving app sees the saved card behind the content URI
        try (Cursor file = app.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("group_qr_77.png", file.getString(file.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(card.length(), file.getLong(file.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void anInviteSharedToAChosenAppCarriesItsTitleAndLink() {
        UserManager.login(new UserModel(), null);
        // the referral home's invite: its own list of apps
        ShareCustomModel invite = new ShareCustomModel("https://invite.example/u/5", "Join my team", "Team invite", "");
        invite.setType(10003);
        ShareActivity panel = openPanel(from -> ShareActivity.launchWithCustomModel(from, invite, true));
        // The share_telegram_text row still goes through the system chooser.
        tapRow(panel, R.string.share_telegram_text);

        Intent chooser = shadowOf(panel).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Unlike the page-link share, this text is title then link only, joined by a newline with
        // none at the end.
        assertEquals("Team invite\nhttps://invite.example/u/5", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aSignedOutUserIsSentToLoginAndNothingIsShared() throws Exception {
        int linksBefore = AppHarness.SERVER.qrLinks.size();
        ShareActivity panel = openPanel(from -> ShareActivity.launchWithHideIm(from, "https://brand.example/b/7",
                "Broker B", "Read about broker B", "", true));
        tapRow(panel, R.string.share_others_text);

        // The first started activity is the login screen.
        Intent next = AppHarness.nextScreen(panel, Duration.ZERO);
        assertEquals(LastLoginActivity.class.getName(), next.getComponent().getClassName());
        // No second activity was started after the login screen, and the short-link count is
        // unchanged, so nothing was shared.
        assertNull(shadowOf(panel).getNextStartedActivity());
        assertEquals(linksBefore, AppHarness.SERVER.qrLinks.size());
    }

    @Test
    public void aPictureThatIsGoneShowsShareFailed() throws Exception {
        UserManager.login(new UserModel(), null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        aGalleryAppTakesPictures();
        ShareActivity panel = openPanel(from -> ShareActivity.launchWithCustomModel(from,
                new ShareCustomModel(PathUtils.getExternalPicturesPath() + "/share/deleted.png"), true));
        tapRow(panel, R.string.share_others_text);

        // Idles the main looper so work posted after the tap, such as the failure toast, runs
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(panel).getNextStartedActivity());
        assertEquals(app.getString(R.string.share_failed), latestToastText());
    }

    @Test
    public void aPostsPictureSharedToTelegramInOneTapIsHandledAsAPicture() throws Exception {
        UserManager.login(new UserModel(), null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        aGalleryAppTakesPictures();
        // the post page's one-tap share (H5 430006): its picture to Telegram, a picture no longer on the device
        ShareModel model = new ShareModel();
        model.setPlatform(ShareModel.TELEGRAM);
        model.setType(ShareModel.SHARETYPE_IMAGE_WITH_TEXT);
        model.setImage(PathUtils.getExternalPicturesPath() + "/share/post_12.png");
        model.setText("Gold breaks out");
        Activity post = Robolectric.buildActivity(Activity.class).setup().get();
        // shareFromModel is called from a plain built activity, so anything it starts is recorded
        // on that activity's shadow.
        ShareActivity.shareFromModel(post, model, 12);

        // the picture is looked for, not sent as a link to its path
        shadowOf(Looper.getMainLooper()).idle();
        // No activity was started from the post screen, and the toast reports the failure.
        assertNull(shadowOf(post).getNextStartedActivity());
        assertEquals(app.getString(R.string.share_failed), latestToastText());
    }

    @Test
    public void aLinkSharedToWeChatGoesToItsShareAndTheOutcomeGoesBack() {
        UserManager.login(new UserModel(), null);
        // a web page's share with its own list of apps
        ShareActivity panel = openPanel(from -> ShareActivity.launchForResultWithPlatforms(from, "https://blog.example/p/3",
                "Gold outlook", "Read the outlook", "", 2, new ArrayList<>(Arrays.asList(4)), 9));
        tapRow(panel, R.string.share_wechat_text);

        // no WeChat app here, so its share fails, and the panel hands that back to the page
        Intent result = shadowOf(panel).getResultIntent();
        assertEquals("Wechat", result.getStringExtra("platform"));
        assertEquals(1, result.getIntExtra("resultCode", 0));
    }

    /** Starts the panel the way the calling screen does and returns it on screen. */
    private static ShareActivity openPanel(Consumer<Activity> caller) {
        // The caller helper only starts an intent from this plain activity; that same intent is
        // taken from its shadow and used to build the real panel, so the panel gets the extras the
        // caller set.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        caller.accept(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    /** Taps the panel's row that shows the given label. */
    private static void tapRow(ShareActivity panel, int label) {
        RecyclerView rows = panel.findViewById(R.id.recyclerView);
        // A RecyclerView binds no child rows until it is measured and laid out; 320 pixels exactly
        // in width and up to 2000 in height gives the rows room to be created so the loop can find
        // them.
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 320, 2000);
        String text = panel.getString(label);
        // Labels are compared with contentEquals because getText returns a CharSequence; the first
        // matching row is clicked, and the method fails the test if no row has that label.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_share);
            if (text.contentEquals(name.getText())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A device has an app that accepts shared pictures. */
    private void aGalleryAppTakesPictures() {
        ResolveInfo gallery = new ResolveInfo();
        // Fills in the package and activity names so the resolved entry names a concrete receiving
        // activity.
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Receive";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("image/*"), gallery);
    }

    private static String latestToastText() {
        shadowOf(Looper.getMainLooper()).idle();
        // A toast made with text exposes that text to ShadowToast directly; one with only a custom
        // view does not, so the fallback searches its view instead.
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast was shown at all.
        return toast == null ? null : firstText(toast.getView());
    }

    private static String firstText(View view) {
        // Searches depth-first in child order and returns the first TextView's text, or null when
        // the tree holds none.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
