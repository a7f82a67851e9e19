package com.solvator.imageviewer;

import android.content.Context;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import java.util.ArrayList;

/**
 * The holder class delays creating the instance until getInstance first runs. The JVM's class
 * initialization makes this thread-safe without locks.
 */
public class ImageViewerWrap {

    private static final class InstanceHolder {
        private static final ImageViewerWrap instance = new ImageViewerWrap();
    }

    public static ImageViewerWrap getInstance() {
        return ImageViewerWrap.InstanceHolder.instance;
    }

    public void configure(String fullImgPath,
                          String smallImgPath,
                          String videoPlayPath,
                          String playVideo,
                          String backPressed,
                          String downloadImage) {
        ImagePreview.l()
                .o0(fullImgPath).q0(smallImgPath).b0(videoPlayPath)
                .h0(playVideo).g0(backPressed).e0(downloadImage);
    }

    public void previewUrls(Context context,
                            int position,
                            ArrayList<String> urls) {
        // A null or empty list returns without opening the preview.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        // This is the same chain as previewImageInfos except for the load strategy: AlwaysOrigin
        // here, Default there. Keep the other settings in step when changing either one.
        ImagePreview.l()
                .N(context)
                .Z(position)
                .Y(urls)
                .c0(ImagePreview.LoadStrategy.AlwaysOrigin)
                .r0(300)
                .Q(true)
                .R(true)
                .T(true)
                .k0(false)
                .l0(true)
                .s0();
    }

    public void previewImageInfos(Context context,
                                  int position,
                                  ArrayList<ImageInfo> imageInfos) {
        // Nothing opens for a null or empty list.
        if (imageInfos == null || imageInfos.isEmpty()) {
            return;
        }
        ImagePreview.l()
                .N(context)
                .Z(position)
                .X(imageInfos)
                .c0(ImagePreview.LoadStrategy.Default)
                .r0(300)
                .Q(true)
                .R(true)
                .T(true)
                .k0(false)
                .l0(true)
                .s0();
    }


}
