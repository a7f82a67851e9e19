/*
 * Base for the app's screens on top of BasicActivity. On creation each screen registers a local
 * receiver for the closeActivity broadcast, and it unregisters that receiver on destroy. The
 * system bars are tinted right after each setContentView call, so a subclass that wants no
 * status-bar tint must call disableStatusBarTint before setting its content. The class also hides
 * the soft keyboard on finish and can show a one-second inline message under a given view.
 */
package com.solvator.followme;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.followme.broadcast.CloseActivityBroadCastReceiver;
import com.solvator.basiclib.utils.InputMethodUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.utils.SystemBarHelper;
import com.umeng.message.PushAgent;

public class BaseActivity extends BasicActivity {

    /**
     * Read only by applyStatusBarTint, which runs from setContentView, so changing it after the
     * content is set leaves the bar as already tinted.
     */
    private boolean statusBarTintEnabled = true;
    public final String className = getClass().getSimpleName();
    private CloseActivityBroadCastReceiver closeReceiver;

    /**
     * Does nothing below KitKat. With the flag set, systems that can show dark status-bar icons
     * (MIUI 6+, Flyme 4+ or Android M+) get dark icons on a white bar, and the rest get a
     * color_bbbbbb bar with no dark mode. On Lollipop and later the navigation bar is colored
     * whatever the flag.
     */
    @SuppressWarnings("deprecation")
    private void applyStatusBarTint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (statusBarTintEnabled) {
                if (SystemBarHelper.isMIUI6Later()
                        || SystemBarHelper.isFlyme4Later()
                        || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    SystemBarHelper.setStatusBarDarkMode(BaseActivity.this);
                    SystemBarHelper.tintStatusBar(
                            this, ContextCompat.getColor(this, R.color.white), 0.0f);
                } else {
                    SystemBarHelper.tintStatusBar(this, ContextCompat.getColor(this, R.color.color_bbbbbb), 0.0f);
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.color_bbbbbb));
            }
        }
    }

    protected final void disableStatusBarTint() {
        statusBarTintEnabled = false;
    }

    /**
     * 在指定 id 的布局下方显示一条提示，1 秒后移除
     * 
     * @param message
     *            提示文字
     * @param group
     *            添加提示的父布局
     * @param postion
     *            布局的id
     */
    public final void showTemporaryMessage(String message,
            final ViewGroup group, int postion) {
        // The BELOW rule takes effect only when group is a RelativeLayout; postion is the id of
        // the sibling view the text is placed under.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        final TextView view = new TextView(this);
        view.setText(message);
        view.setGravity(Gravity.CENTER);
        params.addRule(RelativeLayout.BELOW, postion);
        view.setTextColor(getResources().getColor(R.color.main_color_orange));
        view.setLayoutParams(params);
        group.addView(view);
        // new Handler() binds to the calling thread's looper, so this must be called on a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                group.removeView(view);
            }
        }, 1000);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so a screen closed while the keyboard is open still hides it.
        InputMethodUtil.hiddenInputMethod(BaseActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i("OnCreate " + getClass().getName());
        // Answers the closeActivity action, which BaseHandler and
        // FollowMeApplication.closeActivities send; the closeALLActivity action is handled by
        // BasicActivity's own receiver.
        closeReceiver = new CloseActivityBroadCastReceiver(BaseActivity.this);
        IntentFilter closeFilter = new IntentFilter();
        closeFilter.addAction("com.followMe.followMe.closeActivity");
        LocalBroadcastManager.getInstance(BaseActivity.this).registerReceiver(
                closeReceiver, closeFilter);
        // Reported on every BaseActivity creation, not only the first.
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked here; BasicActivity's onDestroy, reached through super, unregisters its own
        // receiver separately.
        if (closeReceiver != null)
            LocalBroadcastManager.getInstance(BaseActivity.this)
                    .unregisterReceiver(closeReceiver);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Tinting needs the window content in place, hence it follows super.setContentView in both
        // overloads.
        applyStatusBarTint();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        applyStatusBarTint();
    }
}
