package com.solvator.zxing.qrcode;

import android.os.Handler;
import android.os.Looper;

/**
 * 扫码节奏控制: while resumed, the decode task runs once every interval milliseconds on the main
 * thread; onPause stops it until the next onResume.
 */
public class QRCodeSupport {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable decodeTask;
    private int interval = 1000;
    private boolean resumed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!resumed) {
                return;
            }
            decodeTask.run();
            handler.postDelayed(this, interval);
        }
    };

    public QRCodeSupport(Runnable decodeTask) {
        this.decodeTask = decodeTask;
    }

    /**
     * Milliseconds between two decode runs; takes effect from the next run.
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void onResume() {
        if (resumed) {
            return;
        }
        resumed = true;
        handler.postDelayed(tick, interval);
    }

    public void onPause() {
        resumed = false;
        handler.removeCallbacks(tick);
    }
}
