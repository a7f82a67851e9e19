/*
 * Hosts a rich-text editor fragment for writing a post and acts as its listener. onCreate picks
 * the new or legacy layout from an intent extra, onAttachFragment captures the fragment, and once
 * the fragment reports that it is initialized it receives its title, content, placeholders and
 * draft flag from the intent. Editor toolbar events open a photo picker or a followed-people
 * picker, or toggle the emotion panel. onActivityResult then inserts an @name or appends the
 * chosen media; for request 1111 it also runs a simulated upload on a background thread that
 * reports progress to the editor.
 */
package com.solvator.followme.ui.activities.microblog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.followme.model.user.UserModel;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.widget.HeaderView;

import java.util.HashMap;
import java.util.Map;

import org.wordpress.android.editor.EditorFragment;
import org.wordpress.android.editor.EditorFragmentAbstract;
import org.wordpress.android.editor.EditorMediaUploadListener;
import org.wordpress.android.editor.ImageSettingsDialogFragment;
import com.solvator.basiclib.utils.InputMethodUtil;
import org.wordpress.android.util.AppLog;
import org.wordpress.android.util.helpers.MediaFile;

public class EditorExampleActivity extends BaseActivity
        implements EditorFragmentAbstract.EditorFragmentListener {

    /**
     * Set in onAttachFragment; every editor callback below dereferences it, so it must be attached
     * before any of them runs.
     */
    EditorFragment  editorFragment;
    /**
     * Maps a media id to its path; a retry acts only on ids found here, and a simulated success
     * removes the entry.
     */
    Map<String, String> mediaUrls;
    HeaderView headView;

    private View.OnClickListener operateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The header's operate button only logs the editor's current HTML content.
            LogUtils.i("content = " + editorFragment.getContent());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When EDITOR_PARAM is absent it defaults to 1 and the new layout is used; any other value
        // chooses the legacy layout.
        if (getIntent().getIntExtra("EDITOR_PARAM", 1) == 1) {
            setContentView(R.layout.activity_new_editor);
        } else {
            setContentView(R.layout.activity_legacy_editor);
        }
        headView = (HeaderView) findViewById(R.id.head_view);
        headView.bindActivity(this);
        headView.setOperateClickListener(operateClickListener);

        mediaUrls = new HashMap<>();
    }

    /**
     * While false, dispatchTouchEvent consumes every touch before any view sees it.
     */
    boolean touchEnabled  = true;

    // Blocks touch input for a short while, hiding the soft keyboard until the timer ends
    public final void blockTouchBriefly() {
        touchEnabled = false;

        // Cancelling before starting restarts the full 500 ms window if this is called again while
        // blocked.
        touchUnlockTimer.cancel();
        touchUnlockTimer.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtils.i("dispatchTouchEvent");
        if (!touchEnabled) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Runs for 500 ms with a 1 ms tick interval; each tick hides the soft keyboard, and the finish
     * callback lets touches through again. Callbacks run on the thread that created the timer,
     * here the main thread.
     */
    CountDownTimer touchUnlockTimer = new CountDownTimer(500, 1) {
        @Override
        public void onTick(long millisUntilFinished) {
            InputMethodUtil.hiddenInputMethod(EditorExampleActivity.this, headView);
        }

        @Override
        public void onFinish() {
            touchEnabled = true;
        }
    };

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only an EditorFragment is kept; other attached fragments are ignored.
        if (fragment instanceof EditorFragment) {
            editorFragment = (EditorFragment) fragment;
        }
    }

    @Override
    public void onEditorFragmentInitialized() {
        editorFragment.setFeaturedImageSupported(true);
        editorFragment.setBlogSettingMaxImageWidth("600");
        editorFragment.setDebugModeEnabled(true);

        String title = getIntent().getStringExtra("TITLE_PARAM");
        String content = getIntent().getStringExtra("CONTENT_PARAM");
        // DRAFT_PARAM defaults to true, so a missing extra marks the post as a local draft.
        boolean isNewPost = getIntent().getBooleanExtra("DRAFT_PARAM", true);

        editorFragment.setTitle(title);
        editorFragment.setContent(content);
        String titlePlaceholder = getIntent().getStringExtra("TITLE_PLACEHOLDER_PARAM");
        String contentPlaceholder = getIntent().getStringExtra("CONTENT_PLACEHOLDER_PARAM");
        // When a placeholder extra is absent, the title or content string resource is used
        // instead.
        editorFragment.setTitlePlaceholder(titlePlaceholder != null ? titlePlaceholder : getString(R.string.title));
        editorFragment.setContentPlaceholder(contentPlaceholder != null ? contentPlaceholder : getString(R.string.content));

        editorFragment.setLocalDraft(isNewPost);
    }

    @Override
    public void onSettingsClicked() {

    }

    @Override
    public void onAddMediaClicked() {
    }

    @Override
    public void onMediaRetryClicked(String mediaId) {
        if (mediaUrls.containsKey(mediaId)) {
            simulateFileUpload(mediaId, mediaUrls.get(mediaId));
        }
    }

    @Override
    public void onMediaUploadCancelClicked(String mediaId, boolean delete) {

    }

    @Override
    public void onFeaturedImageChanged(int mediaId) {

    }

    @Override
    public void onVideoPressInfoRequested(String videoId) {
    }

    @Override
    public String onAuthHeaderRequested(String url) {
        // An empty header is returned for every URL.
        return "";
    }

    private void simulateFileUpload(final String mediaId, final String path) {
        LogUtils.i("=== simulateFileUpload");
        Thread t = new Thread() {
            @Override
            public void run() {
                // Progress starts at 0.1 and rises by 0.1 every 500 ms until it reaches 1.1, which
                // gives about ten reports over roughly five seconds.
                float progress = 0.1f;
                try {
                    while (progress < 1.1) {
                        sleep(500);
                        // The editor callbacks here run on this background thread, not on the main
                        // thread.
                        editorFragment.onMediaUploadProgress(mediaId, progress);
                        progress += 0.1;
                    }

                    MediaFile mediaFile = new MediaFile();
                    // The returned MediaFile gets the fixed id "123"; the editor still receives
                    // the original mediaId as the first argument.
                    mediaFile.setMediaId("123");
                    mediaFile.setFilePath(path);
                    LogUtils.i("MediaFile = " + path);
                    // Simulate success
                    editorFragment.onMediaUploadSucceeded(mediaId, mediaFile);
                    if (mediaUrls.containsKey(mediaId)) {
                        mediaUrls.remove(mediaId);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        t.start();
    }

    @Override
    public void saveMediaFile(MediaFile mediaFile) {

    }

    @Override
    public void onTrackableEvent(EditorFragmentAbstract.TrackableEvent event) {
        AppLog.d(AppLog.T.EDITOR, "Trackable event :: " + event);
        // Any toolbar event other than the emotion button hides the emotion panel; the emotion
        // button toggles it further down.
        if (event != EditorFragmentAbstract.TrackableEvent.EMOTION_BUTTON_TAPPED) {
            editorFragment.setEmotionVisibility(View.GONE);
        }
        if (event ==
                EditorFragmentAbstract.TrackableEvent.MEDIA_BUTTON_TAPPED) {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // Request 1111 comes back to onActivityResult, which appends the picked image and
            // starts the simulated upload.
            startActivityForResult(photoPickerIntent, 1111);
        } else if (event == EditorFragmentAbstract.TrackableEvent.AT_BUTTON_TAPPED) {
            Intent intent;
            intent = new Intent(this, GetMyAttentionActivity.class);
            // Request 901 returns the chosen person as a UserModel under CONTENT_PARAMETER.
            this.startActivityForResult(intent, 901);
        } else if (event
                == EditorFragmentAbstract.TrackableEvent.EMOTION_BUTTON_TAPPED) {
            int temp = (editorFragment.getEmotionVisibility()
                    == View.VISIBLE ? View.GONE : View.VISIBLE);

            // The keyboard is hidden before the panel is toggled, so the two are not shown
            // together.
            InputMethodUtil.hiddenInputMethod(this, headView);

            editorFragment.setEmotionVisibility(temp);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes a visible image settings dialog; only when none is showing does the
        // activity handle back.
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag("image-settings");
        if (fragmentByTag != null && fragmentByTag.isVisible()) {
            ImageSettingsDialogFragment imageSettingsFragment =
                    (ImageSettingsDialogFragment) fragmentByTag;
            imageSettingsFragment.dismissFragment();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 901 is handled only on RESULT_OK, and its return skips the media handling below.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //当发微博时跳转到获取我关注的人物
                case 901:
                    UserModel model = data.getParcelableExtra("CONTENT_PARAMETER");
                    String atName = model.getNickName();

                    LogUtils.i("nick name = " + atName);

                    // A blank nickname falls back to the "unknown" resource before the "@" prefix
                    // is added: "Ann" becomes "@Ann".
                    atName = StringUtils.isBlank(atName) ? this
                            .getString(R.string.unknown) : atName;

                    atName = "@" + atName;

                    editorFragment.addAtPeople(atName);
                    return;
            }
        }

        // Reached for any result code, including results that are not OK, as long as data is
        // non-null.
        if (data != null) {
            final Uri mediaUri = data.getData();
            final MediaFile mediaFile = new MediaFile();
            // The current time in milliseconds serves as the media id that is shared with the
            // simulated upload.
            final String id = String.valueOf(System.currentTimeMillis());

            mediaFile.setMediaId(id);
            // The item is flagged as video when the URI text contains "video".
            mediaFile.setVideo(mediaUri.toString().contains("video"));

            switch (requestCode) {
                case 1111:
                    editorFragment.appendMediaFile(mediaFile, mediaUri.toString(), null);
                    // Code 1111 appends the media and simulates an upload when the fragment
                    // implements EditorMediaUploadListener; code 1112 only appends it.
                    if (editorFragment instanceof EditorMediaUploadListener) {
                        simulateFileUpload(id, mediaUri.toString());
                    }
                    break;
                case 1112:
                    editorFragment.appendMediaFile(mediaFile, mediaUri.toString(), null);
                    break;
            }
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The item ids 0–3 set here are the cases handled in onContextItemSelected.
        menu.add(0, 0, 0, this.getString(R.string.select_image));
        menu.add(0, 1, 0, this.getString(R.string.select_image_fail));
        menu.add(0, 2, 0, this.getString(R.string.select_video));
        menu.add(0, 3, 0, this.getString(R.string.select_video_fail));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean ret = true;
        // The ACTION_PICK action is replaced by GET_CONTENT in every handled case below.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);

        // Items 0 and 2 (image, video) use request 1111 and so get the simulated upload; items 1
        // and 3 use 1112 and only append.
        switch (item.getItemId()) {
            case 0:
                //以下代码的功能通过 “android.intent.action.GET_CONTENT” 选择图片
                photoPickerIntent.setType("image/*");
                photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(
                        Intent.createChooser(photoPickerIntent, getString(R.string.select_image)),
                        1111);
                break;
            case 1:
                //以下代码的功能通过 “android.intent.action.GET_CONTENT” 选择图片
                photoPickerIntent.setType("image/*");
                photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(
                        Intent.createChooser(photoPickerIntent, getString(R.string.select_image_fail)),
                        1112);
                break;
            case 2:
                photoPickerIntent.setType("video/*");
                photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(
                        Intent.createChooser(photoPickerIntent, getString(R.string.select_video)),
                        1111);
                break;
            case 3:
                photoPickerIntent.setType("video/*");
                photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(
                        Intent.createChooser(photoPickerIntent, getString(R.string.select_video_fail)),
                        1112);
                break;
            default:
                // Returning false for an unknown id leaves that item to the framework's default
                // handling.
                ret = false;
                break;
        }

        return ret;
    }
}
