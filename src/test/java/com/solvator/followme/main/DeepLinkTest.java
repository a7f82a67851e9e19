package com.solvator.followme.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentsocial.ui.activity.broker.BrandActivitiesActivity;
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandNewActivity;
import com.solvator.componentsocial.ui.activity.topic.TopicGatherActivity;
import com.solvator.componenttrade.ui.fragment.QuoteMainFragment;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Deep links: the system hands followmeapp:// links of the main screen's hosts to it, and each reaches its screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DeepLinkTest {
    private Application app;

    @Before
    public void start() throws Exception {
        app = AppHarness.startApp();
        // Saved as false in blankj's default preferences before the main screen opens, so the run
        // is not taken as a first install.
        SPUtils.getInstance().put("is_first_install", false);
        AppHarness.signIn("gina");
    }

    @After
    public void signOut() {
        // MainScreens only tracks the main screens it opened, so a page a test builds itself, such
        // as the brand page, has to be destroyed inside that test.
        MainScreens.closeAll();
        UserManager.logout();
    }

    @Test
    public void linksOfTheMainScreensHostsReachTheirScreens() throws Exception {
        // The host is passed as the assertion message, so a failure names the link that resolved
        // elsewhere or to nothing.
        for (String host : new String[] {"trade", "newbrand", "symboldetail", "brand", "page"}) {
            ResolveInfo handler = app.getPackageManager().resolveActivity(link("followmeapp://" + host + "?x=1"), 0);
            assertEquals(host, MainFragmentActivity.class.getName(), handler.activityInfo.name);
        }
        // a link that starts the main screen opens its screen once
        ActivityController<MainFragmentActivity> main = MainScreens.open(link("followmeapp://brand?topicId=17"));
        MainFragmentActivity screen = main.get();
        List<Intent> opened = new ArrayList<>();
        // Collects every intent the start-up led to. The loop ends only when next finds nothing
        // within its bounded wait of about 300 rounds of 10 ms.
        for (Intent next; (next = MainScreens.next(app, screen)) != null; ) opened.add(next);
        // Opening the main screen can start other screens too, so only the TopicGatherActivity
        // starts are counted. Exactly one must remain.
        opened.removeIf(next -> !TopicGatherActivity.class.getName().equals(next.getComponent().getClassName()));
        assertEquals(1, opened.size());
        // The topicId=17 query value must reach the page as an int extra named id, not as a
        // string.
        assertEquals(17, opened.get(0).getIntExtra("id", 0));

        // newIntent delivers the link to the screen that is already running, not to a fresh one.
        main.newIntent(link("followmeapp://trade"));
        MainScreens.idle(20);
        assertEquals(QuoteMainFragment.class, MainScreens.shownTab(screen).getClass());

        main.newIntent(link("followmeapp://page?blogId=88"));
        Intent page = MainScreens.next(app, screen);
        assertEquals(BrandActivitiesActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("88", page.getStringExtra("BlogId"));

        // The broker's user id goes into the newbrand link's userId, and its brand entry supplies
        // the name that the page must show.
        int broker = AppHarness.SERVER.addUser(java.util.Map.of("nickName", "Gold Brokers"));
        AppHarness.SERVER.socialDirectory.addBrand(broker, "Gold Brokers", "Spreads from 0.1");
        main.newIntent(link("followmeapp://newbrand?userId=" + broker));
        Intent brand = MainScreens.next(app, screen);
        assertEquals(BrokerBrandNewActivity.class.getName(), brand.getComponent().getClassName());
        ActivityController<BrokerBrandNewActivity> brandPage = org.robolectric.Robolectric.buildActivity(BrokerBrandNewActivity.class, brand).setup();
        // The brand page fills in after its request answers. The loop polls the view tree for up
        // to 300 idle rounds until the name is visible.
        for (int i = 0; i < 300 && !shows(brandPage.get().getWindow().getDecorView(), "Gold Brokers"); i++) MainScreens.idle(1);
        assertTrue(shows(brandPage.get().getWindow().getDecorView(), "Gold Brokers"));
        brandPage.pause().stop().destroy();

        main.newIntent(link("followmeapp://symboldetail?fmSymbol=EURUSD"));
        Intent symbol = MainScreens.next(app, screen);
        // The default value is the dump of all extras, so if standardName is missing, the failure
        // message shows what the intent carried.
        assertEquals("EURUSD", symbol.getExtras().getString("standardName", symbol.getExtras().toString()));
    }

    @Test
    public void aLinkWithoutItsIdOpensNothing() throws Exception {
        ActivityController<MainFragmentActivity> main = MainScreens.open(app);
        // Drains whatever the bare start-up started, so the final check sees only the effects of
        // the two links.
        while (MainScreens.next(app, main.get()) != null) { }
        main.newIntent(link("followmeapp://brand"));
        main.newIntent(link("followmeapp://page?blogId="));
        // Neither brand without topicId nor page with an empty blogId may start a screen, from the
        // activity or from the Application.
        assertNull(MainScreens.next(app, main.get()));
    }

    /**
     * Depth-first search for visible text. An invisible view hides its whole subtree.
     * contentEquals also matches styled CharSequence text.
     */
    private static boolean shows(android.view.View view, String text) {
        if (view.getVisibility() != android.view.View.VISIBLE) return false;
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private Intent link(String uri) {
        // The BROWSABLE category and the package name restrict resolution to this app's link
        // filters.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
    }
}
