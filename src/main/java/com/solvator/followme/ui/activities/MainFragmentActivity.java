/*
 * Hosts the app's five-tab home screen: a ViewPager of trader, follow, circle, chat room and mine
 * fragments, driven by TabIconView clicks that map a 1-based tag to a page index. On creation it
 * links Umeng online config to a one-time forced-update check, connects the RongIM chat client and
 * asks the server for the user's accounts, retrying through the shared handler on failure. A local
 * news broadcast updates badges on two tab buttons and in the mine fragment. EventBus events
 * restart the screen after an account switch or wipe the session when authorization is lost, and
 * onDestroy removes the registrations made in onCreate and cancels this screen's pending requests.
 */
package com.solvator.followme.ui.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.ChatRoomService;
import com.solvator.followme.business.ResponseHandler;
import com.solvator.followme.business.UserService;
import com.solvator.followme.constants.StaticData;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.basiclib.data.sharepreference.GuideMsgSharePre;
import com.solvator.followme.data.shareprefernce.LoginMsgSharePre;
import com.solvator.followme.data.shareprefernce.RecentSearchPreference;
import com.solvator.followme.data.shareprefernce.SettingSharePrefernce;
import com.solvator.followme.event.ChangeAccountInfoEvent;
import com.solvator.followme.event.ChangeAccounts;
import com.solvator.followme.event.RongCloudEvent;
import com.solvator.followme.event.UnauthorizeEvent;
import com.solvator.followme.httpprotocol.request.user.AccountRequestDataType;
import com.solvator.followme.httpprotocol.socketio.AppSocket;
import com.solvator.followme.model.message.RemindNewsModel;
import com.solvator.followme.model.user.ChangeAccountModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.activities.recommend.RecommendTraderActivity;
import com.solvator.followme.ui.adapter.SimpleFragmentPagerAdapter;
import com.solvator.followme.ui.fragment.chatroom.ChatRoomFragmentV2;
import com.solvator.followme.ui.fragment.entrance.CircleEntranceFragment;
import com.solvator.followme.ui.fragment.mine.MineFragment2;
import com.solvator.followme.ui.fragment.mt4trade.MT4TraderMainFragment;
import com.solvator.followme.ui.fragment.onlinetrade.TraderMainFragment;
import com.solvator.followme.ui.fragment.trader.FragmentTrader;
import com.solvator.basiclib.utils.ActivityTools;
import com.solvator.basiclib.utils.InputMethodUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.utils.VersionUtil;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.basiclib.widget.badgeview.BadgeView;
import com.solvator.followme.widget.FollowMeToast;
import com.solvator.followme.widget.TabIconView;
import com.solvator.followme.widget.UpdatePromptDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.onlineconfig.UmengOnlineConfigureListener;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateConfig;
import com.umeng.update.UpdateResponse;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Listens for its own tab clicks; each of the five tab views registers this activity as its click
 * listener in onCreate.
 */
public class MainFragmentActivity extends BaseActivity implements View.OnClickListener {

    private FragmentPagerAdapter pagerAdapter;
    ViewPager viewPager;
    /**
     * Zero-based index of the last clicked tab, matching a position in both fragments and
     * tabIcons.
     */
    public int selectedIndex;

    /**
     * Pager pages in tab order: position 0 trader main, 1 follow, 2 circle, 3 chat room, 4 mine.
     * tabIcons holds the matching tab views at the same positions, so selectTab can index both
     * lists with one number.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<TabIconView> tabIcons = new ArrayList<>();
    /**
     * Holds either a TraderMainFragment or an MT4TraderMainFragment, chosen in onCreate by
     * isSpecialBroker.
     */
    private Fragment traderMainFragment;
    private FragmentTrader traderFragment;
    private CircleEntranceFragment circleFragment;
    private Fragment chatRoomFragment;
    MineFragment2 mineFragment;

    private ChatRoomService chatRoomService = new ChatRoomService();

    /**
     * Requests sent from this screen go to this shared queue tagged with className, which lets
     * onDestroy cancel them as a group.
     */
    private RequestQueue requestQueue = VolleySingleton.getInstance().getRequestQueue();

    /**
     * accountRequestCount is raised before each account request is sent and compared in the
     * handler against maxAccountRequests, so at most ten requests go out in total: the first from
     * onCreate plus nine retries after failures.
     */
    int accountRequestCount = 0, maxAccountRequests = 10;

    /**
     * area3Button and area5Button carry the news badges; each badge is kept in its button's view
     * tag once it has been created.
     */
    Button area3Button, area5Button;
    private Button area2Button;
    private Button area4Button;
    RelativeLayout guidePageLayout;
    private Button guidePageDeleteButton;
    private Button guidePageDelete2Button;
    private ImageView guidePageImage;

    /**
     * Receives the reply to requestAccountInfo: what 0 carries the parsed account list, while what
     * 1 and 2 both lead to another attempt.
     */
    private Handler handler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    try {
                        // Every account whose isActive equals 1 is copied into a fresh
                        // AccountInfo, set on the current user, persisted to the login preferences
                        // and announced with a ChangeAccountInfoEvent; with two active accounts
                        // the second overwrites the first and the event is posted twice.
                        ArrayList<ChangeAccountModel> accounts = msg.getData().getParcelableArrayList("CONTENT_PARAMETER");
                        for (ChangeAccountModel account : accounts) {
                            if (1 == account.getIsActive()) {
                                UserModel.AccountInfo accountInfo = new UserModel.AccountInfo();
                                accountInfo.setMT4Account(account.getMT4Account());
                                accountInfo.setBrokerId(account.getBrokerId());
                                accountInfo.setAccountStatus(account.getAccountStatus());
                                accountInfo.setAccountType(account.getAccountType());
                                accountInfo.setMoneyType(account.getMoneyType());
                                accountInfo.setUserId(account.getUserId());
                                accountInfo.setRemark(account.getRemark());
                                accountInfo.setId(account.getId());
                                accountInfo.setAccountIndex(account.getAccountIndex());
                                accountInfo.setAccountIndexPad(account.getAccountIndexPad());

                                FollowMeApplication.currentUser.setAccountInfo(accountInfo);
                                FollowMeApplication.currentUser.setUserType(account.getUserType());
                                LoginMsgSharePre.updateUserInLoginMsg(MainFragmentActivity.this, FollowMeApplication.currentUser);
                                EventBus.getDefault().post(new ChangeAccountInfoEvent());
                            }
                        }
                    } catch (Exception e) {
                        // An exception while reading the bundle or copying, such as a missing
                        // list, ends the loop and is only printed, so it never propagates out of
                        // the handler.
                        e.printStackTrace();
                    }
                    break;
                // Both failure codes share the retry path; once the tenth request has failed the
                // counter stands at 10, the test fails and no further request is made.
                case 1:
                case 2:
                    // retry request
                    if (accountRequestCount < maxAccountRequests) {
                        requestAccountInfo();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    UpdatePromptDialog updateDialog;
    /**
     * The builder is created once per activity and reused when the forced-update dialog is built;
     * the dialog it creates is kept in updateDialog so the download button can look up its own
     * views.
     */
    UpdatePromptDialog.Builder updateDialogBuilder = new UpdatePromptDialog.Builder(this);

    /**
     * Set on the first call to checkForceUpdate so the check runs once per activity instance,
     * whether onCreate or the remote config listener triggers it.
     */
    private boolean updateChecked = false;

    /**
     * Starts the main screen from any activity; when the profile is incomplete, a launch of
     * RecommendTraderActivity is posted 100 ms later so it opens above the main screen. The new
     * Handler binds to the calling thread, which must have a Looper, as the UI thread does.
     */
    public static void start2(final Activity activity) {
        activity.startActivity(new Intent(activity, MainFragmentActivity.class));
        if (FollowMeApplication.isProfileIncomplete()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.startActivity(new Intent(activity, RecommendTraderActivity.class));
                }
            }, 100);
        }
    }

    /**
     * Shows a full-screen guide image once per guide key and user: the shown flag is stored under
     * the key and the user id as a string, with -100 used when no user is logged in.
     */
    private void showGuide(final String guideKey) {
        int userId = -100;
        if (FollowMeApplication.currentUser != null)
            userId = FollowMeApplication.currentUser.getId();
        final int guideUserId = userId;
        if (!GuideMsgSharePre.isGuideShown(this, guideKey, userId + "")) {
            // An unrecognized key leaves resId at 0, which clears the image background while the
            // guide layout is still made visible.
            int resId = 0;
            if (guideKey.equals("GUIDE_TRADE"))
                resId = R.mipmap.guide_trade;
            if (guideKey.equals("GUIDE_FOLLOW"))
                resId = R.mipmap.guide_follow;
            if (guideKey.equals("GUIDE_MINE"))
                resId = R.mipmap.guide_mine;

            guidePageImage.setBackgroundResource(resId);
            guidePageLayout.setVisibility(View.VISIBLE);

            // The mine guide is dismissed with the second close button and the other guides with
            // the first; the unused button's listener is cleared so a listener left from an
            // earlier guide can't mark the wrong key as shown.
            if (!guideKey.equals("GUIDE_MINE")) {
                guidePageDeleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GuideMsgSharePre.setGuideShown(MainFragmentActivity.this, guideKey, "" + guideUserId);
                        guidePageLayout.setVisibility(View.GONE);
                    }
                });
                guidePageDelete2Button.setOnClickListener(null);
            } else {
                guidePageDelete2Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GuideMsgSharePre.setGuideShown(MainFragmentActivity.this, guideKey, "" + guideUserId);
                        guidePageLayout.setVisibility(View.GONE);
                    }
                });
                guidePageDeleteButton.setOnClickListener(null);
            }
        }
    }

    /**
     * Connects the RongIM client only in the app's main process, detected by comparing the package
     * name with the current process name; any other process of the app skips the connection.
     */
    final void connectRongCloud(String token) {
        boolean inMainProcess = this.getApplicationInfo().packageName.equals(ActivityTools.getCurProcessName(getApplicationContext()));
        if (inMainProcess) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtils.d(className + "  --onError  ->  " + errorCode);
                }

                @Override
                public void onSuccess(String userId) {
                    LogUtils.d(className + "  --onSuccess  userid -> " + userId);
                    if (RongCloudEvent.getInstance() != null)
                        RongCloudEvent.getInstance().initListeners();
                }

                // An invalid token triggers a new token fetch through requestChatToken. The
                // fetch is delayed 3 seconds once the pager exists, which spaces out repeated
                // attempts.
                @Override
                public void onTokenIncorrect() {
                    if (viewPager != null) {
                        viewPager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                requestChatToken();
                            }
                        }, 3 * 1000);     // 3 seconds
                    } else {
                        requestChatToken();
                    }
                }
            });
        }
    }

    /**
     * Asks the server for the user's account list and does nothing when logged out; the reply
     * reaches handler, whose what codes drive both the account update and the retries. The counter
     * rises before the request is built, so the handler's limit counts this attempt too.
     */
    final void requestAccountInfo() {
        if (FollowMeApplication.isLoggedIn()) {
            accountRequestCount++;
            AccountRequestDataType accountReqType = new AccountRequestDataType();
            accountReqType.setRequestType(120);
            AccountRequestDataType.AccountRequestData accountReqData = new AccountRequestDataType.AccountRequestData();
            accountReqData.setAll("0");
            accountReqData.setUserID(FollowMeApplication.currentUser.getId() + "");
            accountReqType.setRequestData(accountReqData);
            // Tagged with className, which is how onDestroy's cancelAll finds this request.
            new UserService().getSymbolKLineList(this, requestQueue, accountReqType, (BaseHandler) handler, className);
        }
    }

    /**
     * Reads two integers from Umeng online config: the check goes on only when CheckAppStatus
     * equals 1, and ForceUpdate is the version code below which an update is forced. With
     * ForceUpdate 35 and a local version code of 30 the forced dialog path runs; with a local code
     * of 35 or more a regular update check runs instead.
     */
    final void checkForceUpdate() {
        if(updateChecked) return;
        updateChecked = true;
        int needForceUpdateVersionCode = 0, localVersionCode, checkAppStatus = 0;

        // A missing or non-numeric value makes Integer.valueOf throw and the catch keeps the
        // defaults of 0; because checkAppStatus is parsed after needForceUpdateVersionCode, a bad
        // ForceUpdate also leaves checkAppStatus at 0 and skips the check entirely.
        try {
            needForceUpdateVersionCode = Integer.valueOf(
                    OnlineConfigAgent.getInstance().getConfigParams(getApplicationContext(), "ForceUpdate"));
            checkAppStatus = Integer.valueOf(
                    OnlineConfigAgent.getInstance().getConfigParams(getApplicationContext(), "CheckAppStatus"));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e.toString());
        }
        localVersionCode = VersionUtil.getVersionCode(this);
        LogUtils.i("needForceUpdateVersionCode = " + needForceUpdateVersionCode + "  localVersionCode = " + localVersionCode);
        if (checkAppStatus == 1) {
            if (localVersionCode < needForceUpdateVersionCode) {
                // The automatic popup is turned off so the only prompt is the custom dialog built
                // in the listener below.
                UmengUpdateAgent.setUpdateCheckConfig(false);
                UmengUpdateAgent.setUpdateAutoPopup(false);
                UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
                    @Override
                    public void onUpdateReturned(int i, final UpdateResponse updateResponse) {
                        // With a null response no dialog is shown.
                        if (updateResponse != null) {
                            LogUtils.i("#####################  umeng force update");

                            updateDialogBuilder.setTitle(R.string.find_new_version);
                            updateDialogBuilder.setMessage(updateResponse.updateLog);
                            updateDialogBuilder.setPositiveButton(
                                    R.string.download,
                                    new DialogInterface.OnClickListener() {
                                        // The download button disables itself and shows the
                                        // dialog's progress bar, scaled 0 to 100, until Umeng
                                        // reports the end of the download, so a second tap can't
                                        // start another download while one runs.
                                        public void onClick(DialogInterface dialog, int which) {
                                            final Button positiveButton = (Button) updateDialog.findViewById(R.id.positiveButton);
                                            positiveButton.setEnabled(false);
                                            final ProgressBar progress = (ProgressBar) updateDialog.findViewById(R.id.progress);
                                            progress.setMax(100);
                                            UmengUpdateAgent.setDownloadListener(new UmengDownloadListener() {
                                                @Override
                                                public void OnDownloadStart() {
                                                    progress.setVisibility(View.VISIBLE);
                                                }

                                                @Override
                                                public void OnDownloadUpdate(int i) {
                                                    progress.setProgress(i);
                                                }

                                                @Override
                                                public void OnDownloadEnd(int i, String s) {
                                                    progress.setVisibility(View.GONE);
                                                    positiveButton.setEnabled(true);
                                                }
                                            });
                                            UmengUpdateAgent.startDownload(MainFragmentActivity.this, updateResponse);
                                        }
                                    }
                            );
                            updateDialog = updateDialogBuilder.create();
                            // Not cancelable, so back presses and outside taps don't dismiss the
                            // forced-update prompt.
                            updateDialog.setCancelable(false);
                            updateDialog.show();
                        }
                    }
                });
                UmengUpdateAgent.update(FollowMeApplication.getInstance());
            } else {
                // When the installed version is new enough, a regular Umeng update check runs with
                // UpdateConfig debug output switched on.
                UpdateConfig.setDebug(true);
                UmengUpdateAgent.setUpdateCheckConfig(false);
                UmengUpdateAgent.update(FollowMeApplication.getInstance());
            }
        }
    }

    /**
     * Fetches a RongIM token from the chat service and connects with it; on failure it still calls
     * connectRongCloud, passing a null token.
     */
    public final void requestChatToken() {
        chatRoomService.getChatToken(requestQueue, this, new ResponseHandler() {
            @Override
            public final void onSuccess(Object data) {
                connectRongCloud((String) data);
            }

            @Override
            public final void onError(String data) {
                connectRongCloud(null);
            }
        }, className);
    }

    /**
     * Highlights the tab icon and moves the pager without animation; tabIndex must lie in 0 to 4,
     * the size of both lists.
     */
    private void selectTab(int tabIndex) {
        tabIcons.get(tabIndex).setSelected();
        viewPager.setCurrentItem(tabIndex, false);
    }

    /**
     * Results for request code 101 are passed on to the follow-tab fragment by hand; other codes
     * get only the default handling in super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i("MainFragmentActivity onActivityResult " + requestCode);
        if(requestCode == 101)
            traderFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Counts back presses while logged in; a timer started in onBackPressed sets it back to 0 two
     * seconds after a first press.
     */
    int backPressCount = 0;

    @Override
    public void onBackPressed() {

        if(FollowMeApplication.isLoggedIn()) {
            // A first press shows an exit hint and starts a 2000 ms timer that resets the count; a
            // second press before the timer ends makes the count 2 and closes every activity
            // through the application. Example: a press at 0 s shows the hint, a press at 1.5 s
            // exits, but a press at 2.5 s only shows the hint again.
            backPressCount++;
            if (backPressCount == 2) {
                FollowMeApplication.getInstance().closeAllActivities();
            } else {
                new FollowMeToast(this,R.string.click_more_exit, Gravity.BOTTOM);
                if (FollowMeApplication.isLoggedIn()) {
                    new CountDownTimer(2000, 1000) {
                        @Override
                        public void onTick(long l) {

                        }
                        @Override
                        public void onFinish() {
                            backPressCount = 0;
                        }
                    }.start();
                } else {
                    super.onBackPressed();
                }
            }
        } else {
            super.onBackPressed();
        }
    }
	
	/**
	 * Reads the view tag as a 1-based Integer and subtracts one for the pager index; for example
	 * the circles tab, given image tag 3 in onCreate, selects page 2 and logs the click_circle
	 * event.
	 */
	@Override
    public void onClick(View view) {
        int tabIndex = (Integer) view.getTag();
        for (int i = 0; i < tabIcons.size(); i++) {
            // All icons are reset before any one is selected again, so at most one stays
            // highlighted.
            tabIcons.get(i).reset();
        }
        InputMethodUtil.hiddenInputMethod(this);

        selectedIndex = tabIndex - 1;
        if (selectedIndex == 2) {
            MobclickAgent.onEvent(this, "click_circle");
        }

        // The mine tab while logged out doesn't switch pages and instead calls closeActivities on
        // the application, leaving every icon in its reset state.
        if (selectedIndex == 4 && !FollowMeApplication.isLoggedIn()) {
            FollowMeApplication.getInstance().closeActivities();
        } else {
            selectTab(selectedIndex);
        }

        // The tag is read again because tabIndex was reused; index 1 shows the follow guide and
        // index 4 the mine guide, the latter only for a logged-in user.
        tabIndex = (Integer) view.getTag() - 1;
        if (tabIndex == 1) {
            showGuide("GUIDE_FOLLOW");
        } else if (tabIndex == 4 && FollowMeApplication.isLoggedIn()) {
            showGuide("GUIDE_MINE");
        }
    }

    /**
     * Handles the local news broadcast: creates each badge lazily on first use, keeps it in the
     * button's tag so later broadcasts reuse it, and shows or hides it from flags in the
     * RemindNewsModel.
     */
    private BroadcastReceiver newsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(TextUtils.equals(intent.getAction(),"com.followMe.followMe.REMIND.NEWS")) {
                RemindNewsModel news = intent.getParcelableExtra("CONTENT_PARAMETER");
                if(news != null) {
                    // The check also replaces any non-badge object a button's tag might hold, so
                    // the cast that follows always sees a BadgeView.
                    if(area5Button.getTag() == null ||
                            !(area5Button.getTag() instanceof BadgeView)) {
                        BadgeView badge = new BadgeView(MainFragmentActivity.this,area5Button);
                        badge.setBadgeMargin(20,5);
                        badge.setBadgePosition(2);
                        badge.setRadius(5);
                        area5Button.setTag(badge);
                    }
                    BadgeView badge = (BadgeView) area5Button.getTag();
                    if(badge != null) {
                        // The area5 badge shows unless isResultZeroWithoutFans is true and the
                        // area3 badge unless isFansZero is true; the mine fragment then receives
                        // the same model to update its own badge.
                        if(!news.isResultZeroWithoutFans()) {
                            badge.show();
                        } else {
                            badge.hide();
                        }
                    }
                    if(area3Button.getTag() == null ||
                            !(area3Button.getTag() instanceof BadgeView)) {
                        badge = new BadgeView(MainFragmentActivity.this,area3Button);
                        badge.setBadgeMargin(20,5);
                        badge.setBadgePosition(2);
                        badge.setRadius(5);
                        area3Button.setTag(badge);
                    }
                    badge = (BadgeView) area3Button.getTag();
                    if(badge != null) {
                        if(!news.isFansZero()) {
                            badge.show();
                        } else {
                            badge.hide();
                        }
                    }
                    mineFragment.updateMessageBadge(news);
                }
            }
        }
    };

    /**
     * Views and fragments must exist before the pager gets its adapter, and the news receiver and
     * EventBus are registered here so that onDestroy can remove them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fragment);

        // Starts a remote config refresh; once fresh data arrives, the listener runs the
        // forced-update check and stores the showActivity value in StaticData.
        OnlineConfigAgent.getInstance().updateOnlineConfig(getApplicationContext());
        OnlineConfigAgent.getInstance().setDebugMode(false);

        UmengOnlineConfigureListener configureListener = new UmengOnlineConfigureListener() {
            @Override
            public void onDataReceived(JSONObject data) {
                LogUtils.i("Umeng json config = " + data.toString());
                checkForceUpdate();

                StaticData.defaultTypeId = OnlineConfigAgent.getInstance().getConfigParams(getApplicationContext(), "showActivity");
            }
        };
        OnlineConfigAgent.getInstance().setOnlineConfigListener(configureListener);


        // If getConfigParams already returns a non-blank CheckAppStatus, the check runs now;
        // otherwise it waits for the listener, and updateChecked keeps the two paths from both
        // running it.
        String checkAppStatus = OnlineConfigAgent.getInstance().getConfigParams(getApplicationContext(), "CheckAppStatus");
        OnlineConfigAgent.getInstance().getConfigParams(getApplicationContext(), "ForceUpdate");

        if (!StringUtils.isBlank(checkAppStatus)) {
            checkForceUpdate();
        }

        EventBus.getDefault().register(this);

        connectRongCloud(null);

        viewPager = (ViewPager) findViewById(R.id.activity_main2_viewpager);
        area4Button = (Button) findViewById(R.id.area4);
        area2Button = (Button) findViewById(R.id.area2);
        area3Button = (Button) findViewById(R.id.area3);
        area5Button = (Button) findViewById(R.id.area5);
        guidePageImage = (ImageView) findViewById(R.id.guide_page_image);
        guidePageLayout = (RelativeLayout) findViewById(R.id.guide_page);
        guidePageDeleteButton = (Button) findViewById(R.id.guide_page_delete);
        guidePageDelete2Button = (Button) findViewById(R.id.guide_page_delete_2);
        mineFragment = new MineFragment2();
        circleFragment = CircleEntranceFragment.newInstance();
        traderFragment = new FragmentTrader();
        chatRoomFragment = new ChatRoomFragmentV2();
        // The first page depends on the broker: TraderMainFragment for a special broker,
        // MT4TraderMainFragment otherwise.
        if (FollowMeApplication.isSpecialBroker()) {
            traderMainFragment = new TraderMainFragment();
        } else {
            traderMainFragment = new MT4TraderMainFragment();
        }

        // The adding order fixes the page positions that onClick, selectTab and the
        // CONTENT_PARAMETER extra rely on.
        fragments.add(traderMainFragment);
        fragments.add(traderFragment);
        fragments.add(circleFragment);
        fragments.add(chatRoomFragment);
        fragments.add(mineFragment);

        pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments);

        TabIconView tabTrader = (TabIconView) findViewById(R.id.tab_trader);
        TabIconView tabFollow = (TabIconView) findViewById(R.id.tab_follow);
        TabIconView tabCircles = (TabIconView) findViewById(R.id.tab_circles);
        TabIconView tabChatRoom = (TabIconView) findViewById(R.id.tab_chat_room);
        TabIconView tabMine = (TabIconView) findViewById(R.id.tab_mine);

        // These numbers are the 1-based tags that onClick turns into page indexes by subtracting
        // one.
        tabTrader.setImageTag(1);
        tabFollow.setImageTag(2);
        tabCircles.setImageTag(3);
        tabChatRoom.setImageTag(4);
        tabMine.setImageTag(5);

        tabIcons.add(tabTrader);
        tabIcons.add(tabFollow);
        tabIcons.add(tabCircles);
        tabIcons.add(tabChatRoom);
        tabIcons.add(tabMine);

        tabMine.setOnClickListener(this);
        tabCircles.setOnClickListener(this);
        tabFollow.setOnClickListener(this);
        tabTrader.setOnClickListener(this);
        tabChatRoom.setOnClickListener(this);

        viewPager.setAdapter(pagerAdapter);

        // A limit equal to the page count keeps all five fragments' pages retained off screen, so
        // switching tabs doesn't rebuild their views.
        viewPager.setOffscreenPageLimit(fragments.size());

        IntentFilter newsFilter = new IntentFilter("com.followMe.followMe.REMIND.NEWS");

        LocalBroadcastManager.getInstance(this).registerReceiver(newsReceiver,newsFilter);

        showGuide("GUIDE_TRADE");
        requestAccountInfo();

        // CONTENT_PARAMETER picks the starting tab, falling back to 0 when absent; the
        // account-change handler sets it to 4 to reopen on the mine tab.
        int index = getIntent().getIntExtra("CONTENT_PARAMETER",-1);
        if(index == -1) {
            index = 0;
        }
        selectTab(index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // This cancels only the requests tagged with this activity's className, as sent from
        // requestAccountInfo and requestChatToken.
        requestQueue.cancelAll(className);
        if(newsReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(newsReceiver);
        // Disconnects the shared AppSocket and clears its instance when this screen is destroyed.
        if (AppSocket.getInstance() != null) {
            AppSocket.getInstance().disconnect();
            AppSocket.clear();
        }
        // Evicts the cached pictures kept under the current user's id, if a user is still set.
        UserModel user = FollowMeApplication.currentUser;
        if (user != null) {
            FollowMeApplication.evictPictureCache(user.getId());
        }

    }

    /**
     * After an account switch the activity finishes and restarts from its own intent with
     * CONTENT_PARAMETER 4, so the new instance opens on the mine tab and reloads accounts and
     * fragments. With no thread mode given, it runs on the thread that posted the event.
     */
    @Subscribe
    public void onEvent(ChangeAccounts changeAccounts) {
        LogUtils.i("/******************************");
        LogUtils.i("****　Change account success, restart app");
        LogUtils.i("/******************************");
        Intent intent = getIntent();
        intent.putExtra("CONTENT_PARAMETER", 4);
        finish();

        startActivity(intent);
    }

    /**
     * Runs on the main thread because it shows toasts. It clears the current user and the stored
     * login, cache, recent-search and setting preferences, shows the event's message or a default
     * timeout text when that message is empty, then sends the close-activity broadcast to any
     * screens listening for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnauthorizeEvent unauthorizeEvent) {
        FollowMeApplication.currentUser = null;
        LoginMsgSharePre.clearLoginMsg();
        CacheSharePreference.clearAll();
        RecentSearchPreference.clearRecentSearches();
        SettingSharePrefernce.clearSettings();
        if (TextUtils.isEmpty(unauthorizeEvent.message)) {
            new FollowMeToast(getApplicationContext(), getString(R.string.login_out_time));
        } else {
            new FollowMeToast(getApplicationContext(), unauthorizeEvent.message);
        }

        Intent closeIntent = new Intent("com.followMe.followMe.closeActivity");
        LocalBroadcastManager.getInstance(this).sendBroadcast(closeIntent);
    }
}
