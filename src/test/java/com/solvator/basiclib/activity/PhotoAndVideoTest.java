/*
 * Drives the app's photo viewer, its image preview dialog and its simple video player, each
 * started from a blank activity, with images fetched from the harness server's files map. An image
 * test registers a small generated PNG and starts the viewer the way the app does. It then polls
 * the main looper until the loading indicators are gone, and checks that the images decoded and
 * that the server saw the request. The video test registers media info with Robolectric's
 * ShadowMediaPlayer and records each player created, so it can check the player's data source, its
 * state and the duration shown. Empty links are checked to open no photo and to close the player.
 */
package com.solvator.basiclib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.solvator.basiclib.R;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.followme.testing.AppHarness;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Photos open full screen (one, or a list in the pager) and a feed video plays its URL, as the app's views open them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PhotoAndVideoTest {
    private Application app;
    /**
     * from is the screen every viewer is started from, and its shadow captures the intents they
     * fire.
     */
    private Activity from;

    @Before
    public void start() throws Exception {
        app = AppHarness.startApp();
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aTappedAvatarOpensItsPictureFullScreen() throws Exception {
        // The server will answer this path with the 40x30 PNG from png().
        AppHarness.SERVER.files.put("/avatar/9-big.png", png());
        String url = AppHarness.SERVER.baseUrl() + "/avatar/9-big.png";
        PhotoActivity.Companion.start(url, from);
        // PhotoActivity.start only fires the intent; the test builds the activity from that
        // intent.
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();

        View loading = photo.findViewById(R.id.photo_progress);
        // The image loads asynchronously, so the loop polls up to 500 times, sleeping 10 ms each
        // time, until the progress view is GONE.
        for (int i = 0; i < 500 && loading.getVisibility() != View.GONE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(View.GONE, loading.getVisibility());
        // hasImage confirms the PNG bytes actually decoded into the view, not just that loading
        // stopped.
        assertTrue(((SubsamplingScaleImageView) photo.findViewById(R.id.photo_imageView)).hasImage());
        assertTrue(AppHarness.SERVER.requests.contains("GET /avatar/9-big.png"));
    }

    @Test
    public void aTappedPictureOfAListOpensThePagerAtThatPicture() throws Exception {
        ArrayList<String> urls = new ArrayList<>();
        // Three pictures, pic1 to pic3, are all served by the harness.
        for (int i = 1; i <= 3; i++) {
            AppHarness.SERVER.files.put("/comment/pic" + i + ".png", png());
            urls.add(AppHarness.SERVER.baseUrl() + "/comment/pic" + i + ".png");
        }
        // a comment's picture grid: the second one tapped
        ActivityRouterHelper.openImagePreview(from, urls, new ArrayList<>(), 1);
        // The preview is shown as a dialog once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        View root = preview.getWindow().getDecorView();
        ViewPager2 pager = find(root, ViewPager2.class).get(0);
        assertEquals(3, pager.getAdapter().getItemCount());
        // Index 1 is the second picture, and the counter text is one-based, so it reads "2/3".
        assertEquals(1, pager.getCurrentItem());
        assertTrue(texts(root).contains("2/3"));
        // Waits, bounded like the other loops, until no ProgressBar in the dialog is visible.
        for (int i = 0; i < 500 && find(root, ProgressBar.class).stream().anyMatch(p -> p.getVisibility() == View.VISIBLE); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The picture at the opened index must have been fetched.
        assertTrue(AppHarness.SERVER.requests.contains("GET /comment/pic2.png"));
        // allMatch covers every SubsamplingScaleImageView currently in the dialog's tree,
        // whichever pages the pager has bound.
        assertTrue(find(root, SubsamplingScaleImageView.class).stream().allMatch(SubsamplingScaleImageView::hasImage));
    }

    @Test
    public void aFeedVideoPlaysItsUrl() throws Exception {
        // No file is served at this URL; the player sees only the media info registered below.
        String url = AppHarness.SERVER.baseUrl() + "/video/feed-12.mp4";
        // the device can play this one: 65 s long
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(url)),
                new ShadowMediaPlayer.MediaInfo(65_000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The create listener records each ShadowMediaPlayer as a player is built, so the count
        // proves exactly one was made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        SimplePlayerActivity.Companion.start(url, from);
        SimplePlayerActivity screen = Robolectric.buildActivity(SimplePlayerActivity.class,
                AppHarness.nextScreen(from, Duration.ZERO)).setup().get();
        // One second of looper time lets preparation finish and playback start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(1, players.size());
        assertEquals(DataSource.toDataSource(app, Uri.parse(url)), players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // 65 000 ms is 65 s, which is 1 minute 5 seconds and is shown as "01:05" somewhere inside
        // detail_player.
        assertTrue(texts(screen.findViewById(R.id.detail_player)).contains("01:05"));
    }

    @Test
    public void anEmptyLinkOpensNoPhotoAndClosesThePlayer() throws Exception {
        // An empty URL starts no PhotoActivity at all.
        PhotoActivity.Companion.start("", from);
        assertNull(shadowOf(from).getNextStartedActivity());

        // Unlike the photo viewer, the player is still started for an empty URL, and it is
        // expected to finish itself during setup.
        SimplePlayerActivity.Companion.start("", from);
        SimplePlayerActivity screen = Robolectric.buildActivity(SimplePlayerActivity.class,
                AppHarness.nextScreen(from, Duration.ZERO)).setup().get();
        assertTrue(screen.isFinishing());
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 40x30 ARGB bitmap is compressed as PNG; the quality of 100 has no effect on this
        // lossless format.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Depth-first search that returns every view of the given type, the root included.
     */
    private static <T> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Only visible TextViews count, so hidden labels do not satisfy a text check.
     */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView t : find(root, TextView.class)) {
            if (t.getVisibility() == View.VISIBLE) texts.add(t.getText().toString());
        }
        return texts;
    }
}
