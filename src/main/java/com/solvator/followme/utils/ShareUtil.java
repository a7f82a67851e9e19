/*
 * Shares fixed sample content to QQ, QZone, Sina Weibo, WeChat friends and WeChat Moments through
 * ShareSDK. Each share method shows a "sharing" toast, fills that platform's ShareParams,
 * registers this object as the platform's listener and calls share. ShareSDK then reports back
 * through onComplete, onCancel or onError, and each of these shows a toast for the outcome. The
 * activity is reached only through a weak reference, so a toast receives whatever get() returns at
 * that moment, which is null once the activity has been collected.
 */
package com.solvator.followme.utils;

import com.solvator.basiclib.utils.LogUtils;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.solvator.followme.R;
import com.solvator.followme.widget.FollowMeToast;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ShareUtil implements PlatformActionListener{
    /**
     * A weak reference, so this listener, which ShareSDK holds, does not keep the activity alive.
     */
    private WeakReference<Activity> mWeakReference;

    public ShareUtil(Activity activity) {
        this.mWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void onCancel(Platform platform, int actino) {
        // The action code is ignored; every cancel shows the same toast.
        new FollowMeToast(mWeakReference.get(), R.string.share_canceled);
    }

    @Override
    public void onComplete(Platform platform, int actino, final HashMap<String, Object> hashMap) {
        new FollowMeToast(mWeakReference.get(), R.string.share_completed);
    }

    @Override
    public void onError(Platform platform, int actino, Throwable throwable) {
        new FollowMeToast(mWeakReference.get(), R.string.share_failed);
        // The error is logged after the toast so the failure detail is kept while the user sees
        // only a generic message.
        LogUtils.d(throwable.toString(), true);
    }

    public void shareQQFriend() {
        new FollowMeToast(mWeakReference.get(), R.string.sharing);

        // The QQ parameters carry a title, a title URL, text and an image URL.
        QQ.ShareParams qqShare = new QQ.ShareParams();

        // ShareContent
        qqShare.setTitle("测试分享的标题");
        qqShare.setTitleUrl("http://sharesdk.cn");
        qqShare.setText("测试分享的文本");
        qqShare.setImageUrl("http://analytics.sharesdk.cn/docs/wp-content/uploads/2014/09/wiki_and_share_1.png");
        //执行图文分享
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        // The listener must be set before share is called, or the outcome callbacks would not
        // reach this instance.
        platform.setPlatformActionListener(this);
        platform.share(qqShare);
    }

    public void shareQQZone() {
        new FollowMeToast(mWeakReference.get(), R.string.sharing);

        QZone.ShareParams qzone = new QZone.ShareParams();
        //ShareContent
        qzone.setTitle("测试分享的标题");
        qzone.setTitleUrl("http://sharesdk.cn");
        qzone.setText("测试分享的文本");
        // QZone additionally takes a site name and site address.
        qzone.setSite("发布分享的网站名称");
        qzone.setSiteUrl("发布分享网站的地址");
        qzone.setImageUrl("http://analytics.sharesdk.cn/docs/wp-content/uploads/2014/09/wiki_and_share_1.png");
        //执行图文分享
        Platform platform = ShareSDK.getPlatform(QZone.NAME);
        platform.setPlatformActionListener(this);
        platform.share(qzone);
    }

    public void shareSinaWeibo() {
        new FollowMeToast(mWeakReference.get(), R.string.sharing);

        // Sina Weibo gets only text and an image, with no title.
        SinaWeibo.ShareParams sinaWeibo = new SinaWeibo.ShareParams();
        //ShareContent
        sinaWeibo.setText("测试分享的文本");
        sinaWeibo.setImageUrl("http://analytics.sharesdk.cn/docs/wp-content/uploads/2014/09/wiki_and_share_1.png");
        //执行图文分享
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        platform.setPlatformActionListener(this);
        platform.share(sinaWeibo);
    }

    public void shareWechatFriend() {
        new FollowMeToast(mWeakReference.get(), R.string.sharing);


        Wechat.ShareParams oLLWeChatFriend = new Wechat.ShareParams();
        //ShareContent
        oLLWeChatFriend.setTitle("测试分享的标题");
        oLLWeChatFriend.setText("测试分享的文本");
        oLLWeChatFriend.setImageUrl("http://analytics.sharesdk.cn/docs/wp-content/uploads/2014/09/wiki_and_share_1.png");
        // Unlike QQ, the WeChat friend share sets no title URL.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(this);
        platform.share(oLLWeChatFriend);

    }

    public void shareWechatMoment() {
        new FollowMeToast(mWeakReference.get(), R.string.sharing);


        WechatMoments.ShareParams oLLWeChatMoment = new WechatMoments.ShareParams();
        //ShareContent
        oLLWeChatMoment.setTitle("测试分享的标题");
        oLLWeChatMoment.setText("测试分享的文本");
        oLLWeChatMoment.setImageUrl("http://analytics.sharesdk.cn/docs/wp-content/uploads/2014/09/wiki_and_share_1.png");
        // Same steps as the other platforms, using the Moments platform name to look up the
        // platform.
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        platform.setPlatformActionListener(this);
        platform.share(oLLWeChatMoment);
    }
}
