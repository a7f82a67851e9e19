/*
 * Bundles static Android helpers: opening a URL through WebviewUrlHelper, window flags for a
 * translucent status bar and for fullscreen, a notification sound player, and process-name
 * lookups. Every toWebActivity overload funnels into checkWebOrSchemeHost, which hands the URL and
 * color on with a fixed true flag. playSound and stop() share one static MediaPlayer, so at most
 * one clip is held at a time and each new call releases the previous one. The current process name
 * comes from ActivityManager first, then /proc/<pid>/cmdline, then the app package name, and
 * isMainProcess compares the result with the package name.
 */
package com.solvator.basiclib.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.RawRes;

import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce;
import com.solvator.basiclib.webview.WebviewUrlHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class ActivityTools {

    /**
     * Set when the class is initialized; is60Second measures against it, so sounds are held back
     * for the first minute after that.
     */
    private static long createTime= System.currentTimeMillis();

    /**
     * 检查是网页还是schemHost，之后做下一步处理
     */
    public static void checkWebOrSchemeHost(Context context, String color, String url, int absAct) {
        // Delegates straight to WebviewUrlHelper, passing the URL before the color and a constant
        // true.
        WebviewUrlHelper.launchUrlWithSource(context, url, color, true);
    }


    /**
     * 检查是网页还是schemHost，之后做下一步处理
     */
    public static void checkWebOrSchemeHost(Context context, String color, String url, boolean absAct) {
        WebviewUrlHelper.launchUrlWithSource(context, url, color, true);
    }

    /**
     * The overloads below differ only in argument order and defaults: when no color is given, null
     * is passed.
     */
    public static void toWebActivity(int absAct, Context context, String url) {
        checkWebOrSchemeHost(context, null, url, absAct);
    }

    public static void toWebActivity(Context context, String status, String url) {
        checkWebOrSchemeHost(context, status, url, true);
    }

    public static void toWebActivity(Context context, String url) {
        checkWebOrSchemeHost(context, null, url, true);
    }

    public static void toWebActivity(Context context, String status, String url, boolean absAct) {
        checkWebOrSchemeHost(context, status, url, absAct);
    }

    public static void toWebActivity(boolean absAct, Context context, String url) {
        checkWebOrSchemeHost(context, null, url, absAct);
    }

    public static void toWebActivity(Context context, String url, boolean absAct) {
        checkWebOrSchemeHost(context, null, url, absAct);
    }


    /**
     * 设置状态栏透明
     */
    public static void setTranslucent(Activity context) {
        // The translucent status flag exists only from KitKat on, so older devices are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * At most one player is held; stop() releases and clears it both before a new clip starts and
     * when a clip finishes.
     */
    private static MediaPlayer mMediaPlayer;

    /**
     * Plays only when the ringer is normal, the lock screen is not showing and the screen is on. A
     * missing AudioManager skips the ringer check, a missing KeyguardManager counts as unlocked,
     * and a missing PowerManager counts as screen off, which blocks playback.
     */
    public static void playSound(Context mContext, @RawRes int resId) {
        if (mContext != null) {
            AudioManager audioManager =
                    (AudioManager) mContext.getSystemService(Activity.AUDIO_SERVICE);
            if(audioManager!=null) {
                int mode = audioManager.getRingerMode();
                if (mode != AudioManager.RINGER_MODE_NORMAL) {
                    return;
                }
            }

            KeyguardManager keyguardManager =
                (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
            boolean inKeyguard = false;
            if (keyguardManager != null) {
                inKeyguard = keyguardManager.inKeyguardRestrictedInputMode();
            }

            PowerManager powerManager =
                (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
            boolean screenOn = false;
            if (powerManager != null) {
                screenOn = powerManager.isScreenOn();
            }
            if(inKeyguard || !screenOn){
                return;
            }
        }
        // Runs even when a null context skipped the checks above, so any clip already playing is
        // released before deciding whether to play again.
        stop();
        // Besides a context, playback needs the trader-sound setting on and at least 60 seconds
        // since class load: with the class loaded at time t, a call at t+45 s stays silent while
        // one at t+60 s plays.
        if (mContext != null && is60Second()&&SettingSharePrefernce.isTraderSound(mContext)) {
            mMediaPlayer = MediaPlayer.create(mContext, resId);
            // MediaPlayer.create returns null when the resource cannot be prepared, and then
            // nothing plays.
            if (mMediaPlayer == null) {
                return;
            }
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releasing on completion means a finished clip does not keep the player's
                    // resources held.
                    stop();
                }
            });
            mMediaPlayer.start();
        }
    }

    private static boolean is60Second(){
        long l = System.currentTimeMillis();
        if (l - createTime >= 60 * 1000) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isFullScreen(Activity activi) {
        if (activi != null) {
            // Tests the window's current attribute flags; a null activity counts as not
            // fullscreen.
            if ((activi.getWindow().getAttributes().flags &
                WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
                return true;
            }
        }
        return false;
    }

    public static void setFullscreen(Activity activity, boolean on) {
        // The window is changed only when the remind-news setting is on; otherwise this call does
        // nothing.
        if(!SettingSharePrefernce.isRemindNews(activity)){
            return;
        }
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        if (on) {
            attrs.flags |= 1024;
        } else {
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        // The modified flags take effect only once the attributes are written back to the window.
        activity.getWindow().setAttributes(attrs);
    }



    public static boolean isLandscape(Activity activity) {
        Resources resources = activity.getResources();
        return resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }


    public static String getProcessName() {
        try {
            // The kernel's cmdline file starts with the process name; trim also strips trailing
            // NUL padding, because it removes every character up to and including space.
            File f = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
            BufferedReader reader = new BufferedReader(new FileReader(f));
            String processName = reader.readLine().trim();
            reader.close();
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();

        // First choice: find this pid among the running app processes that ActivityManager
        // reports.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
            if (processInfoList != null) {
                for(ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                    if (processInfo.pid == pid) {
                        return processInfo.processName;
                    }
                }
            }
        }

        // When no running entry matches: the /proc name, and failing that the application package
        // name from FollowMeApp.
        String processName = getProcessName();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        } else {
            String packageName = FollowMeApp.getInstance().getApplicationInfo().packageName;
            return packageName;
        }
    }

    /**
     * Does nothing when no player is held; otherwise releases it and clears the field so the next
     * playSound starts fresh.
     */
    private static void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * True only when the resolved process name equals the package name; an empty name from every
     * source gives false.
     */
    public static boolean isMainProcess(Context context) {
        String processName = getProcessName();
        if (TextUtils.isEmpty(processName)) {
            processName = getCurProcessName(context);
        }

        if (TextUtils.isEmpty(processName) || !processName.equals(context.getPackageName())) {
            return false;
        } else {
            return true;
        }
    }


    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // Same /proc lookup as getProcessName() but for any pid, with the reader closed in
            // finally; null is returned on any Throwable, and an empty read comes back as null
            // without trimming.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
}
