// Stand-in for the WordPress Android editor (org.wordpress.android.editor, not served by the
// registry): its HTML editor engine is not rebuilt. This editor is a title field and a content field;
// a picture placed goes into the content as an <img> tag, marked uploaded when its upload succeeds;
// the media, @ and emotion buttons are reported to the activity, the emotion panel is shown or hidden.
package org.wordpress.android.editor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.volley.toolbox.ImageLoader;

import org.wordpress.android.util.helpers.MediaFile;

/**
 * Keeps the title and content in two plain text fields rather than the library's web-view HTML
 * editor, and holds text set before the view exists in the pending fields so that onCreateView can
 * apply it; each placed image is appended to the content as an img tag.
 */
public class EditorFragment extends EditorFragmentAbstract implements EditorMediaUploadListener {

    private EditText titleText;
    private EditText contentText;
    private View emotionPanel;
    private CharSequence pendingTitle;
    private CharSequence pendingContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        titleText = new EditText(getActivity());
        contentText = new EditText(getActivity());
        root.addView(titleText);
        root.addView(contentText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout toolbar = new LinearLayout(getActivity());
        addButton(toolbar, "Media", TrackableEvent.MEDIA_BUTTON_TAPPED);
        addButton(toolbar, "@", TrackableEvent.AT_BUTTON_TAPPED);
        addButton(toolbar, ":)", TrackableEvent.EMOTION_BUTTON_TAPPED);
        root.addView(toolbar);
        emotionPanel = new LinearLayout(getActivity());
        emotionPanel.setVisibility(View.GONE);
        root.addView(emotionPanel);
        if (pendingTitle != null) {
            titleText.setText(pendingTitle);
        }
        if (pendingContent != null) {
            contentText.setText(pendingContent);
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mEditorFragmentListener != null) {
            mEditorFragmentListener.onEditorFragmentInitialized();
        }
    }

    private void addButton(LinearLayout toolbar, String text, final TrackableEvent event) {
        Button button = new Button(getActivity());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditorFragmentListener == null) {
                    return;
                }
                if (event == TrackableEvent.MEDIA_BUTTON_TAPPED) {
                    mEditorFragmentListener.onAddMediaClicked();
                }
                mEditorFragmentListener.onTrackableEvent(event);
            }
        });
        toolbar.addView(button);
    }

    @Override
    public void setTitle(CharSequence text) {
        pendingTitle = text;
        if (titleText != null) {
            titleText.setText(text);
        }
    }

    @Override
    public void setContent(CharSequence text) {
        pendingContent = text;
        if (contentText != null) {
            contentText.setText(text);
        }
    }

    @Override
    public CharSequence getContent() {
        return contentText == null ? pendingContent : contentText.getText().toString();
    }

    @Override
    public void setTitlePlaceholder(CharSequence placeholderText) {
        if (titleText != null) {
            titleText.setHint(placeholderText);
        }
    }

    @Override
    public void setContentPlaceholder(CharSequence placeholderText) {
        if (contentText != null) {
            contentText.setHint(placeholderText);
        }
    }

    @Override
    public void appendMediaFile(MediaFile mediaFile, String imageUrl, ImageLoader imageLoader) {
        String tag = "<img id=\"" + mediaFile.getMediaId() + "\" src=\"" + imageUrl + "\"/>";
        setContent(TextUtils.isEmpty(getContent()) ? tag : getContent() + tag);
    }

    /** Inserts a mention of a followed user at the cursor. */
    public void addAtPeople(String name) {
        if (contentText != null) {
            contentText.getText().insert(Math.max(contentText.getSelectionStart(), 0), "@" + name + " ");
        }
    }

    public void setEmotionVisibility(int visibility) {
        if (emotionPanel != null) {
            emotionPanel.setVisibility(visibility);
        }
    }

    public int getEmotionVisibility() {
        return emotionPanel == null ? View.GONE : emotionPanel.getVisibility();
    }

    @Override
    public void onMediaUploadSucceeded(String localId, MediaFile mediaFile) {
        String content = String.valueOf(getContent());
        final String updated = content.replace("id=\"" + localId + "\"", "id=\"" + mediaFile.getMediaId() + "\" data-uploaded=\"true\"");
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setContent(updated);
                }
            });
        }
    }

    /**
     * Ignored in this stub, while the library's editor shows the upload progress on the image.
     */
    @Override
    public void onMediaUploadProgress(String localId, float progress) {
    }

    /**
     * Does nothing in this stub, while the library's editor marks the image as failed.
     */
    @Override
    public void onMediaUploadFailed(String localId) {
    }
}
