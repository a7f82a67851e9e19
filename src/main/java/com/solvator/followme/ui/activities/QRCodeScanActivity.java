/*
 * Camera screen that scans QR codes and shows each decoded text in a toast. onCreate keeps the
 * screen on and connects QRCodeSupport to the SurfaceView preview and the decode-preview
 * ImageView. Automatic scanning starts 500 ms after each onResume, and onPause removes a start
 * that has not yet run, so scanning follows the activity's visibility.
 */
package com.solvator.followme.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.github.yoojia.zxing.qrcode.QRCodeSupport;

public class QRCodeScanActivity extends BaseActivity{

    private final Handler handler = new Handler();

    private final Runnable autoScanRunnable = new Runnable() {
        @Override
        public void run() {
            qrCodeSupport.startAuto(500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_scan);
        ImageView previewV = (ImageView) findViewById(R.id.decode_preview);
        SurfaceView cameraPv = (SurfaceView) findViewById(R.id.capture_preview_view);

        qrCodeSupport = new QRCodeSupport(cameraPv,
                new QRCodeSupport.OnResultListener() {
                    @Override
                    public void onScanResult(String s) {
                        Toast.makeText(QRCodeScanActivity.this,"扫描结果: "+s,Toast.LENGTH_SHORT).show();
                    }
                });
        qrCodeSupport.setCapturePreview(previewV);
    }

    @Override
    protected void onPause() {
        super.onPause();
        qrCodeSupport.onPause();
        // Removing the runnable matters when the activity pauses within 500 ms of resuming;
        // without it, startAuto would run after qrCodeSupport.onPause.
        handler.removeCallbacks(autoScanRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        qrCodeSupport.onResume();
        handler.postDelayed(autoScanRunnable,500);
    }

    QRCodeSupport qrCodeSupport;

}
