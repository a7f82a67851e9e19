/*
 * Shows a captured image on a panel that slides up over a fading background, composes and saves a
 * copy topped by a QR-code banner, and lets the user post the image as a blog, send it in a chat,
 * or pass the copy to the system share. The ScreenShotResponse arrives by ARouter injection or by
 * start(), and its size picks a portrait or landscape layout. onCreate wires the views, starts the
 * enter slide after bgView's first layout, and posts loadRunnable, which displays the image and
 * composes the copy on a background scheduler into savedPath. Back, the close icon or a background
 * tap runs the exit slide, then finish.
 */
package com.solvator.followme.ui.screenshot;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.config.Config;
import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.basiclib.data.viewmodel.ScreenShotResponse;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.im.message.FMImageMessageContent;
import com.solvator.basiclib.manager.GlideApp;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl;
import com.solvator.basiclib.net.api.inter.MicroBlogBusiness;
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response;
import com.solvator.basiclib.sdkwrap.ShareWrap;
import com.solvator.basiclib.utils.FileUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.utils.StatusBarHeightUtil;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.basiclib.widget.imageview.QRCodeImage;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.basiclib.widget.share.CommonShareWidget;
import com.solvator.followme.R;
import com.google.zxing.WriterException;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

@Route(path = "/app/screenshot", name = "截屏跳转")
public class ScreenshotActivity extends BaseActivity implements View.OnClickListener{

    private static final String BITMAP_EXTRA = "bitmap_extra";
    /**
     * Boolean extra written by both start() overloads and read in getContentViewOrResId. The
     * ARouter path uses the separate "isScreensShot" key instead.
     */
    private static final String IS_SCREENSHOT_EXTRA = "is_screenshot_extra";
    private static final int DEFAULT_FLAG = 0;

    private static final String TAG = "ScreenshotActivity";

    /**
     * Location of the composed image. It is empty until composition starts, then holds the marker
     * set in createScreenshotImage, then the saved file path, or screenShot.path if that file is
     * missing. share() does nothing while it is empty.
     */
    private String savedPath;

    //图片容器
    private ImageView imageView;
    //分享按钮
    private Button shareButton;
    //分享内容输入框
    private EditText inputEdit;

    private ImageView closeImage;
    //分享组件
    private CommonShareWidget shareWidget;
    //分享时提示框
    private PromptPopupWindow promptPopup;

    private MicroBlogBusiness microBlogBusiness;

    /**
     * Measured height of bgView, 0 until the first layout pass. It is the slide distance for both
     * animations and the divisor of the background fade.
     */
    private int viewHeight;

    private View bgView;

    private ViewGroup container;

    private LinearLayoutCompat chatLayout;
    private LinearLayoutCompat otherLayout;

    /**
     * Set by the ARouter injector from the "response" extra. If it is still null,
     * getContentViewOrResId reads the "path" extra that start() writes.
     */
    @Autowired(name = "response")
    ScreenShotResponse screenShot;

    /**
     * Starts true and may be overwritten from the "isScreensShot" extra. A true value selects
     * createScreenshotImage, and false selects createShareImage.
     */
    @Autowired(name = "isScreensShot")
    boolean isScreenshot = true;

    /**
     * Passes the response under "path" and forces the screenshot flag to true.
     */
    public static void start(Context context, ScreenShotResponse response) {
        Intent intent = new Intent();
        intent.setClass(context, ScreenshotActivity.class);
        intent.putExtra("path", response);
        intent.putExtra(IS_SCREENSHOT_EXTRA, true);
        context.startActivity(intent);
    }

    /**
     * As above, but the caller picks the flag. Passing false leads to createShareImage, which
     * keeps the full source height.
     */
    public static void start(Context context, ScreenShotResponse response, boolean isAutoScreenshot) {
        Intent intent = new Intent();
        intent.setClass(context, ScreenshotActivity.class);
        intent.putExtra("path", response);
        intent.putExtra(IS_SCREENSHOT_EXTRA, isAutoScreenshot);
        context.startActivity(intent);
    }

    /**
     * Resolves launch data before the layout is chosen. Extras only fill in what routing left
     * open: screenShot is read only while null, and isScreenshot only while true, so a routed
     * false is never turned back to true. Example: a 1920x1080 image is wider than tall and gets
     * the landscape layout. A null screenShot gets portrait.
     */
    @Override
    protected Object getContentViewOrResId() {
        //过渡动画
        overridePendingTransition(0,0);

        Intent intent = getIntent();
        if (screenShot == null) {
            screenShot = intent.getParcelableExtra("path");
        }
        if (isScreenshot) {
            isScreenshot = intent.getBooleanExtra(IS_SCREENSHOT_EXTRA, true);
        }
        boolean isLandscape = (screenShot != null) && (screenShot.width > screenShot.height);
        //横屏布局
        if (isLandscape) {
            // The landscape request is skipped on API 26 and when landscape is already the
            // requested orientation.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            return R.layout.activity_screenshot_lanscape;
        }
        return R.layout.activity_screenshot_portrait;
    }

    /**
     * Posted once from onCreate. Glide shows the source file first. The composition then runs
     * inside doOnSubscribe, which subscribeOn places on the RxUtils processor scheduler, so
     * decoding, drawing and file writing run there rather than on the posting thread. The result
     * arrives on the main thread to dismiss the prompt. bindUntilEvent(DESTROY) drops the result
     * if the activity is destroyed first.
     */
    private Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            File file = new File(screenShot.path);
            GlideApp.with(ScreenshotActivity.this).load(file).into(imageView);

            Observable.just(new Object())
                    .doOnSubscribe(disposable -> {
                        if (isScreenshot) {
                            createScreenshotImage();
                        } else {
                            createShareImage();
                        }
                    })
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(RxUtils.getProcessorSchedulers())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        dismissPrompt();
                    }, RxUtils.commonErrorAction());
        }
    };

    /**
     * Views are looked up before the layout listener, animations and click listeners use them.
     * Nothing loads without a screenShot. Otherwise loading waits one second, and onDestroy
     * removes the runnable if it is still pending.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setTranslucentStatus();
        measureAndEnter();
        initListeners();
        if (screenShot != null) {
            imageView.postDelayed(loadRunnable,1000);
        }
    }

    private void setTranslucentStatus(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private CommonShareWidget.OnItemClickListener shareItemListener = new CommonShareWidget.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int positon) {
            if (TextUtils.isEmpty(savedPath)) {
                return;
            }

            promptPopup = new PromptPopupWindow(ScreenshotActivity.this);
            promptPopup.setPromptText(R.string.please_wait,true);
            if (promptPopup.isShowing()) {
                promptPopup.dismiss();
            }
            promptPopup.setPromptText(R.string.please_wait,true);

            String content = "";
            if (!TextUtils.isEmpty(inputEdit.getText())) {
                content = inputEdit.getText().toString();
            }

            switch (positon) {
                case 6://好友私信
                    FMImageMessageContent messageContent = new FMImageMessageContent(screenShot.path);
                    ActivityRouterHelper.openNewConversationWithContent(ScreenshotActivity.this,3, messageContent);
                    break;
                case 15:
                    ShareWrap.shareImage(ScreenshotActivity.this, savedPath);
                    break;
            }
        }
    };

    /**
     * Hides the wait prompt only when one was created and is showing. It is called when
     * composition finishes and on pause.
     */
    private void dismissPrompt(){
        if (promptPopup!=null && promptPopup.isShowing()){
            promptPopup.dismiss();
        }
    }

    /**
     * The exit slide needs a non-zero distance. If bgView has not been measured yet, the exit
     * waits for the next layout pass, which records the height and removes its own listener so it
     * fires once. Otherwise the slide starts immediately.
     */
    private void close(){
        if (viewHeight == 0) {
            bgView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                @TargetApi(Build.VERSION_CODES.KITKAT)
                public void onGlobalLayout() {
                    bgView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    viewHeight = bgView.getMeasuredHeight();
                    startExitAnimation();
                }
            });
        }else{
            startExitAnimation();
        }
    }

    /**
     * The measured height is 0 before layout, so the enter animation waits for bgView's first
     * global layout. The listener removes itself in its first callback, so later layouts never
     * restart the animation.
     */
    private void measureAndEnter(){
        bgView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void onGlobalLayout() {
                bgView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                viewHeight = bgView.getMeasuredHeight();
                startEnterAnimation();
            }
        });
    }

    /**
     * Slides the container from viewHeight up to 0 over 300 ms while each frame raises bgView's
     * alpha. Example: with viewHeight 1000, a translation of 250 gives alpha 1 - 250/1000 = 0.75.
     */
    private void startEnterAnimation(){
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(container, "translationY", viewHeight, 0);
        objectAnimator.addUpdateListener(animation -> onEnterAnimationUpdate(animation));
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    /**
     * Binds every view field and creates the MicroBlogBusiness that sendBlog uses. It must run
     * before the other setup steps in onCreate.
     */
    private void initViews(){
        microBlogBusiness = new MicroBlogBusinessImpl();
        imageView = findViewById(R.id.image);
        shareButton = findViewById(R.id.button);
        inputEdit = findViewById(R.id.editText);
        closeImage = findViewById(R.id.close_image);
        shareWidget = findViewById(R.id.share_widget);
        bgView = findViewById(R.id.view_bg);
        container = findViewById(R.id.constraintLayout);
        chatLayout = findViewById(R.id.ll_to_chat);
        otherLayout = findViewById(R.id.ll_to_other);
    }

    /**
     * The close icon and the background share one listener, so either closes only while the share
     * button is enabled. The share button and both share rows go to onClick.
     */
    private void initListeners(){
        //编辑框监听
        inputEdit.addTextChangedListener(textWatcher);
        //close监听
        closeImage.setOnClickListener(closeClickListener);
        bgView.setOnClickListener(closeClickListener);
        shareButton.setOnClickListener(this);
        chatLayout.setOnClickListener(this);
        otherLayout.setOnClickListener(this);
    }

    /**
     * Composes the screenshot copy. The status bar strip is cut from the top, and a banner of the
     * sign image's height takes its place, with a QR code at its right. The early return keeps
     * repeat runs from composing again once savedPath is set.
     */
    private void createScreenshotImage() {
        if (!TextUtils.isEmpty(savedPath)) {
            return;
        }

        // This marker makes a repeat call return at the check above. If the screenshot file cannot
        // be opened, the marker is what savedPath keeps.
        savedPath = "isJion";
        try {
            //竖屏带签名的二维码
            Paint paint = new Paint();
            BitmapFactory.Options options1 = new BitmapFactory.Options();
            Bitmap signBitmap = BitmapFactory.decodeResource(ResUtils.getResources2(), R.mipmap.verticalscreenqrcode2x, options1);
            signBitmap = signBitmap.copy(Bitmap.Config.ARGB_8888, true);

            Bitmap topBitmap = BitmapFactory.decodeStream(new FileInputStream(screenShot.path));
            topBitmap = topBitmap.copy(Bitmap.Config.ARGB_8888, true);

            // These are the rows the capture spends on the status bar, and they are trimmed from
            // the output height.
            int statusBarHeight = StatusBarHeightUtil.getStatusBarHeight(this);

            //新生成的最终带二维码的图片
            Bitmap bottomBitmap = Bitmap.createBitmap(topBitmap.getWidth(), (topBitmap.getHeight() - statusBarHeight)
                    + signBitmap.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bottomBitmap);
            // Example: a 1080x2340 capture, an 80 px status bar and a 300 px banner give a
            // 1080x2560 output. The capture is drawn from y = -80 + 300 = 220, so its first 80
            // rows fall inside the banner strip (y 220–299) and the rest fills y 300–2559.
            canvas.drawBitmap(topBitmap, 0, -statusBarHeight + signBitmap.getHeight(), null);

            int left = topBitmap.getWidth() - signBitmap.getWidth();
            int top =  signBitmap.getHeight();

            paint.setColor(Color.parseColor("#ffffff"));
            // White backing for the right part of the banner strip, running from width minus
            // banner width to the full width, at banner height. The banner itself is drawn over
            // the left part next.
            canvas.drawRect(left, 0, topBitmap.getWidth(), top, paint);

            paint.setColor(Color.parseColor("#999999"));
            canvas.drawBitmap(signBitmap, 0, 0, null);

            try {
                int qrcodeHeight = signBitmap.getHeight();

                String content = UrlManager.getRiskUrl(UserManager.getUserIdString());

                // The QR code is banner height minus 30 px square. It sits at x = width - banner
                // height, y = 15, leaving 15 px above and below. Example: a 300 px banner gives a
                // 270 px code at y 15–285. A WriterException only skips the code, and the image is
                // still saved.
                Bitmap qrcodeBitmap = QRCodeImage.Create2DCode(content,
                        qrcodeHeight - 30, qrcodeHeight - 30);
                if (qrcodeBitmap != null) {
                    canvas.drawBitmap(qrcodeBitmap, topBitmap.getWidth() - signBitmap.getHeight(), 15, null);
                }

            } catch (WriterException e) {
                e.printStackTrace();
            }
            // The file name is "cut" plus the current milliseconds, placed under
            // Config.SAVE_PIC_PATH and written at quality 100.
            savedPath = Config.SAVE_PIC_PATH + "cut" + System.currentTimeMillis();
            FileUtil.saveImageToSDCard(bottomBitmap, 100,
                savedPath);

            // If no file appeared, sharing falls back to the original capture.
            File file = new File(savedPath);
            if (!file.exists()) {
                savedPath = screenShot.path;
            }
            LogUtils.i("file path = " + savedPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Composes the share copy. Unlike createScreenshotImage, it keeps the full source height, has
     * no early return and no missing-file fallback, and fills the strip in white from the banner's
     * right edge to full width. Example: a 1080x1920 source with a 300 px banner gives 1080x2220,
     * with the source drawn from y 300.
     */
    private void createShareImage() {
        try {
            //竖屏带签名的二维码
            Paint paint = new Paint();
            paint.setDither(true);
            // Dither and anti-aliasing affect only the white rectangle, since the bitmaps are
            // drawn with a null paint.
            paint.setAntiAlias(true);
            Bitmap topBitmap = BitmapFactory.decodeStream(new FileInputStream(screenShot.path));

            BitmapFactory.Options options1 = new BitmapFactory.Options();
            Bitmap signBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.verticalscreenqrcode2x, options1);
            signBitmap = signBitmap.copy(Bitmap.Config.ARGB_8888, true);

            //新生成的最终带二维码的图片
            Bitmap bottomBitmap = Bitmap.createBitmap(topBitmap.getWidth(),
                    topBitmap.getHeight() + signBitmap.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bottomBitmap);
            canvas.drawBitmap(topBitmap, 0, signBitmap.getHeight(), null);

            int left = signBitmap.getWidth();
            int top = signBitmap.getHeight();

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawRect(left, 0, topBitmap.getWidth(), top, paint);

            paint.setColor(Color.parseColor("#999999"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            canvas.drawBitmap(signBitmap, 0, 0, null);

            try {
                int qrcodeHeight = signBitmap.getHeight();

                String content = UrlManager.getRiskUrl(UserManager.getUserIdString());

                Bitmap qrcodeBitmap = QRCodeImage.Create2DCode(content,
                        qrcodeHeight - 30, qrcodeHeight - 30);
                if (qrcodeBitmap != null) {
                    canvas.drawBitmap(qrcodeBitmap, topBitmap.getWidth() - signBitmap.getHeight(), 15, null);
                }
            } catch (WriterException e) {
                e.printStackTrace();
            }
            savedPath = Config.SAVE_PIC_PATH + "cut" + System.currentTimeMillis();
            FileUtil.saveImageToSDCard(bottomBitmap, 100,
                savedPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Back runs the exit slide instead of the default finish and consumes the event. Other keys
     * keep default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                close();
                return true;
            default:break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Ignores taps while the share button is disabled, that is, while a blog post is waiting for
     * its callback.
     */
    private View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(shareButton.isEnabled()){
                close();
            }
        }
    };

    /**
     * Alpha is 1 - translation / viewHeight, so bgView fades in as the container rises. The Float
     * check skips values of any other type.
     */
    private void onEnterAnimationUpdate(ValueAnimator animation){
        if (animation.getAnimatedValue() instanceof Float) {
            float value = (float) animation.getAnimatedValue();
            bgView.setAlpha(1.0f - value / viewHeight);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Uses the same formula as the enter update: as translation goes from 0 to viewHeight, alpha
     * falls from 1 to 0.
     */
    private void onExitAnimationUpdate(ValueAnimator animation){
        if (animation.getAnimatedValue() instanceof Float) {
            float value = (float) animation.getAnimatedValue();
            bgView.setAlpha(1.0f - value / viewHeight);
        }
    }

    /**
     * Slides the container down by viewHeight over 300 ms and calls finish when the animation
     * ends, so the activity closes only after the slide.
     */
    private void startExitAnimation() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(container, "translationY", 0, viewHeight);
        objectAnimator.addUpdateListener(animation -> onExitAnimationUpdate(animation));
        objectAnimator.setDuration(300);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text of 0 to 500 characters gets the enabled background, and anything longer gets
            // the disabled one. Only the drawable changes, not whether the button can be pressed.
            boolean isEnable = s.length() >= 0 && s.length() <= 500;
            shareButton.setBackgroundResource(isEnable ? R.drawable.share_button_enable_bg :
                R.drawable.share_button_disable_bg);
        }
    };

    /**
     * Posts the typed text with the image at imagePath as one photo timestamped now. Both
     * callbacks re-enable the controls. The activity finishes only when the response reports
     * success; otherwise a share-failed toast is shown.
     */
    private void sendBlog(String imagePath) {
        PhotoModel photoModel = new PhotoModel();
        photoModel.setOriginalPath(imagePath);
        photoModel.setTimeTag(System.currentTimeMillis());
        // The anonymous ArrayList subclass adds the photo in its initializer. ArrayList is
        // Serializable, which is why the serial warning is suppressed.
        @SuppressWarnings("serial")
        ArrayList<PhotoModel> photos = new ArrayList<PhotoModel>() {
            {
                add(photoModel);
            }
        };
        String content = inputEdit.getText().toString();
        microBlogBusiness.sendBlog(this, content, photos, new ResponseCallback<CommentSocial2Response>() {

            @Override
            public void onSuccess(CommentSocial2Response response) {
                setShareEnabled(true);
                if (response.isResult()) {
                    finish();
                } else {
                    ToastUtils.show(R.string.share_failed);
                }
            }

            @Override
            public void onFail(Throwable t) {
                t.printStackTrace();
                setShareEnabled(true);
                ToastUtils.show(R.string.share_failed);
            }
        }, 1, 0);
    }

    /**
     * The input and button are always toggled together. While disabled, the button shows the
     * please-wait text in white at about half alpha (0x80 of 0xff). Enabling restores the share
     * label in opaque white.
     */
    private void setShareEnabled(boolean enable) {
        if (enable) {

            inputEdit.setEnabled(true);
            shareButton.setEnabled(true);
            shareButton.setTextColor(Color.parseColor("#ffffff"));
            shareButton.setText(R.string.share_to_live);
        } else {
            inputEdit.setEnabled(false);
            shareButton.setEnabled(false);
            shareButton.setText(R.string.share_please_wait);
            shareButton.setTextColor(Color.parseColor("#80ffffff"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button:
                // Without a login, the default login route opens and nothing is posted.
                if (!UserManager.isLogin()) {
                    ActivityRouterHelper.openLastLoginDefault();
                } else {
                    // Disabling first blocks repeat presses and the close listeners until
                    // sendBlog's callback runs. The post uses the original capture at
                    // screenShot.path, not savedPath.
                    setShareEnabled(false);
                    sendBlog(screenShot.path);
                }
                break;
            case R.id.ll_to_chat:
                share(6);
                break;
            case R.id.ll_to_other:
                share(15);
                break;
            default:
                break;
        }
    }

    /**
     * Returns early until composition has set savedPath. Item 6 opens a new conversation with an
     * image message built from the original capture. Item 15 passes savedPath to
     * ShareWrap.shareImage. Any other value only sets up the prompt.
     */
    private void share(int item){
        if (TextUtils.isEmpty(savedPath)) {
            return;
        }

        // A fresh prompt is created on each call and kept in promptPopup so dismissPrompt can hide
        // it later.
        promptPopup = new PromptPopupWindow(ScreenshotActivity.this);
        promptPopup.setPromptText(R.string.please_wait,true);
        if (promptPopup.isShowing()) {
            promptPopup.dismiss();
        }
        promptPopup.setPromptText(R.string.please_wait,true);

        String content = "";
        if (!TextUtils.isEmpty(inputEdit.getText())) {
            content = inputEdit.getText().toString();
        }

        switch (item) {
            case 6://好友私信
                FMImageMessageContent messageContent = new FMImageMessageContent(screenShot.path);
                ActivityRouterHelper.openNewConversationWithContent(ScreenshotActivity.this,3, messageContent);
                break;
            case 15:
                ShareWrap.shareImage(ScreenshotActivity.this, savedPath);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Opts out of the base class's immersion bar; setTranslucentStatus handles the status bar
     * instead.
     */
    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Removes a still-pending loadRunnable so it never runs on a destroyed activity. imageView is
     * null if initViews never ran.
     */
    @Override
    protected void onDestroy() {
        if (imageView != null) {
            imageView.removeCallbacks(loadRunnable);
        }
        super.onDestroy();
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * overridePendingTransition(0, 0) turns off the window transition, as in
     * getContentViewOrResId. The prompt is hidden so it does not outlive the paused screen.
     */
    @Override
    protected void onPause() {
        //过渡动画
        overridePendingTransition(0,0);
        super.onPause();
        dismissPrompt();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
