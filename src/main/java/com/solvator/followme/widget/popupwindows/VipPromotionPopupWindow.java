/*
 * Shows a full-width promotion sheet from which the user copies a referral code or a fixed link,
 * opens a QR code screen for that link, or shares through WeChat, QQ or Weibo via ShareUtil. The
 * constructor first builds two secondary CommonPopupWindow menus, one for WeChat and one for QQ,
 * then inflates the sheet, routes every button to this class's onClick, and styles the window.
 * Picking WeChat or QQ opens the matching secondary menu over the activity's decor view and
 * dismisses this sheet, so only the secondary menu stays on screen. The activity is held through a
 * WeakReference and read through get() wherever it is needed.
 */
package com.solvator.followme.widget.popupwindows;


import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.ui.activities.QRCodeShowActivity;
import com.solvator.followme.utils.ShareUtil;
import com.solvator.followme.widget.FollowMeToast;

import java.lang.ref.WeakReference;

/**
 * VIP界面下推荐码和分享
 */
public class VipPromotionPopupWindow extends PopupWindow implements View.OnClickListener {

    ShareUtil mShareUtil;

    View mView;
    private Button mBtnCancel;

    /**
     * Weak so the popup does not keep the activity alive by itself; during the constructor the
     * parameter still holds it strongly, so get() returns it there.
     */
    private WeakReference<Activity> mActivityReference;

    /**
     * Built once in setPopupWindow and reused each time the matching share icon is tapped.
     */
    private CommonPopupWindow mWechatPopupWindow;
    private CommonPopupWindow mQQPopupWindow;

    private TextView mTvCode;
    private ClipboardManager mClipboardManager;

    public VipPromotionPopupWindow(Activity activity) {
        this(activity, true);
    }

    public VipPromotionPopupWindow(Activity activity, boolean isSeparateToCancel) {
        super(activity);
        mActivityReference = new WeakReference<>(activity);
        mShareUtil = new ShareUtil(activity);
        LayoutInflater inflater = (LayoutInflater) mActivityReference.get().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mClipboardManager = (ClipboardManager) mActivityReference.get().getSystemService(Activity.CLIPBOARD_SERVICE);
        // Runs before the sheet is inflated; the secondary menus depend only on the activity and
        // the shared ShareUtil, not on this sheet's views.
        setPopupWindow(mActivityReference.get());
        mView = inflater.inflate(R.layout.pop_vip_promotion, null);

        mBtnCancel = (Button) mView.findViewById(R.id.cancel);
        mTvCode = (TextView) mView.findViewById(R.id.tv_code);
        mBtnCancel.setOnClickListener(this);
        mTvCode.setOnClickListener(this);
        mView.findViewById(R.id.iv_link).setOnClickListener(this);
        mView.findViewById(R.id.iv_qrcode).setOnClickListener(this);
        mView.findViewById(R.id.iv_wechat).setOnClickListener(this);
        mView.findViewById(R.id.iv_qq).setOnClickListener(this);
        mView.findViewById(R.id.iv_weibo).setOnClickListener(this);
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.PopupAnimation);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        mView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Dismisses only when a touch is released above the content block; releases inside
                // or below it leave the sheet open.
                int height = mView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        // Applied last because it edits the cancel button's layout params, which exist only after
        // inflation.
        setSeparateToCancel(isSeparateToCancel);
    }

    /**
     * Each secondary menu gets one item added with id common_popup_item1 and a title. Its listener
     * sends that item to the moments or zone share and a click on the R.id.title view to the
     * friend share, so both the title and the item are clickable targets.
     */
    private void setPopupWindow(Activity activity) {
        //微信的图标选择
        mWechatPopupWindow = new CommonPopupWindow(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.common_popup_item1:
                        mShareUtil.shareWechatMoment();
                        break;
                    case R.id.title:
                        mShareUtil.shareWechatFriend();
                        break;
                }
            }
        });
        mWechatPopupWindow.addItem(R.string.friends_circle, R.id.common_popup_item1);
        mWechatPopupWindow.setTitle(R.string.wechat_friend);
        //qq的图标选择
        mQQPopupWindow = new CommonPopupWindow(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.common_popup_item1:
                        mShareUtil.shareQQZone();
                        break;
                    case R.id.title:
                        mShareUtil.shareQQFriend();
                        break;
                }
            }
        });
        mQQPopupWindow.addItem(R.string.qq_zone, R.id.common_popup_item1);
        mQQPopupWindow.setTitle(R.string.qq_friend);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //取消
            case R.id.cancel:
                dismiss();
                break;

            // Copies the trimmed code text; unlike the other targets this leaves the sheet open,
            // so several actions can follow.
            case R.id.tv_code://copy code
                mClipboardManager.setText(mTvCode.getText().toString().trim());
                // Constructed with the application instance rather than the activity held here.
                new FollowMeToast(FollowMeApplication.getInstance(), R.string.copy_success);
                break;

            case R.id.iv_link://copy link
                mClipboardManager.setText("http://www.promo-site.example");
                new FollowMeToast(FollowMeApplication.getInstance(), R.string.copy_success);
                dismiss();
                break;

            // 二维码
            case R.id.iv_qrcode:
                // The QR screen receives the same link that the link icon copies, under the extra
                // key CONTENT_PARAMETER.
                Intent intent = new Intent(mActivityReference.get(), QRCodeShowActivity.class);
                intent.putExtra("CONTENT_PARAMETER", "http://www.promo-site.example");
                mActivityReference.get().startActivity(intent);
                dismiss();
                break;

            // 微信
            case R.id.iv_wechat:
                // The secondary menu is shown before this sheet is dismissed; both anchor to the
                // activity, not to this popup.
                mWechatPopupWindow.showAtLocation(mActivityReference.get().getWindow().getDecorView());
                dismiss();
                break;

            // QQ
            case R.id.iv_qq:
                mQQPopupWindow.showAtLocation(mActivityReference.get().getWindow().getDecorView());
                dismiss();
                break;

            // 微博
            case R.id.iv_weibo:
                mShareUtil.shareSinaWeibo();
                dismiss();
                break;
        }
    }

    /**
     * With false, the cancel button's top margin is set to zero and its other three margins are
     * kept. With true nothing changes, so a later call with true does not bring back a margin
     * already removed. The cast requires the button's parent to be a LinearLayout.
     */
    public void setSeparateToCancel(boolean isSeparateToCancel) {
        if (!isSeparateToCancel) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBtnCancel.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
            mBtnCancel.setLayoutParams(layoutParams);
        }
    }

    /**
     * Centers the sheet on the parent's window with zero offsets.
     */
    public void showAtLocation(View parent) {
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
