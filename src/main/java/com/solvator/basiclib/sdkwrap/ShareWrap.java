/*
 * Shares content in three ways. Text and images go through Android's share chooser. A QR-code
 * share first asks the social API for a share id and, if it gets one, replaces the link with a
 * short one. A builder fills a ShareModel and sends it through ShareSDK to a numbered platform.
 * The QR request runs on the IO scheduler and hands the link to the main thread, which opens the
 * text share sheet with the rewritten link, or with the original link on any error. The nested
 * interfaces and AuthResultBean hold the codes, callbacks and fields used for share and
 * third-party sign-in results.
 */
package com.solvator.basiclib.sdkwrap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.solvator.basiclib.R;
import com.solvator.basiclib.config.Config;
import com.solvator.basiclib.data.viewmodel.ShareModel;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.request.BrandQrCodeBody;
import com.solvator.basiclib.net.model.newmodel.response.BrandShareQrCodeResponse;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.utils.ToastUtils;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

public class ShareWrap {


    /**
     * Appends the text and a newline only when it is neither null nor empty, so missing parts
     * leave no blank lines; every kept part, the last one too, ends in a newline.
     */
    private static void appendNonEmpty(StringBuilder sb, String text) {
        if (!TextUtils.isEmpty(text)) {
            sb.append(text).append("\n");
        }
    }

    /**
     * Joins title, content and url in that order, one per line, into a single plain-text
     * ACTION_SEND body, and opens the system chooser with the title as its heading. For example,
     * title "A", empty content and url "u" give the body "A\nu\n".
     */
    private static void shareText(Context context, String title, String content,
                                  String url, String copyContent) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        StringBuilder sb = new StringBuilder();
        appendNonEmpty(sb, title);
        appendNonEmpty(sb, content);
        appendNonEmpty(sb, url);
        intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
        context.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Returns "other" whatever platform string is passed, null included.
     */
    public static String getPlatformLabel(String platform) {
        return "other";
    }

    /**
     * Swaps in the short share link only when the response is non-null, successful and carries a
     * non-empty share id; Config decides between the test and release hosts. Any other response
     * returns originUrl unchanged, so a failed lookup still shares the original link.
     */
    private static String buildShareUrl(String originUrl, Response<BrandShareQrCodeResponse> response) throws Exception {
        if (response != null && response.getData() != null && response.isSuccess() && !TextUtils.isEmpty(response.getData().getShareId())) {
            if (Config.BaseUrlManager.isTestEnvironment()) {
                originUrl = "https://beta-qr.example/" + response.getData().getShareId();
            } else {
                originUrl = "https://qr.example/" + response.getData().getShareId();
            }
        }
        return originUrl;
    }

    /**
     * Takes url last and passes it on in shareText's own argument order.
     */
    private static void shareTextOnSuccess(Context context, String title, String content,
                                           String copyContent, String url) throws Exception {
        shareText(context, title, content, url, copyContent);
    }

    /**
     * Reached when the QR request or buildShareUrl throws; it shares fallbackUrl, so the user
     * still gets a share sheet.
     */
    private static void shareTextOnError(Context context, String title, String content,
                                         String fallbackUrl, String copyContent, Throwable throwable) throws Exception {

        shareText(context, title, content, fallbackUrl, copyContent);
    }

    /**
     * The only way to get a ShareBuilder, since its constructor is private; platform is one of the
     * codes that share() maps to an SDK platform.
     */
    public static ShareBuilder createBuilder(Activity activity, int platform) {
        return new ShareBuilder(activity, platform);
    }

    /**
     * 分享图片
     *
     * @param context   Context
     * @param imagePath 图片文件路径
     */
    public static void shareImage(Context context, String imagePath) {
        // A missing file shows the share-failed toast and returns before any intent is built.
        File file = new File(imagePath);
        if (!file.exists()) {
            ToastUtils.show(context.getString(R.string.share_failed));
            return;
        }

        Intent it = new Intent(Intent.ACTION_SEND);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            it.putExtra(Intent.EXTRA_STREAM, uri);
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
            it.putExtra(Intent.EXTRA_STREAM, uri);
        }
        it.setType("image/*");
        Intent chooser = Intent.createChooser(it, ResUtils.getString2(R.string.share_image));
        // The chooser opens only if some app can handle the image intent; otherwise the method
        // returns with no message.
        if (it.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooser);
        }
    }

    /**
     * 分享二维码
     *
     * @param context    Context
     * @param title      分享标题
     * @param desc       分享描述
     * @param actionLink 分享链接
     * @param copyLink   复制链接文本
     */
    public static void shareQrCode(Context context, String title, String desc, String actionLink, String copyLink) {
        // Builds the request body around actionLink.
        BrandQrCodeBody body = new BrandQrCodeBody();
        body.setLinkType(7);
        body.setLinkAction(actionLink);
        body.setEnabled("1");
        body.setLinkExpired("0");
        // The name ends in the current time in milliseconds, so each request carries a different
        // name.
        body.setName("app分享-" + System.currentTimeMillis());
        // buildShareUrl runs inside map on the IO thread. An exception there or in the request
        // skips the success callback and goes to the error callback, which shares actionLink
        // instead.
        HttpManager.getInstance().getSocialApi().getBrandQrCode(body).map(response -> {
            return buildShareUrl(actionLink, response);
        }).subscribeOn(RxUtils.getSchedulerIO()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            shareTextOnSuccess(context, title, desc, copyLink, data);
        }, throwable -> {
            shareTextOnError(context, title, desc, actionLink, copyLink, throwable);
        });
    }


    /**
     * Collects share content in a ShareModel, where type 1 marks an image share and type 2 a link
     * share. Whichever of withImageFile, withImagePath or withLink last succeeds decides the type,
     * and withText leaves it as it is.
     */
    public static class ShareBuilder {
        private Activity activity;
        private ShareModel shareModel;
        private Bitmap bitmap;
        /**
         * May stay null, in which case share outcomes are dropped.
         */
        private ShareResultListener resultListener;

        /**
         * 微信图片分享专用
         *
         * @param bitmap 图片
         * @return ShareBuilder
         */
        public ShareBuilder withBitmap(Bitmap bitmap) {
            // A null bitmap keeps any bitmap set earlier.
            if (bitmap == null) {
                return this;
            }
            this.bitmap = bitmap;
            return this;
        }

        public ShareBuilder withImageFile(File file) {
            // A null or missing file is only logged, leaving the model's image and type as they
            // were.
            if (file == null || !file.exists()) {
                LogUtils.d("文件不存在");
                return this;
            }
            shareModel.setImage(file.getAbsolutePath());
            shareModel.setType(1);
            return this;
        }

        public ShareBuilder withImagePath(String path) {
            if (shareModel != null) {
                File file = new File(path);
                // Only an existing path is kept; a missing one is logged and the type stays as
                // before.
                if (file.exists()) {
                    shareModel.setImage(path);
                    shareModel.setType(1);
                } else {
                    LogUtils.d("文件不存在");
                }
            }
            return this;
        }

        public ShareBuilder setResultListener(ShareResultListener listener) {
            this.resultListener = listener;
            return this;
        }

        public ShareBuilder withText(String text) {
            if (shareModel != null) {
                // Sets only the text, so it goes along with whatever image or link was set.
                shareModel.setText(text);
            }
            return this;
        }

        public ShareBuilder withLink(String link,
                                     String title,
                                     String text,
                                     String imagePath
        ) {
            if (shareModel != null) {
                shareModel.setTitle(title);
                shareModel.setText(text);
                shareModel.setUrl(link);
                // The image is optional. An empty or missing path keeps any image set earlier, but
                // the title, text and url are set and the type becomes 2 either way.
                if (!TextUtils.isEmpty(imagePath)) {
                    File file = new File(imagePath);
                    if (file.exists()) {
                        shareModel.setImage(imagePath);
                    } else {
                        LogUtils.d("文件不存在");
                    }
                }
                shareModel.setType(2);
            }
            return this;
        }

        /**
         * Shares to this platform through the share SDK and hands the outcome (2 success, 1 failure,
         * 3 cancel) with the platform's name to resultListener. A platform code that has no SDK
         * platform shares nothing.
         */
        public void share() {
            String name;
            // Codes 6 and 8, and anything below 1 or above 14, return here before a listener is
            // attached, so resultListener gets no call. Codes 9 to 14 are looked up by plain
            // platform name strings.
            switch (shareModel.getPlatform()) {
                case 1: name = QZone.NAME; break;
                case 2: name = QQ.NAME; break;
                case 3: name = SinaWeibo.NAME; break;
                case 4: name = Wechat.NAME; break;
                case 5: name = WechatMoments.NAME; break;
                case 7: name = Facebook.NAME; break;
                case 9: name = "WhatsApp"; break;
                case 10: name = "FacebookMessenger"; break;
                case 11: name = "Line"; break;
                case 12: name = "Email"; break;
                case 13: name = "ShortMessage"; break;
                case 14: name = "Twitter"; break;
                default: return;
            }
            Platform.ShareParams params = new Platform.ShareParams();
            params.setTitle(shareModel.getTitle());
            params.setText(shareModel.getText());
            // The builder keeps only images that are local files.
            params.setImagePath(shareModel.getImage());
            // Only a link (type 2) has a url; getUrl does not take a missing one.
            if (shareModel.getType() == 2) {
                params.setTitleUrl(shareModel.getUrl());
                params.setUrl(shareModel.getUrl());
            }
            Platform platform = ShareSDK.getPlatform(name);
            // Attached before platform.share, so the outcome of this call reaches report; action
            // and the result map are not passed on.
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform p, int action, HashMap<String, Object> res) {
                    report(p, 2);
                }

                @Override
                public void onError(Platform p, int action, Throwable t) {
                    report(p, 1);
                }

                @Override
                public void onCancel(Platform p, int action) {
                    report(p, 3);
                }
            });
            platform.share(params);
        }

        /**
         * Hands the listener the platform's name rather than the numeric code; the listener's
         * boolean return is ignored.
         */
        private void report(Platform platform, int resultCode) {
            if (resultListener != null) {
                resultListener.result(platform.getName(), resultCode);
            }
        }

        /**
         * Each builder gets its own ShareModel, holding at first only the platform code.
         */
        private ShareBuilder(Activity activity, int platform) {
            this.activity = activity;
            shareModel = new ShareModel();
            shareModel.setPlatform(platform);
        }
    }

    /**
     * Source-only, with no listed values, so it marks the int in ShareResultListener but checks
     * nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResultCode {
    }

    /**
     * Source-only marker like ResultCode.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OAuthType {
    }


    /**
     * 平台类型
     */
    public interface AuthType {
        int TYPE_UNKNOWN = -1;
        int TYPE_1 = 1; //微信
        int TYPE_2 = 2; //qq
        int TYPE_0 = 0; //微博
        int TYPE_21 = 21; //LINE
        int TYPE_11 = 11; //icloud登录
        int TYPE_12 = 12;//whatsapp登录
        int TYPE_13 = 13; //vkontakte
        int TYPE_14 = 14; //mailru
        int TYPE_15 = 15; // telegram
        int TYPE_16 = 16; // telegram
        int TYPE_17 = 17; // odnoklassniki
        int TYPE_18 = 18; // mail邮箱登录
        int TYPE_19 = 19; // viber登录
        int TYPE_20 = 20; // twitter 登陆

    }


    /**
     * 三方登陆结果回调
     */
    public interface AuthResultListener {
        /**
         * Receives the whole sign-in outcome in one bean; resultCode tells whether the user fields
         * can hold values.
         */
        void result(AuthResultBean authResultBean);
    }

    //1 认证 取消 授权失败都失败了
    public interface AuthResultCode {
        /**
         * These numbers differ from share results, where 2 is success and 1 is failure.
         */
        int SUCCESS = 1;
        int FAILURE = 2;
        int CANCEL = 3;
    }

    public static class AuthResultBean {

        public int resultCode;
        /**
         * Sets only resultCode and leaves every other field at its default.
         */
        private AuthResultBean(int resultCodeTemp) {
            resultCode = resultCodeTemp;
        }

        /**
         * Leaves resultCode at 0, which matches none of the AuthResultCode values until it is
         * assigned.
         */
        public AuthResultBean() {
        }


        public String platformName;                      //平台名(英文)
        public String nodejsNeedPlatName;               //如果登陆走nodejs， 需要传这个平台名
        //以下属性 只有当resultCode = 1的时候 才有可能有值

        //微信的openId    qq的openId,  微博的Uid
        public String nickName="";                            //昵称
        /**
         * nickName and avatarUrl start as empty strings, while gender, userId and the token and
         * address fields start null; toString shows the difference as '' versus 'null'.
         */
        public String avatarUrl="";                           //头像地址
        //以下属性 还不一定有值
        public String gender;
        public String userId;                 //openId   qq的openId    微博的uId
        //以下5个 暂无值
        public String platFormToken;                   //platFormToken = 原 token  （微信） 微信的token / qq的accessToken / 微博的token
        public String signature;                        //签名
        public String screenName;                       //名字
        public String province;                         //省
        public String city;                             //城市

        //微博专属
        public String weiboAccessToken = "";
        /**
         * The weibo fields also start empty rather than null.
         */
        public String weiboRefreshToken = "";
        public String weiboExpiration = "";

        @Override
        public String toString() {
            // Prints every field except signature and screenName.
            return "AuthResultBean{" +
                    "resultCode=" + resultCode +

                    ",  platformName='" + platformName + '\'' +
                    ", nodejsNeedPlatName='" + nodejsNeedPlatName + '\'' +

                    ", nickName='" + nickName + '\'' +
                    ", avatarUrl='" + avatarUrl + '\'' +
                    ", gender='" + gender + '\'' +
                    ", userId='" + userId + '\'' +
                    ", platFormToken='" + platFormToken + '\'' +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    ", weibo_accessToken='" + weiboAccessToken + '\'' +
                    ", weibo_RefreshToken='" + weiboRefreshToken + '\'' +
                    ", weibo_expiration='" + weiboExpiration + '\'' +
                    '}';
        }
    }

    /**
     * 分享结果回调
     */
    public interface ShareResultListener {
        /**
         * mShareChannel is Platform.getName() as passed by report, and resultCode is 2, 1 or 3.
         */
        boolean result(String mShareChannel, @ResultCode int resultCode);
    }
}
