/*
 * Registration advert dialog opened through the ARouter path /app/registerDialog, with imageUrl
 * and jumpUrl sent as string extras by launch. onCreate wires three buttons and sizes the content
 * box to the screen width. Every exit goes through the overridden finish, which plays a custom
 * exit animation and marks the register dialog as shown in MainFragmentActivity.
 */
package com.solvator.followme.ui.dialogActivity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.webview.WebviewUrlHelper;
import com.solvator.followme.R;
import com.solvator.followme.databinding.ActivityRegisteAdvertisingDialogBinding;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

@Route(path = "/app/registerDialog", name = "注册弹窗")
public class RegistAdvertisingDialogActivity extends BaseActivity {
    private ActivityRegisteAdvertisingDialogBinding binding;
    @Autowired public String imageUrl;
    @Autowired public String jumpUrl;

    @Override
    protected Object getContentViewOrResId() {
        setFinishOnTouchOutside(false);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_registe_advertising_dialog);
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.closeImageView.setOnClickListener(this::onBackClick);
        binding.tvLogin.setOnClickListener(this::onRegisterClick);
        binding.tvGetRightNow.setOnClickListener(this::onJumpClick);
        // The box takes the full screen width and a height in the ratio 746 to 750. For a 1080 px
        // screen that is 1080 * 746 / 750 = 1074.24, cast to 1074 px.
        int width = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = binding.relaContainer.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) (width * 746f / 750f);
        binding.relaContainer.setLayoutParams(layoutParams);
    }

    /**
     * 点击「返回」
     */
    private void onBackClick(@SuppressWarnings("unused") View v) {
        // Behaves like the system Back key rather than calling finish directly.
        onBackPressed();
    }

    /**
     * 点击「注册」
     */
    private void onRegisterClick(@SuppressWarnings("unused") View v) {
        // Opens registration, then closes the dialog, so the flag set in finish is raised on this
        // path too.
        ActivityRouterHelper.openRegisterFromContext(this);
        finish();
    }

    /**
     * 点击「领取」
     */
    private void onJumpClick(@SuppressWarnings("unused") View v) {
        // Opens jumpUrl through the shared web helper, then closes; if launch never supplied a
        // link, the field is passed as it stands.
        WebviewUrlHelper.launchUrl(this, jumpUrl);
        finish();
    }

    /**
     * Every call to finish ends here, so the shown flag is set whichever button closes the dialog.
     * overridePendingTransition comes after super.finish so it replaces the exit animation.
     */
    @Override public void finish() {
        super.finish();
        overridePendingTransition(R.anim.not, R.anim.transparent_exit);
        MainFragmentActivity.Companion.setRegisterDialogShown(true);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Navigates by path, so callers need no reference to this class; both values go in as string
     * extras named after the fields.
     */
    public static void launch(String imageUrl,String jumpUrl){
        ARouter.getInstance().build("/app/registerDialog")
                .withString("imageUrl",imageUrl)
                .withString("jumpUrl",jumpUrl)
                .navigation();
    }
}
