/*
 * Shows a header and an AllBlog fragment, created with argument 5, in the fragment container.
 * Activity results are passed on to that fragment, and it is marked visible to the user the first
 * time the window gains focus.
 */
package com.solvator.followme.ui.activities.microblog;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.followme.ui.fragment.blog.AllBlog;
import com.solvator.followme.widget.HeaderView;

public class MyCollectActivity extends BaseActivity {

    private HeaderView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        headerView = (HeaderView) findViewById(R.id.head_view);
        headerView.bindActivity(this);
        allBlogFragment = AllBlog.newInstance(5);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, allBlogFragment);
        fragmentTransaction.commit();

    }

    private AllBlog allBlogFragment;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from activities launched by the fragment come back to the host activity, so they
        // are handed to the fragment here.
        allBlogFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Set once the visibility hint has been delivered, so later focus gains do not repeat it. It
     * stays false if focus arrives before the fragment exists.
     */
    private boolean hasFocusHandled = false;
    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus){
            if(!hasFocusHandled){
                if(allBlogFragment != null){
                    allBlogFragment.setUserVisibleHint(true);
                    hasFocusHandled = true;
                }
            }
        }
    }
}
