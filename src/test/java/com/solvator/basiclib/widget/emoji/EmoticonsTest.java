/*
 * Checks that emoticon tags in text become image spans. EmoticonsData maps a tag to a mipmap
 * resource id. StringFormatHelper.addEmotions spans a known tag in a builder and leaves an
 * unlisted tag such as "[nothing]" as plain text. SpannaleStringUtil.addEmotions spans each of two
 * adjacent tags in a SpannableString.
 */
package com.solvator.basiclib.widget.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.utils.SpannaleStringUtil;
import com.solvator.basiclib.utils.StringFormatHelper;
import com.solvator.followme.testing.AppHarness;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Emoticon tags in chat messages (StringFormatHelper) and in the comment box (SpannaleStringUtil)
 * show the table's images, under the resource ids the table names.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class EmoticonsTest {

    @Test
    public void aKnownTagShowsItsImageAndAnUnknownOneStaysText() throws Exception {
        // The app is started first so that FollowMeApp.getInstance() below has an instance whose
        // resources can resolve the returned id.
        AppHarness.startApp();
        int smile = EmoticonsData.getImageResByName("[微笑]");
        assertEquals(2130903488, smile);
        // Besides matching the expected number, the id must resolve in the running app's resources
        // to a mipmap entry.
        assertEquals("mipmap", FollowMeApp.getInstance().getResources().getResourceTypeName(smile));

        SpannableStringBuilder message = new SpannableStringBuilder("hi [微笑] and [nothing]");
        StringFormatHelper.addEmotions(message);
        ImageSpan[] spans = message.getSpans(0, message.length(), ImageSpan.class);
        assertEquals(1, spans.length);
        // The span starts at offset 3, right after "hi " (h, i, space), so it covers the known tag
        // and not the later "[nothing]".
        assertEquals(3, message.getSpanStart(spans[0]));
        assertNotNull(spans[0].getDrawable());

        SpannableString comment = new SpannableString("[大笑][哈哈]");
        SpannaleStringUtil.addEmotions(comment);
        // Two tags with no gap between them each get their own span, so the count is 2.
        assertEquals(2, comment.getSpans(0, comment.length(), ImageSpan.class).length);
    }
}
