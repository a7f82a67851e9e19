package com.solvator.basiclib.utils;

import com.solvator.basiclib.application.FollowMeApp;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * 日志管理器
 */

public class LogUtils {

    /**
     * Debug log
     *
     * @param msg     消息
     * @param objects 消息参数
     */
    public static void d(String msg, Object... objects) {
        Logger.d(msg, objects);
    }

    /**
     * Error log
     *
     * @param msg     消息
     * @param objects 消息参数
     */
    public static void e(String msg, Object... objects) {
        Logger.e(msg, objects);
    }

    /**
     * Info log
     *
     * @param msg     消息
     * @param objects 消息参数
     */
    public static void i(String msg, Object... objects) {
        Logger.i(msg, objects);
    }

    /**
     * Verbose log
     *
     * @param msg     消息
     * @param objects 消息参数
     */
    public static void v(String msg, Object... objects) {
        Logger.v(msg, objects);
    }

    /**
     * Warning log
     *
     * @param msg     消息
     * @param objects 消息参数
     */
    public static void w(String msg, Object... objects) {
        Logger.w(msg, objects);
    }

    /**
     * json log
     *
     * @param json json字符串
     */
    public static void json(String json) {
        Logger.json(json);
    }

    /**
     * xml log
     *
     * @param xml xml字符串
     */
    public static void xml(String xml) {
        Logger.xml(xml);
    }

    /**
     * error log
     *
     * @param throwable 异常
     * @param msg       消息
     * @param objects   消息参数
     */
    public static void e(Throwable throwable, String msg, Object... objects) {
        Logger.e(throwable, msg, objects);
    }

    /**
     * error log
     *
     * @param throwable 异常
     * @param objects   消息参数
     */
    public static void e(Throwable throwable, Object... objects) {
        // Logs the throwable with no message text.
        Logger.e(throwable, null, objects);
    }

    /**
     * 初始化日志管理器
     */
    public static void initLogger() {
        // Until this runs no adapter is registered, and the wrappers above print nothing.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false) //是否显示线程
                .methodCount(2)
                .methodOffset(1)
                .tag("Followme") //默认的日志tag
                .build();

        // Each call registers another adapter, so calling this twice prints every log twice.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Ignores priority and tag. Every level is on or off together, following
                // isCanChangeHost().
                return FollowMeApp.getInstance().isCanChangeHost();
            }
        });
    }

}
