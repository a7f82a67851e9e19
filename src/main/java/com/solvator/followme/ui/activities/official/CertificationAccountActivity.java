/*
 * Shows a profile page for an account passed in the launching intent under "CONTENT_PARAMETER",
 * filling it first from that model and then from fresher data fetched by nickname. The chain runs
 * like this: onCreate binds the intent model and sends a nickname lookup whose reply goes to
 * UserHandler. UserHandler rebinds with isUserHandlerCall true and asks for trader data, whose
 * reply TraderHandler writes into the attention and fans views. Both handlers reach into the
 * package-visible fields, and each request is tagged with TAG so onDestroy can cancel whatever is
 * still pending.
 */
package com.solvator.followme.ui.activities.official;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.followme.business.UserService;
import com.solvator.followme.httpprotocol.request.user.GetUserInfoByNickNameDataType;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.fragment.blog.AllBlog;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.utils.SystemBarHelper;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.AvatarImage;
import com.solvator.followme.widget.MoreTextView;
import com.solvator.followme.widget.UserInfoWidget;
import com.solvator.followme.widget.menu.userBottomMenu.UserBottomMenu;

public class CertificationAccountActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = CertificationAccountActivity.class.getSimpleName();
    /**
     * True until the blog fragment has been told it is visible on a window focus gain; cleared
     * afterwards so later focus gains don't repeat the call.
     */
    private boolean visibleHintPending = true;
    ImageView backImage;
    private AvatarImage avatarImage;
    private TextView userTypeValue;
    private TextView nicknameView;
    TextView attentionView;
    TextView fansView;
    private UserBottomMenu userBottomMenu;
    private MoreTextView traderStrategyView;
    private UserInfoWidget userInfoWidget;
    private RelativeLayout titleContainer;

    UserModel userModel;
    RequestQueue requestQueue;

    private AllBlog blogFragment;
    /**
     * Both handlers hold this activity: UserHandler gets the nickname lookup reply, and
     * TraderHandler gets the follow-up trader lookup reply, which it writes into attentionView and
     * fansView.
     */
    private Handler userHandler = new UserHandler(this);
    Handler traderHandler = new TraderHandler(this);

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disableStatusBarTint();
        setContentView(R.layout.activity_cetification_acount);
        SystemBarHelper.immersiveStatusBar(this, 0.0F);
        backImage = (ImageView) findViewById(R.id.back_image);
        avatarImage = (AvatarImage) findViewById(R.id.avatar_image);
        nicknameView = (TextView) findViewById(R.id.nickname);
        userTypeValue = (TextView) findViewById(R.id.user_type_value);
        attentionView = (TextView) findViewById(R.id.attention);
        fansView = (TextView) findViewById(R.id.fans);
        userBottomMenu = (UserBottomMenu) findViewById(R.id.user_bottom_menu);
        traderStrategyView = (MoreTextView) findViewById(R.id.trader_stategy);
        userInfoWidget = (UserInfoWidget) findViewById(R.id.user_info_widget);
        titleContainer = (RelativeLayout) findViewById(R.id.title_container);
        SystemBarHelper.setPadding(this, titleContainer);
        // UserHandler reads the server's model back from its reply bundle under this same key.
        userModel = getIntent().getParcelableExtra("CONTENT_PARAMETER");

        requestQueue = VolleySingleton.getInstance().getRequestQueue();
        // Without a model there is no nickname to look up, so the screen closes before any
        // binding; the queue is already assigned, so onDestroy can still cancel against it.
        if (userModel == null) {
            finish();
            return;
        }

        // The first bind uses the intent data only; the bottom menu model, the introduction and
        // the second info widget fill wait for the server reply.
        bindUser(userModel, false);

        final String nickName = userModel.getNickName();
        GetUserInfoByNickNameDataType requestDataType = new GetUserInfoByNickNameDataType();
        GetUserInfoByNickNameDataType.GetUserInfoByNickNameData userData =
            new GetUserInfoByNickNameDataType.GetUserInfoByNickNameData();
        requestDataType.setRequestType(61);
        requestDataType.setRequestData(userData);
        userData.setNickName(nickName);

        UserService userService = new UserService();
        // The reply is delivered to userHandler, and the TAG lets the onDestroy cancel reach this
        // request.
        userService.getUserInfoByNickName(this, requestQueue, userHandler, requestDataType, TAG);
    }

    /**
     * Called twice: from onCreate with the intent model and isUserHandlerCall false, then from
     * UserHandler with the server model and true. A null user leaves every view untouched.
     */
    final void bindUser(UserModel user, boolean isUserHandlerCall) {
        if (user != null) {
            avatarImage.setAvatar(user.getId(), user.getNickName(), user.getUserType(),
                user.getAccountRole(), true);
            avatarImage.setCanClick(false);
            nicknameView.setText(user.getNickName());
            backImage.setOnClickListener(this);
            userBottomMenu.setFollowEditStatus(false);
            // The fragment is created and added only on the first call, so the second bind does
            // not add another blog list into blog_container.
            if (blogFragment == null) {
                blogFragment = AllBlog.newInstanceForUser(user.getId());
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.blog_container, blogFragment);
                transaction.commit();
            }

            // Account role 2 shows the info widget and a certification line; any other role gets
            // the strategy text, the official account label and the official title background.
            if (user.getAccountRole() == 2) {
                userInfoWidget.setVisibility(View.VISIBLE);
                userInfoWidget.setValue(user);
                // Blank, "null" or "NULL" certification text all collapse to an empty string, so
                // the label reads as the certification string plus ":" with nothing after it
                // rather than the literal word null.
                String certificationString =
                    StringUtils.isBlank(user.getCertifications()) ? "" : user.getCertifications();
                certificationString =
                    "null".equals(certificationString) || "NULL".equals(certificationString) ? ""
                        : certificationString;
                userTypeValue.setText(getString(R.string.certification) + ":" + certificationString);
            } else {
                userTypeValue.setVisibility(View.GONE);
                traderStrategyView.setVisibility(View.VISIBLE);
                userTypeValue.setText(R.string.official_account);
                titleContainer.setBackgroundResource(R.mipmap.followme_v2_official_tittle_bg);
            }

            // Only the server reply fills the introduction, falling back to the no-introduction
            // string when it is blank.
            if (isUserHandlerCall) {
                userBottomMenu.setUserModel(user, true);
                userInfoWidget.setValue(user);
                String introduction = user.getIntroduction();
                introduction =
                    StringUtils.isBlank(introduction) ? getString(R.string.no_introduction)
                        : introduction;
                traderStrategyView.setText(introduction);
            }
        }
    }

    @Override public void finish() {
        super.finish();
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can change many times; the flag limits the visible hint to the first focus gain
        // after the fragment exists.
        if (hasFocus && visibleHintPending && blogFragment != null) {
            blogFragment.setUserVisibleHint(true);
            visibleHintPending = false;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Cancelling by TAG covers both the nickname and the trader lookups, since both are sent
        // with this tag.
        if (requestQueue != null) {
            requestQueue.cancelAll(TAG);
        }
    }

    @Override public void onClick(View v) {
        if (backImage == v) {
            finish();
        }
    }
}
