package com.solvator.basiclib.utils.dynamic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步加载布局：在后台线程 inflate，完成后在主线程回调。
 * The inflater is cloned from the context's own one, so the factory the activity installed (the
 * dynamic strings factory) also creates these views. The view is not added to parent; parent only
 * supplies the layout params. If inflating off the main thread fails (a view that needs a
 * Looper), the layout is inflated again on the main thread.
 */
public final class AsyncLayoutInflater {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final LayoutInflater inflater;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AsyncLayoutInflater(Context context) {
        inflater = LayoutInflater.from(context).cloneInContext(context);
    }

    public void inflate(@LayoutRes final int resid, @Nullable final ViewGroup parent,
                        @NonNull final OnInflateFinishedListener callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                View view;
                try {
                    view = inflater.inflate(resid, parent, false);
                } catch (RuntimeException e) {
                    view = null;
                }
                final View result = view;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        View finished = result != null ? result : inflater.inflate(resid, parent, false);
                        callback.onInflateFinished(finished, resid, parent);
                    }
                });
            }
        });
    }

    public interface OnInflateFinishedListener {
        void onInflateFinished(@NonNull View view, @LayoutRes int resid, @Nullable ViewGroup parent);
    }
}
