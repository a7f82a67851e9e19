/*
 * Shows short toasts near the top of the screen in a styled TextView, reusing one shared Toast.
 */
package io.rong.imkit;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Converts density-independent pixels to pixels, rounding to nearest; for example 8 dp at
     * density 2.0 gives 16.0 + 0.5 = 16.5, truncated to 16.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private ToastUtils() {}

    /**
     * Created on the first show call and kept for later calls, so it holds the Context passed that
     * first time.
     */
    private static Toast sToast;

    private static TextView getTextView(Context context, String text) {
        TextView tv = new TextView(context);
        int paddingX = dip2px(context, 8);
        int paddingY = dip2px(context, 7);
        tv.setBackgroundColor(context.getResources().getColor(R.color.rc_notification_bg));
        tv.setTextColor(context.getResources().getColor(R.color.rc_text_color_primary_inverse));
        tv.setTextSize(12);
        tv.setPadding(paddingX, paddingY, paddingX, paddingY);
        tv.setText(text);
        return tv;
    }

    public static void show(Context context, String text) {
        if (sToast == null) {
            sToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        }

        sToast.setGravity(Gravity.TOP, 0, dip2px(context, 60));

        TextView tv = getTextView(context, text);
        sToast.setView(tv);
        sToast.show();
    }
}
