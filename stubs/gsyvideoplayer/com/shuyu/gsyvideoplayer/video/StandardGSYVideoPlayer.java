// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by the registry): a video view
// that plays one URL through android.media.MediaPlayer on a TextureView, with a top bar (back
// button, title), a centre play/pause button, a loading spinner and a bottom bar (position, seek
// bar, duration, full-screen button). A tap shows or hides the bars; with touch gestures on, a
// sideways drag seeks. The video keeps its aspect ratio inside the view. The library's own caching
// and decoder choice are not rebuilt: "cacheWithPlay" is accepted and streams as usual.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.IOException;
import java.util.Locale;

/**
 * Each startPlayLogic() call releases any earlier MediaPlayer, makes a new one and prepares it
 * asynchronously. Its surface is attached at once if the TextureView's surface already exists,
 * otherwise in onSurfaceTextureAvailable. The prepared flag gates the calls into the player, since
 * seeking, pausing or starting is not valid before preparation completes. Once the player is
 * prepared, the tick runnable refreshes the seek bar (0–1000 scale) and both times every 500 ms.
 * While it plays, scheduleHide() hides the bars 3 s after each interaction. release() and
 * detaching from the window cancel both runnables.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    private static final long HIDE_DELAY_MS = 3000;
    private static final long TICK_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextureView textureView;
    private final ProgressBar loading;
    private final ImageView startButton;
    private final LinearLayout topBar;
    private final LinearLayout bottomBar;
    private final ImageView backButton;
    private final TextView titleTextView;
    private final TextView currentTime;
    private final TextView totalTime;
    private final SeekBar seekBar;
    private final ImageView fullscreenButton;
    private final float density;

    private String url;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private boolean prepared;
    private boolean pausedByLifecycle;
    private boolean touchWidget = true;
    private VideoAllCallBack videoAllCallBack;
    private int videoWidth;
    private int videoHeight;
    private float downX;
    private int seekFrom = -1;

    private final Runnable hideBars = () -> setBarsVisible(false);
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared) {
                int position = mediaPlayer.getCurrentPosition();
                int duration = mediaPlayer.getDuration();
                if (seekFrom < 0) {
                    seekBar.setProgress(duration > 0 ? (int) (1000L * position / duration) : 0);
                }
                currentTime.setText(time(position));
                totalTime.setText(time(duration));
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setBackgroundColor(Color.BLACK);
        int pad = dp(8);

        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> togglePlay());
        addView(startButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(0x66000000);
        topBar.setPadding(pad, pad, pad, pad);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        topBar.addView(backButton, new LinearLayout.LayoutParams(dp(36), dp(36)));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        titleTextView.setPadding(pad, 0, pad, 0);
        topBar.addView(titleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(0x66000000);
        bottomBar.setPadding(pad, pad, pad, pad);
        currentTime = timeLabel(context);
        bottomBar.addView(currentTime);
        seekBar = new SeekBar(context);
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                seekFrom = bar.getProgress();
                handler.removeCallbacks(hideBars);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                seekFrom = -1;
                if (mediaPlayer != null && prepared) {
                    mediaPlayer.seekTo((int) ((long) mediaPlayer.getDuration() * bar.getProgress() / 1000));
                }
                scheduleHide();
            }
        });
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        totalTime = timeLabel(context);
        bottomBar.addView(totalTime);
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        bottomBar.addView(fullscreenButton, new LinearLayout.LayoutParams(dp(36), dp(36)));
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        currentTime.setText(time(0));
        totalTime.setText(time(0));
    }

    private int dp(int value) {
        return Math.round(value * density);
    }

    private TextView timeLabel(Context context) {
        TextView label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setTextSize(12);
        label.setPadding(dp(4), 0, dp(4), 0);
        return label;
    }

    private static String time(int millis) {
        int seconds = Math.max(0, millis / 1000);
        return seconds >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Sets the video to play and its title; cacheWithPlay is accepted (see the header). */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        return true;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** true: a sideways drag over the video seeks. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        // Only the sideways seek exists here; the library's vertical drags, which change
        // brightness and volume, are not rebuilt.
        this.touchWidget = isTouchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    /** Called by OrientationUtils: in full screen the full-screen button shows the way back. */
    public void setFullscreenState(boolean fullscreen) {
        // Only the icon changes; the library's full-screen button instead moves playback into a
        // separate full-window player, while here OrientationUtils just rotates the activity.
        fullscreenButton.setImageResource(fullscreen ? android.R.drawable.ic_menu_revert : android.R.drawable.ic_menu_crop);
    }

    public void startPlayLogic() {
        if (url == null) {
            return;
        }
        release();
        // Registering only lets releaseAllVideos() find this player. Unlike the library, whose
        // shared manager plays one video at a time, starting this player leaves others playing, so
        // several videos can run at once.
        GSYVideoManager.register(this);
        mediaPlayer = new MediaPlayer();
        prepared = false;
        loading.setVisibility(VISIBLE);
        startButton.setVisibility(GONE);
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            loading.setVisibility(GONE);
            mp.start();
            updateStartButton();
            handler.removeCallbacks(tick);
            handler.post(tick);
            scheduleHide();
            if (videoAllCallBack != null) {
                videoAllCallBack.onPrepared(url, titleTextView.getText());
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                loading.setVisibility(VISIBLE);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                loading.setVisibility(GONE);
            }
            return false;
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            updateStartButton();
            setBarsVisible(true);
            if (videoAllCallBack != null) {
                videoAllCallBack.onAutoComplete(url, titleTextView.getText());
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            onPlayError();
            return true;
        });
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url));
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            onPlayError();
        }
    }

    private void onPlayError() {
        loading.setVisibility(GONE);
        release();
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setVisibility(VISIBLE);
        setBarsVisible(true);
        if (videoAllCallBack != null) {
            videoAllCallBack.onPlayError(url, titleTextView.getText());
        }
    }

    private void togglePlay() {
        if (mediaPlayer == null) {
            startPlayLogic();
        } else if (prepared) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
            }
            updateStartButton();
            scheduleHide();
        }
    }

    private void updateStartButton() {
        boolean playing = mediaPlayer != null && prepared && mediaPlayer.isPlaying();
        startButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        startButton.setVisibility(playing && topBar.getVisibility() != VISIBLE ? GONE : VISIBLE);
    }

    public void onVideoPause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            pausedByLifecycle = true;
            updateStartButton();
        }
    }

    public void onVideoResume() {
        if (mediaPlayer != null && prepared && pausedByLifecycle) {
            pausedByLifecycle = false;
            mediaPlayer.start();
            updateStartButton();
        }
    }

    /** Stops playback and frees the MediaPlayer. */
    public void release() {
        handler.removeCallbacks(tick);
        handler.removeCallbacks(hideBars);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        pausedByLifecycle = false;
    }

    private void setBarsVisible(boolean visible) {
        topBar.setVisibility(visible ? VISIBLE : GONE);
        bottomBar.setVisibility(visible ? VISIBLE : GONE);
        updateStartButton();
        if (visible) {
            scheduleHide();
        }
    }

    private void scheduleHide() {
        handler.removeCallbacks(hideBars);
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            handler.postDelayed(hideBars, HIDE_DELAY_MS);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (touchWidget && mediaPlayer != null && prepared && Math.abs(dx) > dp(24)) {
                    int duration = mediaPlayer.getDuration();
                    // A full-width drag moves at most 120 s, or the whole duration if the video is
                    // shorter. For example, a 300 px drag on a 1000 px wide view over a 600000 ms
                    // video gives 0.3 × 120000 = 36000 ms. The library scales a full-width drag to
                    // the whole duration instead.
                    int shift = (int) (dx / getWidth() * Math.min(duration, 120_000));
                    mediaPlayer.seekTo(Math.max(0, Math.min(duration, mediaPlayer.getCurrentPosition() + shift)));
                    setBarsVisible(true);
                } else {
                    setBarsVisible(topBar.getVisibility() != VISIBLE);
                }
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
            float scale = Math.min(width / (float) videoWidth, height / (float) videoHeight);
            int w = Math.round(videoWidth * scale);
            int h = Math.round(videoHeight * scale);
            textureView.layout((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
        handler.removeCallbacks(hideBars);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
