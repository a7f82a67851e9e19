/*
 * Fills a feed card from a blog's long-blog title, intro and cover image URL. setMicroBlog binds
 * all three each time it is called. The intro is limited to two lines.
 */
package com.solvator.followme.widget.microblog;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solvator.followme.model.microBlog.MicroBlogModel;

/** The card of a long blog inside a feed row: its cover image, title and intro. */
public class LongBlogView extends LinearLayout {

    private final SimpleDraweeView coverImage;
    private final TextView titleText;
    private final TextView introText;

    public LongBlogView(Context context) {
        this(context, null);
    }

    public LongBlogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        coverImage = new SimpleDraweeView(context);
        addView(coverImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleText = new TextView(context);
        addView(titleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        introText = new TextView(context);
        introText.setMaxLines(2);
        addView(introText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMicroBlog(MicroBlogModel.MicroBlog blog) {
        titleText.setText(blog.getLongBlogTitle());
        introText.setText(blog.getLongBlogIntro());
        String image = blog.getLongBlogImg();
        // An empty or null URL hides the cover entirely, so no blank image space is left.
        if (TextUtils.isEmpty(image)) {
            coverImage.setVisibility(View.GONE);
        } else {
            // Visibility is set back explicitly so a view hidden by an earlier blog shows again.
            coverImage.setVisibility(View.VISIBLE);
            // The URL string is parsed and handed to the drawee view, which loads the image
            // itself.
            coverImage.setImageURI(Uri.parse(image));
        }
    }
}
