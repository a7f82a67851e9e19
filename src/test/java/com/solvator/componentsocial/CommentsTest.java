package com.solvator.componentsocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.data.viewmodel.BlogDetailModel;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.mvp.base.WebPresenter;
import com.solvator.componentsocial.ui.activity.BlogDetailActivity;
import com.solvator.componentsocial.ui.fragment.userMain.SubCommentActivity;
import com.solvator.followme.testing.AppHarness;
import java.time.Duration;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import standin.SocialStandIn;

/** A post's page loads the post and its H5 page; the page's script opens a comment's replies screen for that comment. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CommentsTest {

    @Before
    public void start() throws Exception {
        // the post's page is an H5 page of the table
        Screens.startAppWithPage(UrlManager.Url.CODE_430001, "/h5/blog");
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
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains(String.valueOf(post.id)));

        // the page's script opens the comment's replies through the bridge
        ((WebPresenter<?>) shadowOf(page).getJavascriptInterface("__fm_native__")).syncAppState(
                "{\"code\":43701001,\"params\":{\"id\":\"" + comment.id + "\",\"userId\":\"" + commenter
                        + "\",\"body\":\"Where is support?\",\"userBaseInfo\":{\"nickName\":\"Gus\"}},"
                        + "\"resolveName\":\"ok\",\"rejectName\":\"no\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = AppHarness.nextScreen(detail, Duration.ZERO);
        assertEquals(SubCommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(post.id, next.getIntExtra("blogId", 0));
        assertEquals(post.userId, next.getIntExtra("userId", 0));
        assertTrue(next.getStringExtra("commentItem"), next.getStringExtra("commentItem").contains("Where is support?"));
    }
}
