/*
 * Drives the chat screens end to end under Robolectric against the server that AppHarness runs.
 * Each test starts the app, signs a user in, adds peers or follows on AppHarness.SERVER, reaches
 * the main screen through mainScreen, then taps views and waits with waitUntil, which advances the
 * main looper. Assertions check both what the screens show and what the server recorded, such as
 * received messages, stored uploads and blacklists. Every screen opened through open() is kept in
 * the static OPENED list, and closeAll() tears those screens down in @After before logout.
 * GroupChatTest reuses the static helpers here.
 */
package com.solvator.componentchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solvator.basiclib.im.message.FMTextMessageContent;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.im.message.UserCardContent;
import com.solvator.componentchat.newim.ui.activity.ConversationActivity;
import com.solvator.componentchat.newim.ui.activity.NewConversationActivity;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import standin.ChatStandIn;

/** Chat (job 34): the message tab lists the conversations, a chat shows and sends messages, both sides hear them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ChatTest {
    /**
     * Kept only for the picture test, which grants permissions on it and writes the picture into
     * its cache directory.
     */
    private Application app;

    @Before
    public void start() throws Exception {
        // Runs before each test, so every test begins with a started app and a fresh Application
        // instance.
        app = AppHarness.startApp();
    }

    @After
    public void signOut() {
        // Runs after every test, even a failing one. Screens are closed first, then the user is
        // logged out, so the next test starts with OPENED empty and nobody signed in.
        ChatTest.closeAll();
        UserManager.logout();
    }

    @Test
    public void aMessageFromAnotherUserShowsInTheMessageTabAndTheReplyReachesThem() throws Exception {
        int me = AppHarness.signIn("Alice");
        int bob = AppHarness.SERVER.addUser(Map.of("nickName", "Bob"));
        MainFragmentActivity main = mainScreen();

        // Bob's text goes out through the server's chat to Alice's IM id. Its payload is built by
        // payload() from the app's own text content class, so the client decodes it as a normal
        // message.
        AppHarness.SERVER.chat.sendAs(bob, 0, ChatStandIn.imId(me), payload(new FMTextMessageContent("Hi Alice")));
        // the chat tab's badge counts it
        TextView badge = main.findViewById(R.id.unread_number_tip);
        // A badge showing exactly "1" proves the client received the message before the chat tab
        // is opened.
        waitUntil(() -> badge.isShown() && "1".contentEquals(badge.getText()));
        main.findViewById(R.id.tab_chat_room).performClick();
        View row;
        // On a timeout, the view tree and the client's conversation count are printed and the same
        // error is rethrown. The test still fails, but the log shows what the screen held.
        try {
            row = waitForRow(main, "Bob");
        } catch (AssertionError e) {
            StringBuilder out = new StringBuilder();
            dump(main.getWindow().getDecorView(), "", out);
            System.out.println("DUMP\n" + out + "\nCONV " + ChatManager.Instance().getConversationList(null, null).size());
            throw e;
        }
        assertEquals("Hi Alice", ((TextView) row.findViewById(R.id.tv_message)).getText().toString());
        // The unread count on the row is 1 because one message arrived and the chat has not been
        // opened yet.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_unread)).getText().toString());

        row.findViewById(R.id.cl_root).performClick();
        // Only the started intent is read here, so its target class and its conversation extra can
        // be checked before the screen is actually built.
        Intent open = AppHarness.nextScreen(main, Duration.ZERO);
        assertEquals(ConversationActivity.class.getName(), open.getComponent().getClassName());
        Conversation conversation = open.getParcelableExtra("conversation");
        assertEquals(ChatStandIn.imId(bob), conversation.target);

        // The same intent is then opened as the system would, so the chat starts from the
        // conversation it carries.
        ConversationActivity chat = ChatTest.open(ConversationActivity.class, open);
        waitShows(chat, "Hi Alice");
        // Alice does not follow Bob: the chat offers to follow him, above the input
        waitUntil(() -> chat.findViewById(R.id.cl_top_attention).isShown() && chat.findViewById(R.id.et_input).isShown());
        ((EditText) chat.findViewById(R.id.et_input)).setText("Hello Bob");
        chat.findViewById(R.id.view_send_click).performClick();
        // Waiting on the server first shows the send reached Bob; the UI check follows.
        waitUntil(() -> texts(AppHarness.SERVER.chat.received(bob)).contains("Hello Bob"));
        waitShows(chat, "Hello Bob");
        // Bob's list holds his own text followed by Alice's reply, in that order, and no other
        // text messages, since texts() keeps only text payloads.
        assertEquals(List.of("Hi Alice", "Hello Bob"), texts(AppHarness.SERVER.chat.received(bob)));
    }

    @Test
    public void deleteAndBlockOfferedInAStrangersChatBlocksThem() throws Exception {
        int me = AppHarness.signIn("Alice");
        int bob = AppHarness.SERVER.addUser(Map.of("nickName", "Bob"));
        MainFragmentActivity main = mainScreen();
        AppHarness.SERVER.chat.sendAs(bob, 0, ChatStandIn.imId(me), payload(new FMTextMessageContent("Hi Alice")));
        // the message has reached Alice's client (the chat tab counts it) before she opens the chat
        TextView badge = main.findViewById(R.id.unread_number_tip);
        waitUntil(() -> badge.isShown() && "1".contentEquals(badge.getText()));
        // Opening the chat directly through the router skips the message list; the badge wait
        // above already proved the message arrived.
        ActivityRouterHelper.openChatWithContext(new Conversation(Conversation.ConversationType.Single, ChatStandIn.imId(bob)), main);
        ConversationActivity chat = open(ConversationActivity.class, AppHarness.nextScreen(main, Duration.ZERO));
        waitShows(chat, "Hi Alice");

        // Alice does not follow Bob: the tip above the input offers to block him
        TextView tip = chat.findViewById(R.id.tv_attention_tip);
        waitUntil(tip::isShown);
        // The tip's offer is a ClickableSpan inside its text. performClick on the TextView would
        // not reach the span, so the first span's onClick is called directly.
        android.text.Spanned text = (android.text.Spanned) tip.getText();
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(tip);
        String deleteAndBlock = chat.getString(R.string.chat_block_delete);
        waitShows(chat, deleteAndBlock);
        // find returns the visible TextView whose whole text equals the option, and that view is
        // clicked.
        find(chat.getWindow().getDecorView(), deleteAndBlock).performClick();
        // getOrDefault with an empty set makes a missing blacklist entry read as "not yet blocked"
        // instead of failing. The wait ends once Bob's IM id is in Alice's list.
        waitUntil(() -> AppHarness.SERVER.chat.blacklists.getOrDefault(me, java.util.Set.of()).contains(ChatStandIn.imId(bob)));
    }

    @Test
    public void aNewChatFindsTheUserBySearchAndOpensTheChat() throws Exception {
        AppHarness.signIn("Alice");
        int bob = AppHarness.SERVER.addUser(Map.of("nickName", "Quentin Quill"));
        MainFragmentActivity main = mainScreen();

        main.findViewById(R.id.tab_chat_room).performClick();
        // The new-chat button only exists once the chat tab has been laid out, so the test waits
        // for it before clicking.
        waitUntil(() -> main.findViewById(R.id.image_view) != null);
        main.findViewById(R.id.image_view).performClick();
        Intent newChat = AppHarness.nextScreen(main, Duration.ZERO);
        assertEquals(NewConversationActivity.class.getName(), newChat.getComponent().getClassName());
        NewConversationActivity search = open(NewConversationActivity.class, newChat);
        ((EditText) search.findViewById(R.id.et_search)).setText("Quill");

        // Typing the query starts the search; waitForRow waits until the matching user's row is
        // bound in the result list.
        waitForRow(search, "Quentin Quill").performClick();
        Intent chat = AppHarness.nextScreen(search, Duration.ZERO);
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(ChatStandIn.imId(bob), ((Conversation) chat.getParcelableExtra("conversation")).target);
        // The request log must contain this exact method and path, which shows the result came
        // from the server search.
        assertTrue(AppHarness.SERVER.requests.contains("GET /api/v4/im2/search"));
    }

    @Test
    public void aUserCardSharedToAContactReachesThemAsTheAppsOwnMessage() throws Exception {
        int me = AppHarness.signIn("Alice");
        int bob = AppHarness.SERVER.addUser(Map.of("nickName", "Basil Brook"));
        int carol = AppHarness.SERVER.addUser(Map.of("nickName", "Carol"));
        // Following Bob makes him one of Alice's contacts, so he is listed as a share target.
        AppHarness.SERVER.follows.put(me, java.util.Set.of(bob));
        MainFragmentActivity main = mainScreen();
        // the main screen fetches the contacts
        waitUntil(() -> com.solvator.basiclib.manager.ContactManager.searchContacts("Basil Brook").size() == 1);

        UserCardContent card = new UserCardContent();
        card.setUserId(String.valueOf(carol));
        card.setNickName("Carol");
        // The share screen receives the card as content to send to whichever contact is picked.
        ActivityRouterHelper.openNewConversationWithContent(main, 2, card);
        NewConversationActivity share = open(NewConversationActivity.class, AppHarness.nextScreen(main, Duration.ZERO));
        waitForRow(share, "Basil Brook").performClick();

        // Exactly one message must arrive: the card, with no extra text.
        waitUntil(() -> AppHarness.SERVER.chat.received(bob).size() == 1);
        JsonObject payload = AppHarness.SERVER.chat.received(bob).get(0).getAsJsonObject("payload");
        // The payload must carry the content type the app uses for this card, and its content
        // string must name Carol.
        assertEquals(1002, payload.get("contentType").getAsInt());
        assertTrue(payload.get("content").getAsString().contains("Carol"));
        // The share screen finishes itself once the card is sent.
        assertTrue(share.isFinishing());
    }

    @Test
    @org.robolectric.annotation.Config(shadows = NumericAddressesOnly.class)
    public void aPictureChosenInTheChatIsUploadedAndShowsInTheChatAndTheList() throws Exception {
        int me = AppHarness.signIn("Alice");
        int bob = AppHarness.SERVER.addUser(Map.of("nickName", "Bob"));
        // one writes to a user one follows (or who wrote first)
        AppHarness.SERVER.follows.put(me, java.util.Set.of(bob));
        MainFragmentActivity main = mainScreen();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A 60 by 40 PNG is written to the cache; its bytes are compared later with what the
        // server stored.
        java.io.File picture = new java.io.File(app.getCacheDir(), "chart.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }

        ActivityRouterHelper.openChatWithContext(new Conversation(Conversation.ConversationType.Single, ChatStandIn.imId(bob)), main);
        ConversationActivity chat = open(ConversationActivity.class, AppHarness.nextScreen(main, Duration.ZERO));
        waitUntil(() -> chat.findViewById(R.id.et_input) != null);
        // with nothing typed the send button picks a picture
        chat.findViewById(R.id.view_send_click).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // The GET_CONTENT request is answered as a user's choice would be, with the file's URI as
        // the result data.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));

        waitUntil(() -> !AppHarness.SERVER.chat.received(bob).isEmpty());
        JsonObject payload = AppHarness.SERVER.chat.received(bob).get(0).getAsJsonObject("payload");
        assertEquals(1011, payload.get("contentType").getAsInt());
        // The content field is itself a JSON string, so it is parsed again to reach remoteUrl.
        String url = new Gson().fromJson(payload.get("content").getAsString(), JsonObject.class).get("remoteUrl").getAsString();
        // This takes the first stored key, which assumes the picture is the only object uploaded
        // in this test.
        String stored = AppHarness.SERVER.chat.storedObjects.keySet().iterator().next();
        // The message's URL must end with the stored object's key. The URL is the assertion
        // message, so a failure shows it.
        assertTrue(url, url.endsWith(stored));
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(picture.toPath()),
                AppHarness.SERVER.chat.storedObjects.get(stored)));
        waitUntil(() -> chat.findViewById(R.id.imageView) != null && chat.findViewById(R.id.imageView).isShown());

        main.findViewById(R.id.tab_chat_room).performClick();
        // The list row previews a picture message with a fixed bracketed tag instead of the file.
        assertEquals("[图片]", ((TextView) waitForRow(main, "Bob").findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void aPostSharedToAContactShowsAsItsCardInTheListAndTheChat() throws Exception {
        int me = AppHarness.signIn("Alice");
        int bob = AppHarness.SERVER.addUser(Map.of("nickName", "Basil Brook"));
        AppHarness.SERVER.follows.put(me, java.util.Set.of(bob));
        MainFragmentActivity main = mainScreen();
        waitUntil(() -> com.solvator.basiclib.manager.ContactManager.searchContacts("Basil Brook").size() == 1);

        com.solvator.basiclib.im.message.BlogMessageContent post = new com.solvator.basiclib.im.message.BlogMessageContent();
        post.setWeiboId("77");
        post.setTitle("Gold breaks out");
        post.setNickName("Carol");
        // The share screen opens with the post as the content to send.
        ActivityRouterHelper.openNewConversationWithContent(main, 3, post);
        NewConversationActivity share = open(NewConversationActivity.class, AppHarness.nextScreen(main, Duration.ZERO));
        waitForRow(share, "Basil Brook").performClick();
        // Sharing a post asks for confirmation. clickDialogButton returns false until the dialog
        // is shown, so waitUntil keeps retrying it.
        waitUntil(() -> GroupChatTest.clickDialogButton(share.getString(R.string.confirm)));

        waitUntil(() -> !AppHarness.SERVER.chat.received(bob).isEmpty());
        assertEquals(1003, AppHarness.SERVER.chat.received(bob).get(0).getAsJsonObject("payload").get("contentType").getAsInt());
        main.findViewById(R.id.tab_chat_room).performClick();
        View row = waitForRow(main, "Basil Brook");
        // The preview joins the localized micro_blog label in brackets with the title, for example
        // "[" + label + "]Gold breaks out".
        assertEquals("[" + main.getString(R.string.micro_blog) + "]Gold breaks out",
                ((TextView) row.findViewById(R.id.tv_message)).getText().toString());
        row.findViewById(R.id.cl_root).performClick();
        ConversationActivity chat = open(ConversationActivity.class, AppHarness.nextScreen(main, Duration.ZERO));
        // The chat renders the post as a card showing both its title and its author's name.
        waitShows(chat, "Gold breaks out");
        waitShows(chat, "Carol");
    }

    @Test
    public void aPostCardReceivedInAChatOpensThePostUnderItsAuthorsName() throws Exception {
        int me = AppHarness.signIn("Alice");
        int bob = AppHarness.SERVER.addUser(Map.of("nickName", "Bob"));
        MainFragmentActivity main = mainScreen();
        com.solvator.basiclib.im.message.BlogMessageContent post = new com.solvator.basiclib.im.message.BlogMessageContent();
        post.setWeiboId("77");
        post.setTitle("Gold breaks out");
        post.setNickName("Carol");
        // Bob sends the post card itself to Alice, encoded the same way the app encodes it.
        AppHarness.SERVER.chat.sendAs(bob, 0, ChatStandIn.imId(me), payload(post));
        TextView badge = main.findViewById(R.id.unread_number_tip);
        waitUntil(() -> badge.isShown() && "1".contentEquals(badge.getText()));
        ActivityRouterHelper.openChatWithContext(new Conversation(Conversation.ConversationType.Single, ChatStandIn.imId(bob)), main);
        ConversationActivity chat = open(ConversationActivity.class, AppHarness.nextScreen(main, Duration.ZERO));
        waitShows(chat, "Gold breaks out");

        View card = find(chat.getWindow().getDecorView(), "Gold breaks out");
        while (card.getId() != R.id.contentFrameLayout) card = (View) card.getParent();
        card.performClick();
        Intent detail = AppHarness.nextScreen(chat, Duration.ZERO);
        // The detail screen receives the post as a parcelable blogInfo extra. Its title and name
        // come from the card, so the name is the author's, Carol, and not the sender's.
        com.solvator.basiclib.net.model.newmodel.request.BlogToWebRequest blog = detail.getParcelableExtra("blogInfo");
        assertEquals("Gold breaks out", blog.getTitle());
        assertEquals("Carol", blog.getName());
    }

    /** Logs the app into the main screen as the launcher does for a signed-in user, IM connected. */
    static MainFragmentActivity mainScreen() throws Exception {
        SPUtils.getInstance().put("is_first_install", false);
        // an earlier test's user left its IM login saved (the tests log out without the app's logout screen)
        if (!ChatStandIn.imId(UserManager.getUserId()).equals(SPUtils.getInstance().getString("im_wildfirechat_id", ""))) {
            SPUtils.getInstance().remove("im_wildfirechat_id");
            SPUtils.getInstance().remove("im_wildfirechat_token");
        }
        Application app = (Application) org.robolectric.RuntimeEnvironment.getApplication();
        // The launcher class is taken from the package's launch intent and loaded by name, so the
        // test enters through the same screen the system would start.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = open(launcher, launch);
        // The splash's next screen is awaited with a five-second allowance, unlike the zero passed
        // after taps elsewhere.
        Intent next = AppHarness.nextScreen(splash, Duration.ofSeconds(5));
        MainFragmentActivity main = ChatTest.open(MainFragmentActivity.class, next);
        // connected as this user (the IM client of an earlier test's user may still be connected)
        waitUntil(() -> ChatManager.Instance().getConnectionStatus() == 1
                && ChatStandIn.imId(UserManager.getUserId()).equals(ChatManager.Instance().getUserId()));
        return main;
    }

    /**
     * Holds controllers for screens opened through open() in opening order. It is static, so
     * screens opened from GroupChatTest are tracked and closed here too. closeAll() empties it
     * after each test.
     */
    private static final List<org.robolectric.android.controller.ActivityController<?>> OPENED = new ArrayList<>();

    /** Opens the screen the intent names, as the system does, and keeps it to close after the test. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // The controller is recorded before setup() runs, so closeAll() still tries to close it
        // even if setup throws.
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        OPENED.add(controller);
        // setup() takes the screen through its start-up lifecycle to visible, so its views can be
        // found and clicked right away.
        return controller.setup().get();
    }

    /** Closes the screens a test opened, newest first, so none outlives its Application. */
    static void closeAll() {
        // Works backwards; for example, with splash, main and chat opened, the chat is closed
        // first and the splash last.
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                // A failure on one screen is swallowed so the remaining screens still close.
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that already finished itself
            }
        }
        // Cleared so the next test does not close this test's screens again.
        OPENED.clear();
    }

    /**
     * Turns the content's own encode() result into a JSON tree, the same shape the server's chat
     * keeps as a message's payload.
     */
    static JsonObject payload(cn.wildfirechat.message.MessageContent content) {
        return new Gson().toJsonTree(content.encode()).getAsJsonObject();
    }

    /**
     * Keeps the searchableContent of each payload whose contentType is 1 and skips every other
     * message. For example, a text followed by a picture gives a list of one string.
     */
    static List<String> texts(List<JsonObject> messages) {
        List<String> texts = new ArrayList<>();
        for (JsonObject m : messages) {
            JsonObject p = m.getAsJsonObject("payload");
            if (p.get("contentType").getAsInt() == 1) texts.add(p.get("searchableContent").getAsString());
        }
        return texts;
    }

    /** Lets the main looper and the IM client's thread run until the condition holds, or fails. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Each of up to 500 rounds advances the main looper's clock by 20 ms, then checks the
        // condition. It then sleeps 10 ms of real time so the IM client's own thread can progress.
        // That is at most 10 s of looper time and about 5 s of sleep before the error.
        for (int i = 0; i < 500; i++) {
            // a frame's worth of time, so that layout passes and posted work run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The condition is checked only after idling, so even a condition that already holds
            // lets one frame of posted work run first.
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("condition never held");
    }

    /**
     * Writes one line per view, indented one space per depth, with class name, visibility, size
     * and, for a TextView, its text. Used only for failure output.
     */
    static void dump(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName()).append(" vis=").append(view.getVisibility())
                .append(" ").append(view.getWidth()).append("x").append(view.getHeight());
        if (view instanceof TextView) out.append(" '").append(((TextView) view).getText()).append("'");
        out.append("\n");
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + " ", out);
        }
    }

    static void waitShows(Activity activity, String text) throws InterruptedException {
        try {
            waitUntil(() -> shows(activity, text));
        } catch (AssertionError e) {
            StringBuilder out = new StringBuilder();
            dump(activity.getWindow().getDecorView(), "", out);
            // The original timeout is replaced by an error that names the missing text and
            // includes the whole view tree.
            throw new AssertionError("'" + text + "' not shown in\n" + out);
        }
    }

    static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /**
     * Depth-first search for a view whose whole text equals the argument. Any view that is not
     * VISIBLE is skipped together with its children, so text under a hidden ancestor is never
     * found. The first match in child order wins; null means none.
     */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of the message list whose name is the given one. */
    static View waitForRow(Activity activity, String name) throws InterruptedException {
        // A one-element array lets the lambda hand the row back, since a lambda cannot assign a
        // local variable.
        View[] row = new View[1];
        waitShows(activity, name);
        waitUntil(() -> {
            View nameView = find(activity.getWindow().getDecorView(), name);
            if (nameView == null) return false;
            View v = nameView;
            while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            row[0] = v;
            RecyclerView list = (RecyclerView) v.getParent();
            // The row counts as ready only when the list has no pending adapter updates and the
            // view has an adapter position, so a click lands on a bound row and not a stale one.
            return !list.hasPendingAdapterUpdates() && list.getChildAdapterPosition(v) != RecyclerView.NO_POSITION;
        });
        return row[0];
    }
}
