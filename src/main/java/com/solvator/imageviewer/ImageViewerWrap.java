/*
 * Wraps the ImagePreview library behind a lazily created singleton so callers can open a
 * full-screen image viewer with fixed settings. configure sets the viewer's display strings, and
 * the two preview methods differ only in their input type and load strategy.
 */
package com.solvator.imageviewer;

import android.content.Context;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import java.util.ArrayList;

public class ImageViewerWrap {

    /**
     * Holder idiom: the instance is built when getInstance first loads this nested class, and JVM
     * class initialisation makes that happen once.
     */
    private static final class InstanceHolder {
        private static final ImageViewerWrap instance = new ImageViewerWrap();
    }

    public static ImageViewerWrap getInstance() {
        return ImageViewerWrap.InstanceHolder.instance;
    }

    /**
     * Passes the six strings, in order, to the preview's show-origin, start-download, load-fail,
     * save-success, save-fail and permission texts, whatever the parameter names suggest.
     */
    public void configure(String fullImgPath,
                          String smallImgPath,
                          String videoPlayPath,
                          String playVideo,
                          String backPressed,
                          String downloadImage) {
        ImagePreview.getInstance()
                .setShowOriginText(fullImgPath).setStartDownloadText(smallImgPath).setLoadFailText(videoPlayPath)
                .setSaveSuccessText(playVideo).setSaveFailText(backPressed).setPermissionText(downloadImage);
    }

    public void previewUrls(Context context,
                            int position,
                            ArrayList<String> urls) {
        // A null or empty list returns without opening anything, so no viewer starts with nothing
        // to show.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        // AlwaysOrigin loads full-size images for plain URLs, with a 300 ms zoom transition,
        // click, drag or upward-drag to close, no close button and a download button.
        ImagePreview.getInstance()
                .setContext(context)
                .setIndex(position)
                .setImageList(urls)
                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                .setZoomTransitionDuration(300)
                .setEnableClickClose(true)
                .setEnableDragClose(true)
                .setEnableUpDragClose(true)
                .setShowCloseButton(false)
                .setShowDownButton(true)
                .start();
    }

    public void previewImageInfos(Context context,
                                  int position,
                                  ArrayList<ImageInfo> imageInfos) {
        if (imageInfos == null || imageInfos.isEmpty()) {
            return;
        }
        // Same settings as previewUrls, but ImageInfo lists use the library's Default load
        // strategy.
        ImagePreview.getInstance()
                .setContext(context)
                .setIndex(position)
                .setImageInfoList(imageInfos)
                .setLoadStrategy(ImagePreview.LoadStrategy.Default)
                .setZoomTransitionDuration(300)
                .setEnableClickClose(true)
                .setEnableDragClose(true)
                .setEnableUpDragClose(true)
                .setShowCloseButton(false)
                .setShowDownButton(true)
                .start();
    }


}
