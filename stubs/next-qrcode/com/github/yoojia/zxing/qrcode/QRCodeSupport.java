// Stand-in for NextQRCode's scanner (com.github.yoojia.zxing, not served by the registry): it reads
// camera frames, a device that is not rebuilt here, so no frame arrives and no result is reported;
// the preview and the pause/resume calls are kept.
package com.github.yoojia.zxing.qrcode;

import android.view.SurfaceView;
import android.widget.ImageView;

public class QRCodeSupport {

    /** Told the text of each code read. */
    public interface OnResultListener {
        void onScanResult(String result);
    }

    private final SurfaceView surfaceView;
    private final OnResultListener listener;
    private ImageView capturePreview;
    private boolean resumed;
    private int autoInterval;

    public QRCodeSupport(SurfaceView surfaceView, OnResultListener listener) {
        this.surfaceView = surfaceView;
        this.listener = listener;
    }

    public void setCapturePreview(ImageView preview) {
        capturePreview = preview;
    }

    /** Scans every interval ms while resumed. */
    public void startAuto(int interval) {
        autoInterval = interval;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }
}
