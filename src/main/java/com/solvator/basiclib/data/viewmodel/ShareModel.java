/*
 * Carries what to share and where: a platform code, a content type, a title, text, an image and a
 * url, plus a favorites flag. It can be passed between Android components as a Parcelable, writing
 * and reading six of its fields in one fixed order. initData builds the seven entries of a share
 * menu, each an icon resource with a localized title. getUrl does not return the stored field as
 * is but passes it through UrlManager first.
 */
package com.solvator.basiclib.data.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.UrlManager;

import java.util.ArrayList;
import java.util.List;

public class ShareModel implements android.os.Parcelable {

    /**
     * Content-type codes for setType: 0 text only, 1 image with text, 2 url.
     */
    public static final int SHARETYPE_TEXTONLY = 0;
    public static final int SHARETYPE_IMAGE_WITH_TEXT = 1;
    public static final int SHARETYPE_URL = 2;
    /**
     * Platform codes for setPlatform run from 1 to 15, with COPY_LINK 16 and SAVE 17 continuing
     * the same range.
     */
    public static final int QQZONE = 1;
    public static final int QQ = 2;
    public static final int SINA = 3;
    public static final int WECHAT = 4;
    public static final int WECHAT_ZONE = 5;
    public static final int IM = 6;
    public static final int FACEBOOK = 7;
    public static final int TELEGRAM = 8;
    public static final int WHATSAPP = 9;
    public static final int FACEBOOK_MESSAGER = 10;
    public static final int LINE = 11;
    public static final int EMAIL = 12;
    public static final int MESSAGE = 13;
    public static final int TWITTER = 14;
    public static final int OTHERS = 15;


    public static final int COPY_LINK = 16;
    public static final int SAVE = 17;


    /**
     * These enum names are separate from the int platform codes above; nothing here links the two.
     */
    public enum ShareName {
        QQ, WECHAT, SINA, QQZONE, WECHAT_ZONE, OTHERS, IM;
    }

    /**
     * text : 分享的文本内容
     * image : 分享图片url
     * url : 网页跳转链接
     */

    public static final int SHARE_SYMBOL = 10001;
    /**
     * SHARE_SYMBOL to SHARE_USER_SHOW_PAGE run from 10001 to 10004, well above every platform
     * code.
     */
    public static final int SHARE_TOPIC = 10002;
    public static final int SHARE_FOLLOWSTAR_HOME = 10003;
    public static final int SHARE_USER_SHOW_PAGE = 10004;


    private int platform;
    private int type;
    private String title;
    private String text;
    private String image;
    private String url;
    /**
     * Not written to the parcel, so a copy rebuilt from a Parcel always has false.
     */
    private boolean isFavorites;

    public boolean isFavorites() {
        return isFavorites;
    }

    public void setFavorites(boolean favorites) {
        isFavorites = favorites;
    }

    public ShareModel() {
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        // Returns the stored url after UrlManager.Url.withCommonParams with both flags false. The
        // field keeps what setUrl stored, and the parcel carries that unprocessed value.
        return UrlManager.Url.withCommonParams(url, false, false);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<ShareItemBean> initData() {
        // Each title is looked up through ResUtils.getString2 when initData runs, so it follows
        // the language in effect at that call.
        ShareItemBean im =  new ShareItemBean(R.mipmap.icon_share_logo_im_big, ResUtils.getString2(R.string.share_im_text));
        ShareItemBean wechat =  new ShareItemBean(R.mipmap.icon_share_logo_wechat_big, ResUtils.getString2(R.string.share_wechat_text));
        ShareItemBean wechattime =  new ShareItemBean(R.mipmap.icon_share_logo_wechatzone_big, ResUtils.getString2(R.string.share_wechatzone_text));
        ShareItemBean qq =  new ShareItemBean(R.mipmap.icon_share_logo_qq_big, ResUtils.getString2(R.string.share_qq_text));
        ShareItemBean qzone =  new ShareItemBean(R.mipmap.icon_share_logo_qqzone_big, ResUtils.getString2(R.string.share_qqzone_text));
        ShareItemBean weibo =  new ShareItemBean(R.mipmap.icon_share_logo_weibo_big, ResUtils.getString2(R.string.share_weibo_text));
        ShareItemBean more =  new ShareItemBean(R.mipmap.icon_share_logo_more_big, ResUtils.getString2(R.string.share_others_text));
        // A new list is built on each call, and its entries keep insertion order: im, wechat,
        // wechattime, qq, qzone, weibo, more.
        List<ShareItemBean> shareItemBeans = new ArrayList<>();
        shareItemBeans.add(im);
        shareItemBeans.add(wechat);
        shareItemBeans.add(wechattime);
        shareItemBeans.add(qq);
        shareItemBeans.add(qzone);
        shareItemBeans.add(weibo);
        shareItemBeans.add(more);
        return shareItemBeans;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor: platform, type, title, text, image, url.
        dest.writeInt(this.platform);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.image);
        dest.writeString(this.url);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; reordering either side shifts every later
     * value.
     */
    protected ShareModel(Parcel in) {
        this.platform = in.readInt();
        this.type = in.readInt();
        this.title = in.readString();
        this.text = in.readString();
        this.image = in.readString();
        this.url = in.readString();
    }

    /**
     * Android uses this static field to rebuild ShareModel objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ShareModel> CREATOR = new Parcelable.Creator<ShareModel>() {
        @Override
        public ShareModel createFromParcel(Parcel source) {
            return new ShareModel(source);
        }

        @Override
        public ShareModel[] newArray(int size) {
            return new ShareModel[size];
        }
    };

    /**
     * An inner (non-static) class, so each instance needs an enclosing ShareModel, which initData
     * supplies.
     */
    public class ShareItemBean {
        private int img;
        private String title;

        public ShareItemBean(int img, String title) {
            this.img = img;
            this.title = title;
        }

        public int getImage() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Despite its name, this overload stores a new image resource id.
         */
        public void getImage(int image) {
            this.img = image;
        }
    }
}
