/*
 * Base activity that builds its content from a layout id, a View or a data binding, creates the
 * presenter and ties EventBus registration, the immersive status bar, a loading dialog and a
 * reusable prompt popup to the activity lifecycle. ARouter injection runs in onCreate before
 * getContentViewOrResId, so injected fields are already set when subclasses build their content.
 * On Android 8.0, when the window is translucent or floating, the requested orientation is cleared
 * through reflection and later setRequestedOrientation calls are ignored. onDestroy releases the
 * presenter, the EventBus registration and the popup before calling super.
 */
package com.solvator.basiclib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.solvator.basiclib.R;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.MultiLanguageUtil;
import com.solvator.basiclib.utils.dynamic.DynamicStringsActivity;
import com.solvator.basiclib.utils.dynamic.internal.DynamicStringsUtils;
import com.solvator.basiclib.widget.dialog.FMLoadingDialog;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<T extends BasePresenter>
        extends DynamicStringsActivity implements BaseView {

  protected T presenter;
  protected FMLoadingDialog loadingDialog;
  /**
   * Consumed once by onResume, which clears it and then calls refreshOnResume.
   */
  protected boolean needsRefresh;
  private PromptPopupWindow promptWindow;
  private View contentView;

  /**
   * Checked by onBackPressed; returning false makes the back key do nothing.
   */
  public boolean isBackAllowed() {
    return true;
  }

  /**
   * Starts the main activity only when it is not already running, then finishes this one either
   * way.
   */
  private void backToMainActivity() {
    if (!FollowMeApp.isContainsMainFragmentActivity()) {
      FollowMeApp.toMainFragmentActivity(this);
    }
    finish();
  }

  /**
   * Writes the private mActivityInfo field of Activity through reflection; returns false and
   * prints the stack trace if the field cannot be found or read.
   */
  private boolean resetScreenOrientation() {
    try {
      //利用反射把activity的mActivityInfo.screenOrientation 改为 -1
      Field field = Activity.class.getDeclaredField("mActivityInfo");
      field.setAccessible(true);
      ActivityInfo activityInfo = (ActivityInfo) field.get(this);
      activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
      field.setAccessible(false);
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  private PromptPopupWindow getPromptWindow() {
    if (promptWindow == null) {
      promptWindow = new PromptPopupWindow(this);
    }
    return promptWindow;
  }

  @Override
  public BaseActivity getActivityInstance() {
    return BaseActivity.this;
  }

  /**
   * Must return an Integer layout id, a View or a ViewDataBinding; any other value, including
   * null, makes onCreate throw IllegalArgumentException.
   */
  protected abstract Object getContentViewOrResId();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate, and only on API 26 for translucent or floating windows.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
      if (isTranslucentWindow()) {
        resetScreenOrientation();
      }
    }
    super.onCreate(savedInstanceState);
    ARouter.getInstance().inject(this);
    Object viewOrId = getContentViewOrResId();
    if (viewOrId instanceof Integer) {
      // Inflated with a null parent, so the root's layout params are not resolved against a
      // container.
      contentView = LayoutInflater.from(this).inflate((Integer) viewOrId, null);
      setContentView(contentView);
    } else if (viewOrId instanceof View) {
      contentView = (View) viewOrId;
      setContentView(contentView);
    } else if (viewOrId instanceof ViewDataBinding) {
      // Only records the binding's root; setContentView is not called, so the subclass must
      // already have attached the binding to the window.
      contentView = ((ViewDataBinding) viewOrId).getRoot();
    } else {
      throw new IllegalArgumentException(
              "getContentViewOrResId method must return View class ,ViewDataBinding or LayoutID!!!");
    }
    initImmersionBar();
    // getPresenter creates the presenter lazily through createPresenter, so a presenter made
    // earlier is kept.
    presenter = getPresenter();
    // useEventBus is asked again in onDestroy, so it must return the same value both times for
    // register and unregister to pair up.
    if (useEventBus()) {
      EventBus.getDefault().register(this);
    }
  }

  /**
   * White status bar with dark icons and a black navigation bar; subclasses turn it off through
   * useImmersionBar.
   */
  protected void initImmersionBar() {
    if (!useImmersionBar()) {
      return;
    }
    ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.black)
            .autoNavigationBarDarkModeEnable(true)
            .init();
  }

  protected boolean useImmersionBar() {
    return true;
  }

  public T getPresenter() {
    if (presenter == null) {
      presenter = createPresenter();
    }
    return presenter;
  }

  public abstract T createPresenter();

  protected abstract boolean useEventBus();

  @Override
  protected void onResume() {
    super.onResume();
    if (needsRefresh) {
      // Cleared before the refresh, so a refresh that sets the flag again triggers another refresh
      // on the next resume.
      needsRefresh = false;
      refreshOnResume();
    }
  }

  protected void refreshOnResume() {

  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    if (presenter != null) {
      presenter.onDestroy();
      // Nulled so a later getPresenter call would create a fresh presenter.
      presenter = null;
    }
    if (useEventBus()) {
      EventBus.getDefault().unregister(this);
    }
    if (promptWindow != null) {
      promptWindow.dismiss();
    }
    // Called before super.onDestroy while the window is still available.
    KeyboardUtils.fixSoftInputLeaks(this);
    super.onDestroy();
  }

  public void showLoadingDialog() {
    // Created on first use and reused for later shows.
    if (loadingDialog == null) {
      loadingDialog = new FMLoadingDialog(this);
    }
    loadingDialog.show();
  }

  public void dismissLoadingDialog() {
    if (loadingDialog == null) {
      return;
    }
    loadingDialog.dismiss();
  }

  @Override
  public void showPromptWindowWithText(@StringRes int stringRes, boolean isError) {
    showPromptWindowWithText(ResUtils.getString2(stringRes), isError);
  }

  @Override
  public void showPromptWindowWithText(String textRes, boolean isError) {
    getPromptWindow();
    // Before onCreate sets contentView there is no anchor, so the prompt is silently skipped.
    if (promptWindow != null && contentView != null) {
      promptWindow.setPromptText(textRes, isError);
      promptWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }
  }

  @Override
  public void showPromptWindowWithText(int stringRes, boolean isError, int delayMillis) {
    showPromptWindowWithText(stringRes, isError);
    // The delayed close is scheduled only after the window has been shown.
    dismissPromptWindow(delayMillis);
  }

  @Override
  public void showPromptWindowWithText(String text, boolean isError, int delayMillis) {
    showPromptWindowWithText(text, isError);
    dismissPromptWindow(delayMillis);
  }

  @Override
  public void dismissPromptWindow(int delayMillis) {
    // Does nothing when the popup was never created or is not showing.
    if (promptWindow != null && promptWindow.isShowing()) {
      promptWindow.closeLater(delayMillis);
    }
  }

  public void hidePromptWindow() {
    if (promptWindow != null && promptWindow.isShowing()) {
      promptWindow.closeLater(0);
    }
  }

  @Override
  public void onBackPressed() {
    if (isBackAllowed()) {
      super.onBackPressed();
    }
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // When dynamic strings need updating, the context is wrapped by them first and the language
    // wrapper is applied on top; otherwise only the language wrapper is applied.
    if (DynamicStringsUtils.isNeedUpdate(newBase)) {
      Context context = dynamicStrings(newBase).wrap(newBase);
      super.attachBaseContext(MultiLanguageUtil.Companion.attachBaseContext(context));
    } else {
      super.attachBaseContext(MultiLanguageUtil.Companion.attachBaseContext(newBase));
    }
  }

  @Override
  public void applyOverrideConfiguration(Configuration overrideConfiguration) {
    if (overrideConfiguration != null) {
      int uiMode = overrideConfiguration.uiMode;
      // Every field except uiMode is replaced by the base context's current configuration, so a
      // night-mode override is kept while language and other settings come from the wrapped base
      // context.
      overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
      overrideConfiguration.uiMode = uiMode;
    }
    super.applyOverrideConfiguration(overrideConfiguration);
  }

  @Override
  public void finish() {
    super.finish();
    // The keyboard is hidden after super.finish on each finish call.
    KeyboardUtils.hideSoftInput(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards the result to each fragment held directly by the support fragment manager; nested
    // child fragments are not visited here.
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    for (Fragment fragment : fragments) {
      fragment.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void setRequestedOrientation(int requestedOrientation) {
    // Matches the onCreate workaround: on API 26 translucent windows the orientation request is
    // dropped.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
      if (isTranslucentWindow()) {
        return;
      }
    }
    super.setRequestedOrientation(requestedOrientation);
  }

  /**
   * Reads the internal Window styleable through reflection and calls the hidden static
   * ActivityInfo.isTranslucentOrFloating; any failure leaves the result false, and the TypedArray
   * is recycled in finally.
   */
  private boolean isTranslucentWindow() {
    boolean windowIsTranslucent = false;
    TypedArray typedArray = null;
    try {
      typedArray = obtainStyledAttributes((int[]) Class
              .forName("com.android.internal.R$styleable")
              .getField("Window").get(null));
      Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
      method.setAccessible(true);
      windowIsTranslucent = (boolean) method.invoke(null, typedArray);
      method.setAccessible(false);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (typedArray != null) {
        typedArray.recycle();
      }
    }
    return windowIsTranslucent;
  }
}
