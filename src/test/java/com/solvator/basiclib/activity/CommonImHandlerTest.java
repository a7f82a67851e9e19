package com.solvator.basiclib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;
import cn.wildfirechat.model.Conversation;
import com.solvator.basiclib.R;
import com.solvator.basiclib.data.viewmodel.UserModel;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.webview.WebViewHelper;
import com.solvator.componentchat.newim.ui.activity.ApplyGroupInfoActivity;
import com.solvator.componentchat.newim.ui.activity.ConversationActivity;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A tapped or scanned followmeapp:// IM link (im_handler, global_scheme) opens the chat, group or tab it names. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CommonImHandlerTest {
    private Application app;

    @Before
    public void start() throws Exception {
        // app is used to resolve intents against the manifest and to read string resources.
        app = AppHarness.startApp();
    }

    @After
    public void signOut() {
        // Signing out after each test keeps an earlier sign-in from reaching the signed-out case
        // in linksItCannotActOnCloseItAndOpenNothing.
        UserManager.logout();
    }

    @Test
    public void aChatLinkTappedInAPageOpensThatChat() throws Exception {
        UserManager.login(new UserModel(), null);
        // Type "2" with openType "1" and an aimId is the payload this test expects to open a
        // one-to-one chat with that user id.
        CommonImHandlerActivity handler = tap(link("2", "{\"openType\":\"1\",\"aimId\":\"uid_42\"}"));

        // A zero wait means the chat intent must already have been started by the time setup
        // returns.
        Intent chat = AppHarness.nextScreen(handler, Duration.ZERO);
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        Conversation conversation = chat.getParcelableExtra("conversation");
        assertEquals(Conversation.ConversationType.Single, conversation.type);
        assertEquals("uid_42", conversation.target);
        // After routing, the handler is expected to finish itself rather than stay open behind the
        // chat.
        assertTrue(handler.isFinishing());
    }

    @Test
    public void aGroupCodeOfAGroupNotJoinedOpensTheJoinRequest() throws Exception {
        UserManager.login(new UserModel(), null);
        // The server answers the token lookup with this group, and isInGroup false is what should
        // send the user to the join request instead of the chat. The id is stored as the number 77
        // and expected back as the string "77".
        AppHarness.SERVER.groupsByQrToken.put("g-77", Map.of("id", 77, "name", "Gold desk", "isInGroup", false));
        CommonImHandlerActivity handler = tap(link("1", "{\"token\":\"g-77\"}"));
        // While the lookup is pending the handler shows the join-team tip in tv_tips, so this is
        // checked before the next screen is taken.
        assertEquals(app.getString(R.string.im_is_now_join_team),
                ((TextView) handler.findViewById(R.id.tv_tips)).getText().toString());

        Intent apply = AppHarness.nextScreen(handler, Duration.ZERO);
        assertEquals(ApplyGroupInfoActivity.class.getName(), apply.getComponent().getClassName());
        // The join screen receives the server's group id as text and the scanned token itself as
        // "link".
        assertEquals("77", apply.getStringExtra("groupChatId"));
        assertEquals("g-77", apply.getStringExtra("link"));
        assertTrue(handler.isFinishing());
    }

    @Test
    public void aGroupCodeOfAJoinedGroupOpensItsChat() throws Exception {
        UserManager.login(new UserModel(), null);
        // This has the same shape as the previous test, but isInGroup is true, so the group chat
        // opens with target "78".
        AppHarness.SERVER.groupsByQrToken.put("g-78", Map.of("id", 78, "name", "Silver desk", "isInGroup", true));
        CommonImHandlerActivity handler = tap(link("1", "{\"token\":\"g-78\"}"));

        Intent chat = AppHarness.nextScreen(handler, Duration.ZERO);
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        Conversation conversation = chat.getParcelableExtra("conversation");
        assertEquals(Conversation.ConversationType.Group, conversation.type);
        assertEquals("78", conversation.target);
    }

    @Test
    public void aGlobalLinkOpensTheMainScreenTabItNames() throws Exception {
        // A global_scheme link carries no Base64 data and this test does not sign in; type=4 is
        // expected to select the account tab.
        CommonImHandlerActivity handler = tap(Uri.parse("followmeapp://global_scheme?type=4"));

        Intent main = AppHarness.nextScreen(handler, Duration.ZERO);
        assertEquals(MainFragmentActivity.class.getName(), main.getComponent().getClassName());
        // tabString is the extra through which the main screen is told which tab to show.
        assertEquals("app-module/account", main.getStringExtra("tabString"));
    }

    /**
     * Every case here must finish the handler and start no screen at all.
     */
    @Test
    public void linksItCannotActOnCloseItAndOpenNothing() throws Exception {
        // signed out
        assertClosesAlone(open(link("2", "{\"openType\":\"1\",\"aimId\":\"uid_42\"}")));
        UserManager.login(new UserModel(), null);
        // no data, an unknown kind of link
        assertClosesAlone(open(Uri.parse("followmeapp://im_handler?type=2")));
        // Type "9" is not one of the kinds handled, so a well-formed payload is not enough on its
        // own.
        assertClosesAlone(open(link("9", "{\"aimId\":\"uid_42\"}")));
        // a group code the server does not know
        CommonImHandlerActivity unknown = open(link("1", "{\"token\":\"nope\"}"));
        // This request line shows the token was actually looked up on the server before the
        // handler gave up.
        assertTrue(AppHarness.serverSaw("GET /api/v1/cs-im/group/qrcode/nope"));
        // The lookup answers off the main thread, so the loop idles the main looper and sleeps 10
        // ms up to 500 times until the handler finishes; assertClosesAlone reports the failure if
        // it never does.
        for (int i = 0; i < 500 && !unknown.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertClosesAlone(unknown);
    }

    private static Uri link(String type, String json) {
        String data = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return Uri.parse("followmeapp://im_handler?type=" + type + "&data=" + Uri.encode(data));
    }

    /** A page in the app's web view is told to load the link; the system opens the screen the link resolves to. */
    private CommonImHandlerActivity tap(Uri link) {
        // A bare Activity serves as the page; handleUrlScheme is called with null as its first
        // argument and the page as its context.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewHelper.Companion.handleUrlScheme(null, page, link.toString());
        Intent fired = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, fired.getAction());
        // Resolving through the package manager tests the manifest's intent filter for the scheme,
        // not just the intent the helper built.
        ResolveInfo target = app.getPackageManager().resolveActivity(fired, 0);
        assertEquals(CommonImHandlerActivity.class.getName(), target.activityInfo.name);
        // The handler is then built from the very intent the page fired, pinned to the class that
        // was resolved.
        return Robolectric.buildActivity(CommonImHandlerActivity.class,
                fired.setClassName(app, target.activityInfo.name)).setup().get();
    }

    private CommonImHandlerActivity open(Uri link) {
        // open() bypasses the web view helper and the manifest and starts the handler directly,
        // for cases where only the handler's own checks matter.
        Intent intent = new Intent(Intent.ACTION_VIEW, link).setClass(app, CommonImHandlerActivity.class);
        return Robolectric.buildActivity(CommonImHandlerActivity.class, intent).setup().get();
    }

    private static void assertClosesAlone(CommonImHandlerActivity handler) {
        // Idling first lets any posted finish or start run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(handler.isFinishing());
        assertNull(shadowOf(handler).getNextStartedActivity());
    }
}
