/*
 * Robolectric tests of the first-run and logged-out screens: the guide, with its privacy consent,
 * pages and buttons, and the welcome screen. Before each test the server's H5 page table maps the
 * privacy code and a ranking code to two paths, and the app starts. openGuide builds
 * SplashActivity, checks that it leads to the guide, and builds the guide from the returned
 * intent. The screens that clicks lead to are read through MainScreens.next, wrapped by
 * startedAnywhere, or through AppHarness.nextScreen.
 */
package com.solvator.followme.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.componentuser.mvp.ui.activity.GlobalPswLoginActivity;
import com.solvator.componentuser.mvp.ui.activity.RegisterActivity;
import com.solvator.followme.R;
import com.solvator.followme.main.MainScreens;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.SplashActivity;
import com.solvator.followme.ui.guide.GuideActivity;
import com.solvator.followme.ui.guide.WelcomeLoginActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Job: first run and logged out: the guide, its privacy consent and buttons, and the welcome screen's entries. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class GuideTest {
    private Application app;

    @Before
    public void start() throws Exception {
        // the H5 table's privacy policy page, and the ranking page that is not it
        AppHarness.SERVER.pages.put(UrlManager.Url.CODE_400010, "/h5/privacy");
        AppHarness.SERVER.pages.put(UrlManager.Url.CODE_340002, "/h5/rank");
        // The pages are registered before startApp, so the URL table the app asks for at start
        // holds them.
        app = AppHarness.startApp();
    }

    @Test
    public void aNewInstallAcceptsThePrivacyTermsPagesThroughTheGuideAndEntersTheApp() throws Exception {
        GuideActivity guide = openGuide();
        // The consent view is looked up in the whole window's decor view.
        View consent = guide.getWindow().getDecorView().findViewById(R.id.tv_agree);
        assertNotNull("the privacy terms are asked first", consent);
        // the terms' privacy policy link opens the policy page
        for (int i = 0; i < 500 && UrlManager.Url.getUrlForKey(UrlManager.Url.CODE_400010).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The terms text is the tv_content view under the agree button's grandparent.
        TextView terms = ((View) consent.getParent().getParent()).findViewById(R.id.tv_content);
        Spanned text = (Spanned) terms.getText();
        // Clicks only the span whose covered text equals the privacy_agreement3 string, passing
        // the text view as the widget.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString()
                    .equals(guide.getString(R.string.privacy_agreement3))) link.onClick(terms);
        }
        Intent policy = MainScreens.next(app, guide);
        assertEquals(NormalWebActivity.class.getName(), policy.getComponent().getClassName());
        Uri page = Uri.parse(policy.getStringExtra("mUrl"));
        // Query and fragment are ignored: the scheme, authority and path must equal the server's
        // base URL plus /h5/privacy, not the ranking page.
        assertEquals(AppHarness.SERVER.baseUrl() + "/h5/privacy", page.getScheme() + "://" + page.getEncodedAuthority() + page.getPath());
        consent.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Agreeing stores false for is_show_privacy_policy. The default of true makes a missing
        // key fail this check.
        assertFalse(SPUtils.getInstance().getBoolean("is_show_privacy_policy", true));

        ViewPager pages = guide.findViewById(R.id.viewPager);
        // Four pages, so index 3 is the last. The enter button is hidden at first and visible once
        // index 3 is current.
        assertEquals(4, pages.getAdapter().getCount());
        View start = guide.findViewById(R.id.enter_app);
        assertEquals(View.GONE, start.getVisibility());
        pages.setCurrentItem(3, false);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        // Entering from the last page leads to the main screen and finishes the guide.
        assertEquals(MainFragmentActivity.class.getName(), AppHarness.nextScreen(guide, Duration.ZERO).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void theGuidesLoginAndRegisterButtonsOpenThoseScreens() throws Exception {
        // Storing false for the privacy key skips the consent step, so the buttons can be tapped
        // at once.
        SPUtils.getInstance().put("is_show_privacy_policy", false);
        GuideActivity guide = openGuide();
        guide.findViewById(R.id.btn_login).performClick();
        assertEquals(GlobalPswLoginActivity.class.getName(), startedAnywhere(guide));
        assertTrue(guide.isFinishing());

        // A new guide is built straight from an intent, because the first one finished after the
        // login tap.
        GuideActivity again = Robolectric.buildActivity(GuideActivity.class, new Intent(app, GuideActivity.class)).setup().get();
        again.findViewById(R.id.btn_register).performClick();
        assertEquals(RegisterActivity.class.getName(), startedAnywhere(again));
    }

    @Test
    public void theWelcomeScreenOpensTheLogin() throws Exception {
        SPUtils.getInstance().put("is_first_install", false);
        // Built without an intent, so Robolectric supplies a default one for SplashActivity.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent welcomeIntent = AppHarness.nextScreen(splash, Duration.ZERO);
        assertEquals(WelcomeLoginActivity.class.getName(), welcomeIntent.getComponent().getClassName());
        WelcomeLoginActivity welcome = Robolectric.buildActivity(WelcomeLoginActivity.class, welcomeIntent).setup().get();

        View login = welcome.findViewById(R.id.tv_login);
        login.performClick();
        assertEquals(GlobalPswLoginActivity.class.getName(), startedAnywhere(welcome));
        // After the first tap the login view is no longer clickable.
        assertFalse("a second tap opens nothing more", login.isClickable());
        welcome.findViewById(R.id.tv_register).performClick();
        // The register entry also leads to GlobalPswLoginActivity, not to RegisterActivity.
        assertEquals(GlobalPswLoginActivity.class.getName(), startedAnywhere(welcome));
    }

    private GuideActivity openGuide() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppHarness.nextScreen(splash, Duration.ZERO);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        // One second of looper time after setup lets delayed work on the guide run before the test
        // uses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return guide;
    }

    /** The next screen started from the activity or, for a route opened without one, from the application. */
    private String startedAnywhere(Activity from) throws InterruptedException {
        Intent next = MainScreens.next(app, from);
        assertNotNull(next);
        return next.getComponent().getClassName();
    }
}
