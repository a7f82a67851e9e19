/*
 * Shows a rich-text editor for a long post, with a header bound to this activity and a link
 * button. Each tap on the button toggles the editor's link mode.
 */
package com.solvator.followme.ui.activities.microblog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.solvator.followme.R;
import com.solvator.followme.widget.HeaderView;

import io.github.mthli.knife.KnifeText;

/**
 * Extends the plain framework Activity rather than BaseActivity and handles clicks itself.
 */
public class SendLongBlogActivity extends Activity implements View.OnClickListener {


    private ImageButton linkButton;

    private KnifeText knifeText;

    private HeaderView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_long_blog);
        headerView = (HeaderView) findViewById(R.id.head_view);
        headerView.bindActivity(this);
        linkButton = (ImageButton) findViewById(R.id.activity_send_micro_blog_link);
        knifeText = (KnifeText) findViewById(R.id.knife);
        linkButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Compares the view by identity, because the link button is the only view registered with
        // this listener.
        if (view == linkButton) {
            // Each tap turns link mode on or off.
            knifeText.setLinkMode(!knifeText.isLinkMode());
        }
    }

}
