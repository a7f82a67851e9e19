package com.solvator.basiclib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.solvator.basiclib.R;
import com.solvator.followme.testing.AppHarness;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;

/** The area-code chooser lists the countries and hands the tapped one back, as the login screens open it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ChooseAreaCodeTest {

    @Test
    public void aTappedCountryGoesBackToTheScreenThatAsked() throws Exception {
        AppHarness.startApp();
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        ChooseAreaCodeActivity.startForResult(login);
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();

        ActivityController<ChooseAreaCodeActivity> chooser =
                Robolectric.buildActivity(ChooseAreaCodeActivity.class, asked.intent).setup();
        RecyclerView list = chooser.get().findViewById(R.id.select_country_rv);
        assertFalse(list.getAdapter().getItemCount() == 0);
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        ShadowActivity shown = shadowOf(chooser.get());
        assertEquals(Activity.RESULT_OK, shown.getResultCode());
        // the first country of the bundled list, as the login screen reads it back
        assertEquals("359", ChooseAreaCodeActivity.parseResultDialCode(asked.requestCode, shown.getResultCode(),
                shown.getResultIntent()));
    }
}
