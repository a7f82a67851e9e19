// Stand-in for BigImageViewPager (cc.shinichi.library, not served by the registry): the settings of a
// full-screen image preview and start(), which opens it (see view.ImagePreviewDialog) over the
// given context at the given index. The texts it shows are set by the app; each setter returns the
// single instance so calls chain.
package cc.shinichi.library;

import android.content.Context;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.ImagePreviewDialog;

import java.util.ArrayList;
import java.util.List;

public class ImagePreview {

    /** Which picture a page loads: thumbnail first with a button for the original, or the original. */
    public enum LoadStrategy {
        Default,
        AlwaysOrigin
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private List<ImageInfo> imageInfoList = new ArrayList<>();
    private int index;
    private LoadStrategy loadStrategy = LoadStrategy.Default;
    private int zoomTransitionDuration = 200;
    private boolean enableClickClose = true;
    private boolean enableDragClose;
    private boolean enableUpDragClose;
    private boolean showCloseButton;
    private boolean showDownButton = true;

    private String showOriginText = "Show original";
    private String startDownloadText = "Downloading...";
    private String loadFailText = "Load failed";
    private String saveSuccessText = "Saved";
    private String saveFailText = "Save failed";
    private String permissionText = "Storage permission is needed to save the image";

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    /** Images given by URL only: each URL is both original and thumbnail. */
    public ImagePreview setImageList(List<String> imageList) {
        List<ImageInfo> infos = new ArrayList<>();
        for (String url : imageList) {
            ImageInfo info = new ImageInfo();
            info.setOriginUrl(url);
            info.setThumbnailUrl(url);
            infos.add(info);
        }
        this.imageInfoList = infos;
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList = new ArrayList<>(imageInfoList);
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        this.loadStrategy = loadStrategy;
        return this;
    }

    /** Duration (ms) of the double-tap zoom animation. */
    public ImagePreview setZoomTransitionDuration(int zoomTransitionDuration) {
        this.zoomTransitionDuration = zoomTransitionDuration;
        return this;
    }

    /** true: a tap on the image closes the preview. */
    public ImagePreview setEnableClickClose(boolean enableClickClose) {
        this.enableClickClose = enableClickClose;
        return this;
    }

    /** true: flinging an unzoomed image down closes the preview. */
    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        this.enableDragClose = enableDragClose;
        return this;
    }

    /** true: flinging an unzoomed image up closes the preview too. */
    public ImagePreview setEnableUpDragClose(boolean enableUpDragClose) {
        this.enableUpDragClose = enableUpDragClose;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    /** true: a button saves the current image to the gallery. */
    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    /** Label of the button that loads the original in place of the thumbnail. */
    public ImagePreview setShowOriginText(String text) {
        this.showOriginText = text;
        return this;
    }

    /** Shown when saving an image starts. */
    public ImagePreview setStartDownloadText(String text) {
        this.startDownloadText = text;
        return this;
    }

    /** Shown when an image cannot be loaded. */
    public ImagePreview setLoadFailText(String text) {
        this.loadFailText = text;
        return this;
    }

    public ImagePreview setSaveSuccessText(String text) {
        this.saveSuccessText = text;
        return this;
    }

    public ImagePreview setSaveFailText(String text) {
        this.saveFailText = text;
        return this;
    }

    /** Shown when saving needs the storage permission and it is not granted. */
    public ImagePreview setPermissionText(String text) {
        this.permissionText = text;
        return this;
    }

    /** Opens the preview; the context is not kept afterwards. */
    public void start() {
        if (context == null || imageInfoList.isEmpty()) {
            return;
        }
        int start = Math.max(0, Math.min(index, imageInfoList.size() - 1));
        new ImagePreviewDialog(context, new ArrayList<>(imageInfoList), start, this).show();
        context = null;
    }

    public LoadStrategy getLoadStrategy() {
        return loadStrategy;
    }

    public int getZoomTransitionDuration() {
        return zoomTransitionDuration;
    }

    public boolean isEnableClickClose() {
        return enableClickClose;
    }

    public boolean isEnableDragClose() {
        return enableDragClose;
    }

    public boolean isEnableUpDragClose() {
        return enableUpDragClose;
    }

    public boolean isShowCloseButton() {
        return showCloseButton;
    }

    public boolean isShowDownButton() {
        return showDownButton;
    }

    public String getShowOriginText() {
        return showOriginText;
    }

    public String getStartDownloadText() {
        return startDownloadText;
    }

    public String getLoadFailText() {
        return loadFailText;
    }

    public String getSaveSuccessText() {
        return saveSuccessText;
    }

    public String getSaveFailText() {
        return saveFailText;
    }

    public String getPermissionText() {
        return permissionText;
    }
}
