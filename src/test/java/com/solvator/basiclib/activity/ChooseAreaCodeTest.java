/*
 * Robolectric tests of ChooseAreaCodeActivity opened the way a login screen opens it. The setup
 * starts a blank Activity and calls startForResult, then takes the recorded intent and launches
 * the chooser with it. The chooser is made visible, so its views are laid out on a 360 × 320 dp
 * screen. One test taps the first row and reads the result back through parseResultDialCode. The
 * other touches the SideBar at the letter M and checks where the list lands.
 */
package com.solvator.basiclib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.solvator.basiclib.R;
import com.solvator.basiclib.adapter.CountryListAdapter;
import com.solvator.basiclib.widget.seekbar.SideBar;
import com.solvator.followme.testing.AppHarness;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;

/** The area-code chooser lists the countries and hands the tapped one back, as the login screens open it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h320dp")
public class ChooseAreaCodeTest {
    private Activity login;
    /**
     * The request made by the login screen: its intent opens the chooser, and its request code is
     * used to read the result back.
     */
    private ShadowActivity.IntentForResult asked;
    private ChooseAreaCodeActivity chooser;
    private RecyclerView list;

    @Before
    public void openTheChooser() throws Exception {
        AppHarness.startApp();
        login = Robolectric.buildActivity(Activity.class).setup().get();
        ChooseAreaCodeActivity.startForResult(login);
        // Robolectric only records the request here; the recorded intent is then used to build the
        // chooser.
        asked = shadowOf(login).getNextStartedActivityForResult();
        // shown in its window, laid out by it
        chooser = Robolectric.buildActivity(ChooseAreaCodeActivity.class, asked.intent).setup().visible().get();
        // Runs posted layout and data work, so the list has bound rows before the tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        list = chooser.findViewById(R.id.select_country_rv);
    }

    @Test
    public void aTappedCountryGoesBackToTheScreenThatAsked() {
        View header = chooser.findViewById(R.id.headerView);
        // The list must have a real size below the header, otherwise the first row might not have
        // a view holder to click.
        assertTrue(header.getHeight() > 0 && list.getHeight() > 0 && list.getTop() >= header.getBottom());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        ShadowActivity shown = shadowOf(chooser);
        assertEquals(Activity.RESULT_OK, shown.getResultCode());
        // the first country of the bundled list, as the login screen reads it back
        assertEquals("61", ChooseAreaCodeActivity.parseResultDialCode(asked.requestCode, shown.getResultCode(),
                shown.getResultIntent()));
    }

    @Test
    public void aLetterOfTheSideBarMovesTheListToItsCountries() {
        SideBar bar = chooser.findViewById(R.id.side_bar);
        // The height of one letter row: with 260 px between the paddings and 26 letters, each row
        // is 10 px.
        float row = (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) / (float) SideBar.LETTERS.length;
        // The middle of M's row. If M is at index 12, y = paddingTop + 10 × 12.5 = paddingTop +
        // 125.
        float y = bar.getPaddingTop() + row * (Arrays.asList(SideBar.LETTERS).indexOf("M") + 0.5f);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, at the horizontal middle of the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        // After the jump, the first visible row is expected to be Macao.
        assertEquals("Macao", ((CountryListAdapter) list.getAdapter()).getData().get(first).getName());
    }
}
