/*
 * Robolectric tests of three dialog activities. The register offer and the gift dialog are started
 * through their static launch methods, then picked out of the application's started activities and
 * built. The brand popup is expected after MainScreens.open, once the test server holds channel
 * and brand data. start runs before every test and skips the guide; signOut closes main screens,
 * logs out and clears the server's channel and brand lists. The helpers open, next and
 * startedScreen poll in rounds of main-looper idling followed by a 10 ms sleep.
 */
package com.solvator.followme.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.utils.global.GlobalConfig;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.componentsocial.ui.activity.topic.TopicGatherActivity;
import com.solvator.componentuser.mvp.ui.activity.RegisterActivity;
import com.solvator.followme.R;
import com.solvator.followme.main.MainScreens;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.dialogActivity.BrandListPopActivity;
import com.solvator.followme.ui.dialogActivity.RegistAdvertisingDialogActivity;
import com.solvator.followme.ui.dialogActivity.UserGiftDialogActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import java.util.LinkedHashMap;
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

/** The app's dialogs: register offer, new-user gift, and the brand popup the main screen asks the server for. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DialogsTest {
    private Application app;

    @Before
    public void start() throws Exception {
        app = AppHarness.startApp();
        // Every test here skips the guide.
        SPUtils.getInstance().put("is_first_install", false);
    }

    @After
    public void signOut() {
        MainScreens.closeAll();
        UserManager.logout();
        // Clears the lists the tests fill on the static SERVER.
        AppHarness.SERVER.channels.clear();
        AppHarness.SERVER.app.brandLabels.clear();
    }

    @Test
    public void theRegisterOfferOpensItsLinkOrTheRegistration() throws Exception {
        AppHarness.signIn("hana");
        String link = AppHarness.SERVER.baseUrl() + "/h5/welcome-gift";
        // The first argument is empty and the second is the web link. The offer is launched
        // without an activity, so open looks for it among the activities the application started.
        RegistAdvertisingDialogActivity.launch("", link);
        RegistAdvertisingDialogActivity offer = open(RegistAdvertisingDialogActivity.class);
        // The take-now button should open the link in NormalWebActivity, finish the offer and set
        // the main screen's register-dialog flag.
        offer.findViewById(R.id.tv_get_right_now).performClick();
        Intent web = next(offer);
        assertEquals(NormalWebActivity.class.getName(), web.getComponent().getClassName());
        // The link is checked only as text inside the extras bundle, whatever key holds it.
        assertTrue(web.getExtras().toString().contains(link));
        assertTrue(offer.isFinishing());
        assertTrue(MainFragmentActivity.Companion.getRegisterDialogShown());

        RegistAdvertisingDialogActivity.launch("", link);
        // A second offer checks the other button, tv_login, which leads to the registration
        // screen.
        RegistAdvertisingDialogActivity again = open(RegistAdvertisingDialogActivity.class);
        again.findViewById(R.id.tv_login).performClick();
        assertEquals(RegisterActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void theGiftDialogShowsItsRewardPage() throws Exception {
        AppHarness.signIn("ivan");
        UserGiftDialogActivity.Companion.launch(UserGiftDialogActivity.Companion.getRegisterSuccessType());
        UserGiftDialogActivity gift = open(UserGiftDialogActivity.class);
        // The expected width is the display width less twice the x34 dimension. For example, a 320
        // px display with x34 at 10 px gives 300 px.
        int width = (int) (app.getResources().getDisplayMetrics().widthPixels - 2 * app.getResources().getDimension(R.dimen.x34));
        assertEquals(width, gift.findViewById(R.id.rela_container).getLayoutParams().width);
        gift.findViewById(R.id.tv_get_right_now).performClick();
        assertEquals(NormalWebActivity.class.getName(), next(gift).getComponent().getClassName());
        assertTrue(gift.isFinishing());
    }

    @Test
    public void theMainScreenOffersNewBrandsOnceAtMostThreeAtATime() throws Exception {
        // Adds a channel entry with this build's flavor market and switch "0". The test later
        // waits for GlobalConfig to hold sync-channel data.
        Map<String, Object> channel = new LinkedHashMap<>();
        channel.put("channel_value", FollowMeApp.getInstance().getFlavorMarket());
        channel.put("switch", "0");
        AppHarness.SERVER.channels.add(channel);
        // Four brand labels with broker ids 1 to 4, label ids 701 to 704 and titles Broker 1 to
        // Broker 4. The popup is expected to list three of them.
        for (int broker = 1; broker <= 4; broker++) {
            AppHarness.SERVER.app.brandLabels.add(Map.of("brokerId", broker, "title", "Broker " + broker,
                    "brokerName", "B" + broker, "logo", "", "labelId", 700 + broker));
        }
        int id = AppHarness.signIn("jane");
        // The signed-in user follows brokers 2 and 4, stored under the id that signIn returned.
        AppHarness.SERVER.app.userBrokers.put(id, Set.of(2, 4));
        // Fetches the global config directly, then idles for up to 300 rounds until
        // getSyncChannelAndroid is non-empty, so the main screen opens with that data present.
        GlobalConfig.getGlobalConfig(0, null);
        for (int i = 0; i < 300 && GlobalConfig.getSyncChannelAndroid().isEmpty(); i++) idle();

        MainScreens.open(app);
        Intent popup = startedScreen(BrandListPopActivity.class);
        assertNotNull("the brand popup opens", popup);
        BrandListPopActivity brands = Robolectric.buildActivity(BrandListPopActivity.class, popup).setup().get();
        RecyclerView list = brands.findViewById(R.id.recycler_view);
        // Measuring and laying out the list by hand makes getChildAt(0) return a bound row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(3, list.getAdapter().getItemCount());
        TextView first = list.getChildAt(0).findViewById(R.id.tv_brand_name);
        assertEquals("Broker 1", first.getText().toString());
        // Tapping the first row, Broker 1, should open the topic screen with its label id 700 + 1
        // = 701 under the "id" extra.
        list.getChildAt(0).performClick();
        Intent topic = next(brands);
        assertEquals(TopicGatherActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(701, topic.getIntExtra("id", 0));

        // the next start asks for the user's own brokers, whose brands were all offered already
        MainScreens.open(app);
        assertTrue(AppHarness.serverSaw("GET /api/v4/social/broker/user/labels"));
        // startedScreen returns null only after all 300 rounds, so this check costs about three
        // seconds of sleep.
        assertNull(startedScreen(BrandListPopActivity.class));
    }

    /**
     * Fails with the class name if the activity was never started. Otherwise it builds the
     * activity from the started intent, so the activity gets its extras.
     */
    private <T extends Activity> T open(Class<T> type) throws InterruptedException {
        Intent intent = startedScreen(type);
        assertNotNull(type.getSimpleName() + " opens", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Intent next(Activity from) throws InterruptedException {
        return MainScreens.next(app, from);
    }

    /**
     * Each round drains every intent started through the application and discards those for other
     * classes, so a match is found even when it sits behind other starts. Intents drained here are
     * gone for later calls.
     */
    private Intent startedScreen(Class<?> type) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            idle();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return next;
            }
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        // One round runs all queued main-looper work, then sleeps 10 ms so work on other threads
        // can post more.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }
}
