/*
 * Application subclass that bootstraps the app. onCreate stores the singleton and sets up ARouter
 * and a process-wide ViewModelProvider. It then runs a set of startup tasks and blocks until they
 * finish, before calling the initMainProcess hook and registering a foreground/background
 * observer. The main process gets more startup tasks than other processes. Static helpers expose
 * the BoxStore, app-level ViewModels and checks on the top activity that gate opening ads or login
 * screens. loginOut clears caches, managers and the socket, then finishes all activities.
 */
package com.solvator.basiclib.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.solvator.basiclib.application.startup.AdvertiseStartup;
import com.solvator.basiclib.application.startup.DynamicStringStartup;
import com.solvator.basiclib.application.startup.EventBusStartup;
import com.solvator.basiclib.application.startup.FmLoggerStartup;
import com.solvator.basiclib.application.startup.GlideStartup;
import com.solvator.basiclib.application.startup.HwkStartup;
import com.solvator.basiclib.application.startup.InitStartup;
import com.solvator.basiclib.application.startup.LanguageStartup;
import com.solvator.basiclib.application.startup.LibStartup;
import com.solvator.basiclib.application.startup.NetWorkStartup;
import com.solvator.basiclib.application.startup.NetworkDataStartup;
import com.solvator.basiclib.application.startup.ObjectBoxStartup;
import com.solvator.basiclib.application.startup.UserDataStartup;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.config.Config;
import com.solvator.basiclib.data.objectbox.MyObjectBox;
import com.solvator.basiclib.data.realm.RealmBusiness;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.basiclib.data.sharepreference.RecentSearchPreference;
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce;
import com.solvator.basiclib.event.FrontBackSwitchEvent;
import com.solvator.basiclib.manager.AccountManager;
import com.solvator.basiclib.manager.ContactManager;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.manager.socketio.ActiveValueSocket;
import com.solvator.basiclib.sdkwrap.CustomerWrap;
import com.solvator.basiclib.sdkwrap.PushWrap;
import com.solvator.basiclib.sdkwrap.SQLWrap;
import com.solvator.basiclib.sdkwrap.log.FMLogData;
import com.solvator.basiclib.sdkwrap.log.FMLogSocketData;
import com.solvator.basiclib.utils.ActivityTools;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.basiclib.utils.dynamic.DynamicStringsApplication;
import com.solvator.logsdk.FMLogger;
import com.solvator.logsdk.config.FMLogBaseData;
import com.solvator.logsdk.config.model.CommitModel;
import com.google.gson.Gson;
import com.rousetime.android_startup.StartupManager;
import com.rousetime.android_startup.model.LoggerLevel;
import com.rousetime.android_startup.model.StartupConfig;
import com.tencent.bugly.crashreport.CrashReport;

import io.objectbox.BoxStore;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FollowMeApp extends DynamicStringsApplication {

    /**
     * Public and volatile, so other threads see the store once it is assigned. Within this class,
     * only initObjectBox sets it, and getBoxStore returns null before that.
     */
    public static volatile BoxStore mBoxStore;
    @SuppressLint("StaticFieldLeak")
    public static FollowMeApp instance;
    @Inject
    public HttpManager httpManager;
    /**
     * Built over a fresh ViewModelStore that this class keeps no other reference to. ViewModels
     * fetched through it are therefore shared app-wide and are not tied to any activity or
     * fragment lifecycle.
     */
    private static volatile ViewModelProvider viewModelProvider;

    /**
     * Never assigned in this class. getFlavorMarket hands it to PushWrap.init, so it is null there
     * unless a subclass sets it.
     */
    protected String flavorMarket;//渠道
    private int count = 0;
    /**
     * Time of the last ON_STOP, used to measure how long the app stayed in the background. It is 0
     * until the first stop.
     */
    private long goBackMills;

    /**
     * 是否是debug（用于区分Bugly crash上传）
     *
     * @return boolean
     */
    public boolean isBuglyDebug(){
        // Returns true here, so initBugly registers the debug app ID and turns on Bugly debug mode
        // unless a subclass overrides this.
        return true;
    }

    /**
     * When true, initBaseHost reads host overrides from SharedPreferences. An override returning
     * false pins the environment to 0.
     */
    public boolean isCanChangeHost(){
        return true;
    }

    public static FollowMeApp getInstance() {
        return instance;
    }
    public static void clearCachePicture(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
    }

    public static void clearCachePicture(int i) {
    }

    public static BoxStore getBoxStore() {
        return mBoxStore;
    }

    public void closeApplication() {
        // Ends the process with exit status 0 without finishing activities or calling lifecycle
        // callbacks.
        System.exit(0);
    }

    public String getFlavorMarket() {
        return flavorMarket;
    }

    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor =
                    aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod =
                    cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown =
                    cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Routing and the app ViewModel provider are ready before any startup task runs.
        initARouter();
        initAppViewModel();
        // Startup logging is off, and await waits for the tasks up to an awaitTimeout of 10 * 1000
        // ms.
        StartupConfig startupConfig = new StartupConfig.Builder()
                .setLoggerLevel(LoggerLevel.NONE)
                .setAwaitTimeout(10 * 1000)
                .build();
        StartupManager.Builder builder = new StartupManager.Builder()
                .setConfig(startupConfig)
                .addStartup(new InitStartup())
                .addStartup(new HwkStartup())
                .addStartup(new LanguageStartup())
                .addStartup(new LibStartup());
        // Only the main process adds network, Glide, user data, EventBus, ads, ObjectBox, logger
        // and dynamic-string setup. Other processes run just the first four tasks.
        if (ProcessUtils.isMainProcess()) {
            builder.addStartup(new NetWorkStartup());
            builder.addStartup(new GlideStartup());
            builder.addStartup(new UserDataStartup());
            builder.addStartup(new EventBusStartup());
            builder.addStartup(new AdvertiseStartup());
            builder.addStartup(new ObjectBoxStartup());
            builder.addStartup(new FmLoggerStartup());
            builder.addStartup(new NetworkDataStartup());
            builder.addStartup(new DynamicStringStartup());
        }
        // await blocks onCreate until the tasks finish or the timeout passes, so initMainProcess
        // and registerCallBack run after the startup work.
        builder.build(this)
                .start()
                .await();
        initMainProcess();
        registerCallBack();
    }


    /**
     * Empty hook for a subclass, for work that must follow the startup tasks. It is called in
     * every process, not only the main one.
     */
    protected void initMainProcess(){};

    /**
     * Sets up crash reporting, push and sharing, in that order. initShare has an empty body.
     */
    private void initAllProcess() {
        initBugly();
        initPush();
        initShare();
    }


    /**
     * 初始化APP ViewModel
     */
    private void initAppViewModel() {
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory
                .getInstance(this);
        viewModelProvider = new ViewModelProvider(new ViewModelStore(), factory);
    }

    /**
     * 获取App ViewModel，用于实现App级别的状态数据共享
     */
    public static <T extends ViewModel> T getAppViewModel(@NonNull Class<T> modelClass) {
        // The provider is null until onCreate builds it, so this must not be called earlier.
        // Repeated calls with the same class return the same ViewModel.
        return viewModelProvider.get(modelClass);
    }


    /**
     * When host changes are allowed, the dev API and hybrid URLs come from saved keys and fall
     * back to their current values. The environment comes from url_type, defaulting to 1.
     * Otherwise the environment is fixed at 0.
     */
    private void initBaseHost() {
        if (isCanChangeHost()) {
            Config.BaseUrlManager.DEV_MAPI_URL = SPUtils.getInstance().getString("url_personal_node",
                    Config.BaseUrlManager.DEV_MAPI_URL);
            Config.BaseUrlManager.DEV_HYBRID_URL = SPUtils.getInstance().getString("url_personal_hybrid",
                    Config.BaseUrlManager.DEV_HYBRID_URL);
            Config.BaseUrlManager.setEnvironment(
                    SPUtils.getInstance().getInt("url_type", 1));
        } else {
            Config.BaseUrlManager.setEnvironment(0);
        }
    }

    private void initDebug() {

    }

    private void initShare(){
    }

    private void initLog() {
        // Each batch FMLogger hands over is converted to FMLogData, uploaded through the social
        // API and removed with deleteLogs only when the response reports success. An error
        // anywhere in the chain is just printed, and the logs are not deleted here.
        FMLogger.init(this, true)
                .setDeviceInfo(DeviceUtils.getUniqueDeviceId())
                .setOnCommitLogDataListener(new FMLogger.OnCommitLogDataLlistener<FMLogBaseData>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void commitLogDataListener(List<FMLogBaseData> logDatas, CommitModel commitModel) {
                        // just(0) only starts the chain. With no scheduler set, the mapping and
                        // upload subscription begin on the thread that calls this listener.
                        Observable.just(0).map(new Function<Integer, Map<String, List<FMLogData>>>() {
                            @Override
                            public Map<String, List<FMLogData>> apply(@NonNull Integer integer) throws Exception {
                                Gson gson = new Gson();
                                List<FMLogData> transformLogs = new ArrayList<>();
                                for (FMLogBaseData log : logDatas) {

                                    FMLogBaseData.CustomLog customLog = log.getCustomLog();
                                    // Each log's custom label is parsed as JSON into ExtraData,
                                    // which supplies the user id as content and the source as the
                                    // socket tag. A null custom log or label throws inside map and
                                    // ends in the error handler.
                                    FMLogSocketData.ExtraData extraData = gson
                                            .fromJson((customLog.getLabel().toString()), FMLogSocketData.ExtraData.class);

                                    FMLogData transformLog = new FMLogData();
                                    transformLog.setContent(extraData.getUserId());
                                    transformLog.setTag(log.getTag());
                                    transformLog.setTimestamp(log.getTimestamp());
                                    transformLog.setData(log.getData());
                                    transformLog.setType(log.getType());

                                    FMLogSocketData transformSocketLog = new FMLogSocketData();
                                    transformSocketLog.setTag(extraData.getSource());
                                    transformSocketLog.setMessage(customLog.getContent().toString());

                                    transformLog.setSocketData(transformSocketLog);

                                    transformLogs.add(transformLog);
                                }
                                Map<String, List<FMLogData>> body = new HashMap<>();

                                // The list is reversed before upload, so the last log in the batch
                                // comes first under the key log.
                                Collections.reverse(transformLogs);
                                body.put("log", transformLogs);
                                return body;
                            }
                        }).flatMap(map -> {
                            return HttpManager.getInstance().getSocialApi().uploadAppLog(map);
                        }).subscribe(response -> {
                            if (response.isSuccess()) {
                                FMLogger.deleteLogs(commitModel);
                            }
                        }, Throwable::printStackTrace);
                    }
                });
    }

    private void initObjectBox() {
        // Any environment above 0 opens the separately named debug database, while environment 0
        // uses the default name. This keeps the two stores apart.
        if (Config.BaseUrlManager.getEnvironment() > 0) {
            mBoxStore = MyObjectBox.builder().androidContext(this)
                    .name(Config.DEBUG_DB_NAME).build();
        } else {
            mBoxStore = MyObjectBox.builder().androidContext(this).build();
        }
        // Runs only after mBoxStore has been assigned.
        SQLWrap.removeExpiredEdits();
    }

    private void initBugly() {
        //设置是否为上报进程
        boolean isDebug = isBuglyDebug();
        Context context = getApplication();
        String packageName = context.getPackageName();
        String processName = ActivityTools.getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Crash upload is enabled only in the process whose name equals the package name, or when
        // the process name can't be read.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // The same flag picks the app ID and is passed as Bugly's debug mode.
        String buglyId = isDebug ? "YOUR_BUGLY_DEBUG_APP_ID" : "YOUR_BUGLY_APP_ID";
        CrashReport.initCrashReport(context, buglyId, isDebug, strategy);
    }

    private void initPush() {
        PushWrap.init(getApplication(), getFlavorMarket());
    }

    private void initFont() {
    }

    /**
     * Clears the three preference caches, contacts, user, accounts and customer session, then
     * disconnects the socket. If asked, it opens the last-login screen before finishAllActivities
     * runs. The toast comes last, after the activities are finished.
     */
    public void loginOut(boolean isShowToast, boolean isNeedGoToLogin) {
        CacheSharePreference.clearCache();
        RecentSearchPreference.clearCache();
        SettingSharePrefernce.clearCache();
        ContactManager.clearContacts();
        UserManager.logout();
        AccountManager.clearAccounts();
        CustomerWrap.logout();
        ActiveValueSocket.INSTANCE.disconnect();
        if (isNeedGoToLogin) ActivityRouterHelper.openLastLogin(this);
        ActivityUtils.finishAllActivities();
        if (isShowToast) ToastUtils.show(com.solvator.basiclib.R.string.login_out_time);
    }

    private void initCustomer() {
        CustomerWrap.init(this);
        // Customer-service login is restored at init only when a user session already exists.
        if (UserManager.isLogin()) {
            CustomerWrap.login();
        }
    }

    private void initEventBus() {
        try {
            // installDefaultEventBus throws if the default bus already exists, so the exception is
            // logged instead of crashing startup.
            EventBus.builder()
                    .logNoSubscriberMessages(false)
                    .sendNoSubscriberEvent(false)
                    .installDefaultEventBus();
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    public Application getApplication() {
        return this;
    }

    private void initARouter() {
        ARouter.init(FollowMeApp.this);
    }

    private void registerCallBack() {
        //前后台切换监听
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onBackground() {
                goBackMills = System.currentTimeMillis();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onForeground() {
                // diff is the time spent in the background, in ms. On the first start goBackMills
                // is still 0, so diff equals the current epoch time.
                long diff = System.currentTimeMillis() - goBackMills;
                EventBus.getDefault().post(new FrontBackSwitchEvent(diff));
            }
        });
    }

    /**
     * 判断当前app是否位于后台
     *
     * @return true 是后台
     */
    public static boolean isAppBackground() {
        return !AppUtils.isAppForeground();
    }

    /**
     * 是否显示广告活动管控
     *
     * @return 若显示返回true, 否则false
     */
    public static boolean isCanOpenAdsActivity() {
        boolean isCanOpen;
        // In the background the method returns false before touching the top activity.
        if (isAppBackground()) {
            return false;
        }
        Activity topActivity = ActivityUtils.getTopActivity();

        // Matching uses substrings of the full class name, so a class such as SplashActivityV2 is
        // blocked as well.
        String activityName = topActivity.getComponentName().getClassName();

        // Ads are allowed only when the top activity is none of the login, verification, splash or
        // account-linking screens listed.
        isCanOpen = !activityName.contains("GlobalPswLoginActivity") &&
                !activityName.contains("VerifyCodeActivity") &&
                !activityName.contains("VerifyWebActivity") &&
                !activityName.contains("ForgetPwdActivity") &&
                !activityName.contains("LoginAuthActivity") &&
                !activityName.contains("ConnectAccountPopActivity") &&
                !activityName.contains("SplashActivity") &&
                !activityName.contains("LastLoginActivity") &&
                !activityName.contains("WelcomeLoginActivity");

        return isCanOpen;
    }

    /**
     * 是否可以打开LoginActivity
     *
     * @return 若可以返回true, 否则false
     */
    public static boolean isCanOpenLoginActivity() {
        //为了避免手机后台运行时LoginActivity被打开，这里加了一层限制
        boolean isCanNotOpenLogin;
        if (isAppBackground()) {
            return false;
        }

        Activity topActivity = ActivityUtils.getTopActivity();

        String activityName = topActivity.getComponentName().getClassName();
        // Despite the variable name, true means the login screen may open. Unlike the ads check,
        // ConnectAccountPopActivity does not block it.
        isCanNotOpenLogin = !activityName.contains("GlobalPswLoginActivity") &&
                !activityName.contains("VerifyCodeActivity") &&
                !activityName.contains("VerifyWebActivity") &&
                !activityName.contains("ForgetPwdActivity") &&
                !activityName.contains("LoginAuthActivity") &&
                !activityName.contains("SplashActivity") &&
                !activityName.contains("LastLoginActivity") &&
                !activityName.contains("WelcomeLoginActivity");

        return isCanNotOpenLogin;
    }

    /**
     * 当前栈中是否包含GuideActivity
     *
     * @return true包含
     */
    public static boolean isContainsGuideActivity() {
        try {
            // The class is looked up by name at runtime. If it can't be found, the exception is
            // printed and false is returned.
            return ActivityUtils
                    .isActivityExistsInStack((Class<? extends Activity>) Class
                            .forName("com.solvator.followme.ui.guide.GuideActivity"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 是否包含MainFragmentActivity
     *
     * @return true包含
     */
    public static boolean isContainsMainFragmentActivity() {
        try {
            // Same lookup as above, so a class that can't be found yields false.
            return ActivityUtils
                    .isActivityExistsInStack((Class<? extends Activity>) Class
                            .forName("com.solvator.followme.ui.mainFragment.MainFragmentActivity"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * MainFragmentActivity
     *
     * @param context 上下文
     */
    public static void toMainFragmentActivity(Context context) {
        if (null == context) return;
        // Logged-out users go to the splash screen instead of the home tab.
        if (!UserManager.isLogin()) {
            ActivityRouterHelper.openSplashActivity(context);
        } else {
            ActivityRouterHelper.openMainFragmentTab(context, "app-module/home");
        }
    }



    /**
     * With true, sets thread checks for slow calls and disk reads and writes, plus all VM checks,
     * each only logged. With false it changes nothing.
     */
    private void isStrictModeEnabled(boolean isStrictModeEnabled) {
        if (isStrictModeEnabled) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectCustomSlowCalls()
                    .detectDiskReads()
                    .detectDiskWrites()
                    .penaltyLog()
                    .build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build());
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwards memory pressure to Glide so it can trim its caches. onTrimMemory below passes
        // the level through the same way.
        Glide.get(this).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(this).onTrimMemory(level);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Releases the Realm business singleton. Android calls onTerminate only in emulated
        // process environments, not on production devices.
        RealmBusiness.getInstance().onDestroy();
    }

    /**
     * 获取currentActivity
     *
     * @return activity
     */
    public Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }
}
