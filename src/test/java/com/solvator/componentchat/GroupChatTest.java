/*
 * Drives group chat screens end to end, reusing ChatTest's helpers for signing in, opening
 * screens, waiting and finding views. Each test seeds groups on AppHarness.SERVER's chat, opens
 * the main screen, and reaches the group's screens through the router or the chat list. It then
 * checks the Group record the server keeps (name, members, announcement, invitations) and the
 * messages each member received. groupDetail and clickDialogButton are shared steps: the first
 * goes from an opened group chat to its detail screen, the second taps a dialog button once it
 * shows.
 */
package com.solvator.componentchat;

import static com.solvator.componentchat.ChatTest.mainScreen;
import static com.solvator.componentchat.ChatTest.waitForRow;
import static com.solvator.componentchat.ChatTest.waitShows;
import static com.solvator.componentchat.ChatTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.im.message.FMTextMessageContent;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentchat.newim.ui.activity.ApplyGroupInfoActivity;
import com.solvator.componentchat.newim.ui.activity.ConversationActivity;
import com.solvator.componentchat.newim.ui.activity.GroupAnnoucementActivity;
import com.solvator.componentchat.newim.ui.activity.NewConversationActivity;
import com.solvator.componentchat.newim.ui.activity.EditGroupInfoActivity;
import com.solvator.componentchat.newim.ui.activity.GroupInfoDetailActivity;
import com.solvator.componentchat.newim.ui.activity.GroupMemberListActivity;
import com.solvator.componentchat.newim.ui.activity.GroupNotificationActivity;
import com.solvator.componentchat.newim.ui.activity.OperateGroupMemberActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.UserShowActivity;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import java.time.Duration;
import java.util.Map;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import standin.ChatStandIn;

/** Group chat (job 35): the owner renames the group and adds a member; members leave; the group's rules hold. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class GroupChatTest {

    @Before
    public void start() throws Exception {
        // Starts the app before each test; the screens and login are undone in signOut.
        AppHarness.startApp();
    }

    @After
    public void signOut() {
        // Screens are closed before logout, the same order ChatTest uses.
        ChatTest.closeAll();
        UserManager.logout();
    }

    @Test
    public void theOwnerRenamesTheGroupFromItsChatAndEveryMemberSeesTheNewName() throws Exception {
        int me = AppHarness.signIn("Alice");
        int bob = AppHarness.SERVER.addUser(Map.of("nickName", "Bob"));
        // Alice owns the group and Bob is its other member. The returned Group is the server's
        // record, so its fields show later changes.
        ChatStandIn.Group group = AppHarness.SERVER.chat.createGroup(me, "Gold desk", bob);
        MainFragmentActivity main = mainScreen();

        main.findViewById(R.id.tab_chat_room).performClick();
        // Clicking the group's row opens its chat, which groupDetail picks up as the main screen's
        // next intent.
        waitForRow(main, "Gold desk").findViewById(R.id.cl_root).performClick();
        GroupInfoDetailActivity detail = groupDetail(main);
        waitShows(detail, "Gold desk");

        // The detail screen's right title-bar button opens the edit screen.
        detail.findViewById(R.id.custom_tv_right).performClick();
        Intent editIntent = AppHarness.nextScreen(detail, Duration.ZERO);
        assertEquals(EditGroupInfoActivity.class.getName(), editIntent.getComponent().getClassName());
        EditGroupInfoActivity edit = ChatTest.open(EditGroupInfoActivity.class, editIntent);
        ((EditText) edit.findViewById(R.id.et_group_name)).setText("Silver desk");
        edit.findViewById(R.id.custom_tv_right).performClick();

        // The edit screen finishes once the save is done, so the server's record can be checked
        // right after.
        waitUntil(edit::isFinishing);
        assertEquals("Silver desk", group.name);
        // the rename notice reaches every member's conversation, and the client takes the new name
        waitUntil(() -> {
            GroupInfo info = ChatManager.Instance().getGroupInfo(group.id, false);
            return info != null && "Silver desk".equals(info.name);
        });
        // Index 1 means one message precedes the rename notice in Bob's list.
        assertEquals(110, AppHarness.SERVER.chat.received(bob).get(1).getAsJsonObject("payload").get("contentType").getAsInt());
    }

    @Test
    public void aNameLeftEmptyWhileTheIntroductionChangesKeepsTheGroupsName() throws Exception {
        int me = AppHarness.signIn("Alice");
        int bob = AppHarness.SERVER.addUser(Map.of("nickName", "Bob"));
        ChatStandIn.Group group = AppHarness.SERVER.chat.createGroup(me, "Gold desk", bob);
        MainFragmentActivity main = mainScreen();

        main.findViewById(R.id.tab_chat_room).performClick();
        waitForRow(main, "Gold desk").findViewById(R.id.cl_root).performClick();
        GroupInfoDetailActivity detail = groupDetail(main);
        waitShows(detail, "Gold desk");
        detail.findViewById(R.id.custom_tv_right).performClick();
        Intent editIntent = AppHarness.nextScreen(detail, Duration.ZERO);
        EditGroupInfoActivity edit = ChatTest.open(EditGroupInfoActivity.class, editIntent);
        ((EditText) edit.findViewById(R.id.et_group_name)).setText("");
        ((EditText) edit.findViewById(R.id.et_group_desc)).setText("Metals only");
        edit.findViewById(R.id.custom_tv_right).performClick();

        waitUntil(edit::isFinishing);
        assertEquals("Gold desk", group.name);
        assertEquals("Metals only", group.introduction);
        // back on the detail screen, which shows what the edit screen hands back
        org.robolectric.Shadows.shadowOf(detail).receiveResult(editIntent,
                org.robolectric.Shadows.shadowOf(edit).getResultCode(), org.robolectric.Shadows.shadowOf(edit).getResultIntent());
        assertEquals("Gold desk", ((android.widget.TextView) detail.findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals("Metals only", ((android.widget.TextView) detail.findViewById(R.id.tv_group_desc)).getText().toString());
    }

    @Test
    public void theOwnerAddsAContactAndRemovesAMember() throws Exception {
        int me = AppHarness.signIn("Alice");
        int bob = AppHarness.SERVER.addUser(Map.of("nickName", "Bob"));
        int carol = AppHarness.SERVER.addUser(Map.of("nickName", "Carol"));
        // Following Carol makes her a contact Alice can add to the group.
        AppHarness.SERVER.follows.put(me, Set.of(carol));
        ChatStandIn.Group group = AppHarness.SERVER.chat.createGroup(me, "Gold desk", bob);
        MainFragmentActivity main = mainScreen();
        // The group info is read from the IM client, the form the router's add-member screen
        // takes.
        GroupInfo info = ChatManager.Instance().getGroupInfo(group.id, false);

        ActivityRouterHelper.openAddGroupMember(main, info, true, 1);
        OperateGroupMemberActivity add = ChatTest.open(OperateGroupMemberActivity.class, AppHarness.nextScreen(main, Duration.ZERO));
        waitShows(add, "Carol");
        // Toggling the switch on Carol's row selects her, and the confirm button applies the
        // selection.
        waitForRow(add, "Carol").findViewById(R.id.switchbutton).performClick();
        add.findViewById(R.id.tv_edite_confirm).performClick();
        waitUntil(add::isFinishing);
        assertTrue(group.members.containsKey(ChatStandIn.imId(carol)));

        // The same screen opens again with a false flag and a different number, the form used here
        // to remove members.
        ActivityRouterHelper.openAddGroupMember(main, info, false, 2);
        OperateGroupMemberActivity remove = ChatTest.open(OperateGroupMemberActivity.class, AppHarness.nextScreen(main, Duration.ZERO));
        waitShows(remove, "Bob");
        waitForRow(remove, "Bob").findViewById(R.id.switchbutton).performClick();
        remove.findViewById(R.id.tv_delete_member).performClick();
        waitUntil(remove::isFinishing);
        assertFalse(group.members.containsKey(ChatStandIn.imId(bob)));
    }

    @Test
    public void theOwnerMutesAMemberFromTheMemberList() throws Exception {
        int me = AppHarness.signIn("Alice");
        int bob = AppHarness.SERVER.addUser(Map.of("nickName", "Bob"));
        ChatStandIn.Group group = AppHarness.SERVER.chat.createGroup(me, "Gold desk", bob);
        MainFragmentActivity main = mainScreen();

        ActivityRouterHelper.openChatWithContext(new Conversation(Conversation.ConversationType.Group, group.id), main);
        GroupInfoDetailActivity detail = groupDetail(main);
        waitShows(detail, "Gold desk");
        detail.findViewById(R.id.tv_member).performClick();
        GroupMemberListActivity list = ChatTest.open(GroupMemberListActivity.class, AppHarness.nextScreen(detail, Duration.ZERO));
        // The mute icon on Bob's row opens a popup.
        waitForRow(list, "Bob").findViewById(R.id.iv_silent).performClick();
        // the popup offers to mute; its row mutes
        android.view.View[] offer = new android.view.View[1];
        // The assignment inside the condition keeps the found view. shownAnywhere also searches
        // dialogs, since the popup may not be in the list's own window.
        waitUntil(() -> (offer[0] = shownAnywhere(list, list.getString(R.string.chat_group_set_silent))) != null);
        // The offer's row is reached through the popup's root view, and its cl_top is clicked.
        offer[0].getRootView().findViewById(R.id.cl_top).performClick();

        // Bob's member value must become 3, the same value the muted-member test puts in for
        // Alice.
        waitUntil(() -> Integer.valueOf(3).equals(group.members.get(ChatStandIn.imId(bob))));
        waitUntil(() -> {
            android.view.View name = ChatTest.find(list.getWindow().getDecorView(), "Bob");
            // The muted mark is a sibling of the name under the row's layout, and it must become
            // visible.
            return name != null && ((android.view.View) name.getParent()).findViewById(R.id.tv_silent).getVisibility() == android.view.View.VISIBLE;
        });
    }

    @Test
    public void aMemberOfAGroupWithPrivateChatLimitedOpensTheOwnersPageFromTheMemberList() throws Exception {
        // The owner is added before Alice signs in, so Alice joins as an ordinary member.
        int owner = AppHarness.SERVER.addUser(Map.of("nickName", "Priya"));
        int me = AppHarness.signIn("Alice");
        ChatStandIn.Group group = AppHarness.SERVER.chat.createGroup(owner, "Gold desk", me);
        // a member may reach only the owner and the managers
        group.privateChat = 1;
        MainFragmentActivity main = mainScreen();

        ActivityRouterHelper.openChatWithContext(new Conversation(Conversation.ConversationType.Group, group.id), main);
        GroupInfoDetailActivity detail = groupDetail(main);
        waitShows(detail, "Gold desk");
        detail.findViewById(R.id.tv_member).performClick();
        GroupMemberListActivity list = ChatTest.open(GroupMemberListActivity.class, AppHarness.nextScreen(detail, Duration.ZERO));
        // Tapping the owner's row opens their page even though private chat is limited, and the
        // page carries the owner's user id.
        waitForRow(list, "Priya").performClick();

        Intent page = AppHarness.nextScreen(list, Duration.ZERO);
        assertEquals(UserShowActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(owner, page.getIntExtra("mUserId", 0));
    }

    /** The view showing this text on the screen or in a dialog over it. */
    static android.view.View shownAnywhere(Activity activity, String text) {
        // The activity's own window is searched first. Dialogs are searched only while nothing has
        // been found, so the first match wins. The result is null if the text is shown nowhere.
        android.view.View found = ChatTest.find(activity.getWindow().getDecorView(), text);
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (found == null && dialog.isShowing() && dialog.getWindow() != null) {
                found = ChatTest.find(dialog.getWindow().getDecorView(), text);
            }
        }
        return found;
    }

    @Test
    public void aMemberMutedByTheOwnerGetsTheAppsMessageAndSendsNothing() throws Exception {
        int owner = AppHarness.SERVER.addUser(Map.of("nickName", "Owner"));
        int me = AppHarness.signIn("Alice");
        ChatStandIn.Group group = AppHarness.SERVER.chat.createGroup(owner, "Gold desk", me);
        // Alice's member entry gets 3, the value the mute test waits for, before the client loads
        // the group.
        group.members.put(ChatStandIn.imId(me), 3);
        MainFragmentActivity main = mainScreen();

        ActivityRouterHelper.openChatWithContext(new Conversation(Conversation.ConversationType.Group, group.id), main);
        ConversationActivity chat = ChatTest.open(ConversationActivity.class, AppHarness.nextScreen(main, Duration.ZERO));
        waitUntil(() -> chat.findViewById(R.id.et_input) != null);
        ((EditText) chat.findViewById(R.id.et_input)).setText("anyone?");
        chat.findViewById(R.id.view_send_click).performClick();

        // The chat shows the app's own text for a member muted by the owner.
        waitShows(chat, chat.getString(R.string.basic_chat_silent_by_ownner));
        // Alice's list still holds a single entry, so the typed text did not reach the server.
        assertEquals(1, AppHarness.SERVER.chat.received(me).size());
    }

    @Test
    public void aMemberLeavesTheGroup() throws Exception {
        int owner = AppHarness.SERVER.addUser(Map.of("nickName", "Owner"));
        int me = AppHarness.signIn("Alice");
        ChatStandIn.Group group = AppHarness.SERVER.chat.createGroup(owner, "Gold desk", me);
        MainFragmentActivity main = mainScreen();
        Conversation conversation = new Conversation(Conversation.ConversationType.Group, group.id);

        ActivityRouterHelper.openChatWithContext(conversation, main);
        GroupInfoDetailActivity detail = groupDetail(main);
        waitShows(detail, "Gold desk");
        // Leaving asks for confirmation. clickDialogButton is retried by waitUntil until the
        // dialog with the button shows.
        detail.findViewById(R.id.tv_leave_group).performClick();
        ChatTest.waitUntil(() -> clickDialogButton(detail.getString(R.string.sure)));
        waitUntil(() -> !group.members.containsKey(ChatStandIn.imId(me)));
        // The second entry of the owner's list must have the content type the test expects for the
        // leave.
        assertEquals(107, AppHarness.SERVER.chat.received(owner).get(1).getAsJsonObject("payload").get("contentType").getAsInt());
    }

    @Test
    public void theOwnerPostsTheGroupNotice() throws Exception {
        int me = AppHarness.signIn("Alice");
        int bob = AppHarness.SERVER.addUser(Map.of("nickName", "Bob"));
        ChatStandIn.Group group = AppHarness.SERVER.chat.createGroup(me, "Gold desk", bob);
        MainFragmentActivity main = mainScreen();

        ActivityRouterHelper.openChatWithContext(new Conversation(Conversation.ConversationType.Group, group.id), main);
        GroupInfoDetailActivity detail = groupDetail(main);
        waitShows(detail, "Gold desk");
        detail.findViewById(R.id.tv_announcement).performClick();
        GroupAnnoucementActivity notice = ChatTest.open(GroupAnnoucementActivity.class, AppHarness.nextScreen(detail, Duration.ZERO));
        // The notice screen opens read-only; its edit button enables the input, and save sends the
        // text.
        notice.findViewById(R.id.tv_edite_annoucement).performClick();
        ((EditText) notice.findViewById(R.id.et_input_annoucement)).setText("Desk opens at nine");
        notice.findViewById(R.id.tv_save_annoucement).performClick();

        waitUntil(notice::isFinishing);
        assertEquals("Desk opens at nine", group.announcement);
        // The server records Alice's user id as the notice's editor.
        assertEquals(me, group.announcementEditor);
    }

    @Test
    public void aUserFindsAGroupBySearchJoinsItAndItsChatOpens() throws Exception {
        int owner = AppHarness.SERVER.addUser(Map.of("nickName", "Owner"));
        int me = AppHarness.signIn("Alice");
        // The group is created with the owner as its only member, so Alice must join through
        // search.
        ChatStandIn.Group group = AppHarness.SERVER.chat.createGroup(owner, "Jade hall");
        MainFragmentActivity main = mainScreen();

        main.findViewById(R.id.tab_chat_room).performClick();
        waitUntil(() -> main.findViewById(R.id.image_view) != null);
        main.findViewById(R.id.image_view).performClick();
        NewConversationActivity search = ChatTest.open(NewConversationActivity.class, AppHarness.nextScreen(main, Duration.ZERO));
        ((EditText) search.findViewById(R.id.et_search)).setText("Jade");
        waitForRow(search, "Jade hall").performClick();
        ApplyGroupInfoActivity apply = ChatTest.open(ApplyGroupInfoActivity.class, AppHarness.nextScreen(search, Duration.ZERO));
        waitShows(apply, "Jade hall");
        apply.findViewById(R.id.tv_join_group).performClick();

        Intent chat = AppHarness.nextScreen(apply, Duration.ZERO);
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(group.id, ((Conversation) chat.getParcelableExtra("conversation")).target);
        // Membership is checked on the server after the chat intent is seen.
        assertTrue(group.members.containsKey(ChatStandIn.imId(me)));
    }

    @Test
    public void theGroupNoticesAnswerAgreeAndRefuse() throws Exception {
        int owner = AppHarness.SERVER.addUser(Map.of("nickName", "Owner"));
        int me = AppHarness.signIn("Alice");
        int bob = AppHarness.SERVER.addUser(Map.of("nickName", "Bob"));
        int carol = AppHarness.SERVER.addUser(Map.of("nickName", "Carol"));
        ChatStandIn.Group desk = AppHarness.SERVER.chat.createGroup(me, "Gold desk");
        // Audit is on, so Bob's and Carol's joins wait as applications for Alice instead of making
        // them members.
        desk.audit = true;
        AppHarness.SERVER.chat.join(desk, bob);
        AppHarness.SERVER.chat.join(desk, carol);
        ChatStandIn.Group hall = AppHarness.SERVER.chat.createGroup(owner, "Jade hall");
        // Alice is invited to the other group, whose owner's invitation appears on the same
        // notices page.
        AppHarness.SERVER.chat.invite(hall, me);
        MainFragmentActivity main = mainScreen();

        ActivityRouterHelper.openGroupNotification(main);
        GroupNotificationActivity page = ChatTest.open(GroupNotificationActivity.class, AppHarness.nextScreen(main, Duration.ZERO));
        String refused = page.getString(R.string.chat_followme_group_notification_has_refused);
        // the owner's invitation and Carol's request are refused, each row then says so
        for (String name : new String[] {"Owner", "Carol"}) {
            android.view.View row = waitForRow(page, name);
            row.findViewById(R.id.tv_refuse).performClick();
            // contentEquals compares the status's CharSequence with the localized "refused" text.
            // The wait ends once that row shows it.
            waitUntil(() -> refused.contentEquals(((android.widget.TextView) row.findViewById(R.id.tv_status)).getText()));
        }
        // Both refusals are checked on the server: no invitation is left, and Bob is the only
        // applicant remaining.
        assertTrue(hall.invitations.isEmpty() && desk.applicants.equals(Set.of(bob)));
        assertFalse(hall.members.containsKey(ChatStandIn.imId(me)) || desk.members.containsKey(ChatStandIn.imId(carol)));
        // Bob's request is agreed: he is in the group, whose chat opens
        waitForRow(page, "Bob").findViewById(R.id.tv_agree).performClick();
        Intent chat = AppHarness.nextScreen(page, Duration.ZERO);
        assertEquals(desk.id, ((Conversation) chat.getParcelableExtra("conversation")).target);
        assertTrue(desk.members.containsKey(ChatStandIn.imId(bob)));
    }

    /** From the main screen's opened group chat, its detail screen (the chat's detail button). */
    static GroupInfoDetailActivity groupDetail(Activity main) throws Exception {
        ConversationActivity chat = ChatTest.open(ConversationActivity.class, AppHarness.nextScreen(main, Duration.ZERO));
        // the chat shows its group's name (the IM client's) and has the group's record once the back-end answered:
        // the detail screen it opens starts from that record
        waitUntil(() -> ChatTest.find(chat.getWindow().getDecorView(), "Gold desk") != null);
        String group = ((Conversation) chat.getIntent().getParcelableExtra("conversation")).target;
        // The server must have been asked for this exact group's info, since the detail screen
        // starts from that record.
        assertTrue(AppHarness.serverSaw("GET /api/v1/cs-im/group/info/" + group));
        // The chat's detail button opens the detail screen, whose intent is checked and then
        // opened.
        chat.findViewById(R.id.iv_toDetail).performClick();
        Intent detailIntent = AppHarness.nextScreen(chat, Duration.ZERO);
        assertEquals(GroupInfoDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        return ChatTest.open(GroupInfoDetailActivity.class, detailIntent);
    }

    /** Taps the button with this text in the dialog shown on top. */
    static boolean clickDialogButton(String text) {
        // Looks through every shown dialog and taps the first visible view whose whole text
        // matches. It returns false while no such dialog is showing, so callers wrap it in
        // waitUntil to retry.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                android.view.View button = ChatTest.find(dialog.getWindow().getDecorView(), text);
                if (button != null) {
                    button.performClick();
                    return true;
                }
            }
        }
        return false;
    }
}
