// Stand-in for the WordPress Android editor (org.wordpress.android, not served by the registry): a
// picture or video placed in a post, by its id and local file.
package org.wordpress.android.util.helpers;

public class MediaFile {

    private String mediaId;
    private String filePath;
    private boolean video;

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }
}
