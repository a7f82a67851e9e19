/*
 * Shows one short Toast with a custom View at a time, always on the main thread. Position and
 * animation settings are static fields: setGravity writes them and every later show reads them.
 * Each show cancels the held Toast and replaces it, so toasts never queue. The text overload
 * builds a styled TextView and passes it to the View overload. An optional window animation is set
 * on the toast through reflection.
 */
package com.solvator.basiclib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StyleRes;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;

import java.lang.reflect.Field;

/**
 * 自定义 View 的短 Toast。只保留一个 Toast：新的显示前取消上一个。
 * setGravity 对之后所有的显示都生效，直到再次设置。
 */
public class CustomToastUtils {

    /**
     * Lets a show or a runOnMain call made from a background thread move its work onto the main
     * thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * The one live Toast. showCustomShortView sets it, and cancel clears it.
     */
    private static Toast toast;
    /**
     * -1 means no custom gravity, so the toast keeps the system default position.
     */
    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;
    /**
     * A style resource id. 0 skips the reflection step even when useAnimStyle is true.
     */
    private static int animStyle;
    private static boolean useAnimStyle;

    private CustomToastUtils() {
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        CustomToastUtils.gravity = gravity;
        CustomToastUtils.xOffset = xOffset;
        CustomToastUtils.yOffset = yOffset;
        // The three-argument form clears useAnimStyle, so a plain setGravity call turns the custom
        // animation off again.
        CustomToastUtils.useAnimStyle = false;
    }

    /**
     * 同 setGravity，并在 useAnimStyle 为 true 时以 animStyle 作为 Toast 窗口的进出动画
     */
    public static void setGravity(int gravity, int xOffset, int yOffset, @StyleRes int animStyle, boolean useAnimStyle) {
        // This is called first because it resets useAnimStyle; the argument then sets it again.
        setGravity(gravity, xOffset, yOffset);
        CustomToastUtils.animStyle = animStyle;
        CustomToastUtils.useAnimStyle = useAnimStyle;
    }

    /**
     * 以自定义 View 显示短 Toast；view 为空时不显示
     */
    public static void showCustomShortView(final View view) {
        if (view == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Cancelling before building means only the newest toast is shown and rapid calls
                // do not stack.
                cancel();
                toast = new Toast(view.getContext().getApplicationContext());
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_SHORT);
                if (gravity != -1) {
                    toast.setGravity(gravity, xOffset, yOffset);
                }
                if (useAnimStyle && animStyle != 0) {
                    applyWindowAnimation(toast, animStyle);
                }
                toast.show();
            }
        });
    }

    /**
     * 以 CustomToast 的样式（圆角深色背景、白字、居中）显示文字；文字为空时不显示
     */
    public static void showCustomShortView(Context context, CharSequence text) {
        // Null or empty text returns before any View is built.
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        Context appContext = context.getApplicationContext();
        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        TextView textView = new TextView(appContext);
        textView.setBackground(ResUtils.getDrawable2(R.drawable.bg_custom_toast));
        // The text wraps at the screen width minus 100 dp. Example: 1080 px at density 3 gives
        // 1080 - 300 = 780 px.
        textView.setMaxWidth((int) (dm.widthPixels - 100 * dm.density));
        textView.setPadding(ResUtils.getDimensionPixelOffset2(R.dimen.x40), ResUtils.getDimensionPixelOffset2(R.dimen.y20),
                ResUtils.getDimensionPixelOffset2(R.dimen.x40), ResUtils.getDimensionPixelOffset2(R.dimen.y20));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ResUtils.getColor(R.color.white));
        textView.setText(text);
        // Going through the View overload means this path shares the cancel, gravity, animation
        // and main-thread handling.
        showCustomShortView(textView);
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * The window animation of a Toast is held in its TN's WindowManager.LayoutParams; it is only
     * reachable by reflection. Where that fails the toast keeps the system animation.
     */
    private static void applyWindowAnimation(Toast toast, int animStyle) {
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field paramsField = tn.getClass().getDeclaredField("mParams");
            paramsField.setAccessible(true);
            Object params = paramsField.get(tn);
            if (params instanceof WindowManager.LayoutParams) {
                ((WindowManager.LayoutParams) params).windowAnimations = animStyle;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A Toast must be created and shown on a thread with a Looper. Posting to the main handler
     * lets callers on any thread use this class.
     */
    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
