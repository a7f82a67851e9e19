/*
 * Drives the profile editor, the region picker, the trading settings, the strategy screen reached
 * from the open-account page and the applications list, and checks what each one stores in
 * AppHarness.SERVER. Each next screen is built from the intent AppHarness.nextScreen returns, and
 * results from pickers are fed back to the editor with receiveResult, as the system would do.
 * RecyclerViews are measured and laid out before their rows are read, because only laid-out rows
 * have view holders. Each test starts the app first and logs out afterwards, and it waits with
 * waitFor on server state because saves land asynchronously.
 */
package com.solvator.componentuser;

import static com.solvator.componentuser.AccountLoginTest.type;
import static com.solvator.componentuser.AccountLoginTest.waitFor;
import static com.solvator.componentuser.AccountSettingsTest.openSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.Checkable;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentuser.mvp.ui.activity.AccountApplyListActivity;
import com.solvator.componentuser.mvp.ui.activity.EditPersonInfoActivity;
import com.solvator.componentuser.mvp.ui.activity.OpenAccountWebActivity;
import com.solvator.componentuser.mvp.ui.activity.SettingNewActivity;
import com.solvator.componentuser.mvp.ui.activity.SettingTradeActivity;
import com.solvator.componentuser.mvp.ui.activity.StrategySettingActivity;
import com.solvator.componentuser.ui.activity.setting.LocationModifyActivity;
import com.solvator.followme.testing.AppHarness;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import standin.UserStandIn;

/** Jobs 10 and 11: the profile's avatar and region from the user page, the trading settings, the strategy of an account bound on the open-account page, and the applications it lists. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ProfileAndSettingsTest {
    /**
     * The user side of the harness server; this class reads its strategies map, keyed by user id
     * and account index.
     */
    static final UserStandIn USERS = AppHarness.SERVER.user;

    @Before
    public void start() throws Exception {
        // Runs before every test, so each one starts with the app freshly started.
        AppHarness.startApp();
    }

    @After
    public void signOut() {
        // Runs even after a failed test, so no session leaks into the next one.
        UserManager.logout();
    }

    @Test
    public void theAvatarIsUploadedAndTheRegionSavedFromTheProfileEditor() throws Exception {
        int id = AppHarness.signIn("Ned");
        // blockingFirst waits for the first emission, so the signed-in user's profile is loaded
        // before the editor opens and shows it.
        UserManager.INSTANCE.fetchMeInfo().blockingFirst();
        // The camera permission is granted up front, so a permission request does not hold up the
        // avatar tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouterHelper.toEditUserInfo(host, 1001); // the user page's edit button
        EditPersonInfoActivity edit = Robolectric.buildActivity(EditPersonInfoActivity.class,
                AppHarness.nextScreen(host, Duration.ZERO)).setup().get();

        // the avatar: the picker hands back a picture, which is cropped and uploaded
        edit.findViewById(R.id.iv_avatar).performClick();
        // The intent started by the avatar tap is kept, so the picture can be returned as the
        // result of that exact request.
        Intent picker = AppHarness.nextScreen(edit, Duration.ZERO);
        // Writes a 40 by 20 solid blue PNG into the app's cache, to be returned as the picked
        // picture.
        File picture = new File(edit.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.BLUE);
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns RESULT_OK with the file's Uri to the editor, as the picker would, which starts
        // the crop and the upload.
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Map<String, Object> user = AppHarness.SERVER.users.get(id);
        // The avatar field starts empty and is filled once the upload is stored, so the wait ends
        // on any non-empty value.
        waitFor(() -> !"".equals(user.get("avatar")));
        String avatar = (String) user.get("avatar");
        byte[] kept = AppHarness.SERVER.files.get(avatar.substring(avatar.indexOf("/files/")));
        // The bytes 0xFF 0xD8 open every JPEG, so the PNG that went in was re-encoded before it
        // was uploaded.
        assertEquals((byte) 0xFF, kept[0]); // the cropped JPEG
        assertEquals((byte) 0xD8, kept[1]);

        // the region: chosen on the region screen, saved with the profile
        edit.findViewById(R.id.tv_country).performClick();
        // The region screen is built from the editor's own intent, so its result can be returned
        // against that same request further down.
        Intent toRegion = AppHarness.nextScreen(edit, Duration.ZERO);
        LocationModifyActivity region = Robolectric.buildActivity(LocationModifyActivity.class, toRegion).setup().get();
        RecyclerView list = region.findViewById(R.id.recyclerView);
        // The list fills from the server; two rows are expected, with Australia at position 1.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Measuring and laying out create the view holders; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // Australia
        // The header button confirms the choice and finishes the region screen with its result.
        region.findViewById(R.id.view_header_text_subtitle_container).performClick();
        assertTrue(region.isFinishing());
        // The region screen's result intent is handed back to the editor, as the system would do
        // when that screen finishes.
        shadowOf(edit).receiveResult(toRegion, Activity.RESULT_OK, shadowOf(region).getResultIntent());
        assertEquals("Australia", ((TextView) edit.findViewById(R.id.tv_country)).getText().toString());

        // Waits a little over one second, so the tap below is not swallowed by that limit.
        Thread.sleep(1100); // the save button takes one tap a second
        edit.findViewById(R.id.view_header_text_subtitle).performClick();
        // Saving sends both the region's name and its code, and both have to reach the server.
        waitFor(() -> "Australia".equals(user.get("countryValue")));
        assertEquals("36", user.get("countryCode"));
        waitFor(edit::isFinishing); // after the success tip
    }

    @Test
    public void tradingSettingsAreSavedAndAStrategyNeedsTwentyCharacters() throws Exception {
        int id = AppHarness.signIn("Ola");
        // Set before the screen opens, so the fast-open switch loads in the off position.
        AppHarness.SERVER.userSettings.put("IsFastOpenTrade", "0");
        SettingNewActivity settings = openSettings();
        settings.findViewById(R.id.setting_trading).performClick();
        SettingTradeActivity trade = Robolectric.buildActivity(SettingTradeActivity.class,
                AppHarness.nextScreen(settings, Duration.ZERO)).setup().get();
        Checkable fastOpen = trade.findViewById(R.id.switch_fast_order_open);
        assertFalse(fastOpen.isChecked());
        // One click turns the switch on, and the change is written to the server as "1".
        trade.findViewById(R.id.switch_fast_order_open).performClick();
        waitFor(() -> "1".equals(AppHarness.SERVER.userSettings.get("IsFastOpenTrade")));
        // Tapping tv_tip02 writes MinLotLimitSetting as "1".
        trade.findViewById(R.id.tv_tip02).performClick();
        waitFor(() -> "1".equals(AppHarness.SERVER.userSettings.get("MinLotLimitSetting")));

        // the open-account page's script reports a bound MT4 account; the app asks for its strategy
        int index = AppHarness.SERVER.trade.addAccount(id, 7, "Broker", "7001", 1000).index;
        ActivityRouterHelper.openOpenAccountWeb(trade);
        OpenAccountWebActivity web = Robolectric.buildActivity(OpenAccountWebActivity.class,
                AppHarness.nextScreen(trade, Duration.ZERO)).setup().get();
        // The JSON is what the page's script passes: the account index as a string under params,
        // plus the names of the callbacks to answer. The presenter then opens the strategy screen.
        web.requirePresenter().bindMT4AccountSuccess("{\"params\":{\"mAccountIndex\":\"" + index
                + "\"},\"resolveName\":\"onBound\",\"rejectName\":\"onFailed\"}");
        Intent toStrategy = AppHarness.nextScreen(web, Duration.ZERO);
        // The title joins the broker name, the account number, " #" and the index; for example,
        // index 3 gives "Broker7001 #3".
        assertEquals("Broker7001 #" + index, toStrategy.getStringExtra("title"));
        StrategySettingActivity strategy = Robolectric.buildActivity(StrategySettingActivity.class, toStrategy)
                .setup().get();
        // "Too short" has 9 characters, fewer than the 20 needed, so the button stays disabled.
        type(strategy, R.id.strategy_edit, "Too short");
        assertFalse(strategy.findViewById(R.id.strategy_right_button).isEnabled());
        String text = "Trend following on majors, small lots.";
        // This text has 38 characters, which is enough to enable the button.
        type(strategy, R.id.strategy_edit, text);
        assertTrue(strategy.findViewById(R.id.strategy_right_button).isEnabled());
        strategy.findViewById(R.id.strategy_right_button).performClick();
        // Strategies are stored under "userId/index", for example "12/3".
        waitFor(() -> text.equals(USERS.strategies.get(id + "/" + index)));

        // done opening: "View applications" lists the user's accounts (here at two brokers) under a head row
        AppHarness.SERVER.trade.addAccount(id, 8, "Harbor", "8001", 500);
        web.findViewById(R.id.open_account_isFinish).performClick();
        // Idling lets the completion dialog appear before its views are searched.
        shadowOf(Looper.getMainLooper()).idle();
        // DrawerAndHostTest.find searches the dialog's views for the TextView that shows this
        // text.
        DrawerAndHostTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "View applications").performClick();
        AccountApplyListActivity applications = Robolectric.buildActivity(AccountApplyListActivity.class,
                AppHarness.nextScreen(web, Duration.ZERO)).setup().get();
        RecyclerView rows = applications.findViewById(R.id.account_manager_rv);
        // The count is one head row plus one row per account of the user, so it follows however
        // many accounts the server holds.
        waitFor(() -> rows.getAdapter().getItemCount() == 1 + AppHarness.SERVER.trade.accountsOf(id).size());
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 2000);
        assertEquals("View applications", text(rows, 0, R.id.item_account_head_type));
        List<String> brokers = new ArrayList<>();
        // Starts at 1 to skip the head row; the order of the brokers is not assumed, only that
        // both are present.
        for (int i = 1; i < rows.getAdapter().getItemCount(); i++) brokers.add(text(rows, i, R.id.item_account_apply_broker_name));
        assertTrue(brokers.containsAll(List.of("Broker", "Harbor")));
    }

    /**
     * Reads a TextView inside the row at the given position; the list must already be laid out, or
     * the view holder is null.
     */
    static String text(RecyclerView rows, int position, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void anEmptiedNicknameIsNoChangeAndIsNotSaved() throws Exception {
        int id = AppHarness.signIn("Orla");
        UserManager.INSTANCE.fetchMeInfo().blockingFirst();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouterHelper.toEditUserInfo(host, 1002);
        EditPersonInfoActivity edit = Robolectric.buildActivity(EditPersonInfoActivity.class,
                AppHarness.nextScreen(host, Duration.ZERO)).setup().get();
        // The save button is the header subtitle, and its alpha shows whether saving is on.
        TextView save = edit.findViewById(R.id.view_header_text_subtitle);

        // no birthday and no region stored: the emptied nickname alone leaves saving off
        type(edit, R.id.et_nickName, "  ");
        assertEquals(0.3f, save.getAlpha(), 0.01f);

        // A real change to the introduction turns saving on at full alpha.
        type(edit, R.id.et_intro, "Swing trader");
        assertEquals(1f, save.getAlpha(), 0.01f);
        // The looper clock is moved on one second to get past the limit of one tap a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the save button takes one tap a second
        save.performClick();
        Map<String, Object> user = AppHarness.SERVER.users.get(id);
        waitFor(() -> "Swing trader".equals(user.get("introduction")));
        // The introduction is saved, while the nickname keeps its earlier value instead of the
        // blank.
        assertEquals("Orla", user.get("nickName"));
    }
}
