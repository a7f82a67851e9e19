package com.solvator.componentsocial;

import static com.solvator.componentsocial.DirectoryScreens.shownTexts;
import static com.solvator.componentsocial.DirectoryScreens.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.event.NewsLetterTopicEvent;
import com.solvator.basiclib.widget.loadingview.LoadingView;
import com.solvator.componentsocial.ui.activity.NewEntranceActivity;
import com.solvator.followme.testing.AppHarness;
import java.net.ServerSocket;
import java.time.Duration;
import java.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import standin.StandInServer;

/** Job 22: the tools screen the main screen opens (its intent's type 1), with the day's financial calendar. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FinancialCalendarTest {
    private static final StandInServer SERVER = AppHarness.SERVER;
    private static final String CALENDAR = "/api/v1-app/social2/calendar-new";
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty list of opened
     * screens, and teardown closes only that test's screens.
     */
    private final DirectoryScreens screens = new DirectoryScreens();

    @Before
    public void start() throws Exception {
        AppHarness.startApp();
        // the Application's startups finish before a screen opens, as on a device
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void closeScreens() {
        screens.close();
    }

    @Test
    public void theCalendarShowsTodaysRowsAndTheDayBeforeOnItsTab() throws Exception {
        // The screen's first tab shows the device's current day, so the rows are dated with the
        // same clock.
        LocalDate today = LocalDate.now();
        SERVER.socialDirectory.addCalendarRow(today, "08:30", "US", "Nonfarm payrolls", 3, "150K", "180K", "");
        SERVER.socialDirectory.addCalendarRow(today.minusDays(1), "10:00", "EU", "Euro area CPI", 2, "2.1%", "2.0%", "2.2%");
        Activity from = screens.open(Activity.class, null);
        // what MainFragmentActivity does for an intent of type 1
        ActivityRouterHelper.openEntranceActivity(from, new NewsLetterTopicEvent(0, "", ""));
        NewEntranceActivity tools = screens.open(NewEntranceActivity.class, AppHarness.nextScreen(from, Duration.ZERO));
        View screen = tools.getWindow().getDecorView();
        waitUntil(() -> shownTexts(screen).contains("Nonfarm payrolls"));
        assertTrue(shownTexts(screen).contains("180K"));
        // Yesterday's row must stay hidden on today's tab; this shows the list is filtered by date
        // and does not show every row.
        assertFalse(shownTexts(screen).contains("Euro area CPI"));

        // the date strip's second tab is the day before
        screen.findViewById(R.id.tv_date2).performClick();
        waitUntil(() -> shownTexts(screen).contains("Euro area CPI"));
        assertTrue(shownTexts(screen).contains("2.2%"));
        assertFalse(shownTexts(screen).contains("Nonfarm payrolls"));
    }

    @Test
    public void aDayThatFailsToLoadShowsTheFailureAndItsReloadAsksForThatDay() throws Exception {
        LocalDate today = LocalDate.now();
        SERVER.socialDirectory.addCalendarRow(today, "08:30", "US", "Nonfarm payrolls", 3, "150K", "180K", "");
        SERVER.socialDirectory.addCalendarRow(today.minusDays(1), "10:00", "EU", "Euro area CPI", 2, "2.1%", "2.0%", "2.2%");
        Activity from = screens.open(Activity.class, null);
        ActivityRouterHelper.openEntranceActivity(from, new NewsLetterTopicEvent(0, "", ""));
        NewEntranceActivity tools = screens.open(NewEntranceActivity.class, AppHarness.nextScreen(from, Duration.ZERO));
        View screen = tools.getWindow().getDecorView();
        waitUntil(() -> shownTexts(screen).contains("Nonfarm payrolls"));

        // the connection is lost while the day before is asked for
        int closed;
        // Binding to port 0 takes a free port, and closing the socket at the end of the try leaves
        // that port with nothing listening, so requests to it fail to connect.
        try (ServerSocket nothing = new ServerSocket(0)) {
            closed = nothing.getLocalPort();
        }
        SERVER.redirects.put(CALENDAR, "http://127.0.0.1:" + closed + CALENDAR);
        // the calendar's own loading view, over its list
        LoadingView loading = Screens.views(screen, LoadingView.class).stream()
                .filter(v -> !Screens.views((View) v.getParent(), ExpandableListView.class).isEmpty()).findFirst().get();
        // The finally block removes the redirect even if an assertion fails, because SERVER is
        // static and shared by every test.
        try {
            screen.findViewById(R.id.tv_date2).performClick();
            // The loading view sets its error type when the load fails, so waiting on
            // TYPE_FAIL_ERROR shows that the day-before request failed.
            waitUntil(() -> loading.getErrType() == LoadingView.TYPE_FAIL_ERROR);
            // After the failure, today's rows must not stay shown under the day-before tab.
            assertFalse(shownTexts(screen).contains("Nonfarm payrolls"));
        } finally {
            SERVER.redirects.remove(CALENDAR);
        }
        // with the connection back, the prompt's reload shows the day the tabs show
        loading.findViewById(R.id.view_loading_prompt).performClick();
        // The reload asks for the tab that is selected, the day before, so its row shows and
        // today's does not.
        waitUntil(() -> shownTexts(screen).contains("Euro area CPI"));
        assertFalse(shownTexts(screen).contains("Nonfarm payrolls"));
    }

    @Test
    public void theToolsScreenOpenedByItsRouteAloneShowsTheCalendar() throws Exception {
        SERVER.socialDirectory.addCalendarRow(LocalDate.now(), "08:30", "US", "Nonfarm payrolls", 3, "150K", "180K", "");
        Activity from = screens.open(Activity.class, null);
        // the route's path with no event extra
        ARouter.getInstance().build("/social/entranceActivity").navigation(from);
        // The intent comes from the route's path alone, with no event extra, and the screen must
        // still load today's calendar.
        NewEntranceActivity tools = screens.open(NewEntranceActivity.class, AppHarness.nextScreen(from, Duration.ZERO));
        View screen = tools.getWindow().getDecorView();
        waitUntil(() -> shownTexts(screen).contains("Nonfarm payrolls"));
    }
}
