/*
 * Displays an image captcha fetched with Fresco and refreshes it whenever the image is tapped.
 * Each load builds the URL from the device's machine code, removes any cached copy for that URL,
 * and then sets it on the drawee view so a new image is requested.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solvator.followme.R;
import com.solvator.followme.constants.HttpConstants;
import com.solvator.basiclib.utils.EncryptUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.MachineInfo;

public class ImageConfirmCode extends LinearLayout{
    public static final int CODE_LENGTH = 4;
    private SimpleDraweeView imageView;

    public ImageConfirmCode(final Context context) {

        this(context, null);
    }

    public ImageConfirmCode(final Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public ImageConfirmCode(final Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.view_image_confirm_code, this);
        imageView = (SimpleDraweeView) view.findViewById(R.id.image);
        loadImage(context);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {

                // The constructor's context is captured, so each tap repeats the same load.
                loadImage(context);
            }
        });
    }

    /**
     * 获取图片验证码的网址
     *
     * @return 返回图片验证码的网址
     */
    private String getCaptchaUrl(Context context) {
        String machineCode = MachineInfo.getMachineCode(context);
        // The machine code is Base64-encoded and sent as the token, so the URL is the same for
        // every load on one device.
        String token = EncryptUtil.base64(machineCode);
        String captchaUrl = HttpConstants.RequestUrl.imageCodeUrl + "1&Token=" + token;
        LogUtils.i("captchaUrl = " + captchaUrl);

        return captchaUrl;
    }


    public void loadImage(Context context) {
        String url = getCaptchaUrl(context);
        imageView.setDrawingCacheEnabled(false);
        imageView.destroyDrawingCache();
        Uri uri = Uri.parse(url);
        try {
            // Because the URL never changes, evicting it is what forces a fresh download instead
            // of reusing the cached image. A failure here is only logged, and loading continues.
            Fresco.getImagePipeline().evictFromCache(uri);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        imageView.setImageURI(uri);
    }

}
