package com.solvator.followme.ui.fragment.message;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.solvator.componentuser.mvp.ui.activity.GlobalPswLoginActivity;
import com.solvator.componentuser.mvp.ui.activity.RegisterActivity;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.constants.StaticData;
import com.solvator.followme.model.message.RemindNewsModel;
import com.solvator.basiclib.callback.OnCheckLoginClickListener;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.widget.badgeview.BadgeView;
import com.solvator.followme.ui.activities.message.MessageBlogCommentActivity;
import com.solvator.followme.ui.activities.message.PrivateLetter.LetterListActivity;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.TableView.TableViewItem;

@SuppressLint("ValidFragment")
public class MessageFragment extends BaseFragment {
    private HeaderView headerView;

    private TableViewItem firstItem;
    private TableViewItem fourthItem;
    private TableViewItem fifthItem;

    Button loginButton;
    Button registerButton;

    private RelativeLayout notLoginLayout;

    RemindNewsModel remindNews;

    TableViewItem letterItem;
    TableViewItem commentItem;
    TableViewItem likeItem;

    @SuppressWarnings("ResourceType")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message, null);

        this.firstItem = (TableViewItem) rootView.findViewById(R.id.area1);
        this.commentItem = (TableViewItem) rootView.findViewById(R.id.area2);
        this.likeItem = (TableViewItem) rootView.findViewById(R.id.area3);
        this.fourthItem = (TableViewItem) rootView.findViewById(R.id.area4);
        this.fifthItem = (TableViewItem) rootView.findViewById(R.id.area5);
        this.letterItem = (TableViewItem) rootView.findViewById(R.id.area6);

        this.notLoginLayout = (RelativeLayout) rootView.findViewById(R.id.not_login_ui);
        this.loginButton = (Button) rootView.findViewById(R.id.login);
        this.headerView = (HeaderView) rootView.findViewById(R.id.activity_trader_detail_title);
        this.headerView.bindActivity(this.getActivity());
        this.registerButton = (Button) rootView.findViewById(R.id.register);

        loginButton.setOnClickListener(this.clickListener);
        registerButton.setOnClickListener(this.clickListener);

        this.fifthItem.setOnClickListener(this.loginClickListener);
        this.firstItem.setOnClickListener(this.loginClickListener);

        this.commentItem.setOnClickListener(this.loginClickListener);

        this.likeItem.setOnClickListener(this.loginClickListener);
        this.fourthItem.setOnClickListener(this.loginClickListener);
        this.letterItem.setOnClickListener(this.loginClickListener);

        // The not-logged-in overlay stays visible unless the user is logged in when the view is
        // built.
        if (FollowMeApplication.isLoggedIn()) {
            this.notLoginLayout.setVisibility(View.GONE);
        }

        // Applies counts received before this view existed; a failure is logged so the screen
        // still opens.
        if (StaticData.remindNews != null) {
            try {
                updateRemindNews(StaticData.remindNews);
            } catch (Exception ignore) {
                LogUtils.e(ignore.toString());
            }
        }


        // Unregistered in onDestroyView. Clicks in TableItemClickListener send this same action, which
        // redraws the badges through this receiver.
        IntentFilter filter = new IntentFilter("com.followMe.followMe.REMIND.NEWS");
        LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(this.remindReceiver, filter);

        return rootView;
    }

    /**
     * Maps a to likes, c to comments and m to letters; null leaves the badges as they are.
     */
    final void updateRemindNews(RemindNewsModel remindNews) {
        if (remindNews != null) {
            int a = remindNews.getA();
            int c = remindNews.getC();
            int m = remindNews.getM();

            setBadgeCount(likeItem, a);
            setBadgeCount(commentItem, c);
            setBadgeCount(letterItem, m);
        }
    }

    /**
     * One badge per item, kept in the item's tag and reused. A count of 0 still sets the text but
     * hides the badge.
     */
    private void setBadgeCount(TableViewItem tableViewItem, int count) {

        BadgeView badgeView = null;
        //恢复
        try {
            // A tag that is not a BadgeView counts as no badge, and a new one replaces it.
            badgeView = (BadgeView) tableViewItem.getTag();
        } catch (Exception ignore) {
        }
        if (badgeView == null) {
            badgeView = new BadgeView(this.getActivity(), tableViewItem.getIntroduce());
            badgeView.setText(String.valueOf(count));
            badgeView.setBadgePosition(5);
            badgeView.show();
            tableViewItem.setTag(badgeView);
        } else {
            badgeView.setText(String.valueOf(count));
            badgeView.show();
        }

        if (count == 0 && badgeView != null) {
            badgeView.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.remindReceiver != null) {
            LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(this.remindReceiver);
        }
    }

    private View.OnClickListener clickListener = new LoginRegisterClickListener(this);

    private BroadcastReceiver remindReceiver = new RemindNewsReceiver(this);

    private OnCheckLoginClickListener loginClickListener = new TableItemClickListener(this);

    private static class RemindNewsReceiver extends BroadcastReceiver {
        final MessageFragment fragment;

        RemindNewsReceiver(MessageFragment fragment) {
            super();
            this.fragment = fragment;
        }

        /**
         * Stores the latest counts before redrawing, so later clicks in TableItemClickListener zero and
         * resend these same values.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == "com.followMe.followMe.REMIND.NEWS") {
                fragment.remindNews = ((RemindNewsModel) intent.getParcelableExtra("CONTENT_PARAMETER"));
                fragment.updateRemindNews(fragment.remindNews);
            }
        }
    }

    private static class LoginRegisterClickListener implements View.OnClickListener {
        final MessageFragment fragment;

        LoginRegisterClickListener(MessageFragment fragment) {
            super();
            this.fragment = fragment;
        }

        /**
         * Both the login and register buttons share this listener.
         */
        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            // The close broadcast goes out first with only the action. The same intent then gets the
            // login or register target and starts it, and the host activity finishes.
            intent.setAction("com.followMe.followMe.closeActivity");
            LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(intent);
            if (view == fragment.loginButton) {
                intent.setClass(fragment.getActivity(), GlobalPswLoginActivity.class);
            }
            if (view == fragment.registerButton) {
                intent.setClass(fragment.getActivity(), RegisterActivity.class);
            }
            fragment.startActivity(intent);
            fragment.getActivity().finish();
        }
    }

    /**
     * Opens screens only for the comment, like and letter items; the other items only trigger the
     * badge resend.
     */
    private static class TableItemClickListener extends OnCheckLoginClickListener {
        final MessageFragment fragment;

        TableItemClickListener(MessageFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public final void afterCheckLoginDo(View view) {
            if (view == fragment.commentItem) {
                Intent intent = new Intent();
                intent.setClass(fragment.getActivity(), MessageBlogCommentActivity.class);
                // 0 opens the comments view; the like item below passes 1 to the same activity.
                intent.putExtra("CONTENT_PARAMETER", 0);
                fragment.startActivity(intent);
            }
            if (view == fragment.likeItem) {
                Intent intent = new Intent();
                intent.setClass(fragment.getActivity(), MessageBlogCommentActivity.class);
                intent.putExtra("CONTENT_PARAMETER", 1);
                fragment.startActivity(intent);
            }
            // Runs for any item clicked while counts exist. The clicked item's count is zeroed and the
            // counts are resent, which hides its badge through RemindNewsReceiver.
            if (fragment.remindNews != null) {
                if (view == fragment.commentItem) {
                    fragment.remindNews.setC(0);
                }
                if (view == fragment.likeItem) {
                    fragment.remindNews.setA(0);
                }
                Intent intent = new Intent();
                intent.putExtra("CONTENT_PARAMETER", fragment.remindNews);
                intent.setAction("com.followMe.followMe.REMIND.NEWS");
                LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(intent);
            }
            if (view == fragment.letterItem) {
                Intent intent = new Intent();
                intent.setClass(fragment.getActivity(), LetterListActivity.class);
                fragment.startActivity(intent);
            }
        }

        /**
         * Clicks while logged out stop here and never reach the base listener.
         */
        @Override
        public void onClick(View view) {
            if (FollowMeApplication.isLoggedIn()) {
                super.onClick(view);
            }
        }
    }
}
