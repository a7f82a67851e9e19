/*
 * Checks two flows: the main screen's drawer, which shows the signed-in user's counts, F-coins and
 * brand, and the back-end switch reached from the login page. The drawer test seeds the back-end,
 * builds MainFragmentActivity and steps the drawer open frame by frame, then polls each view until
 * loaded values appear. The host test fills ChooseUrlActivity's two text dialogs through
 * confirmDialog, which finds the edit field and the confirm button with the recursive find, and
 * then checks what SPUtils and Config.BaseUrlManager hold.
 */
package com.solvator.componentuser;

import static com.solvator.componentuser.AccountLoginTest.openLogin;
import static com.solvator.componentuser.AccountLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.config.Config;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.widget.itemview.DrawerSettingItemView;
import com.solvator.componentuser.mvp.ui.activity.ChooseUrlActivity;
import com.solvator.componentuser.mvp.ui.activity.GlobalPswLoginActivity;
import com.solvator.componentuser.mvp.ui.activity.SettingNewActivity;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import java.time.Duration;
import java.util.List;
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
import org.robolectric.shadows.ShadowDialog;
import standin.UserStandIn;

/** Jobs 42 and 43: the main screen's drawer (the user's counts, F-coins and brand page), and switching the back-end from the login page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DrawerAndHostTest {

    @Before
    public void start() throws Exception {
        AppHarness.startApp();
    }

    @After
    public void signOut() {
        UserManager.logout();
    }

    @Test
    public void theDrawerShowsTheUserAndLeadsToTheSettings() throws Exception {
        int kim = AppHarness.signIn("Kim");
        // Kim follows three users, two follow Kim, Kim collected one post, has F-coins to claim and a brand page
        UserStandIn users = AppHarness.SERVER.user;
        // addAccount is given empty strings for all but the last argument, the nickname.
        int ann = users.addAccount("", "", "", "", "Ann"), bo = users.addAccount("", "", "", "", "Bo");
        AppHarness.SERVER.follows.put(kim, Set.of(ann, bo, users.addAccount("", "", "", "", "Cy")));
        AppHarness.SERVER.follows.put(ann, Set.of(kim));
        AppHarness.SERVER.follows.put(bo, Set.of(kim));
        // One post by another user, collected by the signed-in user, gives a collect count of 1.
        AppHarness.SERVER.social.addPost(ann, "Gold holds its gains").collects.add(kim);
        // Two rewards are seeded, 2.5 with status 2 and 4.0 with status 1; the drawer must end in
        // "2.50", so neither 4.00 nor a sum of 6.50 is shown.
        users.fcoinRewards.put(kim, List.of(Map.of("bonus", 2.5, "status", 2), Map.of("bonus", 4.0, "status", 1)));
        AppHarness.SERVER.socialDirectory.addBrand(kim, "Kim Capital", "");
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Kim", ((TextView) main.findViewById(R.id.tv_nickname)).getText().toString());

        main.openDrawer();
        DrawerLayout drawer = main.findViewById(R.id.root_drawer);
        // Advances at most 60 frames of 16 ms, about one second, calling computeScroll each frame
        // to move the drawer; the loop stops as soon as the drawer reports open.
        for (int frame = 0; frame < 60 && !main.isOpened(); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        DrawerSettingItemView fCoins = main.findViewById(R.id.item_f_coin);
        waitFor(() -> fCoins.getTvContent().getText().toString().endsWith("2.50"));
        // Three followed accounts and two that follow back give counts starting with 3 and 2.
        waitFor(() -> text(main, R.id.tv_attention).startsWith("3") && text(main, R.id.tv_fans).startsWith("2"));
        assertTrue(text(main, R.id.tv_collect).startsWith("1"));
        waitFor(() -> "My brand page".equals(((DrawerSettingItemView) main.findViewById(R.id.item_brand)).getTvTitle().getText().toString()));

        main.findViewById(R.id.item_setting).performClick();
        assertEquals(SettingNewActivity.class.getName(),
                AppHarness.nextScreen(main, Duration.ZERO).getComponent().getClassName());
    }

    @Test
    public void theDevEnvironmentIsSavedFromTheLoginPage() throws Exception {
        GlobalPswLoginActivity login = openLogin();
        login.findViewById(R.id.tv_change_host).performClick();
        ChooseUrlActivity choose = Robolectric.buildActivity(ChooseUrlActivity.class,
                AppHarness.nextScreen(login, Duration.ZERO)).setup().get();

        // the stand-in again, under the name localhost, so the saved hosts differ from the harness's
        String host = AppHarness.SERVER.baseUrl().replace("127.0.0.1", "localhost");
        // A long press on the personal option opens two text dialogs in turn: the node host, then
        // the hybrid host.
        choose.findViewById(R.id.choose_url_personal).performLongClick();
        confirmDialog(host + "/"); // the node host, then the hybrid host
        confirmDialog(host);
        ((RadioGroup) choose.findViewById(R.id.choose_url_rg)).check(R.id.choose_url_personal);
        // The header subtitle saves the choice; url_type and the environment must both be 2 for
        // the personal option.
        choose.findViewById(R.id.view_header_text_subtitle).performClick();

        assertEquals(2, SPUtils.getInstance().getInt("url_type"));
        assertEquals(host + "/", SPUtils.getInstance().getString("url_personal_node"));
        assertEquals(host, SPUtils.getInstance().getString("url_personal_hybrid"));
        assertEquals(2, Config.BaseUrlManager.getEnvironment());
        // (the app then relaunches itself after 200 ms; the test does not let that time pass)
    }

    /**
     * Reads a TextView's current text; the id must belong to a TextView or a subclass.
     */
    static String text(MainFragmentActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Types into the open edit-text dialog and taps its confirm action. */
    static void confirmDialog(String text) {
        // Idling first lets the dialog show, so getLatestDialog returns it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // The first EditText in the decor tree is taken to be the dialog's input.
        EditText edit = find(root, EditText.class, null);
        assertNotNull(edit);
        edit.setText(text);
        // The confirm button is found by its label text, not by id.
        find(root, TextView.class, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends View> T find(View v, Class<T> type, String text) {
        // Depth-first search that returns the first view of the given type whose text matches; a
        // null text matches any view of that type. A non-null text casts to TextView, so type must
        // then be TextView or a subclass.
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        // Also reached when a view group has no matching child, letting the caller go on with the
        // next sibling.
        return null;
    }
}
