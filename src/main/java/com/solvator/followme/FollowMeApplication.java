/*
 * Process-wide application object that holds the login state in static fields; the rest of the app
 * reads them, and BaseHandler clears them on token expiry. It answers questions about the current
 * user from those fields. On creation it stores itself for getInstance and sets up Umeng analytics
 * and push, with push switched from the saved setting and again whenever that setting changes. It
 * then configures Universal Image Loader and Fresco, starts the RongCloud IM kit in the main and
 * io.rong.push processes, and installs the default EventBus. Its two close methods send the local
 * broadcasts that the BasicActivity and BaseActivity receivers answer.
 */
package com.solvator.followme;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.multidex.MultiDexApplication;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Base64;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.solvator.followme.config.Config;
import com.solvator.followme.data.shareprefernce.SettingSharePrefernce;
import com.solvator.followme.event.RongCloudEvent;
import com.solvator.followme.model.user.UserModel;
import com.solvator.basiclib.utils.ActivityTools;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.ipc.RongExceptionHandler;

import org.greenrobot.eventbus.EventBus;

public class FollowMeApplication extends MultiDexApplication {
    // 登录验证字符串
    public static String                    loginToken    = null;
    // 当前登录用户:
    public static UserModel                 currentUser   = null;
    public static String                    lastLoginName = null;
    public static String                    lastLoginPhone = null;
    public static boolean                   initialized   = false;

    /**
     * Null until onCreate assigns it, which is why the preference listener checks it before
     * switching push.
     */
    PushAgent                               pushAgent;

    private static FollowMeApplication      instance;
    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly, so an
     * unreferenced listener could be collected and stop firing. Only the push key is handled, and
     * a missing value counts as enabled.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sp,
                String key) {
            if (TextUtils.equals(key, "push") && pushAgent != null) {
                if (sp.getBoolean(key, true)) {
                    pushAgent.enable(pushCallback);
                    LogUtils.d("push enable");
                } else {
                    pushAgent.disable(pushCallback);
                    LogUtils.d("push disable");
                }
            }
        }
    };

    /** The push SDK answers enable and disable later; the answer is only logged. */
    private final IUmengCallback pushCallback = new IUmengCallback() {
        @Override
        public void onSuccess() {
            LogUtils.d("push switched");
        }

        @Override
        public void onFailure(String code, String message) {
            LogUtils.e("push switch failed: " + code + " " + message);
        }
    };

    /**
     * Returns null until onCreate has run.
     */
    public static FollowMeApplication getInstance() {
        return instance;
    }

    /**
     * 从图片缓存及disk中删除
     * 
     * @param pictureid
     *            图片 id
     */
    public static void evictPictureCache(final int pictureid) {
        // Builds two avatar URLs for one id and evicts each; for id 7 they are avatarUrl +
        // "7/150/150" and avatarUrl + "7/164/164".
        String url = Config.getInstance().avatarUrl + pictureid + "/150/150";
        evictCachedImage(url);
        url = Config.getInstance().avatarUrl + pictureid + "/164/164";
        evictCachedImage(url);
    }

    /**
     * 从缓存中删除 url 对应的图片
     */
    private static void evictCachedImage(final String url) {
        // The whole memory cache is cleared, not just this URL's entry, while the disk cache drops
        // only this URL. Fresco eviction is wrapped so a failure there is only printed and does
        // not reach the caller.
        if (!StringUtils.isBlank(url)) {
            ImageLoader.getInstance().getMemoryCache().clear();
            ImageLoader.getInstance().getDiskCache().remove(url);
            try {
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                imagePipeline.evictFromCache(Uri.parse(url));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 获取经过 Base64 编码的登录凭证（用户 id:登录验证字符串）
     */
    public static String getEncodedToken() {
        // Returns null unless both a token and a user are set. Otherwise it joins the user id and
        // the token with a colon and Base64-encodes the bytes; for id 42 and token abc, "42:abc"
        // encodes to NDI6YWJj. Base64.DEFAULT appends a line break to its output, and the result
        // goes through replaceBlank.
        if (loginToken != null && currentUser != null) {
            StringBuffer sb = new StringBuffer();
            sb.append(currentUser.getId()).append(":").append(loginToken);
            return StringUtils.replaceBlank(Base64.encodeToString(
                    sb.toString().getBytes(), Base64.DEFAULT));
        }
        return null;
    }

    /**
     * Each user-type check is false when no user is set and compares the type number only.
     */
    public static boolean isTypeOneUser() {
        return currentUser != null && currentUser.getUserType() == 1;
    }

    public static boolean isTypeZeroUser() {
        return currentUser != null && currentUser.getUserType() == 0;
    }

    public static boolean isTypeTwoUser() {
        return currentUser != null && currentUser.getUserType() == 2;
    }

    // 是否已经登陆
    public static boolean isLoggedIn() {
        // Needs account info as well as a user, so a user without account info counts as not
        // logged in, unlike the user-type checks.
        boolean flag = false;
        if (currentUser != null && currentUser.getAccountInfo() != null) {
            flag = true;
            LogUtils.i("**** Is Login");
        } else {
            LogUtils.i("**** Is not login");
        }
        return flag;
    }

    // brokerId 是否为 3、4、5 之一
    public static boolean isBrokerAccount() {
        // Each clause repeats the null checks, so a missing user or missing account info yields
        // false rather than an exception; isSpecialBroker matches only the 4 case.
        return (currentUser != null && currentUser.getAccountInfo() != null && currentUser
                .getAccountInfo().getBrokerId() == 4)
                || (currentUser != null && currentUser.getAccountInfo() != null && currentUser
                        .getAccountInfo().getBrokerId() == 3)
                || (currentUser != null && currentUser.getAccountInfo() != null && currentUser
                        .getAccountInfo().getBrokerId() == 5);
    }

    public static boolean isSpecialBroker() {
        return currentUser != null && currentUser.getAccountInfo() != null
                && currentUser.getAccountInfo().getBrokerId() == 4;
    }

    /**
     * 资料是否未完善
     */
    public static boolean isProfileIncomplete(){
        // False when no user is set; otherwise true if any of trade experience, risk propensity or
        // trade variety is null or empty.
        return currentUser != null
            && (TextUtils.isEmpty(currentUser.getTradeExperience()) ||
                TextUtils.isEmpty(currentUser.getRiskPropensity()) ||
                TextUtils.isEmpty(currentUser.getTradeVariety()));
    }

    /**
     * 关闭所有Activity
     */
    public final void closeAllActivities() {
        // Received by the receiver every BasicActivity registers, so it reaches all live screens.
        Intent intent = new Intent();
        intent.setAction("com.followMe.followMe.closeALLActivity");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * 发送关闭页面的广播
     */
    public final void closeActivities() {
        // Received only by BaseActivity receivers; it is the same action BaseHandler sends on
        // token expiry.
        Intent intent = new Intent();
        intent.setAction("com.followMe.followMe.closeActivity");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the rest of setup, so getInstance is non-null from here on.
        instance = this;
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setDebugMode(false);
        pushAgent = PushAgent.getInstance(this);
        PushAgent.DEBUG = false;
        // Applies the saved push switch once at start; later changes arrive through
        // preferenceListener, which is registered next.
        if (SettingSharePrefernce.isPushEnabled(this)) {
            pushAgent.enable(pushCallback);
            LogUtils.d("push enable");
        } else {
            pushAgent.disable(pushCallback);
            LogUtils.d("push disable");
        }
        SettingSharePrefernce.getSettingPreferences(this)
                .registerOnSharedPreferenceChangeListener(preferenceListener);
        // 图片加载的默认显示选项
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_picture_loading)
                .showImageOnFail(R.drawable.ic_picture_loadfailed)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .resetViewBeforeLoading()
                .considerExifParams(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // The memory cache is capped at 5 * 1024 * 1024 = 5,242,880 bytes, and the disk cache has
        // no size limit. RGB_565 uses 2 bytes per pixel, against 4 for ARGB_8888.
        // The thread-pool and cache-size settings the build had lost their values, so the
        // library's defaults apply to them.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(
                this)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(5 * 1024 * 1024))
                .diskCache(new UnlimitedDiscCache(StorageUtils.getCacheDirectory(this, true)))
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(this))
                .imageDecoder(new BaseImageDecoder(false))
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.mipmap.transport)
                        .showImageOnFail(R.mipmap.transport)
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .considerExifParams(true)
                        .resetViewBeforeLoading()
                        .considerExifParams(false)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .build())
                .defaultDisplayImageOptions(options)
                .build();

        // evictCachedImage relies on this configuration for the memory and disk caches it clears.
        ImageLoader.getInstance().init(configuration);

        // Fresco runs beside Universal Image Loader with its default setup, which is why
        // evictCachedImage evicts from both.
        Fresco.initialize(this);

        // 只在主进程及 io.rong.push 进程初始化
        if (getApplicationInfo().packageName.equals(ActivityTools
                .getCurProcessName(getApplicationContext()))
                || "io.rong.push".equals(ActivityTools
                        .getCurProcessName(getApplicationContext()))) {
            /**
             * 初始化融云 IMKit
             */
            RongIM.init(this);

            // The outer condition also admits io.rong.push, so this second check is what keeps the
            // steps below out of that process.
            if (getApplicationInfo().packageName.equals(ActivityTools
                    .getCurProcessName(getApplicationContext()))) {
                /**
                 * 注册融云 SDK 事件监听（仅主进程）
                 */
                RongCloudEvent.init(this);
                /***
                 * 开启 Java层异常捕获
                 */
                Thread.setDefaultUncaughtExceptionHandler(new RongExceptionHandler(
                        this));
            }
        }
        // installDefaultEventBus throws if a default EventBus already exists, for instance after
        // an earlier getDefault call; the failure is only logged.
        try {
            EventBus.builder().installDefaultEventBus();
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

}
