/*
 * Robolectric tests for a brand's other screens, each reached by clicks from a screen a user sees.
 * Each test seeds SERVER with users, brands and the brand map's extra fields, signs in, and opens
 * a first screen through a router call or MainFragmentActivity. It then follows each click to the
 * next screen through the Intent that AppHarness.nextScreen reads. waitUntil polls shown texts,
 * web view loads and chart data until the screen reflects SERVER. SERVER's maps, such as
 * applications and intros, are then read for what the screen sent. start and openBrandPage hold
 * the shared opening steps. After each test, signOut clears SERVER's channels and posts, which the
 * tests add to.
 */
package com.solvator.componentsocial;

import static com.solvator.componentsocial.DirectoryScreens.clickText;
import static com.solvator.componentsocial.DirectoryScreens.shownTexts;
import static com.solvator.componentsocial.DirectoryScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop;
import com.solvator.componentsocial.ui.activity.broker.BrandActivitiesActivity;
import com.solvator.componentsocial.ui.activity.broker.BrandTopListActivity;
import com.solvator.componentsocial.ui.activity.broker.BriefHistoryActivity;
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandNewActivity;
import com.solvator.componentsocial.ui.activity.broker.BrokerRankSearchActivity;
import com.solvator.componentsocial.ui.activity.broker.SetIntroActivity;
import com.solvator.componentsocial.widget.chart.SwapChartWrapper;
import com.solvator.componentsocial.widget.richeditor.RichEditor;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import standin.StandInServer;

/** Job 23: the brand's other screens, reached as a user reaches them: its activities, the broker ranking and its
 *  search, and the intro its operator writes. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BrandScreensTest {
    private static final StandInServer SERVER = AppHarness.SERVER;
    /**
     * A new DirectoryScreens comes with each test-class instance, and JUnit makes one for every
     * test method.
     */
    private final DirectoryScreens screens = new DirectoryScreens();

    @After
    public void signOut() {
        screens.close();
        // Clearing channels and posts keeps the channel entry and the posts one test adds out of
        // the next test's feed, ranking or opinion lists.
        SERVER.channels.clear();
        SERVER.social.posts.clear();
        UserManager.logout();
    }

    /**
     * Starts the app, runs what start-up posted on the main looper, and returns an Activity for
     * router calls to start from.
     */
    private Activity start() throws Exception {
        AppHarness.startApp();
        shadowOf(Looper.getMainLooper()).idle();
        return screens.open(Activity.class, null);
    }

    /** Opens the owner's brand page as a user does and waits until it shows the brand's name. */
    private BrokerBrandNewActivity openBrandPage(Activity from, int owner, String brandName) throws Exception {
        // The wait on the name ties the return to the page having bound the brand SERVER holds, so
        // callers can look for its tabs right away.
        ActivityRouterHelper.openBrokerBrandNew(from, owner, "");
        BrokerBrandNewActivity page = screens.open(BrokerBrandNewActivity.class, AppHarness.nextScreen(from, Duration.ZERO));
        TextView name = page.findViewById(R.id.tv_top_broker_name);
        waitUntil(() -> name.getText().toString().startsWith(brandName));
        return page;
    }

    @Test
    public void aVisitorSignsUpToABrandsActivityFromItsPage() throws Exception {
        Activity from = start();
        int owner = SERVER.addUser(Map.of("nickName", "EtaDesk"));
        SERVER.socialDirectory.addBrand(owner, "Eta Markets", "Spreads from zero");
        // addActivity returns the activity's map; its brandActivityId is read after sign-up to
        // find the application. "Email" goes with the email field the detail screen then requires.
        Map<String, Object> activity = SERVER.socialDirectory.addActivity(owner, "Eta trading cup", "Trade a month, win a prize", "Email");
        int me = AppHarness.signIn("Entrant");

        ActivityRouterHelper.openBrokerBrandNew(from, owner, "");
        BrokerBrandNewActivity page = screens.open(BrokerBrandNewActivity.class, AppHarness.nextScreen(from, Duration.ZERO));
        View screen = page.getWindow().getDecorView();
        waitUntil(() -> shownTexts(screen).contains("Eta trading cup"));
        // the activity's row reads as one item, not a screen of its own
        View row = DirectoryScreens.textViews(screen).stream().filter(t -> t.getText().toString().equals("Eta trading cup")).findFirst().get();
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The climb stops at the view whose parent is the RecyclerView, i.e. the whole row. For a
        // 1920-pixel screen, the row must be under 640 pixels.
        assertTrue(row.getHeight() < screen.getHeight() / 3);
        clickText(screen, "Eta trading cup");

        // nextScreen reads from page here, since the brand page itself starts the activity screen.
        Intent next = AppHarness.nextScreen(page, Duration.ZERO);
        assertEquals(BrandActivitiesActivity.class.getName(), next.getComponent().getClassName());
        BrandActivitiesActivity detail = screens.open(BrandActivitiesActivity.class, next);
        TextView title = detail.findViewById(R.id.tv_activities_title);
        waitUntil(() -> "Eta trading cup".equals(title.getText().toString()));
        // the activity asks for an email: no sign-up without one
        TextView submit = detail.findViewById(R.id.tv_submit);
        // isClickable is checked before and after setText, so both the blocked state and the
        // unblocked state are asserted.
        assertFalse(submit.isClickable());
        ((EditText) detail.findViewById(R.id.et_email)).setText("entrant@example.com");
        assertTrue(submit.isClickable());
        submit.performClick();
        // brandActivityId is stored as an Integer in the seeded map, hence the cast. It is then
        // the first key of applications, with the applicant id under it.
        int id = (Integer) activity.get("brandActivityId");
        // getOrDefault covers the polls made before any sign-up reaches SERVER.
        waitUntil(() -> SERVER.socialDirectory.applications.getOrDefault(id, Map.of()).containsKey(me));
        assertEquals("entrant@example.com", SERVER.socialDirectory.applications.get(id).get(me).get("email"));
    }

    @Test
    public void theBrandsSignalTabListsTheTradersAtItsBroker() throws Exception {
        Activity from = start();
        int owner = SERVER.addUser(Map.of("nickName", "MuDesk"));
        Map<String, Object> brand = SERVER.socialDirectory.addBrand(owner, "Mu Prime", "");
        // The brand is tied to broker 4401. Of the two traders, only MuTrader is at 4401 and
        // NuTrader is at 4402, so the tab must filter by the brand's broker.
        brand.put("brokerInfo", Map.of("brokerId", 4401));
        brand.put("traderSetting", Map.of("enable", true));
        SERVER.traders.addTrader("MuTrader", "GB", 4401, "Mu Prime", 10000, 0);
        SERVER.traders.addTrader("NuTrader", "GB", 4402, "Nu Brokers", 10000, 0);
        AppHarness.signIn("Watcher");

        BrokerBrandNewActivity page = openBrandPage(from, owner, "Mu Prime");
        View screen = page.getWindow().getDecorView();
        waitUntil(() -> shownTexts(screen).contains(DirectoryScreens.text(R.string.signal)));
        clickText(screen, DirectoryScreens.text(R.string.signal));
        waitUntil(() -> shownTexts(screen).contains("MuTrader"));
        // Checked only after MuTrader shows, once the list is loaded; before that, NuTrader's
        // absence would prove nothing.
        assertFalse(shownTexts(screen).contains("NuTrader"));
    }

    @Test
    public void theBrandsStoryOpensFromItsIntroTab() throws Exception {
        // The page path is registered before start. The wait below holds until UrlManager yields
        // an address for this key, and the story's loaded URL must later contain this path.
        SERVER.pages.put(55001002, "/h5/55001002");
        Activity from = start();
        waitUntil(() -> !UrlManager.Url.getUrlForKey(55001002).isEmpty());
        int owner = SERVER.addUser(Map.of("nickName", "LambdaDesk"));
        Map<String, Object> brand = SERVER.socialDirectory.addBrand(owner, "Lambda FX", "Since 2009");
        // The story title set on the brand map is the text the intro tab must show and the text
        // clicked to open the story.
        brand.put("brandStoryTitle", "How Lambda began");
        AppHarness.signIn("Reader");

        BrokerBrandNewActivity page = openBrandPage(from, owner, "Lambda FX");
        View screen = page.getWindow().getDecorView();
        clickText(screen, DirectoryScreens.text(R.string.social_broker_brand_intro));
        waitUntil(() -> shownTexts(screen).contains("How Lambda began"));
        assertTrue(shownTexts(screen).contains("Since 2009"));
        clickText(screen, "How Lambda began");

        Intent next = AppHarness.nextScreen(page, Duration.ZERO);
        assertEquals(BriefHistoryActivity.class.getName(), next.getComponent().getClassName());
        BriefHistoryActivity story = screens.open(BriefHistoryActivity.class, next);
        WebView web = story.findViewById(R.id.web_view);
        // brandInfoId comes from addBrand's map. Comparing the loaded URL to getBrandUrl(brandId)
        // checks that the web view loaded this brand's story.
        int brandId = (Integer) brand.get("brandInfoId");
        waitUntil(() -> UrlManager.getBrandUrl(brandId).equals(shadowOf(web).getLastLoadedUrl()));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/h5/55001002"));
    }

    @Test
    public void theFeedsBrandsLeadToTheBrokerRankingAndItsSearchOpensOne() throws Exception {
        start();
        int theta = SERVER.addUser(Map.of("nickName", "ThetaDesk"));
        SERVER.socialDirectory.addBrand(theta, "Theta Capital", "");
        // Two more brands, owned by users with no nickname, give the ranking rows that Theta must
        // outrank and that the search must filter out.
        for (String name : new String[] {"Iota Brokers", "Kappa Markets"}) SERVER.socialDirectory.addBrand(SERVER.addUser(Map.of()), name, "");
        for (int i = 0; i < 5; i++) SERVER.social.addPost(theta, "Theta news " + i);
        int me = AppHarness.signIn("Ranker");
        int other = SERVER.addUser(Map.of("nickName", "Ranker2"));
        // Both the signed-in user and Ranker2 follow Theta, giving it two fans, while this test
        // adds none for the other two brands.
        for (int fan : new int[] {me, other}) SERVER.follows.computeIfAbsent(fan, k -> ConcurrentHashMap.newKeySet()).add(theta);
        // the app's channel is out of market review, so the feed shows its brands
        SERVER.channels.add(Map.of("channel_value", com.solvator.basiclib.application.FollowMeApp.getInstance().getFlavorMarket(), "switch", "0"));
        // getGlobalConfig is called directly once the channel entry is added, and the wait holds
        // until the app has stored a non-empty channel list.
        com.solvator.basiclib.utils.global.GlobalConfig.getGlobalConfig(0, null);
        waitUntil(() -> !com.solvator.basiclib.utils.global.GlobalConfig.getSyncChannelAndroid().isEmpty());

        // the feed's "more" beside its brands opens the ranking: the most followed brand first
        MainFragmentActivity main = screens.open(MainFragmentActivity.class, null);
        // Every RecyclerView is scrolled again on each poll, because rows bind only as they come
        // into view.
        waitUntil(() -> {
            // the brands come after the feed's first posts
            for (RecyclerView list : Screens.views(main.getWindow().getDecorView(), RecyclerView.class)) list.scrollToPosition(4);
            return shownTexts(main.getWindow().getDecorView()).contains("Theta Capital");
        });
        // the row's own "more" (each brand in it holds one too)
        View brands = Screens.row(Screens.text(main.getWindow().getDecorView(), "Theta Capital"));
        Screens.views(brands, View.class).stream().filter(v -> v.getId() == R.id.tv_brand_more && v.getParent() == brands)
                .findFirst().get().performClick();
        BrandTopListActivity rank = screens.open(BrandTopListActivity.class, AppHarness.nextScreen(main, Duration.ZERO));
        View screen = rank.getWindow().getDecorView();
        waitUntil(() -> shownTexts(screen).contains("Theta Capital"));

        ((com.solvator.basiclib.widget.titlebar.HeaderView) rank.findViewById(R.id.setting_header)).getShare().performClick();
        // The header's share view is what opens the ranking search; nextScreen reads the Intent
        // from rank.
        Intent next = AppHarness.nextScreen(rank, Duration.ZERO);
        assertEquals(BrokerRankSearchActivity.class.getName(), next.getComponent().getClassName());
        BrokerRankSearchActivity search = screens.open(BrokerRankSearchActivity.class, next);
        View found = search.getWindow().getDecorView();
        ((EditText) search.findViewById(R.id.et_search)).setText("theta");
        // Lower-case "theta" must still find "Theta Capital". Iota's absence, checked after the
        // match shows, proves that the list was filtered.
        waitUntil(() -> shownTexts(found).contains("Theta Capital"));
        assertFalse(shownTexts(found).contains("Iota Brokers"));
        clickText(found, "Theta Capital");
        Intent brand = AppHarness.nextScreen(search, Duration.ZERO);
        assertEquals(BrokerBrandNewActivity.class.getName(), brand.getComponent().getClassName());
        // The brand page is keyed by the owner's id in the userId extra; -1 marks a missing extra.
        assertEquals(theta, brand.getIntExtra("userId", -1));
    }

    @Test
    public void theOperatorRewritesTheBrandIntro() throws Exception {
        Activity from = start();
        AppHarness.signIn("Operator");
        // 77 is the key used both for the seeded HTML and for SetIntroActivity.start; no brand is
        // added for it here.
        SERVER.socialDirectory.intros.put(77, "<p>Founded in 2010</p>");

        SetIntroActivity.Companion.start(from, 77, "Kappa Markets");
        SetIntroActivity edit = screens.open(SetIntroActivity.class, AppHarness.nextScreen(from, Duration.ZERO));
        RichEditor editor = edit.findViewById(R.id.webview);
        // onPageFinished is called by hand on the client the editor set, since Robolectric's
        // WebView runs no page of its own. This lets the editor take in the kept intro.
        WebViewClient page = shadowOf((WebView) editor).getWebViewClient();
        page.onPageFinished(editor, "file:///android_asset/editor.html");
        // the intro kept so far is in the editor
        waitUntil(() -> "<p>Founded in 2010</p>".equals(editor.getHtml()));

        edit.findViewById(R.id.view_header_text_subtitle).performClick();
        String intro = "<p>Founded in 2010, regulated since 2012</p>";
        // URLEncoder.encode turns the tags, commas and spaces into escapes: for example, "<p>"
        // becomes "%3Cp%3E" and each space becomes "+".
        page.shouldOverrideUrlLoading(editor, "re-fml://" + URLEncoder.encode(intro, StandardCharsets.UTF_8));
        // intros under 77 hold the new HTML only once the save has reached SERVER.
        waitUntil(() -> intro.equals(SERVER.socialDirectory.intros.get(77)));
    }

    @Test
    public void aBrokersRatesTabChartsItsSymbolAndItsOpinionTabListsItsPosts() throws Exception {
        Activity from = start();
        int owner = SERVER.addUser(Map.of("nickName", "OmicronDesk"));
        Map<String, Object> brand = SERVER.socialDirectory.addBrand(owner, "Omicron FX", "");
        brand.put("brandType", 1);
        brand.put("brokerInfo", Map.of("brokerId", 4501, "subBrokerIds", List.of()));
        // The quote setting names one symbol, EURUSD, for broker 4501, the same broker given in
        // brokerInfo.
        brand.put("tradeQuoteSetting", Map.of("brokerId", 4501, "mT4Account", "", "symbolItems", List.of(Map.of("symbol", "EURUSD"))));
        SERVER.social.addPost(owner, "Omicron view: EURUSD to range");
        AppHarness.signIn("Analyst");

        BrokerBrandNewActivity page = openBrandPage(from, owner, "Omicron FX");
        View screen = page.getWindow().getDecorView();
        // the Rates tab's spread, swap and quote-quality charts each draw the symbol's history (the page loads them as
        // it opens, or again when pulled down once the tab is there)
        clickText(screen, DirectoryScreens.text(R.string.social_broker_brand_quote));
        waitUntil(() -> page.getQuoteFragment().getView() != null && page.getQuoteFragment().getView().isShown());
        // The refresh listener is the private mListener field. It is read by reflection and called
        // directly, reloading the tab as a pull-down would, with no touch gesture.
        java.lang.reflect.Field pull = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) pull.get(page.findViewById(R.id.sr_refresh_layout))).onRefresh();
        waitUntil(() -> {
            List<com.github.mikephil.charting.charts.Chart> charts = Screens.views(page.getQuoteFragment().getView(), com.github.mikephil.charting.charts.Chart.class);
            // size() == 3 rejects a half-built tab, and a positive entry count on each chart
            // rejects charts bound to empty data.
            return charts.size() == 3 && charts.stream().allMatch(c -> c.getData() != null && c.getData().getEntryCount() > 0);
        });
        // the swap chart keeps its range picker beside its data: "3 months" charts more days than "This month"
        View swapChart = Screens.views(page.getQuoteFragment().getView(), SwapChartWrapper.class).get(0);
        com.github.mikephil.charting.charts.Chart<?> swaps = Screens.views(swapChart, com.github.mikephil.charting.charts.Chart.class).get(0);
        // The entry count under the default range is kept so it can be compared after the range
        // switch.
        int monthEntries = swaps.getData().getEntryCount();
        clickText(swapChart, DirectoryScreens.text(R.string.history_type3));
        String threeMonths = DirectoryScreens.text(R.string.social_broker_brand_trade_rank_three_month);
        // The TimeSelectorPop is searched under the whole screen and must show the three-month
        // label before it is clicked.
        waitUntil(() -> !Screens.views(screen, TimeSelectorPop.class).isEmpty()
                && shownTexts(Screens.views(screen, TimeSelectorPop.class).get(0)).contains(threeMonths));
        clickText(Screens.views(screen, TimeSelectorPop.class).get(0), threeMonths);
        // Both the three-month label on the chart and a larger entry count are needed, so a label
        // change without new data fails.
        waitUntil(() -> shownTexts(swapChart).contains(threeMonths) && swaps.getData().getEntryCount() > monthEntries);
        clickText(screen, DirectoryScreens.text(R.string.social_broker_brand_opinion));
        // The opinion tab must list the post seeded for the owner at the start.
        waitUntil(() -> shownTexts(screen).contains("Omicron view: EURUSD to range"));
    }
}
