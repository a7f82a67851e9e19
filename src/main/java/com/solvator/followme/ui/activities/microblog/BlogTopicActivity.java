/*
 * Shows the topic screen layout and binds its header view to this activity; the class has no other
 * state or logic.
 */
package com.solvator.followme.ui.activities.microblog;

import android.os.Bundle;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.followme.widget.HeaderView;

public class BlogTopicActivity extends BaseActivity {

    HeaderView headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_topic);
        headView = (HeaderView) findViewById(R.id.head_view);
        headView.bindActivity(this);
    }
}
