/*
 * Robolectric tests of writing posts against AppHarness.SERVER. They cover the short composer
 * (picture, empty body, draft, edit), the long web-editor composer (mention, topic, title, length
 * limit, trade record), and a post detail's order and record pictures. Each test opens screens
 * through Screens.open so that Screens.closeAll can close them and clear the server's posts.
 * Moving between screens is simulated: AppHarness.nextScreen reads the intent a screen started,
 * and that intent is opened, and a picker's result goes back to its caller through
 * shadowOf(...).receiveResult. The private helpers repeat the steps several tests share: picking a
 * topic or a time range, reading a record's orders, keeping a draft, writing a picture and opening
 * the composer.
 */
package com.solvator.componentsocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentsocial.ui.activity.GetMyAttentionActivity;
import com.solvator.componentsocial.ui.activity.blog.SendLongBlogActivity;
import com.solvator.componentsocial.ui.activity.blog.SendShortBlogActivity;
import com.solvator.componentsocial.ui.activity.record.AddThemeActivity;
import com.solvator.componentsocial.ui.activity.record.InsertTradeRecordActivity;
import com.solvator.componentsocial.ui.activity.record.SelectTimeRangActivity;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import java.time.Duration;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import standin.SocialStandIn;

/** A post written from the home feed's write button is kept by the back-end and lists in the author's posts. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SendBlogTest {

    @Before
    public void start() throws Exception {
        Screens.startApp();
    }

    @After
    public void signOut() {
        Screens.closeAll();
        UserManager.logout();
    }

    @Test
    public void aPicturePickedFromTheFeedIsPostedWithItsText() throws Exception {
        int me = AppHarness.signIn("Eva");
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class, null);
        View screen = main.getWindow().getDecorView();
        // The send button appears only once the main screen's fragments have their views, hence
        // the wait.
        assertTrue(Screens.waitFor(() -> screen.findViewById(R.id.iv_send_blog) != null));
        screen.findViewById(R.id.iv_send_blog).performClick();
        assertTrue(Screens.waitFor(() -> screen.findViewById(R.id.cl_send_video) != null));
        // Permissions are granted before the video entry is tapped, so no permission prompt
        // interrupts the picker launch.
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.cl_send_video).performClick();
        // A real PNG is written to the cache directory so the composer has a readable file behind
        // the Uri.
        java.io.File picture = picture(main, "chart.png");
        // The intent started by the tap is the picker request. Handing it back with RESULT_OK and
        // the file's Uri plays the part of the gallery's answer.
        shadowOf(main).receiveResult(AppHarness.nextScreen(main, Duration.ZERO), Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(picture)));

        // the composer opens with the picture
        Intent next = AppHarness.nextScreen(main, Duration.ZERO);
        assertEquals(SendShortBlogActivity.class.getName(), next.getComponent().getClassName());
        SendShortBlogActivity send = Screens.open(SendShortBlogActivity.class, next);
        ((EditText) send.findViewById(R.id.editText)).setText("Long EURUSD into the ECB");
        send.findViewById(R.id.btn_send).performClick();
        // The composer finishing is the signal that the send went through.
        assertTrue(Screens.waitFor(send::isFinishing));
        // Only the signed-in user's posts are kept, so a post by anyone else cannot match.
        List<SocialStandIn.Post> mine = AppHarness.SERVER.social.posts.stream().filter(p -> p.userId == me)
                .collect(Collectors.toList());
        assertEquals(1, mine.size());
        assertEquals("Long EURUSD into the ECB", mine.get(0).body);
        // The single picked picture must reach the server as exactly one file.
        assertEquals(1, mine.get(0).files.size());
    }

    @Test
    public void anEmptyPostIsRefusedAndAnUnsentOneComesBackAsTheDraft() throws Exception {
        AppHarness.signIn("Ida");
        SendShortBlogActivity first = openComposer();
        // nothing written: the screen's own message, and nothing reaches the back-end
        first.findViewById(R.id.btn_send).performClick();
        // Sending with no text should raise the screen's own dialog; the wait lets it show.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(Screens.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                first.getString(R.string.blog_body_cannot_null)));
        // The server still has no posts, because closeAll cleared the previous test's and this
        // send was refused.
        assertEquals(0, AppHarness.SERVER.social.posts.size());

        ((EditText) first.findViewById(R.id.editText)).setText("Half-written idea");
        // Leaving through keepAsDraft saves the text, so a fresh composer should reload it.
        keepAsDraft(first);

        // A new launcher and composer are opened, so the text can only come from the saved draft.
        SendShortBlogActivity second = openComposer();
        assertEquals("Half-written idea", ((EditText) second.findViewById(R.id.editText)).getText().toString());
    }

    @Test
    public void aDraftOfPicturesOnlyComesBackAndIsPosted() throws Exception {
        int me = AppHarness.signIn("Pia");
        Activity feed = Screens.open(Activity.class, null);
        java.util.ArrayList<com.solvator.basiclib.data.viewmodel.PhotoModel> photos = new java.util.ArrayList<>();
        photos.add(new com.solvator.basiclib.data.viewmodel.PhotoModel(picture(feed, "draft.png").getPath()));
        // The composer is opened with one picture and no text, and is then left as a draft.
        com.solvator.basiclib.base.router.ActivityRouterHelper.openSendBlogWithPhotos(photos);
        keepAsDraft(Screens.open(SendShortBlogActivity.class, AppHarness.nextScreen(feed, Duration.ZERO)));

        // the picture comes back with the draft, so the post goes out without words
        SendShortBlogActivity second = openComposer();
        // The draft holds only the picture, and sending it must still succeed with no words.
        second.findViewById(R.id.btn_send).performClick();
        assertTrue(Screens.waitFor(second::isFinishing));
        List<SocialStandIn.Post> mine = AppHarness.SERVER.social.posts.stream().filter(p -> p.userId == me)
                .collect(Collectors.toList());
        assertEquals(1, mine.size());
        assertEquals(1, mine.get(0).files.size());
    }

    @Test
    public void anEditOfAPostIsSavedOverIt() throws Exception {
        int me = AppHarness.signIn("Uma");
        SocialStandIn.Post post = AppHarness.SERVER.social.addPost(me, "Buy gold");
        Activity feed = Screens.open(Activity.class, null);
        // The existing post's id is passed where openComposer passes -1, so the composer edits
        // that post.
        com.solvator.basiclib.base.router.ActivityRouterHelper.openSendBlogForResult(feed, "", post.id, 1);
        SendShortBlogActivity edit = Screens.open(SendShortBlogActivity.class, AppHarness.nextScreen(feed, Duration.ZERO));
        ((EditText) edit.findViewById(R.id.editText)).setText("Buy gold below 2300");
        edit.findViewById(R.id.btn_send).performClick();
        assertTrue(Screens.waitFor(edit::isFinishing));
        // The edit must not add a post: the count stays at one.
        assertEquals(1, AppHarness.SERVER.social.posts.size());
        // The body is read back from the object addPost returned, so this passes only if the
        // server updated that same post.
        assertEquals("Buy gold below 2300", post.body);
    }

    @Test
    public void aLongPostWithAMentionIsSentFromTheFeedsArticleButton() throws Exception {
        int me = AppHarness.signIn("Ned");
        int ola = AppHarness.SERVER.addUser(Map.of("nickName", "Ola"));
        // Ola is added to Ned's follows without replacing any he already has, so Ola is listed in
        // the mention picker.
        AppHarness.SERVER.follows.computeIfAbsent(me, k -> ConcurrentHashMap.newKeySet()).add(ola);
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class, null);
        View screen = main.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> screen.findViewById(R.id.iv_send_blog) != null));
        screen.findViewById(R.id.iv_send_blog).performClick();
        assertTrue(Screens.waitFor(() -> screen.findViewById(R.id.cl_send_article) != null));
        screen.findViewById(R.id.cl_send_article).performClick();
        Intent next = AppHarness.nextScreen(main, Duration.ZERO);
        assertEquals(SendLongBlogActivity.class.getName(), next.getComponent().getClassName());
        SendLongBlogActivity send = Screens.open(SendLongBlogActivity.class, next);
        WebView editor = send.findViewById(R.id.webview);
        // Robolectric's WebView runs no page. The test calls the client's onPageFinished itself
        // and later feeds the page's callbacks through shouldOverrideUrlLoading.
        WebViewClient page = shadowOf(editor).getWebViewClient();
        page.onPageFinished(editor, "file:///android_asset/editor.html");

        // @: the people I follow, one picked goes into the editor as a mention
        send.findViewById(R.id.at_person_image).performClick();
        Intent pick = AppHarness.nextScreen(send, Duration.ZERO);
        assertEquals(GetMyAttentionActivity.class.getName(), pick.getComponent().getClassName());
        GetMyAttentionActivity people = Screens.open(GetMyAttentionActivity.class, pick);
        View list = people.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.text(list, "Ola") != null));
        // Screens.row climbs from Ola's text to the list row, and clicking that row picks Ola and
        // finishes the picker.
        Screens.row(Screens.text(list, "Ola")).performClick();
        assertTrue(people.isFinishing());
        // The picker's result code and intent are handed back to the composer, as the system would
        // on return.
        shadowOf(send).receiveResult(pick, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        // The mention tag is built from Ola's id; if the id were 3 it would read "[[4,@Ola,3]]".
        // The editor must receive it URL-encoded in the last script it evaluated, and that script
        // is the assertion's failure message.
        String tag = "[[4,@Ola," + ola + "]]";
        assertTrue(shadowOf(editor).getLastEvaluatedJavascript(), Screens.waitFor(() -> String.valueOf(
                shadowOf(editor).getLastEvaluatedJavascript()).contains(URLEncoder.encode(tag, StandardCharsets.UTF_8))));

        // #: the topic picker lists the topics under their category's tab, finds one by its title, and the post carries the one picked
        int gold = AppHarness.SERVER.socialDirectory.addTopic("Gold desk", "Metals");
        pickTopic(send, "Gold desk", "gold");

        // the page reports the title and a body too short to send: the screen's own message
        page.shouldOverrideUrlLoading(editor, "re-title://" + URLEncoder.encode("Gold into the Fed", StandardCharsets.UTF_8));
        page.shouldOverrideUrlLoading(editor, "re-callback://" + URLEncoder.encode("<p>Buy</p>", StandardCharsets.UTF_8));
        send.findViewById(R.id.btn_send).performClick();
        page.shouldOverrideUrlLoading(editor, "re-fml://" + URLEncoder.encode("Buy", StandardCharsets.UTF_8));
        // A body of just "Buy" is below the long post's minimum, so the length-limit dialog must
        // appear.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && Screens.text(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView(), send.getString(R.string.social_long_blog_content_minlimit)) != null));
        // The post count is recorded here, so the successful send below must add exactly one post,
        // which is then found at this index.
        int before = AppHarness.SERVER.social.posts.size();

        String body = "Gold holds above 2400 before the Fed, says " + tag;
        page.shouldOverrideUrlLoading(editor, "re-callback://" + URLEncoder.encode("<p>" + body + "</p>", StandardCharsets.UTF_8));
        send.findViewById(R.id.btn_send).performClick();
        page.shouldOverrideUrlLoading(editor, "re-fml://" + URLEncoder.encode(body, StandardCharsets.UTF_8));
        assertTrue(Screens.waitFor(send::isFinishing));
        // The composer was opened for a result, and a successful send must finish it with
        // RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        assertEquals(before + 1, AppHarness.SERVER.social.posts.size());
        SocialStandIn.Post post = AppHarness.SERVER.social.posts.get(before);
        assertEquals(me, post.userId);
        assertEquals(SocialStandIn.LONG, post.contentType);
        assertEquals("Gold into the Fed", post.title);
        assertEquals(body, post.body);
        // The post carries the picked topic's id as a string; a topic id of 5 gives ["5"].
        assertEquals(List.of(String.valueOf(gold)), post.labelIds);

    }

    @Test
    public void aTopicPickedForALongPostShowsInItsLabelStrip() throws Exception {
        AppHarness.signIn("Rhea");
        Activity feed = Screens.open(Activity.class, null);
        // The long composer is opened directly by the router, without going through the feed's
        // menu.
        com.solvator.basiclib.base.router.ActivityRouterHelper.openSendLongBlog(feed, 103);
        SendLongBlogActivity send = Screens.open(SendLongBlogActivity.class, AppHarness.nextScreen(feed, Duration.ZERO));
        WebView editor = send.findViewById(R.id.webview);
        shadowOf(editor).getWebViewClient().onPageFinished(editor, "file:///android_asset/editor.html");
        AppHarness.SERVER.socialDirectory.addTopic("Oil desk", "Metals");
        // The search uses a lowercase word of the title, and the title itself must be found in the
        // search results.
        pickTopic(send, "Oil desk", "oil");
        View labels = send.findViewById(R.id.labels_view);
        // The picked topic's title must appear in the composer's label strip.
        assertTrue(Screens.waitFor(() -> Screens.text(labels, "Oil desk") != null));
    }

    @Test
    public void aTradeRecordAsksForItsAccountBeforeItsTimeRange() throws Exception {
        AppHarness.signIn("Quin");
        Activity feed = Screens.open(Activity.class, null);
        com.solvator.basiclib.base.router.ActivityRouterHelper.openSendLongBlog(feed, 103);
        SendLongBlogActivity send = Screens.open(SendLongBlogActivity.class, AppHarness.nextScreen(feed, Duration.ZERO));
        send.findViewById(R.id.record_text).performClick();
        Intent next = AppHarness.nextScreen(send, Duration.ZERO);
        assertEquals(InsertTradeRecordActivity.class.getName(), next.getComponent().getClassName());
        InsertTradeRecordActivity record = Screens.open(InsertTradeRecordActivity.class, next);

        // no trading account chosen: the time range is not offered, the screen says why
        record.findViewById(R.id.leftTimeLayout).performClick();
        // Draining the looper lets the toast post, so latestToastText can read it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(record.getString(R.string.social_please_select_trade_account_hint), latestToastText());
        // With no account selected, tapping the time range starts no screen.
        assertEquals(null, shadowOf(record).peekNextStartedActivity());

        // with a live account the record screen takes it, and its time range opens with no day chosen
        AppHarness.SERVER.trade.addAccount(UserManager.getUserId(), 7, "Broker", "7001", 5000);
        // The account is added on the server and then fetched, and serverSaw confirms the request
        // reached the server.
        com.solvator.basiclib.manager.AccountManager.INSTANCE.fetchAccounts(null);
        assertTrue(AppHarness.serverSaw("GET /api/v3/account/common/mine"));
        send.findViewById(R.id.record_text).performClick();
        // A new record screen is opened, so that it reads the freshly fetched account.
        record = Screens.open(InsertTradeRecordActivity.class, AppHarness.nextScreen(send, Duration.ZERO));
        // `record` is reassigned above, so the lambda needs this separate, effectively final
        // reference.
        InsertTradeRecordActivity shown = record;
        assertTrue(Screens.waitFor(() -> Screens.text(shown.getWindow().getDecorView(), "7001") != null));
        record.findViewById(R.id.leftTimeLayout).performClick();
        SelectTimeRangActivity range = Screens.open(SelectTimeRangActivity.class, AppHarness.nextScreen(record, Duration.ZERO));
        // The range picker starts with 0 selected, formatted through the string resource.
        assertEquals(range.getString(R.string.social_selected_txt, 0),
                ((TextView) range.findViewById(R.id.tv_selected_order_num)).getText().toString());
    }

    @Test
    public void aTradersRecordOverDaysWithoutClosedTradesKeepsNoEarlierCurve() throws Exception {
        int me = AppHarness.signIn("Tara");
        standin.TradeStandIn trade = AppHarness.SERVER.trade;
        standin.TradeStandIn.Account live = trade.addAccount(me, 7, "Broker", "7002", 5000);
        // Marks the account as a trader's.
        live.userType = 1; // a trader's account
        // This trade's close time is moved 10 days (864000 s) into the past; the USDJPY trade
        // below closes now.
        trade.closePosition(live, trade.openPosition(live, "EURUSD", true, 0.5)).closeTime -= 10 * 86400;
        trade.closePosition(live, trade.openPosition(live, "USDJPY", false, 0.2));
        com.solvator.basiclib.manager.AccountManager.INSTANCE.fetchAccounts(null);
        assertTrue(AppHarness.serverSaw("GET /api/v3/account/common/mine"));
        Activity feed = Screens.open(Activity.class, null);
        com.solvator.basiclib.base.router.ActivityRouterHelper.openSendLongBlog(feed, 103);
        SendLongBlogActivity send = Screens.open(SendLongBlogActivity.class, AppHarness.nextScreen(feed, Duration.ZERO));
        send.findViewById(R.id.record_text).performClick();
        InsertTradeRecordActivity record = Screens.open(InsertTradeRecordActivity.class, AppHarness.nextScreen(send, Duration.ZERO));
        assertTrue(Screens.waitFor(() -> Screens.text(record.getWindow().getDecorView(), "7002") != null));

        // the last twelve days, with both closed trades, draw the trader's curve
        long now = System.currentTimeMillis() / 1000;
        // Twelve days back to one minute ahead covers both close times, so the chart should hold 2
        // entries.
        pickRange(record, now - 12 * 86400, now + 60);
        com.solvator.componentsocial.widget.chart.FMOrderLineChart chart = record.findViewById(R.id.chartTrader);
        TextView range = record.findViewById(R.id.tvTimeRangTrader);
        assertTrue(Screens.waitFor(() -> chart.getData() != null && chart.getData().getEntryCount() == 2));
        // The current range label is saved, so the wait below can tell when the new range has been
        // applied.
        String shown = range.getText().toString();
        // days a month ago, when no trade closed: the earlier curve is not shown with them
        pickRange(record, now - 40 * 86400, now - 30 * 86400);
        // The changed range label shows that the new range was applied. Only then may the chart be
        // empty or have no data.
        assertTrue(Screens.waitFor(() -> !range.getText().toString().equals(shown)));
        assertTrue(chart.getData() == null || chart.getData().getEntryCount() == 0);
    }

    /** Picks a time range for the record as its range picker hands it back (seconds). */
    private static void pickRange(InsertTradeRecordActivity record, long start, long end) throws Exception {
        Thread.sleep(1100); // the range button takes one tap a second
        record.findViewById(R.id.leftTimeLayout).performClick();
        // The intent the tap started is the range picker's request; its result goes back to the
        // record screen without the picker being opened.
        Intent picker = AppHarness.nextScreen(record, Duration.ZERO);
        shadowOf(record).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("startTime", start).putExtra("entTime", end).putExtra("totalDay", (int) ((end - start) / 86400)));
    }

    @Test
    public void aPostsOrderAndRecordPicturesShowTheAuthorsOrdersToAViewerWhoIsNoTrader() throws Exception {
        standin.TradersStandIn traders = AppHarness.SERVER.traders;
        // addTrader returns the author's id, and addTrade returns the EURUSD trade's id for the
        // order picture below.
        int author = traders.addTrader("Rhea", "GB", 7, "Broker", 5000, 0);
        long euro = traders.addTrade(author, 1, "EURUSD", 0, 0.5, 120, 24, 6, 4);
        traders.addTrade(author, 1, "GBPUSD", 1, 0.3, -40, -13, 5, 3);
        SocialStandIn.Post post = AppHarness.SERVER.social.addPost(author, "My week");
        long now = System.currentTimeMillis() / 1000;
        AppHarness.signIn("Ned");
        // The viewer is signed in after the author is seeded and must not be a trader, which is
        // the case the test name describes.
        assertTrue(!UserManager.isTrader());
        Activity feed = Screens.open(Activity.class, null);
        com.solvator.basiclib.base.router.ActivityRouterHelper.toBlogDetail(feed,
                new com.solvator.basiclib.data.viewmodel.BlogDetailModel(post.id, 0, "index/recommend", false, "", false, false, null), 0);
        Activity detail = Screens.open(com.solvator.componentsocial.ui.activity.BlogDetailActivity.class,
                AppHarness.nextScreen(feed, Duration.ZERO));
        // The detail screen's first WebView exposes a script interface named "__fm_native__". The
        // test calls it as the page's pictures would.
        com.solvator.basiclib.mvp.base.WebPresenter<?> script = (com.solvator.basiclib.mvp.base.WebPresenter<?>) shadowOf(
                Screens.views(detail.getWindow().getDecorView(), WebView.class).get(0)).getJavascriptInterface("__fm_native__");

        // the post's order picture opens the order's card
        script.syncAppState("{\"code\":48001002,\"params\":{\"id\":" + euro + ",\"blogId\":" + post.id
                + "},\"resolveName\":\"ok\",\"rejectName\":\"no\"}");
        View page = detail.getWindow().getDecorView();
        // The order card is shown once the author's name and the order number appear.
        assertTrue(Screens.waitFor(() -> Screens.text(page, "Rhea #1") != null));
        assertEquals("EURUSD", ((TextView) page.findViewById(R.id.tvSymbol)).getText().toString());

        // its trade-record picture (the author's closed orders of the last week) opens the record's orders
        script.syncAppState("{\"code\":48001001,\"params\":{\"userId\":" + author + ",\"accountIndex\":1,\"beginDate\":\""
                + (now - 7 * 86400) + "\",\"endDate\":\"" + now + "\",\"blogId\":" + post.id
                + "},\"resolveName\":\"ok\",\"rejectName\":\"no\"}");
        // The record picture starts a new screen. The wait runs until one is queued, and that
        // screen is then opened.
        assertTrue(Screens.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null));
        String rows = recordOrders(Screens.open(com.solvator.componentsocial.ui.activity.ThemeAndAttentionActivity.class,
                AppHarness.nextScreen(detail, Duration.ZERO)));
        // Both of the author's trades fall in the range, so both symbols must be among the orders;
        // the collected rows form the failure message.
        assertTrue(rows, rows.contains("EURUSD") && rows.contains("GBPUSD"));
    }

    @Test
    public void theTradeRecordOfAnAccountOnlyTheTradePartWasGivenListsItsOrdersToAViewer() throws Exception {
        standin.TradeStandIn trade = AppHarness.SERVER.trade;
        int author = AppHarness.SERVER.addUser(Map.of("nickName", "Brannock"));
        standin.TradeStandIn.Account live = trade.addAccount(author, 7, "Harbor", "55321", 8000);
        trade.closePosition(live, trade.openPosition(live, "EURUSD", true, 0.5));
        trade.closePosition(live, trade.openPosition(live, "USDJPY", false, 0.2));
        long now = System.currentTimeMillis() / 1000;
        AppHarness.signIn("Ned");
        Activity feed = Screens.open(Activity.class, null);

        // a record picture of his last week on account #2 opens the record's page
        com.solvator.basiclib.base.router.ActivityRouterHelper.openFansAndAttention(feed, String.valueOf(now - 7 * 86400),
                String.valueOf(now), -1, author, live.index);
        Activity record = Screens.open(com.solvator.componentsocial.ui.activity.ThemeAndAttentionActivity.class,
                AppHarness.nextScreen(feed, Duration.ZERO));
        String rows = recordOrders(record);
        assertTrue(rows, rows.contains("EURUSD") && rows.contains("USDJPY"));
        TextView range = record.findViewById(R.id.tvTimeRangTrader);
        // The range label must be filled in, and the check after it ensures no part of it reads
        // "null".
        assertTrue(Screens.waitFor(() -> range.getText().length() > 0));
        assertTrue(range.getText().toString(), !range.getText().toString().contains("null"));
    }

    /** The record's page: its chart as the list's header, then the orders; returns the orders' texts. */
    private static String recordOrders(Activity record) throws InterruptedException {
        // At least 3 items are needed: the chart header plus the two orders.
        assertTrue(Screens.waitFor(() -> record.findViewById(R.id.order_details_recycler) != null && ((androidx.recyclerview
                .widget.RecyclerView) record.findViewById(R.id.order_details_recycler)).getAdapter().getItemCount() >= 3));
        androidx.recyclerview.widget.RecyclerView orders = record.findViewById(R.id.order_details_recycler);
        StringBuilder rows = new StringBuilder();
        // Position 0 is the chart header, so collection starts at 1.
        for (int i = 1; i < orders.getAdapter().getItemCount(); i++) { // the user scrolls down the orders
            orders.scrollToPosition(i);
            // A condition that is always true runs one 20 ms round of the looper, so the
            // scrolled-to row is laid out before its texts are read.
            Screens.waitFor(() -> true);
            for (int c = 0; c < orders.getChildCount(); c++) {
                // Every attached row past the header is appended, so a row can appear more than
                // once; callers only check for contained symbols.
                if (orders.getChildAdapterPosition(orders.getChildAt(c)) > 0) rows.append(Screens.texts(orders.getChildAt(c)));
            }
        }
        return rows.toString();
    }

    /** Picks the topic from the long post's topic picker, found by searching for a word of its title. */
    private static void pickTopic(Activity send, String title, String search) throws Exception {
        send.findViewById(R.id.at_topic_image).performClick();
        Intent themes = AppHarness.nextScreen(send, Duration.ZERO);
        AddThemeActivity picker = Screens.open(AddThemeActivity.class, themes);
        View tabs = picker.getWindow().getDecorView();
        // The picker is ready once its "Topics" tab and the topic's title are both shown.
        assertTrue(Screens.waitFor(() -> Screens.text(tabs, "Topics") != null && Screens.text(tabs, title) != null));
        ((EditText) picker.findViewById(R.id.etSearch)).setText(search);
        View found = picker.findViewById(R.id.searchRv);
        assertTrue(Screens.waitFor(() -> Screens.text(found, title) != null));
        Screens.row(Screens.text(found, title)).performClick();
        // Picking a row must finish the picker, so its result can be handed back to the composer.
        assertTrue(picker.isFinishing());
        shadowOf(send).receiveResult(themes, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static String latestToastText() {
        // A toast with plain text is read directly. Otherwise the first TextView of the toast's
        // custom view is used, and the result is null when there is no toast or no view.
        if (org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? null
                : Screens.views(toast.getView(), android.widget.TextView.class).get(0).getText().toString();
    }

    /** Leaves the composer keeping what it holds as the draft. */
    private static void keepAsDraft(SendShortBlogActivity composer) throws Exception {
        // Back does not leave at once. It offers a save choice (tv_blog_save), which is tapped
        // once it appears.
        composer.onBackPressed();
        View screen = composer.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> screen.findViewById(R.id.tv_blog_save) != null));
        screen.findViewById(R.id.tv_blog_save).performClick();
        assertTrue(Screens.waitFor(composer::isFinishing));
    }

    /** A small picture in the app's cache, as the gallery would hand it over. */
    private static java.io.File picture(Activity activity, String name) throws Exception {
        java.io.File picture = new java.io.File(activity.getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            // The bitmap is a 60×40 ARGB PNG. try-with-resources closes the stream before the file
            // is handed to the app.
            android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    /** The composer as the feed's write menu opens it. */
    private static SendShortBlogActivity openComposer() throws Exception {
        // Each call opens a new blank launcher screen, so the composer is started from a fresh
        // screen each time.
        Activity feed = Screens.open(Activity.class, null);
        com.solvator.basiclib.base.router.ActivityRouterHelper.openSendBlogForResult(feed, "", -1, 123);
        return Screens.open(SendShortBlogActivity.class, AppHarness.nextScreen(feed, Duration.ZERO));
    }
}
