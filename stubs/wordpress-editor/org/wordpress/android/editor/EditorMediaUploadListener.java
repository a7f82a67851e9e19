// Stand-in for the WordPress Android editor (org.wordpress.android.editor, not served by the
// registry): told how the upload of a placed picture goes.
package org.wordpress.android.editor;

import org.wordpress.android.util.helpers.MediaFile;

public interface EditorMediaUploadListener {
    void onMediaUploadSucceeded(String localId, MediaFile mediaFile);

    void onMediaUploadProgress(String localId, float progress);

    void onMediaUploadFailed(String localId);
}
