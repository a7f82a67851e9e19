/*
 * Shows a guide page the first time the app opens, or when the stored version name differs from
 * "6.4.9"; otherwise it goes straight to SplashActivity. On a mismatch, onCreate stacks a WebView
 * under a full-screen splash image and loads a bundled HTML guide. The image fades out once the
 * page reports full progress. The page calls back into Java through an object exposed as
 * followmewebview. That object stores the version so the guide is skipped next time, then either
 * continues into the app or opens registration.
 */
package com.solvator.followme.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.followme.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class WelcomeActivity extends RxAppCompatActivity {

    /**
     * Root of the whole content view, created in onCreate before any other view; initViews and the
     * fade-out listener add and remove its children.
     */
    private FrameLayout rootLayout;

    /**
     * Stays null when the guide is skipped, which is why onPause, onResume and onDestroy check it
     * before use.
     */
    private WebView webView;

    /**
     * Covers the WebView while the guide page loads and is removed from rootLayout once its
     * fade-out ends.
     */
    private ImageView splashImage;

    /**
     * Bridge whose annotated methods the guide page calls as followmewebview.startApp() and
     * followmewebview.startRegister(); WebView runs such calls on its own background thread, not
     * the UI thread.
     */
    private static final class StartAppJavaScriptInterface {
        WebView webView;
        Context context;

        StartAppJavaScriptInterface(WebView webView, Context context) {
            this.webView = webView;
            this.context = context;
        }

        @JavascriptInterface
        public void startApp() {
            // Storing the current version first makes the next onCreate match and skip the guide.
            // The context is then cast to WelcomeActivity, so the bridge works only when built
            // with that activity, as setupWebView does.
            SPUtils.getInstance().put("version_name", "6.4.9");
            //进入app
            ((WelcomeActivity) context).toMainActivity();
        }

        @JavascriptInterface
        public void startRegister() {
            // The same version write as startApp, so choosing registration also marks the guide as
            // seen; this path does not finish the activity.
            SPUtils.getInstance().put("version_name", "6.4.9");
            //跳转注册
            ActivityRouterHelper.openRegisterFromContext(context);
        }
    }

    /**
     * Configures the WebView for the bundled page, exposes the bridge and ties load progress to
     * revealing the page. initViews calls it after both views are in the layout.
     */
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);                        // 将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);                   // 缩放至屏幕的大小
        webSettings.setDomStorageEnabled(true);                      // webview开启DOM storage
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);                        // 允许访问文件
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  // 允许window.open打开窗口

        // On API levels below 17 the platform registers these JavaScript objects itself; removing
        // them takes those names out of the page's scope.
        if (Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }

        StartAppJavaScriptInterface sajsi = new StartAppJavaScriptInterface(webView, this);
        // This name is the global the page script uses to reach startApp and startRegister.
        webView.addJavascriptInterface(sajsi, "followmewebview");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only a report of full progress starts the 300 ms fade from opaque to
                // transparent; until then the splash image keeps covering the page.
                if (newProgress == 100) {
                    AlphaAnimation animation = new AlphaAnimation(1.0f, 0f);
                    animation.setDuration(300);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The view is removed after the fade because an AlphaAnimation without
                            // fill-after restores the view's look when it ends, which would bring
                            // the image back.
                            rootLayout.removeView(splashImage);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    splashImage.startAnimation(animation);
                }
            }
        });

        // Loads guide/index.html from the app's assets; with caching off, the page is read fresh
        // on each load.
        webView.loadUrl("file:///android_asset/guide/index.html");
    }

    /**
     * The WebView is added first and the splash image second, so the image draws on top.
     * setupWebView runs last because its listener uses splashImage and rootLayout.
     */
    private void initViews() {
        webView = new WebView(this);
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        splashImage = new ImageView(this);
        splashImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        splashImage.setScaleType(ImageView.ScaleType.FIT_XY);
        splashImage.setImageResource(R.mipmap.splash_image);
        rootLayout.addView(webView);
        rootLayout.addView(splashImage);
        setupWebView();
    }

    /**
     * Finishing right after starting SplashActivity removes this screen from the back stack, so
     * Back from the next screen does not return here.
     */
    private void toMainActivity() {
        Intent intent = new Intent();
        intent.setClass(this, SplashActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏状态
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        rootLayout = new FrameLayout(this);
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The root is set as content before the version check, so both branches start from the
        // same empty full-screen container.
        setContentView(rootLayout);
        //版本相同，立即跳转到首页
        if ("6.4.9".equals(SPUtils.getInstance().getString("version_name", ""))) {
            // A stored "6.4.9" means the guide was already completed for this version. A missing
            // key yields the empty default, so a first launch shows the guide.
            toMainActivity();
        } else {
            initViews();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView exists only if initViews ran; teardown detaches it from its parent, then
        // stops, clears and destroys it.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();

            if (rootLayout != null) {

                // After the zoom controls timeout this task returns early if the activity is
                // finishing; otherwise it calls webView.destroy a second time.
                rootLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        // Any Throwable from the repeated destroy is caught and printed so the
                        // posted task cannot crash the app.
                        try {
                            webView.destroy();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }, ViewConfiguration.getZoomControlsTimeout());
            }
        }
    }

    @Override
    protected void onPause() {
        // The WebView is paused before the activity's own onPause and, in onResume, resumed after
        // it.
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }
}
