/*
 * Drives the account screens reached from the settings screen and the drawer against the
 * in-process back-end held by AppHarness.SERVER, and checks both what each screen shows and what
 * the back-end holds afterwards. Each test signs a user in, seeds back-end state such as blocks,
 * user settings or page codes, and opens the settings through openSettings or a bare host
 * activity. Every navigation step builds the next activity from the Intent that
 * AppHarness.nextScreen returns for the current one. Asynchronous results are polled with waitFor
 * from AccountLoginTest, and signOut logs out after every test so a signed-in user never carries
 * over.
 */
package com.solvator.componentuser;

import static com.solvator.componentuser.AccountLoginTest.type;
import static com.solvator.componentuser.AccountLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.utils.MultiLanguageUtil;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.basiclib.widget.itemview.TableViewSwitchItem;
import com.solvator.componentuser.mvp.ui.activity.AccountActivity;
import com.solvator.componentuser.mvp.ui.activity.AccountBlockedActivity;
import com.solvator.componentuser.mvp.ui.activity.ChangeNicknameActivity;
import com.solvator.componentuser.mvp.ui.activity.ChooseLanguageActivity;
import com.solvator.componentuser.mvp.ui.activity.NotificationActivity;
import com.solvator.componentuser.mvp.ui.activity.PrivacySecurityActivity;
import com.solvator.componentuser.mvp.ui.activity.SettingNewActivity;
import com.solvator.componentuser.ui.activity.setting.AboutActivity;
import com.solvator.componentuser.ui.activity.setting.suggestionfeedback.SuggestionFeedBackActivity;
import com.solvator.followme.main.MainScreens;
import com.solvator.followme.testing.AppHarness;
import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import standin.UserStandIn;

/** Jobs 10, 12, 13, 14 and 15: nickname, notifications, language, blocked accounts and feedback, from the settings and the drawer. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AccountSettingsTest {
    /**
     * The same object as AppHarness.SERVER.user, so the languages, blocks and feedbacks read and
     * seeded here are the back-end's own collections.
     */
    static final UserStandIn USERS = AppHarness.SERVER.user;

    @Before
    public void start() throws Exception {
        // the H5 table's privacy policy page, and the ranking page that is not it
        AppHarness.SERVER.pages.put(UrlManager.Url.CODE_400010, "/h5/privacy");
        // Both codes are registered before startApp, so the URL table already holds them when the
        // app starts.
        AppHarness.SERVER.pages.put(UrlManager.Url.CODE_340002, "/h5/rank");
        AppHarness.startApp();
    }

    @After
    public void signOut() {
        // Runs after each test, passing or failing, because UserManager holds the signed-in user
        // statically through INSTANCE.
        UserManager.logout();
    }

    @Test
    public void theNicknameIsChangedFromTheAccountScreen() throws Exception {
        // signIn returns the user's key in SERVER.users, which the last assertions use to read the
        // saved nickname.
        int id = AppHarness.signIn("Gil");
        UserManager.INSTANCE.fetchMeInfo().blockingFirst(); // as a login leaves the app: the back-end's profile
        SettingNewActivity settings = openSettings();
        settings.findViewById(R.id.setting_account).performClick();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class,
                AppHarness.nextScreen(settings, Duration.ZERO)).setup().get();
        account.findViewById(R.id.account_user_name).performClick();
        ChangeNicknameActivity nick = Robolectric.buildActivity(ChangeNicknameActivity.class,
                AppHarness.nextScreen(account, Duration.ZERO)).setup().get();

        // Whitespace-only input must count as empty: the hint view shows the empty-nickname text.
        type(nick, R.id.et_nickName, "   ");
        nick.findViewById(R.id.tv_save).performClick();
        assertEquals(nick.getString(R.string.user_login_set_nickname_empty_hint),
                ((TextView) nick.findViewById(R.id.tv_name_hint)).getText().toString());

        type(nick, R.id.et_nickName, "Gil Trader");
        Thread.sleep(1100); // the save button takes one tap a second
        nick.findViewById(R.id.tv_save).performClick();
        // The screen finishing marks the save as done; after that both the back-end record and
        // UserManager's cached nickname must hold the new name.
        waitFor(nick::isFinishing);
        assertEquals("Gil Trader", AppHarness.SERVER.users.get(id).get("nickName"));
        assertEquals("Gil Trader", UserManager.getNickname());
    }

    @Test
    public void anotherLanguageFromTheServersListSwitchesTheApp() throws Exception {
        AppHarness.signIn("Hal");
        SettingNewActivity settings = openSettings();
        settings.findViewById(R.id.account_language).performClick();
        ChooseLanguageActivity choose = Robolectric.buildActivity(ChooseLanguageActivity.class,
                AppHarness.nextScreen(settings, Duration.ZERO)).setup().get();
        RecyclerView list = choose.findViewById(R.id.choose_language_rv);
        // The list loads asynchronously, so wait until it has one row per language the back-end
        // lists.
        waitFor(() -> list.getAdapter().getItemCount() == USERS.languages.size());
        // The list is measured and laid out by hand so view holders exist for
        // findViewHolderForAdapterPosition; a 2000-pixel height leaves room for position 2.
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick(); // 繁體中文
        // The header subtitle confirms the choice; the next intent must be the main deep link,
        // with the language type switched to zh-TW.
        choose.findViewById(R.id.header_text_subtitle_container).performClick();

        Intent main = AppHarness.nextScreen(choose, Duration.ZERO);
        assertEquals(Uri.parse("followmeapp://main"), main.getData());
        assertEquals("zh-TW", MultiLanguageUtil.Companion.getInstance().getCurrentLanguageType());
    }

    @Test
    public void aBlockedAccountIsListedAndUnblocked() throws Exception {
        int me = AppHarness.signIn("Ivy");
        // The blocked set is a concurrent key set because waitFor polls it on the test thread
        // while the unblock request removes the id.
        int other = AppHarness.SERVER.addUser(Map.of("nickName", "Noisy"));
        Set<Integer> blocked = ConcurrentHashMap.newKeySet();
        blocked.add(other);
        USERS.blocks.put(me, blocked);
        SettingNewActivity settings = openSettings();
        settings.findViewById(R.id.setting_privacy_security).performClick();
        PrivacySecurityActivity privacy = Robolectric.buildActivity(PrivacySecurityActivity.class,
                AppHarness.nextScreen(settings, Duration.ZERO)).setup().get();
        // The bottom container of the privacy screen leads to the blocked-accounts list.
        privacy.findViewById(R.id.bottom_container).performClick();
        AccountBlockedActivity list = Robolectric.buildActivity(AccountBlockedActivity.class,
                AppHarness.nextScreen(privacy, Duration.ZERO)).setup().get();

        RecyclerView rows = list.findViewById(R.id.recycler);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The blocked list is fetched after setup, so its rows exist only once the adapter has
        // data.
        waitFor(() -> !adapter.getData().isEmpty());
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 2000);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Noisy", ((TextView) row.findViewById(R.id.tv_blocked_name)).getText().toString());
        // The row's tv_register view is the unblock action. Two waits follow: first the id leaves
        // the back-end's set, then the adapter empties.
        row.findViewById(R.id.tv_register).performClick();
        waitFor(() -> !USERS.blocks.get(me).contains(other));
        waitFor(() -> adapter.getData().isEmpty());
    }

    @Test
    public void feedbackFromTheDrawerReachesTheBackEnd() throws Exception {
        int id = AppHarness.signIn("Joe");
        // A bare Activity serves as host, so only the intent that the router starts is tested, not
        // any screen around it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouterHelper.openSuggestionFeedback(host); // the drawer's feedback entry
        SuggestionFeedBackActivity feedback = Robolectric.buildActivity(SuggestionFeedBackActivity.class,
                AppHarness.nextScreen(host, Duration.ZERO)).setup().get();
        View submit = feedback.findViewById(R.id.submit_button);

        // With a short suggestion and a contact filled in, submit stays disabled; the longer
        // suggestion enables it, so enabling depends on the suggestion's length.
        type(feedback, R.id.suggest_editT, "too short");
        type(feedback, R.id.user_contact_information_editT, "joe@example.com");
        assertTrue(!submit.isEnabled());
        type(feedback, R.id.suggest_editT, "The chart does not redraw after rotation.");
        assertTrue(submit.isEnabled());
        // The count is taken before submitting, so the new entry is found at index before,
        // whatever earlier tests stored.
        int before = USERS.feedbacks.size();
        submit.performClick();

        waitFor(() -> USERS.feedbacks.size() == before + 1);
        JsonObject sent = USERS.feedbacks.get(before).getAsJsonObject();
        assertEquals("The chart does not redraw after rotation.", sent.get("suggestion").getAsString());
        // The contact field travels under the "phone" key, and userId must match the id signIn
        // returned.
        assertEquals("joe@example.com", sent.get("phone").getAsString());
        assertEquals(id, sent.get("userId").getAsInt());
        // Drains the main looper so callbacks queued by the response run inside this test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNotificationSwitchShowsAndSavesTheBackEndsSetting() throws Exception {
        AppHarness.signIn("Lea");
        // Seeding "1" for the fans key must show the switch checked once settings load; one tap
        // must store "0" and uncheck it.
        AppHarness.SERVER.userSettings.put(NotificationActivity.SOCIAL_FANS_PUSH_KEY, "1");
        SettingNewActivity settings = openSettings();
        settings.findViewById(R.id.setting_notification).performClick();
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class,
                AppHarness.nextScreen(settings, Duration.ZERO)).setup().get();
        View fans = ((TableViewSwitchItem) notifications.findViewById(R.id.notification_new_fans)).getSwitch();
        waitFor(() -> ((android.widget.Checkable) fans).isChecked());

        fans.performClick();
        waitFor(() -> "0".equals(AppHarness.SERVER.userSettings.get(NotificationActivity.SOCIAL_FANS_PUSH_KEY)));
        assertTrue(!((android.widget.Checkable) fans).isChecked());
    }

    @Test
    public void theCommentReplyPickerOpensOnTheSavedLevelAndSavesTheOnePicked() throws Exception {
        AppHarness.signIn("Liv");
        // Stored level "2" must show the follow-subscription text and preselect the middle box;
        // picking the bottom box must store "3" and show the not-receive text.
        AppHarness.SERVER.userSettings.put(NotificationActivity.SOCIAL_COMMENT_KEY, "2");
        SettingNewActivity settings = openSettings();
        settings.findViewById(R.id.setting_notification).performClick();
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class,
                AppHarness.nextScreen(settings, Duration.ZERO)).setup().get();
        TextView desc = notifications.findViewById(R.id.tv_comment_reply_desc);
        String follow = notifications.getString(R.string.user_setting_notification_subscription_follow);
        waitFor(() -> follow.equals(desc.getText().toString()));

        notifications.findViewById(R.id.const_comment_reply).performClick();
        // Idling lets the picker attach before the content view is searched.
        shadowOf(Looper.getMainLooper()).idle();
        com.solvator.componentuser.widget.NotificationSelectPop pop = null;
        android.view.ViewGroup content = notifications.findViewById(android.R.id.content);
        // The picker is looked up among the content view's direct children; when several match,
        // the last one wins.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof com.solvator.componentuser.widget.NotificationSelectPop) {
                pop = (com.solvator.componentuser.widget.NotificationSelectPop) content.getChildAt(i);
            }
        }
        assertTrue("the picker stays open", pop != null && pop.isShow());
        assertTrue(((android.widget.CheckBox) pop.findViewById(R.id.cb_middle)).isChecked());

        pop.findViewById(R.id.cb_bottom).performClick();
        waitFor(() -> "3".equals(AppHarness.SERVER.userSettings.get(NotificationActivity.SOCIAL_COMMENT_KEY)));
        assertEquals(notifications.getString(R.string.user_setting_not_receive_notifications), desc.getText().toString());
        assertTrue(!pop.isShow());
    }

    @Test
    public void theAboutScreensPrivacyPolicyOpensThePolicyPage() throws Exception {
        AppHarness.signIn("Max");
        // Waits until the privacy code resolves to a non-empty URL, since the tap needs it to
        // build the page.
        waitFor(() -> !UrlManager.Url.getUrlForKey(UrlManager.Url.CODE_400010).isEmpty());
        SettingNewActivity settings = openSettings();
        settings.findViewById(R.id.setting_about).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                AppHarness.nextScreen(settings, Duration.ZERO)).setup().get();
        about.findViewById(R.id.item_privacy_policy).performClick();
        Intent page = MainScreens.next(about.getApplication(), about);
        assertEquals(NormalWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(about.getString(R.string.user_privacy_policy), page.getStringExtra("mTitle"));
        Uri url = Uri.parse(page.getStringExtra("mUrl"));
        // Only scheme, authority and path are compared, so any query string added to the URL does
        // not affect the check.
        assertEquals(AppHarness.SERVER.baseUrl() + "/h5/privacy", url.getScheme() + "://" + url.getEncodedAuthority() + url.getPath());
    }

    /** The drawer's settings entry. */
    static SettingNewActivity openSettings() throws Exception {
        // Opens the settings the way the drawer does, through ActivityRouterHelper from a bare
        // host, then builds the screen from the captured intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouterHelper.openSettingActivity(host);
        return Robolectric.buildActivity(SettingNewActivity.class, AppHarness.nextScreen(host, Duration.ZERO))
                .setup().get();
    }

    @Test
    public void theFeedbacksAddCellOpensAPickerForPicturesAndShowsThePickedOne() throws Exception {
        AppHarness.signIn("Kim");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouterHelper.openSuggestionFeedback(host);
        SuggestionFeedBackActivity feedback = Robolectric.buildActivity(SuggestionFeedBackActivity.class,
                AppHarness.nextScreen(host, Duration.ZERO)).setup().get();
        // CAMERA is granted before the tap so any camera permission check passes.
        shadowOf(feedback.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        android.widget.GridLayout grid = feedback.findViewById(R.id.post_image_gridL);
        ((com.solvator.basiclib.widget.photoselect.PhotoSelectorGridLayout.PictureImageView) grid.getChildAt(0))
                .getPictureImageView().performClick();

        Intent launch = AppHarness.nextScreen(feedback, Duration.ZERO);
        // The picker may come wrapped in a chooser; it is unwrapped from EXTRA_INTENT before its
        // MIME types are checked.
        Intent pick = Intent.ACTION_CHOOSER.equals(launch.getAction()) ? launch.getParcelableExtra(Intent.EXTRA_INTENT) : launch;
        assertTrue(java.util.Arrays.asList(pick.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)).contains("image/png"));
        // A real 60 by 40 PNG is written to the cache so the returned URI points at a file that
        // can be decoded.
        java.io.File picture = new java.io.File(feedback.getCacheDir(), "screen.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult delivers RESULT_OK for the launched intent; the counter must then read one
        // picked image.
        shadowOf(feedback).receiveResult(launch, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(feedback.getString(R.string.suggestion_add_image_number, 1),
                ((TextView) feedback.findViewById(R.id.add_image_textV)).getText().toString());
    }
}
