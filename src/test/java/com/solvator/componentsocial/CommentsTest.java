package com.solvator.componentsocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.data.viewmodel.BlogDetailModel;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.mvp.base.WebPresenter;
import com.solvator.basiclib.sdkwrap.SQLWrap;
import com.solvator.componentsocial.ui.activity.BlogDetailActivity;
import com.solvator.componentsocial.ui.fragment.userMain.SubCommentActivity;
import com.solvator.followme.testing.AppHarness;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import standin.SocialStandIn;

/** A post's page loads the post and its H5 page; the page's script opens a comment's replies screen for that comment,
 *  where a reply nests under the comment and deleting it removes it; a moderator mutes and unmutes the author from the
 *  post's menu. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CommentsTest {

    @Before
    public void start() throws Exception {
        // the post's page is an H5 page of the table, the post's id in its path
        Screens.startAppWithPage(UrlManager.Url.CODE_430001, "/h5/blog/{{}}");
    }

    @After
    public void signOut() {
        Screens.closeAll();
        UserManager.logout();
    }

    @Test
    public void aPostsPageOpensACommentsRepliesThroughItsScript() throws Exception {
        SocialStandIn social = AppHarness.SERVER.social;
        SocialStandIn.Post post = social.addPost(AppHarness.SERVER.addUser(Map.of("nickName", "Fay")), "Silver outlook");
        int commenter = AppHarness.SERVER.addUser(Map.of("nickName", "Gus"));
        SocialStandIn.Comment comment = social.addComment(post.id, commenter, 0, "Where is support?");
        AppHarness.signIn("Hal");

        // a feed row opens the post's page
        Activity feed = Screens.open(Activity.class, null);
        ActivityRouterHelper.toBlogDetail(feed, new BlogDetailModel(post.id, 0, "index/recommend", false, "", false,
                false, null), 0);
        BlogDetailActivity detail = Screens.open(BlogDetailActivity.class, AppHarness.nextScreen(feed, Duration.ZERO));
        assertTrue(AppHarness.serverSaw("GET /api/v1-app/social2/blog/" + post.id + "/new-detail"));
        WebView page = Screens.views(detail.getWindow().getDecorView(), WebView.class).get(0);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("/h5/blog/" + post.id + "?"));

        // the page's script opens the comment's replies through the bridge
        ((WebPresenter<?>) shadowOf(page).getJavascriptInterface("__fm_native__")).syncAppState(
                "{\"code\":43701001,\"params\":{\"id\":\"" + comment.id + "\",\"userId\":\"" + commenter
                        + "\",\"body\":\"Where is support?\",\"userBaseInfo\":{\"nickName\":\"Gus\"}},"
                        + "\"resolveName\":\"ok\",\"rejectName\":\"no\"}");
        // the bridge hands the script's call on to the screen in the background
        assertTrue(Screens.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null));
        Intent next = AppHarness.nextScreen(detail, Duration.ZERO);
        assertEquals(SubCommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(post.id, next.getIntExtra("blogId", 0));
        assertEquals(post.userId, next.getIntExtra("userId", 0));
        assertTrue(next.getStringExtra("commentItem"), next.getStringExtra("commentItem").contains("Where is support?"));
    }

    @Test
    public void aReplyNestsUnderItsCommentAndDeletingItRemovesIt() throws Exception {
        SocialStandIn social = AppHarness.SERVER.social;
        SocialStandIn.Post post = social.addPost(AppHarness.SERVER.addUser(Map.of("nickName", "Lou")), "Gold at the highs");
        int commenter = AppHarness.SERVER.addUser(Map.of("nickName", "Max"));
        SocialStandIn.Comment comment = social.addComment(post.id, commenter, 0, "Is it topping?");
        int me = AppHarness.signIn("Kim");

        Activity from = Screens.open(Activity.class, null);
        ActivityRouterHelper.openSubComment(from, post.id, "", "{\"id\":\"" + comment.id + "\",\"userId\":\"" + commenter
                + "\",\"body\":\"Is it topping?\",\"totalCount\":\"0\",\"userBaseInfo\":{\"nickName\":\"Max\"}}", post.userId);
        SubCommentActivity replies = Screens.open(SubCommentActivity.class, AppHarness.nextScreen(from, Duration.ZERO));
        View screen = replies.getWindow().getDecorView();
        // the replies open in a bottom popup half a second after the screen
        assertTrue(Screens.waitFor(() -> screen.findViewById(R.id.comment) != null && screen.findViewById(R.id.comment).isShown()));
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.text(screen, "Is it topping?") != null));
        assertTrue(AppHarness.serverSaw("GET /api/v1-app/social2/comment/subcomments/" + comment.id));

        // the bottom bar answers the comment
        screen.findViewById(R.id.comment).performClick();
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_chat) != null));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_chat)).setText("Not before 2500");
        // the send button takes one tap a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recyclerView);
        // replies, not the list's rows: with none yet the list also shows its empty message
        int rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        input.findViewById(R.id.btn_send).performClick();
        assertTrue(Screens.waitFor(() -> social.comments.stream().anyMatch(c -> c.parentId == comment.id)));
        SocialStandIn.Comment reply = social.comments.stream().filter(c -> c.parentId == comment.id).findFirst().get();
        assertEquals(me, reply.userId);
        assertTrue(reply.body, reply.body.endsWith("Not before 2500"));
        // the reply is the list's last row, below the comment, once the back-end's answer came: the user scrolls down to it
        assertTrue(Screens.waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > rows));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.text(screen, "Not before 2500") != null));
        View row = Screens.row(Screens.text(screen, "Not before 2500"));

        // deleting the reply (after the confirmation) takes it from the list and from the back-end
        row.findViewById(R.id.comment_delete).performClick();
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != input && ShadowDialog.getLatestDialog() != null
                && Screens.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), replies.getString(R.string.delete)) != null));
        // its Delete button (the question above it says "Delete" too)
        Screens.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).stream()
                .filter(t -> t.getText().toString().equals(replies.getString(R.string.delete))).findFirst().get().performClick();
        assertTrue(Screens.waitFor(() -> Screens.text(screen, "Not before 2500") == null));
        assertTrue(social.comments.stream().noneMatch(c -> c.id == reply.id));
        assertTrue(Screens.text(screen, "Is it topping?") != null);
    }

    @Test
    public void aModeratorMutesThePostsAuthorForeverFromItsMenuAndUnmutesHim() throws Exception {
        SocialStandIn social = AppHarness.SERVER.social;
        int author = AppHarness.SERVER.addUser(Map.of("nickName", "Ned"));
        SocialStandIn.Post post = social.addPost(author, "Buy every dip");
        int me = AppHarness.signIn("Ora");
        AppHarness.SERVER.users.get(me).put("auditRights", List.of(3));

        Activity feed = Screens.open(Activity.class, null);
        ActivityRouterHelper.toBlogDetail(feed, new BlogDetailModel(post.id, 0, "index/recommend", false, "", false,
                false, null), 0);
        BlogDetailActivity detail = Screens.open(BlogDetailActivity.class, AppHarness.nextScreen(feed, Duration.ZERO));
        assertTrue(AppHarness.serverSaw("GET /api/v1-app/social2/blog/" + post.id + "/new-detail"));
        WebPresenter<?> script = (WebPresenter<?>) shadowOf(Screens.views(detail.getWindow().getDecorView(), WebView.class)
                .get(0)).getJavascriptInterface("__fm_native__");
        String menu = "{\"code\":432001,\"params\":{\"options\":{\"title\":\"Buy every dip\"}},"
                + "\"resolveName\":\"ok\",\"rejectName\":\"no\"}";

        // the post's "..." menu offers a moderator the forever mute; it asks to confirm, then mutes the author for good
        script.syncAppState(menu);
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.share_banned_forever) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.share_banned_forever).isShown()
                && !ShadowDialog.getLatestDialog().findViewById(R.id.share_banned_cancel).isShown()));
        ShadowDialog.getLatestDialog().findViewById(R.id.share_banned_forever).performClick();
        assertTrue(Screens.waitFor(() -> shown(detail.getString(R.string.social_confirm_banned_user)) != null));
        Screens.views(shown(detail.getString(R.string.social_confirm_banned_user)).getWindow().getDecorView(), TextView.class)
                .stream().filter(t -> t.getText().toString().equals(detail.getString(R.string.social_banned)))
                .findFirst().get().performClick();
        assertTrue(Screens.waitFor(() -> shown(detail.getString(R.string.social_banned_sucess)) != null));
        assertTrue(shown(detail.getString(R.string.social_confirm_banned_user)) == null);
        assertEquals(Long.MAX_VALUE, (long) social.mutedUntil.get(author));

        // the page reloads the post, whose author is now muted: the menu offers only to lift it, which needs no confirmation
        assertTrue(Screens.waitFor(() -> AppHarness.SERVER.requests.stream()
                .filter(("GET /api/v1-app/social2/blog/" + post.id + "/new-detail")::equals).count() == 2));
        AppHarness.awaitAnswers();
        script.syncAppState(menu);
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.share_banned_cancel) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.share_banned_cancel).isShown()
                && !ShadowDialog.getLatestDialog().findViewById(R.id.share_banned_forever).isShown()));
        ShadowDialog.getLatestDialog().findViewById(R.id.share_banned_cancel).performClick();
        assertTrue(Screens.waitFor(() -> shown(detail.getString(R.string.social_cancel_banned_sucess)) != null));
        assertTrue(!social.mutedUntil.containsKey(author));
    }

    @Test
    public void aDraftWithAMentionOpensInTheCommentBoxAndIsKeptWithItsMention() throws Exception {
        SocialStandIn.Post post = AppHarness.SERVER.social.addPost(AppHarness.SERVER.addUser(Map.of("nickName", "Pia")),
                "Yen carry trade");
        int mentioned = AppHarness.SERVER.addUser(Map.of("nickName", "Quill"));
        int me = AppHarness.signIn("Rhea");
        Activity feed = Screens.open(Activity.class, null);
        ActivityRouterHelper.toBlogDetail(feed, new BlogDetailModel(post.id, 0, "index/recommend", false, "", false,
                false, null), 0);
        BlogDetailActivity detail = Screens.open(BlogDetailActivity.class, AppHarness.nextScreen(feed, Duration.ZERO));
        assertTrue(AppHarness.serverSaw("GET /api/v1-app/social2/blog/" + post.id + "/new-detail"));
        WebView page = Screens.views(detail.getWindow().getDecorView(), WebView.class).get(0);

        // the page's script opens the comment box with the draft written before, a mention then text
        String draft = "[[4,@Quill," + mentioned + "]] nice call, thanks";
        ((WebPresenter<?>) shadowOf(page).getJavascriptInterface("__fm_native__")).syncAppState(
                "{\"code\":430004,\"params\":{\"options\":{\"data\":{\"character\":\"" + draft + "\"}}},"
                        + "\"resolveName\":\"ok\",\"rejectName\":\"no\"}");
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_chat) != null));
        Dialog box = ShadowDialog.getLatestDialog();
        assertEquals("@Quill nice call, thanks", ((EditText) box.findViewById(R.id.et_chat)).getText().toString());

        // closed, the box keeps the draft for the post with the mention as it came
        box.dismiss();
        assertTrue(Screens.waitFor(() -> draft.equals(
                SQLWrap.queryEditInfo(String.valueOf(me), String.valueOf(post.id), "").toString())));
    }

    /** The shown dialog that shows the given text, or null. */
    private static Dialog shown(String text) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && Screens.text(d.getWindow().getDecorView(), text) != null).findFirst().orElse(null);
    }
}
