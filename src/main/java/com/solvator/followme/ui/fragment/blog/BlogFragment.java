/*
 * Hosts the blog section: a header with a title and two popups, a tab strip, and a pager of
 * AllBlog lists. onCreateView inflates the views, creates the popups, registers the reminder
 * receiver and then calls setUserVisibleHint(true), which builds the tabs and the pager once per
 * view, guarded by initialized. Logged-in users get four pages and others get only the hot list.
 * Choosing a type in the type popup reloads hotBlog with that type through a delayed handler
 * message. Reminder broadcasts update badges on the title and on the popup's fans entry.
 * onDestroyView resets the setup flags and unregisters the receiver.
 */
package com.solvator.followme.ui.fragment.blog;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.solvator.followme.BaseFragment;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.model.message.RemindNewsModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.activities.microblog.MyCollectActivity;
import com.solvator.followme.ui.activities.microblog.SendMicroBlogActivity;
import com.solvator.followme.ui.activities.microblog.UserFansAndAttentionActivity;
import com.solvator.followme.ui.animation.image.ImageReversalAnimation;
import com.solvator.followme.ui.animation.viewpager.DefaultTransformer;
import com.solvator.followme.ui.fragment.FragmentNavigationItem;
import com.solvator.basiclib.callback.OnCheckLoginClickListener;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.widget.badgeview.BadgeView;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.NoTouchScrollViewpager;
import com.solvator.followme.widget.popupwindows.BlogSelectPopupWindow;
import com.solvator.followme.widget.popupwindows.BlogTypeSelectPopupWindow;
import com.solvator.followme.widget.popupwindows.ChangeBgTextView;
import com.viewpagerindicator.TabPageIndicator;
import com.viewpagerindicator.TabPageIndicator.OnTabReselectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子
 */
@SuppressLint("ValidFragment")
public class BlogFragment extends BaseFragment implements OnClickListener {

    /**
     * Set once the tab strip and pager are built for the current view. onDestroyView clears it so
     * the next view builds them again.
     */
    private boolean initialized = false;
    private FragmentPagerAdapter pagerAdapter;

    /**
     * 上部标题
     */
    LinearLayout titleMain;
    LinearLayout titleLayout;
    ImageView titleArrow;
    TextView titleCategory;
    ImageView titleImage;

    /**
     * 主体部分
     */
    /**
     * TAB栏
     */
    TabPageIndicator tabIndicator;
    /**
     * 主体
     */
    NoTouchScrollViewpager viewPager;
    /**
     * 关注的博客
     */
    private AllBlog attentionBlog;
    /**
     * 所有的博客
     */
    AllBlog hotBlog;
    /***
     * 我的博客
     */
    private AllBlog mineBlog;
    /**
     * 朋友的博客
     */
    private AllBlog friendsBlog;
    /**
     * 管理博客列表导航
     */
    List<FragmentNavigationItem> navigationItems;

    /**
     * 标题
     */
    HeaderView header;

    /**
     * 用户点击消息后，将消息信息重置
     */
    RemindNewsModel remindNews;

    /**
     * 圈子选择
     */
    BlogSelectPopupWindow selectPopup;
    /**
     * 各帖子类型选择
     */
    BlogTypeSelectPopupWindow typePopup;
    private LinearLayout tabContainer;

    /**
     * Takes no arguments; every page is created later in setUserVisibleHint.
     */
    public static BlogFragment newInstance() {
        BlogFragment circlesFragment = new BlogFragment();
        return circlesFragment;
    }

    /**
     * Flips the title arrow back whenever the type popup closes, matching the flipForward in
     * onClick, so the arrow stays in step however the popup is dismissed.
     */
    private OnDismissListener dismissListener = new OnDismissListener() {
        @Override
        public void onDismiss() {
            ImageReversalAnimation.flipBackward(titleArrow);
        }
    };
    private OnClickListener typeClickListener = new OnClickListener() {
        private void dismissPopup() {
            if (typePopup != null && typePopup.isShowing()) {
                typePopup.dismiss();
            }
        }

        // First stops hotBlog's pending requests and its refresh state. If the type differs from
        // the one shown, it shows the list and posts the new type 100 ms later, and the handler
        // then calls refreshType. If the type is the same, for example picking hot while hotBlog
        // already has type 0, it only closes the popup.
        private void selectBlogTab(int type) {
            hotBlog.cancelRequests();
            hotBlog.finishRefreshing();
            if (hotBlog.getBlogType() != type) {
                hotBlog.showListView();
                Bundle bundle = new Bundle();
                bundle.putInt("CONTENT_PARAMETER", type);
                Message message = new Message();
                message.setData(bundle);
                handler.sendMessageDelayed(message, 100);
            } else {
                dismissPopup();
            }
        }

        @Override
        public void onClick(View view) {
            typePopup.resetBackground();
            ChangeBgTextView item = (ChangeBgTextView) view;
            item.setBg();

            // The ids map to type codes 0, 1, 4 and 6, the same codes passed to
            // AllBlog.newInstance. Every choice reloads hotBlog, and none of them reloads the
            // other pages.
            switch (view.getId()) {
                case R.id.hot_blog:
                    selectBlogTab(0);
                    titleCategory.setText(R.string.hot_blog);
                    break;
                case R.id.attention_blog:
                    selectBlogTab(1);
                    // Reads currentUser's nickname, so this entry depends on a logged-in user
                    // being present.
                    titleCategory.setText(FollowMeApplication.currentUser.getNickName());
                    break;
                case R.id.mine_blog:
                    selectBlogTab(4);
                    titleCategory.setText(R.string.icon_text_mine);
                    break;
                case R.id.friends:
                    selectBlogTab(6);
                    titleCategory.setText(R.string.friends_circle);
                    break;
                default:
                    break;
            }
            // Closes the popup after every click, including the case where selectBlogTab already
            // closed it, because dismissPopup checks isShowing first.
            dismissPopup();
        }
    };

    /**
     * Receives the delayed messages from selectBlogTab. If CONTENT_PARAMETER is missing,
     * Bundle.getInt returns 0 and hotBlog refreshes with type 0.
     */
    Handler handler = new BaseHandler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            int type = bundle.getInt("CONTENT_PARAMETER");
            hotBlog.refreshType(type);
        }
    };

    /**
     * 标题操作（发布新的帖子）
     */
    private OnCheckLoginClickListener operateClickListener = new OnCheckLoginClickListener() {
        @Override
        public void afterCheckLoginDo(View v) {
            // Opens the compose screen with request code 123.
            Intent intent = new Intent(getActivity(), SendMicroBlogActivity.class);
            startActivityForResult(intent,
                    123);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores any result that is not RESULT_OK. Only request code 60 whose CONTENT_PARAMETER_3
        // extra is 0 goes on to hotBlog. A missing extra reads as -1 and falls to the default
        // case.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 60) {
            int type = data.getIntExtra("CONTENT_PARAMETER_3", -1);
            switch (type) {
                case 0:
                    hotBlog.onActivityResult(requestCode, resultCode, data);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 圈子选择事件
     */
    private OnClickListener selectClickListener = new OnClickListener() {

        @Override
        public void onClick(View view) {
            // Each entry opens its screen and closes the popup. The attention list gets parameter
            // 0 and the fans list gets 1.
            switch (view.getId()) {
                case R.id.attention:
                    Intent intent = new Intent();
                    intent.putExtra("CONTENT_PARAMETER", 0);
                    intent.setClass(getActivity(), UserFansAndAttentionActivity.class);
                    startActivity(intent);
                    selectPopup.dismiss();
                    break;
                case R.id.fans:
                    intent = new Intent();
                    intent.putExtra("CONTENT_PARAMETER", 1);
                    intent.setClass(getActivity(), UserFansAndAttentionActivity.class);
                    startActivity(intent);
                    selectPopup.dismiss();
                    // Sets the fans count to 0 and re-sends it on the same local action this
                    // fragment listens to, so remindReceiver receives num 0 and hides both badges.
                    if (remindNews != null) {
                        remindNews.setF(0);
                        intent = new Intent();
                        intent.putExtra("CONTENT_PARAMETER", remindNews);
                        intent.setAction("com.followMe.followMe.REMIND.NEWS");
                        LocalBroadcastManager broadManager = LocalBroadcastManager.getInstance(getActivity());
                        broadManager.sendBroadcast(intent);
                    }
                    break;
                case R.id.my_collect:
                    intent = new Intent();
                    intent.setClass(getActivity(), MyCollectActivity.class);
                    startActivity(intent);
                    selectPopup.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    private OnCheckLoginClickListener titleClickListener = new OnCheckLoginClickListener() {
        @Override
        public void afterCheckLoginDo(View v) {
            // Shows the section popup below the header, offset 20 px to the right, only while a
            // user is logged in.
            if (FollowMeApplication.isLoggedIn()) {
                selectPopup.showAsDropDown(header, 20, 0);
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circles, null);

        viewPager = (NoTouchScrollViewpager) view.findViewById(R.id.activity_trader_detail_viewpager);
        tabContainer = (LinearLayout) view.findViewById(R.id.fragment_circles_tab_container);
        header = (HeaderView) view.findViewById(R.id.activity_trader_detail_title);
        header.setMainTitleVisibility(View.GONE);
        titleLayout = (LinearLayout) view.findViewById(R.id.title);
        // Keeps up to four pages on each side alive, so all four tabs stay loaded when the user
        // switches between them.
        viewPager.setOffscreenPageLimit(4);
        titleMain = (LinearLayout) view.findViewById(R.id.title_main);
        titleArrow = (ImageView) view.findViewById(R.id.area2);
        titleCategory = (TextView) view.findViewById(R.id.title_category);
        titleImage = (ImageView) view.findViewById(R.id.title_image);

        View searchInclude = view.findViewById(R.id.include_search);

        header.setOperateClickListener(operateClickListener);
        titleLayout.setOnClickListener(titleClickListener);


        selectPopup = new BlogSelectPopupWindow(getActivity(), selectClickListener);
        typePopup = new BlogTypeSelectPopupWindow(getActivity(), typeClickListener);
        // 监听窗口消失动作
        typePopup.setOnDismissListener(dismissListener);
        titleMain.setOnClickListener(this);
        searchInclude.findViewById(R.id.et_search).setOnClickListener(this);
        // Logged-out users see no tab strip, because they get only the single hot page.
        if (!FollowMeApplication.isLoggedIn()) {
            tabContainer.setVisibility(View.GONE);
        }

        // 注册提醒
        IntentFilter remindFilter = new IntentFilter(
                "com.followMe.followMe.REMIND.NEWS");
        LocalBroadcastManager broadManager = LocalBroadcastManager
                .getInstance(getActivity());
        // Registered on each view creation and unregistered in onDestroyView, so at most one
        // registration is live per view.
        broadManager.registerReceiver(remindReceiver, remindFilter);

        // Builds the pager now. Earlier calls from the framework skip setup because tabContainer
        // is still null before this point.
        setUserVisibleHint(true);
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Setup needs the fragment to be visible, not yet built for this view, and a live tab
        // container.
        if (isVisibleToUser && !initialized && tabContainer != null) {
            tabIndicator = new TabPageIndicator(getActivity());
            ViewPager.LayoutParams tabParam = new ViewPager.LayoutParams();
            tabParam.width = ViewPager.LayoutParams.WRAP_CONTENT;
            tabParam.height = ViewPager.LayoutParams.WRAP_CONTENT;
            tabParam.gravity = Gravity.CENTER_HORIZONTAL;
            tabIndicator.setLayoutParams(tabParam);
            tabContainer.addView(tabIndicator);

            // The pages are kept when the view is rebuilt, since the child fragment manager still
            // holds them.
            if (navigationItems == null) {
                navigationItems = new ArrayList<>();

                /**
                 * 构造管理的博客列表
                 */
                if (FollowMeApplication.isLoggedIn()) {
                    // Pager positions 0 to 3 hold attention, hot, friends and mine, with type
                    // codes 1, 0, 6 and 4. The position order differs from the type-code order.
                    attentionBlog = AllBlog.newInstance(1);
                    hotBlog = AllBlog.newInstance(0);
                    mineBlog = AllBlog.newInstance(4);
                    friendsBlog = AllBlog.newInstance(6);
                    navigationItems.add(new FragmentNavigationItem(R.string.attention_dynamic, attentionBlog));
                    navigationItems.add(new FragmentNavigationItem(R.string.hot_blog, hotBlog));
                    navigationItems.add(new FragmentNavigationItem(R.string.friends_circle, friendsBlog));
                    navigationItems.add(new FragmentNavigationItem(R.string.icon_text_mine, mineBlog));
                } else {
                    hotBlog = AllBlog.newInstance(0);
                    navigationItems.add(new FragmentNavigationItem(R.string.hot_blog, hotBlog));
                }
            }

            // The title reflects the login state on every build. The logged-out branch also hides
            // the title block and turns the header subtitle into a login prompt.
            if (FollowMeApplication.isLoggedIn()) {
                UserModel model = FollowMeApplication.currentUser;
                titleCategory.setText(model.getNickName());
                titleMain.setEnabled(true);
                titleArrow.setVisibility(View.VISIBLE);
            } else {
                titleCategory.setText(R.string.hot_blog);
                titleMain.setEnabled(false);
                titleArrow.setVisibility(View.GONE);
                titleLayout.setVisibility(View.GONE);
                header.setSubtitleBackground(R.mipmap.transport);
                header.setSubtitleText(R.string.login);
            }

            // Page titles and the page count come from navigationItems. A null fragment in an item
            // is replaced by an empty Fragment so the pager always gets a page.
            pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

                @Override
                public CharSequence getPageTitle(int position) {
                    return getString(navigationItems.get(position).titleId);
                }

                @Override
                public Fragment getItem(int position) {
                    Fragment item = navigationItems.get(position).fragment;
                    if (item == null) {
                        item = new Fragment();
                    }
                    return item;
                }

                @Override
                public int getCount() {
                    return navigationItems.size();
                }
            };
            viewPager.setAdapter(pagerAdapter);
            viewPager.setPageTransformer(true, new DefaultTransformer());
            tabIndicator.setViewPager(viewPager);
            // Tapping the current tab scrolls that page to the top. The cast relies on every
            // navigation item holding an AllBlog.
            tabIndicator.setOnTabReselectedListener(new OnTabReselectedListener() {
                @Override
                public void onTabReselected(int position) {
                    AllBlog allBlog = (AllBlog) navigationItems.get(position).fragment;
                    allBlog.scrollToTop();
                }
            });
            initialized = true;
        }
    }
    /**
     * 接收提醒消息，更新角标
     */
    BroadcastReceiver remindReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Takes the model from the broadcast and uses its F count. The title badge is
                // created once and cached in titleLayout's tag. The fans badge is cached in the
                // fans view's tag and shows the count as text. For example, F = 3 shows the title
                // badge and a fans badge reading 3, while F = 0 hides both. Any error inside is
                // caught and logged by the outer try.
                if ("com.followMe.followMe.REMIND.NEWS".equals(intent.getAction())) {
                    remindNews = intent.getParcelableExtra("CONTENT_PARAMETER");
                    if (remindNews != null) {
                        int num = remindNews.getF();
                        BadgeView badgeView = null;
                        try {
                            badgeView = (BadgeView) titleLayout.getTag();
                        } catch (Exception e) {
                        }
                        if (badgeView == null) {
                            badgeView = new BadgeView(getActivity(), titleLayout);
                            badgeView.setBadgePosition(2);
                            badgeView.setBadgeMargin(32, 13);
                            badgeView.setRadius(5);
                            badgeView.show();
                            titleLayout.setTag(badgeView);
                        } else {
                            badgeView.show();
                        }
                        if (num == 0 && badgeView != null) {
                            badgeView.hide();
                        }

                        // The fans view comes from the popup and may be null, in which case only
                        // the title badge is updated.
                        View viewFans = selectPopup.getFansView();
                        if (viewFans != null) {
                            badgeView = null;
                            try {
                                badgeView = (BadgeView) viewFans.getTag();
                            } catch (Exception e) {
                            }
                            if (badgeView == null) {
                                badgeView = new BadgeView(getActivity(), viewFans);
                                badgeView.setText(String.valueOf(num));
                                badgeView.setBadgePosition(6);
                                badgeView.show();
                                viewFans.setTag(badgeView);
                            } else {
                                badgeView.setText(String.valueOf(num));
                                badgeView.show();
                            }
                            if (num == 0 && badgeView != null) {
                                badgeView.hide();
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
    public void onDestroyView() {
        super.onDestroyView();
        // The next view runs the setup again.
        initialized = false;
        tabContainer = null;
        if (remindReceiver != null) {
            LocalBroadcastManager broadManager = LocalBroadcastManager
                    .getInstance(getActivity());
            broadManager.unregisterReceiver(remindReceiver);
        }
    }

    @Override
    public void onClick(View view) {
        // A tap on the title toggles the type popup. When it opens, the popup is placed at the top
        // centre, lowered by the status bar height (the top of the visible display frame) plus 108
        // dp in pixels, and the arrow flips forward.
        if (view == titleMain) {
            // 标题被单击
            if (typePopup.isShowing()) {
                typePopup.dismiss();
            } else {
                Rect frame = new Rect();
                getActivity().getWindow().getDecorView()
                        .getWindowVisibleDisplayFrame(frame);

                int statusBarHeight = frame.top;

                typePopup.showAtLocation(header, Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                        0,
                        statusBarHeight
                                + DisplayUtils.dip2px(getActivity(), 108.0F));
                ImageReversalAnimation.flipForward(titleArrow);
            }
        } else {
            // The search field opens the blog search screen with an empty query, using a fade
            // transition.
            if (view.getId() == R.id.et_search){
                ActivityRouterHelper.openBlogSearch(getActivity(), "");
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }
    }

}
