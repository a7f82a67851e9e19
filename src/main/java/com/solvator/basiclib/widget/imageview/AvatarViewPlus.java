/*
 * A circular avatar image that starts on a default picture, loads remote images through Glide, and
 * can open a user's detail screen when tapped. setAvatarUrl loads the image and may install a
 * click listener that reads the userId field when tapped. setUserId instead installs a listener
 * bound to the id it was given.
 */
package com.solvator.basiclib.widget.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.solvator.basiclib.R;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.GlideApp;

public class AvatarViewPlus extends CircleImageView {

    /**
     * Kept from the constructor for Glide loads and for the navigation call.
     */
    private Context context;
    private int userId;

    public AvatarViewPlus(Context context) {
        this(context, null);
    }

    public AvatarViewPlus(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarViewPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setImageResource(R.mipmap.user_normal_avatar);
    }

    public void setAvatarBitmap(Bitmap avatarBitmap) {
        setImageBitmap(avatarBitmap);
    }

    public void setAvatarDrawable(Drawable avatarDrawable) {
        setImageDrawable(avatarDrawable);
    }

    public void setAvatarRes(@DrawableRes int avatarRes) {
        setImageResource(avatarRes);
    }

    public void setAvatarUrl(String avatarUrl) {
        setAvatarUrl(avatarUrl,0);
    }

    /**
     * The default avatar serves as both the placeholder and the error image, so a null or failing
     * URL still shows it. The same rounded-corner transformation is wrapped for animated WebP, so
     * those frames get the same treatment as still images.
     */
    public void setAvatarUrl(String avatarUrl, int userId) {
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options = options.centerCrop();
        options = options.placeholder(R.mipmap.user_normal_avatar)
                .error(R.mipmap.user_normal_avatar);
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(0, 0,
                ResUtils.getColor(R.color.color_0D000000));
        options = options.transform(new CenterCrop(), roundedCornersTransformation);
        GlideApp.with(context).load(avatarUrl).apply(options
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(roundedCornersTransformation))
        ).into(this);
        this.userId = userId;
        // With userId 0 no listener is set; a listener from an earlier call reads the field, so
        // its click does nothing, and a listener the caller set stays in place.
        if (userId != 0){
            setOnClickListener(v -> {
                if (this.userId != 0){
                    ActivityRouterHelper.openTraderDetailByUser(context,this.userId);
                }
            });
        }
    }

    /**
     * The listener captures the argument rather than the field, so later writes to the field do
     * not change where it navigates. An id of 0 still replaces any earlier listener, but the new
     * one does nothing on tap.
     */
    public void setUserId(int userId) {
        this.userId = userId;
        setOnClickListener(v -> {
            if (userId == 0){
                return;
            }
            ActivityRouterHelper.openTraderDetailByUser(context,userId);
        });
    }





}
