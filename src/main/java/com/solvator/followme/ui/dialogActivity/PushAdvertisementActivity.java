/*
 * Shows a centred advert whose image and link come from a NoticeResponse passed in the
 * CONTENT_PARAMETER extra. The data is read from the current Intent on every onResume, and
 * onNewIntent swaps in a newer Intent, so a redelivered launch shows the new advert. Both buttons
 * record the current time through UpgradeSharePrefrence before closing. The advert button also
 * opens noticeUrl in a web screen.
 */
package com.solvator.followme.ui.dialogActivity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.request.RequestOptions;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.data.sharepreference.UpgradeSharePrefrence;
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation;
import com.solvator.basiclib.manager.GlideApp;
import com.solvator.basiclib.net.model.oldmodel.NoticeResponse;
import com.solvator.basiclib.utils.ActivityTools;
import com.solvator.followme.R;
import com.solvator.followme.databinding.ActivityPushAdvertismentBinding;

/**
 * des:中间弹窗推送广告
 */

public class PushAdvertisementActivity extends BaseActivity {

    /**
     * Set in getContentViewOrResId, so loadImage can only run after the base class has asked for
     * the content view.
     */
    private ActivityPushAdvertismentBinding binding;

    /**
     * Stays null until a notice with data is read; onAdvertisementClick passes on whatever value
     * it holds.
     */
    private String noticeUrl;

    /**
     * 启动推送广告界面（不带广告数据）
     *
     * @param context
     */
    public static void start(Context context) {
        // With no extra, readNoticeExtra finds no response, so the layout shows without a loaded
        // image and with a null link.
        Intent intent = new Intent(context, PushAdvertisementActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动推送广告界面
     *
     * @param context
     * @param response
     */
    public static void startWithNotice(Context context, NoticeResponse response) {
        Intent intent = new Intent(context, PushAdvertisementActivity.class);
        // The key must match the one readNoticeExtra reads back, and the response travels as a
        // Parcelable.
        intent.putExtra("CONTENT_PARAMETER", response);
        context.startActivity(intent);
    }

    @Override
    protected Object getContentViewOrResId() {
        // A tap outside the window does not close it.
        setFinishOnTouchOutside(false);

        // Returns the binding itself, with the click handler object attached before the base class
        // uses it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_push_advertisment);
        binding.setClickEvent(new ClickEvent());
        return binding;
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored Intent lets the following onResume read the newer extra instead of
        // the one the activity started with.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        readNoticeExtra();
    }

    /**
     * 获取广告数据，刷新界面
     */
    private void readNoticeExtra() {
        Intent intent = getIntent();

        NoticeResponse response = intent.getParcelableExtra("CONTENT_PARAMETER");

        // A missing extra leaves the current image and link unchanged.
        if (response != null) {
            loadImage(response.getNoticeImageUrl());
            setNoticeUrl(response.getNoticeUrl());
        }
    }

    private void placeholder(String imageUrl, String jumpUrl) {

    }

    private void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }


    /**
     * Draws into the view bound as closeImageView with all four corners rounded by 10;
     * GlideApp.with(this) ties the request to this activity's lifecycle.
     */
    private void loadImage(String url) {
        ImageView imageView = binding.closeImageView;

        GlideApp.with(this)
                .load(url)
                .apply(new RequestOptions().transform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(imageView);
    }

    public class ClickEvent {

        public void onAdvertisementClick() {
            // Both exits record the time before leaving, so advert and close count the same for
            // that stored value.
            UpgradeSharePrefrence.setIngoreTime(PushAdvertisementActivity.this, System.currentTimeMillis());
            ActivityTools.toWebActivity(PushAdvertisementActivity.this, noticeUrl);
            finish();
        }

        public void onCloseClick() {
            UpgradeSharePrefrence.setIngoreTime(PushAdvertisementActivity.this, System.currentTimeMillis());
            finish();
        }

    }
}
