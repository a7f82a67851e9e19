/*
 * Detects screenshots with ContentObservers on the internal and external MediaStore image tables.
 * On each change it reads only the newest row by DATE_ADDED. It reports that row through
 * OnScreenShotListener only if the path contains a keyword, the image was taken after startListen
 * and within the last 10 seconds, and the path was not reported recently. startListen records the
 * start time and resets the recent-path list, and stopListen unregisters both observers and clears
 * that state. The observers use a main-looper Handler, so the query, the checks and onShot run on
 * the main thread.
 */
package com.solvator.basiclib.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.solvator.basiclib.data.viewmodel.ScreenShotResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 监听系统截屏：观察媒体库新增的图片，路径或名称像截图、且是刚刚拍下的，就回调 onShot
 */
public class ScreenShotListenManager {

    /**
     * DATA holds the file path used for keyword matching and size decoding. DATE_TAKEN is compared
     * in milliseconds with System.currentTimeMillis.
     */
    private static final String[] MEDIA_PROJECTIONS = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.DATE_ADDED,
    };

    /** 截图文件路径中会出现的关键字 */
    private static final String[] KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap", "截屏"
    };

    /** 只认开始监听之后、且 10 秒内拍下的图片 */
    private static final long MAX_SHOT_AGE = 10 * 1000L;

    /**
     * Capacity of mHandledPaths. When the list is full, the oldest path is dropped first.
     */
    private static final int MAX_CACHED_PATHS = 20;

    private final Context mContext;
    /**
     * Change notifications arrive through this handler on the main thread, which is also where the
     * MediaStore query then runs.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    /**
     * Recently reported paths, oldest first. It is used without locking, so it depends on the
     * callbacks arriving on the main thread.
     */
    private final List<String> mHandledPaths = new ArrayList<>();
    private OnScreenShotListener mListener;
    /**
     * Zero when not listening. Otherwise it is the lower bound for DATE_TAKEN.
     */
    private long mStartListenTime;
    private MediaContentObserver mInternalObserver;
    private MediaContentObserver mExternalObserver;

    private ScreenShotListenManager(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("The context must not be null.");
        }
        mContext = context;
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        mListener = listener;
    }

    /**
     * 开始监听
     */
    public void startListen() {
        // Calling startListen again without stopListen overwrites both observer fields, and after
        // that only the newest pair can be unregistered.
        mHandledPaths.clear();
        mStartListenTime = System.currentTimeMillis();
        mInternalObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, mUiHandler);
        mExternalObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mUiHandler);
        try {
            // notifyForDescendants is true so that changes to single image rows are reported, not
            // just changes to the table Uri. If the first registration throws, the second is
            // skipped, but both fields stay set.
            mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                    true, mInternalObserver);
            mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    true, mExternalObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止监听
     */
    public void stopListen() {
        if (mInternalObserver != null) {
            try {
                mContext.getContentResolver().unregisterContentObserver(mInternalObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mInternalObserver = null;
        }
        if (mExternalObserver != null) {
            try {
                mContext.getContentResolver().unregisterContentObserver(mExternalObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mExternalObserver = null;
        }
        // Resetting to zero and clearing the list lets the next startListen begin from a clean
        // state.
        mStartListenTime = 0;
        mHandledPaths.clear();
    }

    private void handleMediaContentChange(Uri contentUri) {
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(contentUri, MEDIA_PROJECTIONS, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            int dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
            if (dataIndex < 0) {
                return;
            }
            String data = cursor.getString(dataIndex);
            // Without a DATE_TAKEN column the current time is used, which passes both time checks
            // by itself.
            long dateTaken = dateTakenIndex >= 0 ? cursor.getLong(dateTakenIndex) : System.currentTimeMillis();
            handleMediaRowData(data, dateTaken);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    private void handleMediaRowData(String data, long dateTaken) {
        // The time and keyword checks run before isHandled, so a rejected path is never added to
        // the list.
        if (!checkScreenShot(data, dateTaken) || isHandled(data)) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the image header is read: no pixels are allocated, and outWidth and outHeight carry
        // the size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(data, options);
        if (mListener != null) {
            mListener.onShot(new ScreenShotResponse(data, dateTaken, options.outWidth, options.outHeight));
        }
    }

    private boolean checkScreenShot(String data, long dateTaken) {
        // E.g. listening starts at T, the shot is taken at T+3s and the change arrives at T+5s.
        // The shot is not older than T, and its age of 2000 ms is within 10000, so only the
        // keyword test remains. An image taken before T, or noticed more than 10 s after it was
        // taken, is dropped.
        if (TextUtils.isEmpty(data) || dateTaken < mStartListenTime
                || System.currentTimeMillis() - dateTaken > MAX_SHOT_AGE) {
            return false;
        }
        // Lowercasing with Locale.ROOT lets "Screenshot_…" match "screenshot" whatever the device
        // locale.
        String lower = data.toLowerCase(Locale.ROOT);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 同一张截图可能触发多次变化，只回调一次
     */
    private boolean isHandled(String path) {
        if (mHandledPaths.contains(path)) {
            return true;
        }
        // E.g. with 20 paths stored, a 21st new path evicts the first one, and that evicted path
        // can pass this check again.
        if (mHandledPaths.size() >= MAX_CACHED_PATHS) {
            mHandledPaths.remove(0);
        }
        mHandledPaths.add(path);
        return false;
    }

    /**
     * This is a non-static inner class so that onChange can call the manager's
     * handleMediaContentChange with the table it watches.
     */
    private class MediaContentObserver extends ContentObserver {

        private final Uri mContentUri;

        MediaContentObserver(Uri contentUri, Handler handler) {
            super(handler);
            mContentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // selfChange is ignored: each notification triggers a fresh query for the newest row.
            handleMediaContentChange(mContentUri);
        }
    }

    public interface OnScreenShotListener {
        void onShot(ScreenShotResponse screenShotResponse);
    }
}
