/*
 * Captures a WebView as a bitmap, either its visible area or the whole page as a long screenshot.
 * The long path scrolls one view height at a time and waits PAGE_DELAY_MS on the main handler for
 * each redraw. It collects the page bitmaps, restores the old scroll position and stitches them
 * together. The capturing flag and savedScrollY let release cancel the pending steps and put the
 * scroll back. Results and failures reach the listener through finish and fail, and finish also
 * saves the bitmap when a file path is set.
 */
package com.solvator.basiclib.webview_screenshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.solvator.basiclib.webview_screenshot.callback.ScreenshotListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 网页截图。普通截图只截当前可见区域；长截图把网页按可见高度逐屏滚动截取后拼接成一张，完成后恢复原来的滚动位置。
 * 设置了 filePath 时结果同时保存为 JPEG。
 */
public class Screenshot {

    /** No web view was given. */
    public static final int ERROR_NO_VIEW = 1;
    /** The web view has no size or no content yet. */
    public static final int ERROR_EMPTY = 2;
    /** Drawing a page failed. */
    public static final int ERROR_CAPTURE = 3;

    /** Time for the web view to redraw after each scroll. */
    private static final long PAGE_DELAY_MS = 150;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WebView webView;
    private final boolean longScreenshot;
    private final String filePath;
    private final ScreenshotListener listener;
    private boolean capturing;
    private int savedScrollY;

    private Screenshot(Builder builder) {
        this.webView = builder.webView;
        this.longScreenshot = builder.longScreenshot;
        this.filePath = builder.filePath;
        this.listener = builder.listener;
    }

    public void start() {
        if (webView == null) {
            fail(ERROR_NO_VIEW, "no web view");
            return;
        }
        if (listener != null) {
            // onPreStart fires only once a web view exists, so a missing view gets onFail without
            // it, while the size check below still comes after it.
            listener.onPreStart();
        }
        final int pageHeight = webView.getHeight();
        if (webView.getWidth() <= 0 || pageHeight <= 0) {
            fail(ERROR_EMPTY, "web view has no size");
            return;
        }
        if (!longScreenshot) {
            Bitmap bitmap = ScreenshotUtils.captureView(webView);
            if (bitmap == null) {
                fail(ERROR_CAPTURE, "capture failed");
            } else {
                finish(bitmap, false);
            }
            return;
        }
        @SuppressWarnings("deprecation")
        final int contentHeight = (int) (webView.getContentHeight() * webView.getScale());
        if (contentHeight <= 0) {
            fail(ERROR_EMPTY, "web page has no content");
            return;
        }
        final int originalScrollY = webView.getScrollY();
        savedScrollY = originalScrollY;
        capturing = true;
        final List<Bitmap> pages = new ArrayList<>();
        // Ceiling division: 2500 px of content in a 1000 px view gives 3 pages.
        final int pageCount = (contentHeight + pageHeight - 1) / pageHeight;
        capturePage(0, pageCount, pageHeight, contentHeight, originalScrollY, pages);
    }

    private void capturePage(final int index, final int pageCount, final int pageHeight,
                             final int contentHeight, final int originalScrollY, final List<Bitmap> pages) {
        // The scroll is clamped so it never passes the content end; with 2500 px of content and a
        // 1000 px view the scrolls are 0, 1000 and 1500.
        webView.scrollTo(0, Math.min(index * pageHeight, Math.max(0, contentHeight - pageHeight)));
        // Each step schedules the next from inside its own runnable, so pages are captured one
        // after another and never overlap.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap page = ScreenshotUtils.captureView(webView);
                if (page == null) {
                    // On failure the flag is cleared and the scroll restored before reporting, so
                    // a later release leaves the position alone.
                    capturing = false;
                    webView.scrollTo(0, originalScrollY);
                    fail(ERROR_CAPTURE, "capture failed at page " + index);
                    return;
                }
                pages.add(page);
                if (index + 1 < pageCount) {
                    capturePage(index + 1, pageCount, pageHeight, contentHeight, originalScrollY, pages);
                    return;
                }
                capturing = false;
                webView.scrollTo(0, originalScrollY);
                // The last page was scrolled back to end at the content bottom, so only its
                // lower part is new.
                int lastPart = contentHeight - pageHeight * (pageCount - 1);
                // In the 2500/1000 example, lastPart is 2500 - 2000 = 500; a single page passes 0
                // instead.
                Bitmap result = ScreenshotUtils.stitchBitmapsWithCrop(pages, contentHeight,
                        pageCount > 1 ? lastPart : 0);
                if (result == null) {
                    fail(ERROR_CAPTURE, "stitch failed");
                } else {
                    finish(result, true);
                }
            }
        }, PAGE_DELAY_MS);
    }

    /**
     * Stops a long screenshot that is still running; no callback follows.
     */
    public void release() {
        // Dropping every pending runnable breaks the capture chain, so no further page or callback
        // follows.
        handler.removeCallbacksAndMessages(null);
        if (capturing) {
            capturing = false;
            webView.scrollTo(0, savedScrollY);
        }
    }

    /**
     * The save is started before onSuccess is called.
     */
    private void finish(Bitmap bitmap, boolean isLong) {
        if (!TextUtils.isEmpty(filePath)) {
            ScreenshotUtils.saveBitmap(bitmap, filePath);
        }
        if (listener != null) {
            listener.onSuccess(bitmap, isLong);
        }
    }

    private void fail(int code, String info) {
        if (listener != null) {
            listener.onFail(code, info);
        }
    }

    public static class Builder {
        private WebView webView;
        private boolean longScreenshot;
        private String filePath;
        private ScreenshotListener listener;

        /**
         * The context is neither stored nor used.
         */
        public Builder(Context context) {
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setLongScreenshot(boolean longScreenshot) {
            this.longScreenshot = longScreenshot;
            return this;
        }

        /** Where the result is also saved as JPEG; empty means not saved. */
        public Builder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder setScreenshotListener(ScreenshotListener listener) {
            this.listener = listener;
            return this;
        }

        public Screenshot build() {
            return new Screenshot(this);
        }
    }
}
