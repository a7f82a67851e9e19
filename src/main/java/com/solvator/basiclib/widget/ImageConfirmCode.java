/*
 * Shows a captcha image fetched from the server for a device token. The view is a LinearLayout
 * holding one ImageView that fills it. loadImage asks getSocialApi for a captcha using getToken,
 * decodes the response's image string with Base64Utils, and puts the bitmap into that ImageView.
 */
package com.solvator.basiclib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.utils.Base64Utils;
import com.solvator.basiclib.utils.EncryptUtil;
import com.solvator.basiclib.utils.MachineInfo;
import com.solvator.basiclib.utils.RxUtils;

/**
 * 图片验证码：按设备 token 向服务端取验证码图片并显示。CODE_LENGTH 为 4。
 */
public class ImageConfirmCode extends LinearLayout {
    public static final int CODE_LENGTH = 4;
    private final ImageView imageView;
    private String token;

    public ImageConfirmCode(Context context) {
        this(context, null);
    }

    public ImageConfirmCode(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageConfirmCode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 请求验证码时使用的 token：设备机器码的 Base64，同一设备不变
     */
    public String getToken() {
        // Computed once from the machine code and then cached for the life of this view.
        if (token == null) {
            token = EncryptUtil.base64(MachineInfo.getMachineCode(getContext()));
        }
        return token;
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    /**
     * 取一张新的验证码图片；请求失败时保留原图
     */
    @SuppressLint("CheckResult")
    public void loadImage(Context context) {
        HttpManager.getInstance().getSocialApi().getCaptcha(getToken())
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    if (response.isSuccess() && response.getData() != null
                            && !TextUtils.isEmpty(response.getData().getImage())) {
                        byte[] bytes = Base64Utils.decode(response.getData().getImage());
                        if (bytes != null) {
                            // If the bytes are not a decodable image, decodeByteArray returns null
                            // and the image view is cleared.
                            setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        }
                    }
                }, Throwable::printStackTrace);
    }
}
