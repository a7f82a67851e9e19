package com.solvator.basiclib.webview_screenshot.callback;

import android.graphics.Bitmap;

/**
 * Result of a {@link com.solvator.basiclib.webview_screenshot.Screenshot}; all callbacks run on the main thread.
 */
public interface ScreenshotListener {

    void onPreStart();

    void onSuccess(Bitmap bitmap, boolean isLongScreenshot);

    void onFail(int code, String errorInfo);
}
