/*
 * Shows a user's avatar, loaded through Fresco from a URL built from the account id, with a small
 * badge image drawn beside it. The public setAvatar overloads set the image, a click handler and
 * the badge together. Certified role 1 or role 2 accounts get a certification badge and a click
 * that opens the certification page. Other accounts get a user-type badge and a click that opens
 * trader detail. The badge branch reads showSuffix when setAvatar runs, so showSuffix must be set
 * before that call to take effect.
 */
package com.solvator.followme.widget;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solvator.followme.R;
import com.solvator.followme.config.Config;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.activities.official.CertificationAccountActivity;
import com.solvator.basiclib.utils.LogUtils;

public class AvatarImage extends FrameLayout {

    public AvatarImage(Context context)
    {
        this(context, null);
    }

    public AvatarImage(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public AvatarImage(final Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initWidget(context);
    }

    /**
     * The index is read from the field only when the avatar is clicked, so it may be set before or
     * after setAvatar.
     */
    public void setAccountIndex(int accountIndex,String AccountIndexPad) {
        this.accountIndex = accountIndex;
        this.accountIndexPad=AccountIndexPad;
    }

    int accountIndex;
    String accountIndexPad;
    private ImageView imageType;
    private SimpleDraweeView avatar;
    Context mContext;



    /**
     * 是否显示类型后缀
     * @param isShow
     */
    public void showSuffix(boolean isShow)
    {
        showSuffix=isShow;
    }

    /**
     * Evicts this id's avatar from Fresco's caches so the next load fetches it again; the URL has
     * to match getImageUrlById exactly, including the size suffix, or nothing is evicted.
     */
    public static void clearImageCache(int userId)
    {

        String url = getImageUrlById(userId);
        Fresco.getImagePipeline().evictFromCache(Uri.parse(url));
        Fresco.getImagePipeline().evictFromDiskCache(Uri.parse(url));

        //clear memory
        Fresco.getImagePipeline().evictFromMemoryCache(Uri.parse(url));
    }

    public static final int NO_SHOW_SUFFIX = -1;

    /**
     * Inflates the layout into this frame and keeps the avatar and badge views; the other methods
     * assume both were found.
     */
    private void initWidget(Context context)
    {

        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_avatar_image, this);
        avatar = (SimpleDraweeView) rootView.findViewById(R.id.avater);
        imageType = (ImageView) rootView.findViewById(R.id.type);
        mContext = context;
    }

    private static String getImageUrlById(int accountId){

      // For example, id 42 gives the configured base URL followed by "42/164/164".
      return Config.getInstance().avatarUrl+accountId+ "/164/164";
    }

    /**
     * Loads the image and installs the default click that opens trader detail; the certification
     * branches later replace this listener.
     */
    private void setAvatar(final int accountId, final String nickName)
    {
        setAvatarImage(accountId);

        avatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes -1 as the middle argument; accountIndex is read at click time, not when
                // the listener is created.
                ActivityRouterHelper.openTraderDetailByNickAndIndex(mContext, nickName, -1, accountIndex);
            }
        });
    }

    private void setAvatarImage(int accountId){
        String url = getImageUrlById(accountId);
        LogUtils.i(url);

        Uri uri = Uri.parse(url);
        avatar.setImageURI(uri);

    }

    public void setShowUserTypeSpecial(int specialUserTypeShow){
        this.specialUserTypeShow=specialUserTypeShow;
    }


    int specialUserTypeShow=-99;
    /**
     * Stored by setAvatar so that setUserTypeVisibility can keep the badge hidden for role 1.
     */
    private int accountRole;

    /**
     * Treats the account as uncertified, so role 1 hides the badge and role 2 falls through to the
     * user-type badge.
     */
    public void setAvatar(int accountId, String nickName, int userType, int accountRole) {
        setAvatar(accountId, nickName, userType, accountRole, false);
    }


    /**
     * The UserModel is passed on only when a certification branch is taken.
     */
    public void setAvatar(final int accountId, final String nickName, final int userType, int accountRole, boolean renZheng)
    {


        UserModel userModel = new UserModel();
        userModel.setUserType(userType);
        userModel.setNickName(nickName);
        userModel.setId(accountId);
        userModel.setAccountRole(accountRole);


        this.accountRole=accountRole;
        setAvatar(accountId, nickName);

        if(showSuffix) {

            imageType.setVisibility(View.VISIBLE);
            // Role 1 shows the official badge only when certified; otherwise the badge is
            // invisible but still takes up layout space.
            if(accountRole==1){//官方认证
                if(renZheng){
                    imageType.setVisibility(View.VISIBLE);
                    imageType.setImageResource(R.mipmap.followme_v2_official_head_icon);
                    toCertificationDetailPage(userModel);
                    setAvatarImage(accountId);

                }else{
                    imageType.setVisibility(View.INVISIBLE);
                }

            }else if(accountRole==2&renZheng){//认证账号
                // Reached for role 2 only when certified; an uncertified role 2 account drops to
                // the user-type badge below.
                imageType.setVisibility(View.VISIBLE);
                imageType.setImageResource(R.mipmap.followme_v2_attestation_head_icon);
                toCertificationDetailPage(userModel);
                setAvatarImage(accountId);
            }else{
                // Type 1 maps to trader, 2 to investor, and 0 or 3 to common; any other type keeps
                // R.mipmap.transport.
                int id = R.mipmap.transport;
                if(userType == 1)
                {
                    id = R.mipmap.followme_v2_icon_trader_big;
                }
                else if(userType == 2)//投资者
                {
                    id = R.mipmap.followme_v2_icon_investor_big;
                }else if(userType == 0 || userType==3) {
                    id = R.mipmap.followme_v2_icon_common_big;
                }
                imageType.setImageResource(id);


                if(showSuffix){
                    imageType.setVisibility(View.VISIBLE);
                }else{
                    //隐藏用户标志
                    imageType.setVisibility(View.INVISIBLE);
                }

            }

        }else {
            // With suffixes turned off, the badge is hidden whatever the role or type.
            imageType.setVisibility(INVISIBLE);
        }
    }


    private boolean showSuffix = true;


    /**
     * A disabled avatar does not deliver clicks to its listener; the badge view is unaffected.
     */
    public void setCanClick(boolean canClick) {
        avatar.setEnabled(canClick);
    }

    /**
     * Replaces the trader-detail click listener that setAvatar installed earlier on the avatar.
     */
    private void toCertificationDetailPage(final UserModel userModel) {
        avatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CertificationAccountActivity.class);
                // The model is stored under the CONTENT_PARAMETER key, so UserModel must be
                // Serializable or Parcelable for putExtra.
                intent.putExtra("CONTENT_PARAMETER", userModel);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Role 1 forces GONE and ignores the argument; accountRole stays 0 until setAvatar has run.
     */
    public void setUserTypeVisibility(int visibility) {
        if(accountRole == 1)
        {
            imageType.setVisibility(GONE);
        }
        else
        {
            if (imageType!=null){
                imageType.setVisibility(visibility);
            }

        }

    }

}
