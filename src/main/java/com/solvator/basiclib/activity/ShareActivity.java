/*
 * Shows a slide-up sheet of share targets over a dimmed background, and sends the tapped target to
 * a platform share builder, an in-app chat conversation, the clipboard or a QR-code share. The
 * static launch helpers pack values into extras keyed "CONTENT_PARAMETER*", "model" and the
 * hide-IM key. onCreate calls readIntent to unpack them into fields before the click listeners are
 * bound, so the handlers read what it filled. There are three input modes: loose parameters, a
 * ShareModel array keyed by platform (list mode), or a ShareCustomModel whose params overwrite the
 * fields on each click. Share results pass through resultListener to handleShareResult, and
 * ShareSuccess events reach onEvent; both can report a blog share after a one-second delay.
 */
package com.solvator.basiclib.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import cn.wildfirechat.message.MessageContent;

import com.solvator.basiclib.R;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.data.viewmodel.ChatContactDataModel;
import com.solvator.basiclib.data.viewmodel.ParamModel;
import com.solvator.basiclib.data.viewmodel.ShareModel;
import com.solvator.basiclib.databinding.ActivityShareBinding;
import com.solvator.basiclib.event.ShareSuccess;
import com.solvator.basiclib.im.ShareMessageManager;
import com.solvator.basiclib.im.message.FMImageMessageContent;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.utils.DigitUtilsKt;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.response.ShareCustomModel;
import com.solvator.basiclib.sdkwrap.ShareHelper;
import com.solvator.basiclib.sdkwrap.ShareWrap;
import com.solvator.basiclib.utils.MultiLanguageUtil;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.utils.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareActivity extends RxAppCompatActivity {

    /**
     * Extra key for the boolean that hides the IM entry in the share widget; readIntent reads it
     * in every mode.
     */
    private static final String hideImKey = "is_hide_im";
    //分享类型：2 链接，1 图片，0 文本
    private int shareType = 2;
    /**
     * The share payload fields are filled from extras in readIntent, then may be overwritten on
     * each click by applyParams (custom model) or selectPlatform (list mode), so a later click
     * sees what an earlier one left.
     */
    private String shareUrl;
    private String content;
    private String image;
    private String title;
    /**
     * -1 turns on list mode through isListMode; 0, the default when the extra is absent, means
     * loose parameters.
     */
    private int paramMode;//启动模式，一些是传参，一些是传shareModel数组。

    /**
     * -1 when the extra is absent. 102 sends a user card in the chat branch, makes link shares to
     * platform 3 use the title as content, and blocks the blog share report.
     */
    private int targetType;
    private int sourceId;
    private int shareId;
    /**
     * When non-empty, chat sharing uses message type 103 with a rebuilt blog URL, and a successful
     * share is reported to the backend.
     */
    private String blogId;
    /**
     * When non-null and non-empty, readIntent passes this list to the widget's initPlatForm.
     */
    private List<Integer> platforms;

    /**
     * Created only in list mode and keyed by each model's platform, so a later model with the same
     * platform replaces an earlier one.
     */
    private SparseArray<ShareModel> modelsByPlatform;


    /**
     * Measured height of the background view. It stays 0 until the first layout pass, and both
     * slide animations use it as their distance and as the alpha divisor.
     */
    private int viewHeight;

    private ActivityShareBinding binding;
    /**
     * Non-null only when launched with the "model" extra. Its type code picks the chat behaviour,
     * and type 10003 also sets a fixed item list and keeps the sheet open after share results.
     */
    private ShareCustomModel customModel;
    private boolean hideIm = false;
    /**
     * When true, onPlatformClick lets logged-out users share instead of sending them to login.
     */
    private boolean skipLogin = false;

    public ShareActivity() {
    }


    /**
     * The animated translationY divided by viewHeight gives the fraction of the sheet still off
     * screen, and the background alpha is its complement. For example, with viewHeight 800 and
     * value 200 the alpha is 0.75. Entry runs from viewHeight to 0, so the background fades in
     * from 0 to 1.
     */
    private void applyShowAlpha(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Float) {
            float alpha = (float) animatedValue / (float) viewHeight;
            binding.viewBg.setAlpha(1 - alpha);
        }
    }

    /**
     * Same formula as the entry update. Exit runs from 0 to viewHeight, so alpha falls from 1 to
     * 0; a value of 600 with viewHeight 800 gives 0.25.
     */
    private void applyHideAlpha(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Float) {
            float alpha = (float) animatedValue / (float) viewHeight;
            binding.viewBg.setAlpha(1 - alpha);
        }
    }


    /**
     * Both click handlers go through dismiss, so the sheet slides out before the activity
     * finishes.
     */
    private void onBackgroundClick(View view) {
        this.dismiss();
    }

    private void onCloseButtonClick(View view) {
        this.dismiss();
    }

    /**
     * Handles a tap on a widget item. A login check runs first, then the code branches on the
     * platform code: 15 is a QR share, 6 is in-app chat, 16 copies the link, and every other code
     * goes through a ShareWrap builder.
     */
    @SuppressLint("CheckResult")
    private void onPlatformClick(View view, int platform) {
        // A logged-out user is routed to the login screen unless skipLogin is set. Nothing is
        // shared and the sheet stays open.
        if (!skipLogin && !UserManager.isLoggedIn()) {
            ActivityRouterHelper.openLastLoginDefault();
            return;
        }
        //二维码分享
        if (platform == 15) {
            // The custom model's share type and params replace the loose fields before use. The
            // copy-link branch and the builder branch do the same.
            if (customModel != null) {
                shareType = customModel.getShareType();
                applyParams(customModel.getParams());
            }
            // An image share with a non-empty image shares the image itself. Anything else builds
            // a QR share from title, content, URL and image.
            if (shareType == 1 && !TextUtils.isEmpty(image)) {
                ShareWrap.shareImage(this, image);
            } else {
                ShareWrap.shareQrCode(this, title, content, shareUrl, image);
            }
        } else if (platform == 6) {
            //分享到FOLLOWME聊天
            if (customModel == null) {
                // The message type starts at -2. It becomes 102 for a user page, 103 when blogId
                // is set, and -1 when only an image is present. targetType is checked first, so a
                // user page with a blogId still gets 102.
                int msgType = -2;

                if (targetType == 102) {
                    //用户主页
                    msgType = 102;
                } else if (!TextUtils.isEmpty(blogId)) {
                    msgType = 103;
                    // This overwrites the shareUrl field, so later clicks such as copy link also
                    // see the blog URL built from the parsed ID and the current user ID.
                    shareUrl = UrlManager.getBlogShareUrl(DigitUtilsKt.parseToLong(blogId), UserManager.getUserIdString());
                } else if (!TextUtils.isEmpty(image)) {
                    msgType = -1;
                }

                // The user card opens a conversation straight away and closes the sheet without
                // waiting for a result.
                if (msgType == 102) {
                    ActivityRouterHelper.openNewConversationWithContent(this, 3, ShareMessageManager.toUserCardContent(customModel));
                    finish();
                    return;
                }

                // The built content goes to forwardContent through the callback, which opens a
                // conversation with it. The sheet is not finished in this path.
                ShareMessageManager.buildShareContent(msgType, blogId, content, shareUrl, content ->
                        forwardContent(content));
            } else {
                // Custom models branch on their type code, and the shareType 1 branch sends the
                // params image as an image message.
                if (customModel.getType() == 10001) {
                    //分享大师详情
                    String showSymbol = customModel.getParams() != null ? customModel.getParams().get("showSymbol") : "";
                    ChatContactDataModel dataModel = new ChatContactDataModel(108, showSymbol, "", "");

                    ParamModel paramModel = new ParamModel();
                    paramModel.setParams(customModel.getParams());
                    dataModel.setParamsModel(paramModel);

                    ActivityRouterHelper.openNewConversationDefault(this, 3);

                } else if (customModel.getType() == 10002) {
                    //分享话题
                    ChatContactDataModel dataModel = new ChatContactDataModel(107, customModel.getParams().get("topicId"), customModel.getParams().get("image"), customModel.getParams().get("title"));

                    ParamModel paramModel = new ParamModel();
                    paramModel.setParams(customModel.getParams());
                    dataModel.setParamsModel(paramModel);

                    ActivityRouterHelper.openNewConversationDefault(this, 3);

                } else if (customModel.getType() == 10004) {
                    ActivityRouterHelper.openNewConversationWithContent(this, 3, ShareMessageManager.toUserCardContent(customModel));
                } else if (customModel.getShareType() == 1) {
                    ActivityRouterHelper.openNewConversationWithContent(this, 3, new FMImageMessageContent(customModel.getParams().get("image")));
                }
                // Runs for every custom-model chat share, including when no type branch matched.
                finish();
            }
        } else if (platform == 16) {
            //分享复制链接
            if (customModel != null) {
                shareType = customModel.getShareType();
                applyParams(customModel.getParams());
            }
            // Copies shareUrl as plain text and shows a toast. The sheet stays open so the user
            // can choose another target.
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("followme", shareUrl);
            cmb.setPrimaryClip(clip);
            ToastUtils.show(R.string.copy_success);
        } else {
            if (customModel != null) {
                shareType = customModel.getShareType();
                applyParams(customModel.getParams());
            }
            // This runs after applyParams, so in list mode the model stored for this platform
            // takes priority.
            selectPlatform(platform);

            ShareWrap.ShareBuilder shareBuilder = ShareWrap
                    .createBuilder(this, platform);

            if (shareType == 2) {
                // In a link share to platform 3 for a user page, content is replaced by the title.
                // The field keeps this value for later clicks.
                if (targetType == 102 && platform == 3) {
                    content = title;
                }

                // Platform 8 goes through ShareHelper and returns early, so the result listener is
                // never attached and the sheet stays open.
                if (platform == 8) {
                    ShareHelper.shareLinkByPlatform8(this, shareUrl, title);
                    return;
                }
                shareBuilder.withLink(shareUrl, title, content, image);

            } else if (shareType == 1) {

                if (platform == 8) {
                    ShareHelper.shareImageByPlatform8(this, image, content);
                    return;
                }

                // A path to an existing local file is attached as a file, and anything else is
                // passed on as a path. If building the File throws (new File(null) throws
                // NullPointerException), the code falls back to passing the path.
                try {
                    File imgFile = new File(image);
                    if (imgFile.exists()) {
                        shareBuilder.withText(content)
                                .withImageFile(imgFile);
                    } else {
                        shareBuilder.withText(content)
                                .withImagePath(image);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    shareBuilder.withText(content)
                            .withImagePath(image);
                }

            } else if (shareType == 0) {

                // Text shares to platforms 2 and 8 use ShareHelper and return before the result
                // listener is attached.
                if (platform == 2) {
                    ShareHelper.shareTextByPlatform2(this, content);
                    return;
                }

                if (platform == 8) {
                    ShareHelper.shareTextByPlatform8(this, content);
                    return;
                }

                // For a shareType other than 0, 1 or 2, nothing is attached, but share is still
                // called.
                shareBuilder.withText(content);
            }
            // Results from the builder reach handleShareResult through resultListener.
            shareBuilder.setResultListener(resultListener).share();
        }
    }

    /**
     * 转发内容
     */
    private Unit forwardContent(MessageContent it) {
        // Returns null as the Unit result the Kotlin callback type expects.
        ActivityRouterHelper.openNewConversationWithContent(this, 3, it);
        return null;
    }

    /**
     * 调用后端接口，记录分享的帖子详情页
     */
    private ObservableSource<? extends Response> requestShareBlog(final String platform, Long aLong) throws Exception {
        // The timer tick is ignored. The platform is mapped to its ShareWrap label and sent with
        // blogId.
        return HttpManager.getInstance().getSocialApi().shareBlog(ShareWrap.getPlatformLabel(platform), blogId);
    }

    /**
     * Always sets RESULT_OK, and the actual share code travels in the "resultCode" extra, so
     * callers must read the extra. dismiss then plays the exit animation before finishing.
     */
    private void finishWithResult(String platform, int resultCode) {
        Intent intent = new Intent();
        intent.putExtra("platform", platform);
        intent.putExtra("resultCode", resultCode);
        setResult(RESULT_OK, intent);
        dismiss();
    }


    /**
     * Code 2 means success and may trigger the blog report, and code 3 means cancelled and keeps
     * the sheet open. Any other code finishes with a result unless the custom model has type
     * 10003. Returns false in list mode and true otherwise, back to the ShareWrap listener.
     */
    @SuppressLint("CheckResult")
    private boolean handleShareResult(String platform, int resultCode) {
        //2 分享成功
        if (resultCode == 2) {
            // The report is sent only for a non-empty blogId outside user pages. After a
            // one-second timer it runs on the IO scheduler; the response handler does nothing and
            // errors are printed.
            if (!TextUtils.isEmpty(blogId) && targetType != 102) {
                Observable.timer(1, TimeUnit.SECONDS)
                        .flatMap(aLong -> requestShareBlog(platform, aLong))
                        .subscribeOn(RxUtils.getSchedulerIO())
                        .subscribe(response -> onShareBlogSuccess((Response) response), Throwable::printStackTrace);

            }
        }

        //3 分享取消
        if (resultCode != 3) {
            if (customModel == null || customModel.getType() != 10003) {
                // finishWithResult starts view animations, so it is posted to the UI thread.
                runOnUiThread(() -> finishWithResult(platform, resultCode));
            }
        }

        return !isListMode();
    }

    private ShareWrap.ShareResultListener resultListener = (platform, resultCode) -> handleShareResult(platform, resultCode);

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(ShareSuccess shareSuccess) {
        if (shareSuccess.isSuccess()) {
            if (!TextUtils.isEmpty(blogId) && targetType != 102) {
                Observable.timer(1, TimeUnit.SECONDS)
                        .flatMap(aLong -> requestOtherShareBlog(aLong))
                        .subscribeOn(RxUtils.getSchedulerIO())
                        .subscribe(response -> onOtherShareBlogSuccess((Response) response), Throwable::printStackTrace);
            }
        }
        finish();
    }

    private ObservableSource<? extends Response> requestOtherShareBlog(Long aLong) throws Exception {
        // Uses the fixed label "other" because the event carries no platform.
        return HttpManager.getInstance().getSocialApi().shareBlog(ShareWrap.getPlatformLabel("other"), blogId);
    }

    private static void onShareBlogSuccess(Response response) throws Exception {

    }

    private static void onOtherShareBlogSuccess(Response response) throws Exception {

    }

    private static Unit forwardToChat(Context context, MessageContent it) {
        // The context is cast to Activity, so callers must pass an Activity. It returns null as
        // the Unit callback result.
        ActivityRouterHelper.openNewConversationWithContent((Activity) context, 3, it);
        return null;
    }


    @interface ShareType {
    }


    /**
     * 根据一个ShareModel直接调起分享，从而跳过了ShareActivity的UI展示。
     * 简单来说，如果没有业务需要，没必要调起本Activity。
     */
    public static void shareFromModel(Context context, ShareModel shareModel, int blogId) {

        // A null model is ignored without any feedback.
        if (shareModel == null) {
            return;
        }

        // Chat sharing here always requires login; there is no skipLogin path.
        if (shareModel.getPlatform() == 6) {
            if (!UserManager.isLoggedIn()) {
                ActivityRouterHelper.openLastLoginDefault();
                return;
            }
            // The type is 103 for a positive blogId, -1 when there is an image, and -2 otherwise.
            // blogId is passed as a string even when it is 0.
            int msgType = -2;

            if (blogId > 0) {
                msgType = 103;
            } else if (!TextUtils.isEmpty(shareModel.getImage())) {
                msgType = -1;
            }
            ShareMessageManager.buildShareContent(msgType, String.valueOf(blogId), shareModel.getText(), shareModel.getUrl(), it ->
                    forwardToChat(context, it));
        } else {
            // Casting to Activity means non-chat platforms need an Activity context, or a
            // ClassCastException is thrown.
            ShareWrap.ShareBuilder builder = ShareWrap.createBuilder((Activity) context, shareModel.getPlatform());
            if (shareModel.getType() == 2) {

                if (shareModel.getPlatform() == 8) {
                    ShareHelper.shareLinkByPlatform8(context, shareModel.getUrl(), shareModel.getTitle());
                    return;
                }

                builder.withLink(shareModel.getUrl(), shareModel.getTitle(), shareModel.getText(), shareModel.getImage());
            } else if (shareModel.getType() == 1) {

                if (shareModel.getPlatform() == 8) {
                    ShareHelper.shareImageByPlatform8((Activity) context, shareModel.getImage(), shareModel.getText());
                    return;
                }

                builder.withText(shareModel.getText()).withImagePath(shareModel.getImage());
            } else if (shareModel.getType() == 0) {
                // Text is attached before the platform 2 and 8 checks, but those paths return
                // without using the builder.
                builder.withText(shareModel.getText());

                if (shareModel.getPlatform() == 2) {
                    ShareHelper.shareTextByPlatform2(context, shareModel.getText());
                    return;
                }

                if (shareModel.getPlatform() == 8) {
                    ShareHelper.shareTextByPlatform8(context, shareModel.getText());
                    return;
                }
            }
            // No result listener is set, so share results from this path are not reported.
            builder.share();
        }

    }

    /**
     * 简单的分享
     */
    public static void launch(Context context, String shareUrl, String title, String content, String image) {
        // Without CONTENT_PARAMETER_5, readIntent falls back to shareType 2, so this is a link
        // share. The zero transition suppresses the window animation because the sheet animates
        // itself.
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("CONTENT_PARAMETER", shareUrl);
        intent.putExtra("CONTENT_PARAMETER_2", content);
        intent.putExtra("CONTENT_PARAMETER_3", title);
        intent.putExtra("CONTENT_PARAMETER_4", image);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * 简单分享，可指定分享类型并隐藏IM
     */
    public static void launchWithIndex(Context context, String shareUrl, String title, String content, String image, int shareType, boolean hideIm) {
        // Same as launch, but the share type is explicit and the IM entry can be hidden.
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("CONTENT_PARAMETER", shareUrl);
        intent.putExtra("CONTENT_PARAMETER_2", content);
        intent.putExtra("CONTENT_PARAMETER_3", title);
        intent.putExtra("CONTENT_PARAMETER_4", image);
        intent.putExtra("CONTENT_PARAMETER_5", shareType);
        intent.putExtra(hideImKey, hideIm);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * 简单分享，可隐藏IM
     */
    public static void launchWithHideIm(Context context, String shareUrl, String title, String content, String image, boolean hideIm) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("CONTENT_PARAMETER", shareUrl);
        intent.putExtra("CONTENT_PARAMETER_2", content);
        intent.putExtra("CONTENT_PARAMETER_3", title);
        intent.putExtra("CONTENT_PARAMETER_4", image);
        intent.putExtra(hideImKey, hideIm);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    public static void launchWithSkipLogin(Context context, String shareUrl, String title, String content, String image, boolean hideIm, int shareId, boolean skipLogin) {
        // Adds skipLogin, which lets onPlatformClick share without a logged-in user, plus a
        // shareId extra.
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("CONTENT_PARAMETER", shareUrl);
        intent.putExtra("CONTENT_PARAMETER_2", content);
        intent.putExtra("CONTENT_PARAMETER_3", title);
        intent.putExtra("CONTENT_PARAMETER_4", image);
        intent.putExtra("CONTENT_PARAMETER_10", shareId);
        intent.putExtra("CONTENT_PARAMETER_9", skipLogin);
        intent.putExtra(hideImKey, hideIm);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }


    /**
     * 直接指定咩平台，并可以设置结果返回。
     */
    public static void launchForResultWithPlatforms(Context context, String shareUrl, String title, String content, String image, int shareType, ArrayList<Integer> platforms, int requestCode) {
        // A result is delivered only when the context is an Activity. Otherwise the sheet is
        // started normally and no result comes back.
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("CONTENT_PARAMETER", shareUrl);
        intent.putExtra("CONTENT_PARAMETER_2", content);
        intent.putExtra("CONTENT_PARAMETER_3", title);
        intent.putExtra("CONTENT_PARAMETER_4", image);
        intent.putExtra("CONTENT_PARAMETER_5", shareType);
        intent.putIntegerArrayListExtra("CONTENT_PARAMETER_11", platforms);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            ((Activity) context).overridePendingTransition(0, 0);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 带帖子ID的分享，分享成功后会上报
     */
    public static void launchWithBlog(Context context, String shareUrl, String title, String content, String image, String blogId) {
        // A non-empty blogId turns on the delayed backend report after a successful share and
        // changes how chat shares are built.
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("CONTENT_PARAMETER", shareUrl);
        intent.putExtra("CONTENT_PARAMETER_2", content);
        intent.putExtra("CONTENT_PARAMETER_3", title);
        intent.putExtra("CONTENT_PARAMETER_4", image);
        intent.putExtra("CONTENT_PARAMETER_8", blogId);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    public static void launchForResultWithModels(Activity activity, ShareModel[] models, int requestCode) {
        // No loose parameters are sent, so the payload fields start as null. selectPlatform fills
        // them from the matching model when a platform is tapped.
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("CONTENT_PARAMETER_6", models);
        //-1 表示以model列表启动
        intent.putExtra("CONTENT_PARAMETER_7", -1);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(0, 0);
    }


    public static void launchWithCustomModel(Context context, ShareCustomModel shareCustomModel, boolean hideIm) {
        // The "model" extra makes readIntent skip every CONTENT_PARAMETER extra and the platforms
        // list.
        Intent intent = new Intent(context, ShareActivity.class);

        intent.putExtra(hideImKey, hideIm);
        intent.putExtra("model", shareCustomModel);

        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    private void selectPlatform(int platformIndex) {
        // Acts only in list mode and only when a model exists for the tapped platform; otherwise
        // the fields stay as they were. The isListMode check comes first, so the null map outside
        // list mode is never read.
        if (isListMode() && modelsByPlatform.get(platformIndex) != null) {
            ShareModel shareModel = modelsByPlatform.get(platformIndex);
            shareType = shareModel.getType();

            title = shareModel.getTitle();
            image = shareModel.getImage();
            shareUrl = shareModel.getUrl();
            content = shareModel.getText();
        }
    }

    /**
     * 入场动画
     */
    private void animateIn() {
        // Slides the sheet from viewHeight to 0 over 300 ms while applyShowAlpha fades the
        // background in.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.popLayout, "translationY", viewHeight, 0);
        animator.addUpdateListener(this::applyShowAlpha);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * 设置沉浸式透明状态栏
     */
    private void setTranslucentStatus() {
        // The translucent status flag is added only on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 出场动画
     */
    private void animateOut() {
        // The activity finishes only in onAnimationEnd. The other callbacks are left empty.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.popLayout, "translationY", 0, viewHeight);
        animator.addUpdateListener(this::applyHideAlpha);
        animator.setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ShareActivity.this.finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * 先播放出场动画再结束本Activity
     */
    private void dismiss() {
        // A viewHeight of 0 means the first layout has not been measured yet, for example after a
        // very early back press. The code then waits for layout, measures, and slides out from the
        // real height.
        if (viewHeight != 0) {
            animateOut();
        } else {
            binding.viewBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @TargetApi(Build.VERSION_CODES.KITKAT)
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so it runs only once per layout.
                    binding.viewBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    viewHeight = binding.viewBg.getMeasuredHeight();
                    animateOut();
                }
            });
        }
    }


    private void applyParams(Map<String, String> params) {
        // A null map leaves the fields unchanged. A non-null map overwrites all four fields, so a
        // missing key sets that field to null.
        if (params != null) {
            shareUrl = params.get("shareUrl");
            content = params.get("content");
            title = params.get("title");
            image = params.get("image");
        }
    }

    private void readIntent() {
        // This must run after the binding is created, because it changes shareWidget items.
        Intent intent = getIntent();
        // The presence of the "model" extra decides between the custom-model mode and the
        // parameter modes.
        if (!intent.hasExtra("model")) {
            shareUrl = intent.getStringExtra("CONTENT_PARAMETER");
            content = intent.getStringExtra("CONTENT_PARAMETER_2");
            title = intent.getStringExtra("CONTENT_PARAMETER_3");
            image = intent.getStringExtra("CONTENT_PARAMETER_4");
            shareType = intent.getIntExtra("CONTENT_PARAMETER_5", 2);
            //如果从model列表启动，需要此标志
            paramMode = intent.getIntExtra("CONTENT_PARAMETER_7", 0);
            // Absent targetType, sourceId and shareId extras default to -1.
            targetType = intent.getIntExtra("CONTENT_PARAMETER_14", -1);
            sourceId = intent.getIntExtra("CONTENT_PARAMETER_15", -1);

            shareId = intent.getIntExtra("CONTENT_PARAMETER_10", -1);

            blogId = intent.getStringExtra("CONTENT_PARAMETER_8");

            skipLogin = intent.getBooleanExtra("CONTENT_PARAMETER_9", false);

            platforms = intent.getIntegerArrayListExtra("CONTENT_PARAMETER_11");

            if (this.isListMode()) {
                modelsByPlatform = new SparseArray<>();
                Parcelable[] parcelables = intent.getParcelableArrayExtra("CONTENT_PARAMETER_6");
                // List mode relies on the model array being present, as launchForResultWithModels
                // always supplies.
                for (Parcelable parcelable : parcelables) {
                    ShareModel shareModel = (ShareModel) parcelable;
                    int platform = shareModel.getPlatform();

                    modelsByPlatform.put(platform, shareModel);
                }
            }

            if (platforms != null && !platforms.isEmpty()) {
                binding.shareWidget.initPlatForm(platforms);
            }


        } else {
            customModel = intent.getParcelableExtra("model");

            // Type 10003 replaces every widget item with this fixed order, ending with copy link
            // (16) and QR (15). build() must run after the adds.
            if (customModel.getType() == 10003) {
                binding.shareWidget.clearAll();
                binding.shareWidget.addItem(9);
                binding.shareWidget.addItem(8);
                binding.shareWidget.addItem(4);
                binding.shareWidget.addItem(7);
                binding.shareWidget.addItem(10);
                binding.shareWidget.addItem(11);

                binding.shareWidget.addItem(16);
                binding.shareWidget.addItem(15);
                binding.shareWidget.build();
            }

        }


        // Read in both modes, so a custom-model launch can hide the IM entry too.
        hideIm = intent.getBooleanExtra(hideImKey, false);


        if (hideIm) {
            binding.shareWidget.hideIm();
        }
    }


    private void setupEnterAnimation() {
        // The background height is known only after layout, so the entry animation starts from the
        // first global layout callback.
        binding.viewBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onGlobalLayout() {
                binding.viewBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                viewHeight = binding.viewBg.getMeasuredHeight();
                animateIn();
            }
        });
    }

    private void bindListeners() {
        // Clicks on cancelShare go to onBackgroundClick and clicks on root go to
        // onCloseButtonClick; both dismiss. Widget taps go to onPlatformClick.
        binding.cancelShare.setOnClickListener(this::onBackgroundClick);
        binding.root.setOnClickListener(this::onCloseButtonClick);

        binding.shareWidget.setOnItemClickListener(this::onPlatformClick);
    }

    private boolean isListMode() {
        return paramMode == -1;
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps only the override's uiMode. setTo copies the base context configuration into the
        // override, and the saved uiMode is then restored, so all other fields follow the base
        // configuration.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());

            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with MultiLanguageUtil before the activity uses it.
        super.attachBaseContext(MultiLanguageUtil.Companion.attachBaseContext(newBase));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set first, and readIntent fills the fields before listeners are bound, so
        // no click sees empty state. EventBus registration here is paired with the unregister in
        // onDestroy.
        overridePendingTransition(0, 0);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share);
        EventBus.getDefault().register(this);
        readIntent();
        setTranslucentStatus();
        setupEnterAnimation();
        bindListeners();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back plays the exit animation through dismiss instead of finishing right away.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Suppresses the window transition when the activity pauses, matching onCreate and the
        // launch helpers.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
