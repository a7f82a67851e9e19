/*
 * Shows a two-page screen, a community blog page and a news page, switched by a segmented radio
 * group. The tag string on the checked button gives the page index. A local broadcast carries a
 * reminder model, and its count drives a textless badge on the title bar and a numbered badge on
 * the fans entry of the title bar's drop-down popup. selectedTab hides both badges while the news
 * page is shown. Login state decides whether the title bar, write button and login label appear.
 * The receiver is registered in onCreateView and unregistered in onDestroy, and picking fans in
 * the popup zeroes the model's count and rebroadcasts it so the badges refresh.
 */
package com.solvator.followme.ui.fragment.entrance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvator.followme.BaseFragment;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.model.message.RemindNewsModel;
import com.solvator.followme.ui.activities.microblog.MyCollectActivity;
import com.solvator.followme.ui.activities.microblog.SendMicroBlogActivity;
import com.solvator.followme.ui.activities.microblog.UserFansAndAttentionActivity;
import com.solvator.followme.ui.activities.search.news.FinancialCalendarSearchActivity;
import com.solvator.followme.ui.adapter.SimpleFragmentPagerAdapter;
import com.solvator.followme.ui.fragment.blog.BlogFragment;
import com.solvator.followme.ui.fragment.topic.TopicFragment;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.widget.badgeview.BadgeView;
import com.solvator.followme.widget.NoTouchScrollViewpager;
import com.solvator.followme.widget.popupwindows.BlogSelectPopupWindow;
import com.solvator.followme.widget.segment.SegmentedRadioGroup;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CircleEntranceFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private SegmentedRadioGroup segmentGroup;

    private NoTouchScrollViewpager viewPager;

    private List<Fragment> fragments;

    LinearLayout titleBar;

    private LinearLayout writeBlogButton;

    private ImageView searchIcon;

    /**
     * Index of the page shown by the pager (0 blog, 1 news), set from the checked button's tag and
     * read by both badge paths to keep badges hidden on page 1.
     */
    int selectedTab = 0;

    /**
     * Last reminder received, kept so the popup's fans click can reset its count and rebroadcast
     * the same object.
     */
    RemindNewsModel remindNews;

    BlogSelectPopupWindow blogSelectPopup;

    public static CircleEntranceFragment newInstance() {
        return new CircleEntranceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_entrance_circle, null);
        segmentGroup = (SegmentedRadioGroup) view.findViewById(R.id.segment_text);
        searchIcon = (ImageView) view.findViewById(R.id.iv_search);
        viewPager = (NoTouchScrollViewpager) view.findViewById(R.id.viewpager);
        titleBar = (LinearLayout) view.findViewById(R.id.title);
        writeBlogButton = (LinearLayout) view.findViewById(R.id.write_blog);
        TextView tv_login = (TextView) view.findViewById(R.id.tv_login);
        tv_login.setVisibility(FollowMeApplication.isLoggedIn() ? View.GONE : View.VISIBLE);
        tv_login.setOnClickListener(this);
        // With only two pages, a limit of 2 keeps both alive, so switching tabs never recreates
        // either child fragment.
        viewPager.setOffscreenPageLimit(2);
        segmentGroup.setOnCheckedChangeListener(this);
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FinancialCalendarSearchActivity.class));
            }
        });
        writeBlogButton.setOnClickListener(this);
        titleBar.setOnClickListener(this);
        fragments = new ArrayList<>();
        TopicFragment.newInstance();
        Fragment communityFragment = BlogFragment.newInstance();
        Fragment newsFragment = NewsEntranceFragment.newInstance();
        // List position is the page index: community is 0 and news is 1, matching the tag values
        // parsed in onCheckedChanged and the selectedTab == 1 checks.
        fragments.add(communityFragment);
        fragments.add(newsFragment);
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(
                getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // This action string must match the one tested in remindReceiver and the one sent by
        // popupClickListener, or reminders are not delivered or not handled.
        IntentFilter intentFilter = new IntentFilter("com.followMe.followMe.REMIND.NEWS");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(remindReceiver,
                intentFilter);
        blogSelectPopup = new BlogSelectPopupWindow(getActivity(), popupClickListener);
        if (!FollowMeApplication.isLoggedIn()) {
            titleBar.setVisibility(View.GONE);
            writeBlogButton.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Creates the BadgeView on first use and caches it in the view's tag, so later calls reuse it.
     * The title bar badge gets no text, so count only decides whether it is visible. Example:
     * count 3 on tab 0 leaves it shown, count 3 on tab 1 hides it, and count 0 hides it on either
     * tab.
     */
    final void updateBadge(View view, int count) {
        BadgeView badge;
        // If the tag holds some other type, the failed cast is caught and a new badge replaces the
        // tag.
        try {
            badge = (BadgeView) view.getTag();
        } catch (Exception e) {
            badge = null;
        }
        if (badge == null) {
            badge = new BadgeView(getActivity(), view);
            badge.setBadgePosition(2);
            badge.setBadgeMargin(48, 13);
            badge.setRadius(5);
            // The badge is always shown first and hidden below if needed, so the result depends
            // only on count and selectedTab, not on earlier state.
            badge.show();
            view.setTag(badge);
        } else {
            badge.show();
        }

        // no badge for zero count or while the news tab is shown
        if (count == 0 || selectedTab == 1) {
            badge.hide();
        }
    }

    /**
     * Uses the value of getF() as the count for both badges. Any exception, such as a missing
     * action or a wrong extra type, is logged and dropped so a bad broadcast cannot crash the
     * screen.
     */
    private BroadcastReceiver remindReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getAction().equals("com.followMe.followMe.REMIND.NEWS")) {
                    remindNews = (RemindNewsModel) intent.getParcelableExtra("CONTENT_PARAMETER");
                    if (remindNews != null) {
                        updateBadge(titleBar, remindNews.getF());
                        // The fans badge is only updated when the popup returns a view for it.
                        View view = blogSelectPopup.getFansView();
                        if (view != null) {
                            BadgeView badge;
                            try {
                                badge = (BadgeView) view.getTag();
                            } catch (Exception e) {
                                badge = null;
                            }
                            if (badge == null) {
                                badge = new BadgeView(getActivity(), view);
                                // Unlike the title bar badge, this one shows the count as text;
                                // for example, getF() of 4 shows "4".
                                badge.setText(String.valueOf(remindNews.getF()));
                                badge.setBadgePosition(6);
                                badge.show();
                                view.setTag(badge);
                            } else {
                                badge.setText(String.valueOf(remindNews.getF()));
                                badge.show();
                            }
                            // The same hide rule as updateBadge applies, so both badges stay in
                            // step.
                            if (remindNews.getF() == 0 || selectedTab == 1) {
                                badge.hide();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (remindReceiver != null) {
            // Pairs with the registration in onCreateView.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(remindReceiver);
        }
    }

    @Override
    public void onClick(View v) {
        // Separate ifs compare by identity for the title bar and write button, and by id for the
        // login label.
        if (v == titleBar) {
            blogSelectPopup.showAsDropDown(titleBar, 0, 0);
        }
        if (v == writeBlogButton) {
            startActivityForResult(new Intent(getActivity(), SendMicroBlogActivity.class), 123);
        }
        if(v.getId() == R.id.tv_login)
        {
            FollowMeApplication.getInstance().closeActivities();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group == segmentGroup) {
            // The checked button's tag must be a numeric String. A null or non-numeric tag throws
            // NumberFormatException. Example: tag "1" sets selectedTab to 1 and jumps to page 1
            // without animation.
            selectedTab = Integer.valueOf((String) group.findViewById(checkedId).getTag());
            viewPager.setCurrentItem(selectedTab, false);
            if (selectedTab == 0) {
                // On the blog page, the title bar and write button follow login state.
                titleBar.setVisibility(FollowMeApplication.isLoggedIn() ? View.VISIBLE : View.GONE);
                writeBlogButton.setVisibility(FollowMeApplication.isLoggedIn() ? View.VISIBLE : View.GONE);
                searchIcon.setVisibility(View.GONE);
            } else {
                titleBar.setVisibility(View.GONE);
                writeBlogButton.setVisibility(View.GONE);
                // A count of 0 hides the title bar badge when leaving for the news page.
                updateBadge(titleBar, 0);
                // Records a Umeng analytics event each time the news page is picked.
                MobclickAgent.onEvent(getActivity(), "click_news");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each case starts its screen and then dismisses the popup.
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.my_collect:
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MyCollectActivity.class);
                    startActivity(intent);
                    blogSelectPopup.dismiss();
                    break;
                case R.id.fans:
                    Intent fansIntent = new Intent();
                    // The fans entry passes 1 and the attention entry passes 0 under the same
                    // extra key to the same activity.
                    fansIntent.putExtra("CONTENT_PARAMETER", 1);
                    fansIntent.setClass(getActivity(), UserFansAndAttentionActivity.class);
                    startActivity(fansIntent);
                    blogSelectPopup.dismiss();
                    // The model is changed in place and rebroadcast on the same action, so every
                    // receiver of that action, this fragment's included, reruns its badge logic
                    // with the updated count.
                    if (remindNews != null) {
                        remindNews.setF(0);
                        Intent fanIntent = new Intent();
                        fanIntent.putExtra("CONTENT_PARAMETER", remindNews);
                        fanIntent.setAction("com.followMe.followMe.REMIND.NEWS");
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(fanIntent);
                    }
                    break;
                case R.id.attention:
                    Intent attentionIntent = new Intent();
                    attentionIntent.putExtra("CONTENT_PARAMETER", 0);
                    attentionIntent.setClass(getActivity(), UserFansAndAttentionActivity.class);
                    startActivity(attentionIntent);
                    blogSelectPopup.dismiss();
                    break;
            }
        }
    };
}
