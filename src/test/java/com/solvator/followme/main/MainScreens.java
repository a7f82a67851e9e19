package com.solvator.followme.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.solvator.basiclib.event.SystemMsgUnreadEvent;
import com.solvator.followme.service.MainService;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** Opens the main screen as the splash does and reads what it shows. */
public final class MainScreens {
    private MainScreens() {}

    private static final java.util.List<ActivityController<MainFragmentActivity>> OPEN = new java.util.ArrayList<>();

    public static ActivityController<MainFragmentActivity> open(Application app) throws InterruptedException {
        return open(new Intent(app, MainFragmentActivity.class));
    }

    /** Opens the main screen as the system does for this intent (a link of its hosts, say). */
    static ActivityController<MainFragmentActivity> open(Intent intent) throws InterruptedException {
        ActivityController<MainFragmentActivity> c = Robolectric.buildActivity(MainFragmentActivity.class, intent).setup();
        OPEN.add(c);
        idle(30);
        return c;
    }

    /** Leaves the main screens a test opened, as the user does, so their sockets and services stop. */
    public static void closeAll() {
        for (ActivityController<MainFragmentActivity> c : OPEN) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        OPEN.clear();
    }

    /** Lets the main looper and the app's background work run a while. */
    static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * The next screen the activity starts, or the app for a route opened without an activity; routes pass the
     * app's interceptors on a background thread first, so this waits (bounded).
     */
    public static Intent next(Application app, android.app.Activity from) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next == null) next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(10);
        }
        return null;
    }

    /** The tab screen the user sees: the resumed page of the tab pager. */
    static Fragment shownTab(MainFragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isResumed() && f.getTag() != null && f.getTag().startsWith("f")) return f;
        }
        return null;
    }

    /** Runs the service the main screen started, as the system would, until its first unread report. */
    public static Unread runMainService(Intent started) throws InterruptedException {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        Unread unread = new Unread();
        EventBus.getDefault().register(unread);
        ServiceController<MainService> service;
        try {
            service = Robolectric.buildService(MainService.class, started).create();
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
        // the service subscribes on a background thread: the clock moves on until its first check has run
        for (int i = 0; i < 300 && unread.event == null; i++) {
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            idle(1);
        }
        EventBus.getDefault().unregister(unread);
        unread.service = service;
        return unread;
    }

    public static final class Unread {
        volatile SystemMsgUnreadEvent event;
        ServiceController<MainService> service;

        @Subscribe
        public void onEvent(SystemMsgUnreadEvent e) {
            event = e;
        }
    }
}
