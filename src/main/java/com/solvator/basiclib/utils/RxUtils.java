/*
 * Static RxJava 2 helpers: a transformer that puts upstream work on the io scheduler and delivers
 * results on the Android main thread, accessors for the io and computation schedulers, and an
 * error consumer that only prints.
 */
package com.solvator.basiclib.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 线程切换工具
 */
public class RxUtils {

    /**
     * 在 io 线程订阅，在主线程回调
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // Apply with compose(). subscribeOn puts the subscription and upstream work on io, and
        // observeOn moves each onNext, onError and onComplete to the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * io 线程调度器
     */
    public static Scheduler getSchedulerIO() {
        return Schedulers.io();
    }

    /**
     * io 线程调度器，同 getSchedulerIO
     */
    public static Scheduler Schedulers_io() {
        return Schedulers.io();
    }

    /**
     * 计算密集任务的调度器
     */
    public static Scheduler getProcessorSchedulers() {
        return Schedulers.computation();
    }

    /**
     * 通用的错误处理：只打印异常
     */
    public static Consumer<Throwable> commonErrorAction() {
        // Subscribers using this get no reaction to an error beyond the printed stack trace.
        return Throwable::printStackTrace;
    }
}
