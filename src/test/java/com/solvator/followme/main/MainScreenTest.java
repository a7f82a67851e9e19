/*
 * Drives the main screen under Robolectric against the test server. It checks that each bottom tab
 * shows its fragment and icon, that the drawer opens with the user's menu, and that a module
 * switched off in the server's module config loses its tab. It also checks that MainService
 * reports unread notices and stops with the screen, and that a logged-out user is sent to the
 * splash. The server's module list is shared across tests, so each test turns every module back on
 * afterwards.
 */
package com.solvator.followme.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.utils.global.GlobalConfigViewModel;
import com.solvator.componentchat.newim.ui.fragment.MessageMainFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.LeaderboardFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.AccountMainFragment;
import com.solvator.componentsocial.ui.fragment.FeedHomeFragment;
import com.solvator.componentsocial.ui.fragment.TradingCompetitionFragment;
import com.solvator.componenttrade.ui.fragment.QuoteMainFragment;
import com.solvator.componentuser.ui.fragment.mineFragment.DrawerMineFragment;
import com.solvator.followme.R;
import com.solvator.followme.service.MainService;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.SplashActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Job 1: the main screen's tabs, as the module config sets them, open their screens; the drawer; MainService. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MainScreenTest {
    private Application app;

    private void start() throws Exception {
        app = AppHarness.startApp();
        SPUtils.getInstance().put("is_first_install", false);
    }

    @After
    public void signOut() {
        MainScreens.closeAll();
        UserManager.logout();
        // SERVER is static and shared, so every module is switched back on (s = 1). Otherwise a
        // tab turned off here would stay hidden in later tests.
        for (Map<String, Object> module : AppHarness.SERVER.modules) module.put("s", 1);
    }

    @Test
    public void eachTabOpensItsScreenAndTheDrawerShowsTheUsersMenu() throws Exception {
        start();
        AppHarness.signIn("alice");
        MainFragmentActivity main = MainScreens.open(app).get();

        // Insertion order is the click order. tab_home is clicked last, which is why home alone is
        // expected in its selected icon below.
        Map<Integer, Class<?>> tabs = new LinkedHashMap<>();
        tabs.put(R.id.tab_follow, LeaderboardFragment.class);
        tabs.put(R.id.tab_trader, QuoteMainFragment.class);
        tabs.put(R.id.tab_competition, TradingCompetitionFragment.class);
        tabs.put(R.id.tab_chat_room, MessageMainFragment.class);
        tabs.put(R.id.tab_mine, AccountMainFragment.class);
        tabs.put(R.id.tab_home, FeedHomeFragment.class);
        for (Map.Entry<Integer, Class<?>> tab : tabs.entrySet()) {
            View view = main.findViewById(tab.getKey());
            assertEquals(View.VISIBLE, view.getVisibility());
            view.performClick();
            // Tab switches go through the pager, so the looper runs before the resumed fragment is
            // read.
            MainScreens.idle(20);
            assertEquals(tab.getValue(), MainScreens.shownTab(main).getClass());
        }
        // each tab shows its own icon, the selected one in its selected look
        assertEquals(R.mipmap.main_tab_home_selected, iconOf(main, R.id.tab_home));
        assertEquals(R.mipmap.main_tab_ranking_normal, iconOf(main, R.id.tab_follow));
        assertEquals(R.mipmap.main_tab_message_normal, iconOf(main, R.id.tab_chat_room));

        main.openDrawer();
        DrawerLayout drawerLayout = main.findViewById(R.id.root_drawer);
        // At most 60 frames of 16 ms, about 960 ms of simulated time, for the slide to finish.
        for (int frame = 0; frame < 60 && !main.isOpened(); frame++) {
            // a frame: the clock moves on and the drawer's slide is drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawerLayout.computeScroll();
        }
        assertTrue(main.isOpened());
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START));
        Fragment drawer = main.getSupportFragmentManager().findFragmentByTag(MainFragmentActivity.DRAWER_FRAGMENT_TAG);
        // The drawer's content must be the DrawerMineFragment under its tag, and it must already
        // be resumed.
        assertTrue(drawer instanceof DrawerMineFragment && drawer.isResumed());
    }

    /** The resource the tab's icon was drawn from. */
    private static int iconOf(MainFragmentActivity main, int tab) {
        View view = main.findViewById(tab);
        while (!(view instanceof android.widget.ImageView)) view = ((android.view.ViewGroup) view).getChildAt(0);
        // Follows the first child at each level down to the first ImageView. Robolectric records
        // which resource id the drawable was created from.
        return shadowOf(((android.widget.ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aModuleTheConfigSwitchesOffHasNoTab() throws Exception {
        // Index 3 of the server's module list is the Competition entry; an s of 0 switches it off.
        AppHarness.SERVER.modules.get(3).put("s", 0); // Competition
        start();
        // the app takes the module config the stand-in serves at its start
        // (the start-up task fills the list on its own thread: a look while it adds is taken again)
        for (int i = 0; i < 300; i++) {
            try {
                if (GlobalConfigViewModel.INSTANCE.getModelList().stream()
                        .anyMatch(m -> m.key.equals("app-module/Competition") && m.s == 0)) break;
            } catch (java.util.ConcurrentModificationException adding) {
            }
            MainScreens.idle(1);
        }
        AppHarness.signIn("bob");
        MainFragmentActivity main = MainScreens.open(app).get();
        assertEquals(View.GONE, main.findViewById(R.id.tab_competition).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_trader).getVisibility());
    }

    @Test
    public void mainServiceReportsTheUnreadNoticesAndStopsWithTheScreen() throws Exception {
        start();
        // Both notices belong to this user. The event is expected to count 2 of them and to carry
        // category 5, the one added last.
        int id = AppHarness.signIn("carol");
        AppHarness.SERVER.chat.notify(id, 3, "Welcome", "Your account is ready", "", "");
        AppHarness.SERVER.chat.notify(id, 5, "Copy trade", "A copy trade opened", "", "");
        ActivityController<MainFragmentActivity> main = MainScreens.open(app);

        // Opening the screen starts MainService; runMainService then creates it from this exact
        // intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MainService.class.getName(), started.getComponent().getClassName());
        MainScreens.Unread unread = MainScreens.runMainService(started);
        assertEquals(2, unread.event.getGroupUnreadCount());
        assertEquals(5, unread.event.getCategory());
        assertTrue(AppHarness.serverSaw("GET /api/v4/message/user/unread/data"));

        unread.service.destroy();
        main.pause().stop().destroy();
        // Destroying the main screen must stop MainService, which Robolectric records as the next
        // stopped service.
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aLoggedOutUserIsSentToTheSplash() throws Exception {
        // No sign-in here, so the screen finishes during setup. It must then start SplashActivity
        // without the clock moving on, since Duration.ZERO adds no delay.
        start();
        MainFragmentActivity main = MainScreens.open(app).get();
        assertTrue(main.isFinishing());
        assertEquals(SplashActivity.class.getName(),
                AppHarness.nextScreen(main, Duration.ZERO).getComponent().getClassName());
    }
}
