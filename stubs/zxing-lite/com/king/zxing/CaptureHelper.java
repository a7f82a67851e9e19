// Stand-in for ZXingLite 1.x (com.king.zxing, not served by the registry): drives a scan screen. It
// shows the back camera's preview in the SurfaceView, hands preview frames one at a time to a
// background thread that decodes them with ZXing (inside the ViewfinderView's frame, or the whole
// picture with fullScreenScan; with supportVerticalCode a frame is also tried turned by 90 degrees)
// and reports the first code found to the OnCaptureCallback on the main thread. Decoding then rests
// until restartPreviewAndDecode(). Two fingers zoom the camera. The activity forwards its lifecycle
// and touch events.
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class CaptureHelper implements SurfaceHolder.Callback {

    private static final String TAG = "CaptureHelper";
    public static final String SCAN_RESULT = "SCAN_RESULT";

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OnCaptureCallback onCaptureCallback;
    private Collection<BarcodeFormat> decodeFormats;
    private boolean supportVerticalCode;
    private boolean fullScreenScan;

    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private int cameraOrientation;
    private boolean hasSurface;
    private boolean decoding;
    private float lastFingerSpacing;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        this.onCaptureCallback = callback;
        return this;
    }

    public CaptureHelper decodeFormats(Collection<BarcodeFormat> decodeFormats) {
        this.decodeFormats = decodeFormats;
        return this;
    }

    /** true: a frame that gives no code is tried again turned by 90 degrees (upright 1D codes). */
    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        this.supportVerticalCode = supportVerticalCode;
        return this;
    }

    /** true: the whole camera picture is decoded, not just the part inside the frame. */
    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
        return this;
    }

    public void onCreate() {
        decodeThread = new HandlerThread("capture-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        surfaceView.getHolder().addCallback(this);
    }

    public void onResume() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        if (hasSurface) {
            openCamera(surfaceView.getHolder());
        }
    }

    public void onPause() {
        closeCamera();
    }

    public void onDestroy() {
        closeCamera();
        if (decodeThread != null) {
            decodeThread.quitSafely();
            decodeThread = null;
            decodeHandler = null;
        }
    }

    /** Two-finger pinch changes the camera zoom. */
    public boolean onTouchEvent(MotionEvent event) {
        if (camera == null || event.getPointerCount() < 2) {
            return false;
        }
        float spacing = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && lastFingerSpacing > 0) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                if (parameters.isZoomSupported()) {
                    int zoom = parameters.getZoom();
                    if (spacing > lastFingerSpacing + 6 && zoom < parameters.getMaxZoom()) {
                        parameters.setZoom(zoom + 1);
                        camera.setParameters(parameters);
                    } else if (spacing < lastFingerSpacing - 6 && zoom > 0) {
                        parameters.setZoom(zoom - 1);
                        camera.setParameters(parameters);
                    }
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "zoom failed", e);
            }
        }
        lastFingerSpacing = spacing;
        return true;
    }

    /** Starts decoding preview frames again after a result. */
    public void restartPreviewAndDecode() {
        if (camera != null && !decoding) {
            decoding = true;
            requestFrame();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void openCamera(SurfaceHolder holder) {
        if (camera != null) {
            return;
        }
        try {
            int id = backCameraId();
            camera = Camera.open(id);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(id, info);
            cameraOrientation = (info.orientation - displayDegrees() + 360) % 360;
            camera.setDisplayOrientation(cameraOrientation);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = bestPreviewSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            decoding = true;
            requestFrame();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "camera unavailable", e);
            closeCamera();
        }
    }

    private void closeCamera() {
        decoding = false;
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private int backCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return 0;
    }

    private int displayDegrees() {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /** The preview size closest to the screen's aspect ratio, at most 1920 wide. */
    private Camera.Size bestPreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        int longSide = Math.max(surfaceView.getWidth(), surfaceView.getHeight());
        int shortSide = Math.min(surfaceView.getWidth(), surfaceView.getHeight());
        double target = shortSide == 0 ? 16 / 9.0 : longSide / (double) shortSide;
        Camera.Size best = null;
        double bestScore = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            if (size.width > 1920) {
                continue;
            }
            double score = Math.abs(size.width / (double) size.height - target) * 10000 - size.width;
            if (score < bestScore) {
                bestScore = score;
                best = size;
            }
        }
        return best == null ? sizes.get(0) : best;
    }

    private void requestFrame() {
        if (camera != null && decoding) {
            camera.setOneShotPreviewCallback((data, cam) -> {
                Camera.Size size;
                try {
                    size = cam.getParameters().getPreviewSize();
                } catch (RuntimeException released) {
                    return;
                }
                Rect region = decodeRegion(size.width, size.height);
                Handler handler = decodeHandler;
                if (handler != null) {
                    handler.post(() -> decode(data, size.width, size.height, region));
                }
            });
        }
    }

    /** The frame of the viewfinder in preview coordinates (the preview is the sensor's landscape). */
    private Rect decodeRegion(int previewWidth, int previewHeight) {
        Rect full = new Rect(0, 0, previewWidth, previewHeight);
        if (fullScreenScan || viewfinderView == null || viewfinderView.getWidth() == 0) {
            return full;
        }
        Rect frame = new Rect(viewfinderView.getFramingRect());
        int viewWidth = viewfinderView.getWidth();
        int viewHeight = viewfinderView.getHeight();
        Rect region;
        if (cameraOrientation == 90 || cameraOrientation == 270) {
            region = new Rect(frame.top * previewWidth / viewHeight, frame.left * previewHeight / viewWidth,
                    frame.bottom * previewWidth / viewHeight, frame.right * previewHeight / viewWidth);
        } else {
            region = new Rect(frame.left * previewWidth / viewWidth, frame.top * previewHeight / viewHeight,
                    frame.right * previewWidth / viewWidth, frame.bottom * previewHeight / viewHeight);
        }
        return region.intersect(full) ? region : full;
    }

    private void decode(byte[] data, int width, int height, Rect region) {
        Result result = decodeRegion(data, width, height, region);
        if (result == null && supportVerticalCode) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[y * width + x];
                }
            }
            Rect turned = new Rect(height - region.bottom, region.left, height - region.top, region.right);
            result = decodeRegion(rotated, height, width, turned);
        }
        Result found = result;
        mainHandler.post(() -> {
            if (!decoding) {
                return;
            }
            if (found == null) {
                requestFrame();
                return;
            }
            decoding = false;
            String text = found.getText();
            if (onCaptureCallback == null || !onCaptureCallback.onResultCallback(text)) {
                Intent intent = new Intent();
                intent.putExtra(SCAN_RESULT, text);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
    }

    private Result decodeRegion(byte[] data, int width, int height, Rect region) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                    region.left, region.top, region.width(), region.height(), false);
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
