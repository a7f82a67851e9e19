/*
 * Hosts two MessageCommentFragment pages in a pager and drives it from a two-button segmented
 * radio group. The CONTENT_PARAMETER intent extra picks the list type: 0 builds pages from codes
 * 257 and 256, and 1 builds them from 258 and 259 and relabels both tabs. Checking a tab switches
 * pages without animation, and any click on a tab also asks that page to scroll to its top.
 * Fragments restored by the fragment manager are reused, so the fields, the list and the pager all
 * refer to the same instances.
 */
package com.solvator.followme.ui.activities.message;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.followme.ui.fragment.message.MessageCommentFragment;
import com.solvator.followme.widget.NoTouchScrollViewpager;
import com.solvator.followme.widget.segment.SegmentedRadioGroup;

import java.util.ArrayList;
import java.util.List;

public class MessageBlogCommentActivity
    extends BaseActivity
    implements RadioGroup.OnCheckedChangeListener {

    private LinearLayout backContainer;

    private SegmentedRadioGroup tabGroup;

    private NoTouchScrollViewpager viewPager;

    private FragmentPagerAdapter pagerAdapter;

    /**
     * listType = 0是评论列表
     * listType = 1 是@列表
     */
    private int listType;

    private MessageCommentFragment firstFragment;

    private MessageCommentFragment secondFragment;

    /**
     * Index in this list equals the pager position and the tab it belongs to. The adapter's
     * getCount and getItem read straight from it, and the tab click listener indexes it with 0 and
     * 1.
     */
    List< MessageCommentFragment > fragments = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //  只有 @消息列表才把返回结果交给第一个页面处理
        if (listType == 1 && firstFragment != null) {
            firstFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_blog_comment);

        // A missing extra gives 0. Any value other than 0 or 1 leaves the fragment list empty, so
        // the pager gets a count of 0.
        listType = getIntent().getIntExtra("CONTENT_PARAMETER", 0);
        tabGroup = (SegmentedRadioGroup)findViewById(R.id.segment_text);
        backContainer = (LinearLayout)findViewById(R.id.back_container);
        tabGroup.setOnCheckedChangeListener(this);
        viewPager = (NoTouchScrollViewpager)findViewById(R.id.viewpager);
        // With only two pages, a limit of 2 keeps both fragments attached whichever one is shown.
        viewPager.setOffscreenPageLimit(2);
        int childCount = tabGroup.getChildCount();
        // Every child of the group gets this click listener, in addition to the group's check
        // listener. A click therefore fires even when the tapped button is already checked.
        for (int i = 0; i < childCount; i++) {
            tabGroup.getChildAt(i).setOnClickListener(tabClickListener);
        }

        backContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageBlogCommentActivity.this.finish();
            }
        });

        if (listType == 0) {
            // This must run after viewPager is assigned, because restoredOr builds its tag from
            // viewPager.getId(). A new instance is always created, and it is dropped when a
            // restored one exists.
            firstFragment = restoredOr(MessageCommentFragment.newInstance(257), 0);
            secondFragment = restoredOr(MessageCommentFragment.newInstance(256), 1);
            fragments.add(firstFragment);
            fragments.add(secondFragment);
        } else if (listType == 1) {
            firstFragment = restoredOr(MessageCommentFragment.newInstance(258), 0);
            secondFragment = restoredOr(MessageCommentFragment.newInstance(259), 1);
            fragments.add(firstFragment);
            fragments.add(secondFragment);
            RadioButton radioButton1 = (RadioButton)this.findViewById(R.id.button_one);
            radioButton1.setText(R.string.at_me_weibo);
            RadioButton radioButton2 = (RadioButton)this.findViewById(R.id.button_two);
            radioButton2.setText(R.string.me_at_weibo);
        }

        // FragmentPagerAdapter calls getItem only for a position that has no tagged fragment yet.
        // It therefore hands out the list entries once, and then reuses the same instances.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };

        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Looks up the fragment under the tag FragmentPagerAdapter gives each page,
     * "android:switcher:" + pager id + ":" + position. For position 1 the suffix is ":1". After
     * recreation the adapter reuses such fragments and never calls getItem. Returning the restored
     * one keeps firstFragment, secondFragment and the list pointing at the pages actually shown,
     * and the freshly created fallback is used only when nothing was restored.
     */
    private MessageCommentFragment restoredOr(MessageCommentFragment created, int position) {
        Fragment restored = getSupportFragmentManager()
            .findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + position);
        return restored instanceof MessageCommentFragment ? (MessageCommentFragment)restored : created;
    }

    /**
     * Maps button_one to page 0 and button_two to page 1. Clicks from any other view are ignored.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_one:
                    fragments.get(0).scrollToTop();
                    break;
                case R.id.button_two:
                    fragments.get(1).scrollToTop();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the tab group is handled. Passing false to setCurrentItem jumps to the page without
        // a smooth scroll.
        if (group == tabGroup) {
            switch (checkedId) {
                case R.id.button_one: {
                    viewPager.setCurrentItem(0, false);
                }
                break;
                case R.id.button_two: {
                    viewPager.setCurrentItem(1, false);
                }
                break;
                default:
                    break;
            }
        }

    }
}
