package com.solvator.followme.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import androidx.core.content.FileProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import io.reactivex.schedulers.Schedulers;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.data.viewmodel.UserModel;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.OnlineOrderDataManager;
import com.solvator.basiclib.manager.SequenceExecutorManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.manager.socketio.NewAppSocket;
import com.solvator.basiclib.utils.EncryptUtils;
import com.solvator.basiclib.utils.global.FollowmeConfig;
import com.solvator.pushservice.PushServiceWrap;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import standin.StandInServer;

/**
 * Runs the app as a device would, under Robolectric: the stand-in server on this machine, the environment
 * setting pointing at it, then the Application from the manifest. Test classes that use it set
 * {@code @LazyApplication(LazyLoad.ON)} so the setting is saved before the Application starts.
 */
public final class AppHarness {
    public static final StandInServer SERVER = new StandInServer();
    private static boolean serverStarted;

    private AppHarness() {}

    /**
     * Saves the environment setting the way ChooseUrlActivity does (url_type 2 = dev, with the node and hybrid
     * hosts) into the app's default preferences before the Application exists, then starts the Application.
     */
    public static Application startApp() throws Exception {
        synchronized (AppHarness.class) {
            if (!serverStarted) {
                SERVER.start(0);
                serverStarted = true;
            }
        }
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.solvator.followme-dataDir")
                .resolve("shared_prefs");
        Files.createDirectories(prefs);
        Files.write(prefs.resolve("spUtils.xml"), ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "    <int name=\"url_type\" value=\"2\" />\n"
                + "    <string name=\"url_personal_node\">" + SERVER.baseUrl() + "/</string>\n"
                + "    <string name=\"url_personal_hybrid\">" + SERVER.baseUrl() + "</string>\n"
                + "    <string name=\"url_personal_push\">" + SERVER.app.pushUrl() + "</string>\n"
                + "</map>\n").getBytes(StandardCharsets.UTF_8));
        // the older app version's services: their host is the server_name setting (SettingSharePrefernce)
        Files.write(prefs.resolve("setting.xml"), ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "    <string name=\"server_name\">" + SERVER.baseUrl() + "</string>\n"
                + "</map>\n").getBytes(StandardCharsets.UTF_8));
        forgetEarlierApplication();
        // the stand-in's log of the requests it saw starts with this test's app (serverSaw looks at its own only)
        SERVER.requests.clear();
        // The crash reporter the app's startup installs (Bugly) hands an uncaught exception of a background
        // thread on to the handler it found, as it does to Android's; with none it ends the process. All tests'
        // Applications share one JVM, so the harness's handler logs the crash instead, and a late exception of
        // an earlier test's Application does not end the other tests.
        Thread.setDefaultUncaughtExceptionHandler(LOG_CRASH);
        // as on a device, the shared storage is mounted (the app's paths for saved pictures and files are on it)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        // the quote socket's manager, kept from an earlier test, listens on this process's event bus
        Object socketManager = ((kotlin.Lazy<?>) getStatic(NewAppSocket.Manager.class, "instance$delegate")).isInitialized()
                ? NewAppSocket.Manager.Companion.getInstance() : null;
        if (socketManager != null && !EventBus.getDefault().isRegistered(socketManager)) {
            EventBus.getDefault().register(socketManager);
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric binds no service by itself; as on a device, the download library's own service answers its bind.
        for (Class<? extends Service> type : java.util.List.of(FileDownloadService.SharedMainProcessService.class,
                FileDownloadService.SeparateProcessService.class)) {
            Intent bind = new Intent(app, type);
            Service service = Robolectric.buildService(type, bind).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, type),
                    service.onBind(bind));
        }
        return app;
    }

    /**
     * Adds a user to the stand-in and logs the app in as that user, with a token the stand-in gave, as a login
     * leaves the app; returns the user's id.
     */
    public static int signIn(String nickName) {
        return signIn(nickName, "", "");
    }

    /**
     * As signIn(nickName), for an account the stand-in keeps with this e-mail and password (as the user types
     * it; the stand-in keeps it as the app sends it).
     */
    public static int signIn(String nickName, String email, String password) {
        int id = SERVER.user.addAccount("", "", email, EncryptUtils.INSTANCE.encryptPassword(password), nickName);
        UserModel user = new UserModel();
        user.setId(id);
        user.setNickName(nickName);
        user.setAccountEmail(email);
        user.setToken(SERVER.newToken(id));
        UserManager.login(user, null);
        return id;
    }

    private static final Thread.UncaughtExceptionHandler LOG_CRASH = (thread, e) -> {
        System.err.println("uncaught in " + thread.getName() + ":");
        e.printStackTrace();
    };

    /**
     * Libraries and the app keep statics that outlive Robolectric's per-test Application: ARouter's init flag
     * and route tables, blankj's cache of SharedPreferences, the app's cached module-config version.
     */
    private static void forgetEarlierApplication() throws Exception {
        // A device ends a process's screens with it; here the screens an earlier test left open end now, as
        // leaving them would, so that their sockets, services, timers and listeners stop with them.
        List<Activity> open = new ArrayList<>(ActivityUtils.getActivityList());
        Instrumentation lifecycle = new Instrumentation();
        for (Activity screen : open) {
            if (screen.isDestroyed()) continue;
            for (Consumer<Activity> step : List.<Consumer<Activity>>of(lifecycle::callActivityOnPause,
                    lifecycle::callActivityOnStop, lifecycle::callActivityOnDestroy)) {
                try {
                    step.accept(screen);
                } catch (RuntimeException e) {
                    // a screen the test had already taken part of the way
                }
            }
        }
        // and the requests they (or the test's logout) left in flight end
        awaitRequestsInFlight();
        // a new process has no quote socket yet
        if (((kotlin.Lazy<?>) getStatic(NewAppSocket.Manager.class, "instance$delegate")).isInitialized()) {
            NewAppSocket.Manager.Companion.getInstance().setObserver(null);
        }
        // image loads, timers and the event bus are process-wide: a new process starts with none
        Glide.tearDown();
        Schedulers.shutdown();
        Schedulers.start();
        setStatic(EventBus.class, "defaultInstance", null);
        // the quote data is the process's: a new one loads it anew
        setStatic(OnlineOrderDataManager.class, "instance", null);
        setStatic(ARouter.class, "hasInit", false);
        // the module config's version the app last cached (null in a new process)
        setStatic(FollowmeConfig.class, "configVersion", null);
        // the push service's listener, which the app's startup hands it (a new process starts with none)
        PushServiceWrap.getInstance().setRegisterListener(null);
        // the queue of popups waiting their turn (a new process starts with none)
        SequenceExecutorManager.clear();
        // the login screens' double-tap gate (the clock of each test starts anew)
        setStatic(ActivityRouterHelper.class, "lastNavigationTime", 0L);
        setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        Field spMap = Class.forName("com.blankj.utilcode.util.SPUtils").getDeclaredField("SP_UTILS_MAP");
        spMap.setAccessible(true);
        ((Map<?, ?>) spMap.get(null)).clear();
        // the file provider's roots, read from this test's folders (a new process reads them anew)
        ((Map<?, ?>) getStatic(FileProvider.class, "sCache")).clear();
    }

    /** Lets the main looper and the app's background work run until {@code from} starts a screen, or fails. */
    public static Intent nextScreen(Activity from, Duration clockAdvance) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(clockAdvance);
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(10);
        }
        throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
    }

    /** Waits (bounded) until the stand-in server has seen a request and the app has taken in the answers. */
    public static boolean serverSaw(String methodAndPath) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (SERVER.requests.contains(methodAndPath)) {
                awaitAnswers();
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** Waits (bounded) until the app's requests in flight have their answers and the main looper ran what they hand it. */
    public static void awaitAnswers() throws InterruptedException {
        awaitRequestsInFlight();
        for (int j = 0; j < 5; j++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Waits (bounded) until the app's requests in flight have their answers (an open socket is no request) and
     * the app's calls through Retrofit have read and handed them on (the call ends when the answer's headers
     * come; its body is read and parsed after it on the same background thread).
     */
    private static void awaitRequestsInFlight() throws InterruptedException {
        HttpManager http = FollowMeApp.getInstance() == null ? null : HttpManager.getInstance();
        for (int i = 0; i < 300; i++) {
            boolean calling = http != null && http.getOkHttpClient() != null && http.getOkHttpClient()
                    .dispatcher().runningCalls().stream().anyMatch(c -> c.request().header("Upgrade") == null);
            if (!calling && !retrofitAtWork()) return;
            Thread.sleep(10);
        }
    }

    /** Whether a thread is inside a Retrofit call: sending it, reading or parsing its answer, handing it on. */
    private static boolean retrofitAtWork() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith("retrofit2.adapter.rxjava2.Call")) return true;
            }
        }
        return false;
    }

    /** Draws the activity's window into a PNG (Robolectric's native graphics). */
    public static File screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Object getStatic(Class<?> c, String field) throws Exception {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(null);
    }

    private static void setStatic(Class<?> c, String field, Object value) throws Exception {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
