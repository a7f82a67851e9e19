/*
 * Renders one microblog entry in a single inflated layout: the author header, the body text,
 * pictures, long-blog cards, and a nested block for a reposted or commented blog. A `fillContent`
 * overload is chosen by the model type: a blog post, a comment on a blog, or a message about a
 * comment. Each overload stores its model in a field, and the click listeners and network handlers
 * later read those fields. Follow, unfollow, delete, cancel-favourite and like actions send
 * requests through `UserService` or `MicroBlogService`. Their handlers report results in the
 * shared prompt window, update the stored model, and broadcast the change locally so other screens
 * can refresh.
 */
package com.solvator.followme.widget;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.MicroBlogService;
import com.solvator.followme.business.UserService;
import com.solvator.followme.config.Config;
import com.solvator.followme.httpprotocol.request.microBlog.MicroBlogCommonDataType;
import com.solvator.followme.httpprotocol.request.user.AttentionUserDataType;
import com.solvator.followme.model.microBlog.MicroBlogCommentModel;
import com.solvator.followme.model.microBlog.MicroBlogModel;
import com.solvator.followme.model.microBlog.MsgBlogCommentModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.activities.microblog.SendMicroBlogActivity;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.SpannaleStringUtil;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.microblog.LongBlogView;
import com.solvator.followme.widget.microblog.MicroBlogOperateIcon;
import com.solvator.followme.widget.microblog.TimeTextView;
import com.solvator.followme.widget.popupwindows.CommonPopupWindow;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Desn:博客基本信息布局

 */
public class BlogBody extends RelativeLayout {

    /**
     * Used as the request tag for every call sent to the services, so those requests can be
     * grouped under this view's name.
     */
    public static final String TAG = BlogBody.class.getSimpleName();
    /**
     * Longest device name shown; `setDeviceName` cuts longer names to this many characters.
     */
    public static final int DEVICE_NAME_LENGTH = 10;
    /**
     * 广播接收器 <br />
     * 接收刷新评论数的广播，目前不做处理
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.followMe.followMe.blog.ACTION_REFRESH_COMMENT_COUNT":
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Blog type last passed to a `fillContent` overload. `initOperatePopupWindow` and
     * `changeOperateIcon` read it to pick menu items and button visibility, with special cases for
     * 0, 5 and 258. The three-argument blog overload sets it to -1.
     */
    int mBlogType;
    /**
     * Read only by `changeOperateIcon` when the blog type is 0 and the author is followed; false
     * hides the more button in that case.
     */
    boolean isShowOperateButton = true;
    Context mCtx;
    RequestQueue mQueue;
    /**
     * At most one of the three model fields is normally filled for a given use. Several methods
     * test them in a fixed order, and the last non-null one wins.
     */
    MicroBlogModel mMicroBlogModel;
    MicroBlogCommentModel mCommentModel;
    MsgBlogCommentModel mMsgBlogCommentModel;
    View view;
    //1.被转发的微博
    private LinearLayout reportContainer;
    private LinearLayout mShowOperate;
    private Button attentionOperateButton;
    private LinearLayout mContainerSecondReport;
    private TextView mTextSecondReportContent;
    private TextView mTextViewComment;
    private BlogPicture blogPicture;
    private BlogPicture blogPictureReport;
    private BlogPicture mBlogPictureSecondReport;
    private TextViewFixTouchConsume content;
    private TextViewFixTouchConsume textReportContent;
    private AvatarImage avatar;
    private TextView username;
    private TextView userType;
    private TextView deviceName;
    private TimeTextView sendTime;
    private VitalityView mVitalityView;
    MicroBlogOperateIcon praiseIcon;
    private ImageLoader mImageLoader;
    private ImageView brokerImage;
    private ImageView certificationImage;
    private LongBlogView mLongBlogView;
    private LongBlogView mLongBlogViewReport;
    private LongBlogDetailView mLongBlogDetailView;

    /**
     * Main "more" menu, rebuilt by `initOperatePopupWindow` and `changeAttentionPromptStatus`.
     */
    CommonPopupWindow mShowOperatePopupWindow;
    /**
     * The two popups below are each built once in the constructor with a title and a single
     * confirmation item. They serve as the second confirmation step before a delete or an
     * unfollow.
     */
    CommonPopupWindow mDeleteBlogPopupWindow;
    CommonPopupWindow mAttentionPopupWindow;
    /**
     * One prompt window shared by every action: it shows progress text first, and the result text
     * replaces it when a handler runs.
     */
    PromptPopupWindow mPromptPopupWindow;

    /**
     * The one-argument and two-argument constructors chain down to the three-argument one, so all
     * inflation and wiring happens there.
     */
    public BlogBody(Context context) {
        this(context, null);
    }

    public BlogBody(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlogBody(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCtx = context;
        mQueue = VolleySingleton.getInstance().getRequestQueue();
        // Inflating with this view as the root attaches the layout as children, so later
        // `findViewById` calls on `view` and on `this` find the same widgets.
        view = LayoutInflater.from(context).inflate(R.layout.view_blog_body, this);
        avatar = (AvatarImage) view.findViewById(R.id.fragment_micro_blog_all_item_avatar);
        avatar.showSuffix(false);
        username = (TextView) view.findViewById(R.id.fragment_micro_blog_all_item_username);
        content = (TextViewFixTouchConsume) view.findViewById(R.id.fragment_micro_blog_all_item_content);
        mVitalityView = (VitalityView) view
                .findViewById(R.id.view_trader_msg_vitality);
        // The custom movement method makes links and spans in the body clickable; the reposted
        // text gets the same method below.
        content.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        sendTime = (TimeTextView) view.findViewById(R.id.fragment_micro_blog_all_item_time);
        deviceName = (TextView) view.findViewById(R.id.fragment_micro_blog_all_item_device_name);
        blogPicture = (BlogPicture) view.findViewById(R.id.fragment_micro_blog_all_item_content_pic_multi);
        mTextViewComment = (TextView) view.findViewById(R.id.comment);
        certificationImage = (ImageView) view.findViewById(R.id.certification_image);
        //1.初始化被转发微博控件
        reportContainer = (LinearLayout) view.findViewById(R.id.fragment_micro_blog_all_item_report);
        textReportContent = (TextViewFixTouchConsume) view.findViewById(R.id.fragment_micro_blog_all_item_report_content);
        textReportContent.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        blogPictureReport = (BlogPicture) view.findViewById(R.id.fragment_micro_blog_all_item_report_pic_multi);
        userType = (TextView) view.findViewById(R.id.fragment_micro_blog_all_item_user_type);
        brokerImage = (ImageView) findViewById(R.id.fragment_micro_blog_all_item_broker_icon);
        //2.赞/更多
        praiseIcon = (MicroBlogOperateIcon) findViewById(R.id.praise);
        mShowOperate = (LinearLayout) findViewById(R.id.show_operate);
        attentionOperateButton = (Button) findViewById(R.id.show_operate_button);
        //3.转发
        mContainerSecondReport = (LinearLayout) view.findViewById(R.id.area1);
        mTextSecondReportContent = (TextView) view.findViewById(R.id.area2);
        mBlogPictureSecondReport = (BlogPicture) view.findViewById(R.id.area3);
        mTextSecondReportContent.setMovementMethod(LinkMovementMethod.getInstance());
        //长博
        mLongBlogView = (LongBlogView) view.findViewById(R.id.long_blog_view);
        mLongBlogViewReport = (LongBlogView) view.findViewById(R.id.long_blog_view_report);
        mLongBlogDetailView = (LongBlogDetailView) view.findViewById(R.id.long_blog_detail_view);

        // Styled attributes must be read before `ta.recycle()`; reading from the array after
        // recycling is not allowed.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.widget_blog_body, defStyleAttr, 0);
        // 属性索引 0: 是否显示赞, 1: 是否显示评论
        boolean showPraise = ta.getBoolean(0, false);
        boolean showComment = ta.getBoolean(1, false);
        // Both flags default to false, so the like icon and the comment button stay GONE unless
        // the layout XML turns them on.
        final int praiseVisible = (showPraise) ? View.VISIBLE : View.GONE;
        praiseIcon.setVisibility(praiseVisible);
        praiseIcon.setOnClickListener(mPraiseClickListener);

        final int commentVisible = (showComment) ? View.VISIBLE : View.GONE;
        mTextViewComment.setOnClickListener(mCommentClickListener);
        mTextViewComment.setVisibility(commentVisible);

        // The more button only opens the menu. The follow button and every popup item go through
        // `mOperateClickListener`, which switches on the clicked view id.
        mShowOperate.setOnClickListener(mShowOperateClickListener);
        attentionOperateButton.setOnClickListener(mOperateClickListener);
        ta.recycle();
        //4.初始弹层
        mShowOperatePopupWindow = new CommonPopupWindow(mCtx, mOperateClickListener);
        mDeleteBlogPopupWindow = new CommonPopupWindow(mCtx, mOperateClickListener, false);
        mAttentionPopupWindow = new CommonPopupWindow(mCtx, mOperateClickListener, false);

        mDeleteBlogPopupWindow.setTitle(R.string.delete_blog);
        mDeleteBlogPopupWindow.addItem(R.string.delete, R.id.to_delete_blog);
        mAttentionPopupWindow.setTitle(R.string.cancel_attention);
        mAttentionPopupWindow.addItem(R.string.confirm, R.id.to_cancel_attention);

        mPromptPopupWindow = new PromptPopupWindow(mCtx);

        // The receiver is registered here and again each time the view is attached to a window.
        regBlogUpdate();//刷新
    }

    /**
     * 注册广播接收者
     */
    private void regBlogUpdate() {
        // Unregistering before registering keeps the receiver registered once, even though both
        // the constructor and `onAttachedToWindow` call this method. Without it, each attach would
        // add another registration.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.followMe.followMe.blog.ACTION_REFRESH_COMMENT_COUNT");
        LocalBroadcastManager.getInstance(mCtx).unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(mCtx).registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        regBlogUpdate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops the local broadcast manager from holding this view after
        // it leaves the window; the next attach registers it again.
        LocalBroadcastManager.getInstance(mCtx).unregisterReceiver(broadcastReceiver);
        super.onDetachedFromWindow();
    }

    /**
     * 弹层显示内容
     */
    private void initOperatePopupWindow() {
        // When logged out the menu is left as it was; `mShowOperateClickListener` also refuses to
        // show it in that state. Otherwise the menu is cleared and gets exactly one item. Type 5
        // gets cancel favourite, the author's own blog gets delete, and another user's blog gets
        // follow or unfollow depending on the model's attention flag.
        if (FollowMeApplication.isLoggedIn()) {
            mShowOperatePopupWindow.showTitle(false);
            mShowOperatePopupWindow.clearItem();
            if (mMicroBlogModel != null) {
                if (mBlogType == 5) {
                    mShowOperatePopupWindow.addItem(mCtx.getString(R.string.cancel_collection), R.id.cancel_collection);
                } else {
                    // This compares the author id with the logged-in user's id, so `currentUser`
                    // must be set whenever the login check passes.
                    if (mMicroBlogModel.getMicroBlog().getUserId() == FollowMeApplication.currentUser.getId()) {
                        //自己
                        mShowOperatePopupWindow.addItem(mCtx.getString(R.string.delete), R.id.delete_blog);
                    } else {
                        if (mMicroBlogModel.isAttention()) {
                            mShowOperatePopupWindow.addItem(mCtx.getString(R.string.cancel_attention),
                                    R.id.cancel_attention);
                        } else {
                            mShowOperatePopupWindow.addItem(mCtx.getString(R.string.attention),
                                    R.id.attention);
                        }
                    }
                }
            }
        }
    }

    /**
     * Desn:操作弹层 <br />
     * <strong>功能点: </strong> <br/>
     * <ol>
     *     <li>关注/取消关注</li>
     * </ol>
     */
    private OnClickListener mOperateClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Item ids arrive from the follow button, the main menu and both confirmation popups.
            // A follow goes out at once. An unfollow and a delete each need a second tap in a
            // confirmation popup.
            switch (v.getId()) {
                // The empty block falls through into the follow-button case, so a follow chosen
                // from the menu and the follow button send the same request.
                case R.id.attention: {//关注
                }
                case R.id.show_operate_button: {//关注按钮
                    // Each model that is set sends its own request, using that model's current
                    // attention flag and the id of the blog's author.
                    if (mMicroBlogModel != null) {
                        attentionUser(mMicroBlogModel.isAttention(),
                                mMicroBlogModel.getMicroBlog().getUserId());
                    }
                    if (mMsgBlogCommentModel != null) {
                        attentionUser(mMsgBlogCommentModel.isAttention(),
                                mMsgBlogCommentModel.getMicroBlog().getUserId());
                    }
                    mShowOperatePopupWindow.dismiss();
                    //点击关注
                    MobclickAgent.onEvent(mCtx, "click_attention");
                    break;
                }
                case R.id.cancel_attention: {//取消关注
                    // Only opens the confirmation popup; the request goes out when its item,
                    // `to_cancel_attention`, is tapped.
                    mAttentionPopupWindow.showAtLocation(view);
                    mShowOperatePopupWindow.dismiss();
                    break;
                }
                case R.id.delete_blog: {//删除微博
                    mDeleteBlogPopupWindow.showAtLocation(view);
                    mShowOperatePopupWindow.dismiss();
                    break;
                }
                case R.id.to_cancel_attention: {//二次取关注确认
                    if (mMicroBlogModel != null) {
                        attentionUser(mMicroBlogModel.isAttention(),
                                mMicroBlogModel.getMicroBlog().getUserId());
                    }
                    if (mMsgBlogCommentModel != null) {
                        attentionUser(mMsgBlogCommentModel.isAttention(),
                                mMsgBlogCommentModel.getMicroBlog().getUserId());
                    }
                    mAttentionPopupWindow.dismiss();
                    break;
                }
                case R.id.to_delete_blog: {//二次删除确认
                    // Shows the pending delete prompt before the request is sent.
                    // `mHandlerDisMissPromptWindow` later replaces the text with the outcome.
                    mPromptPopupWindow.setPromptText(mCtx.getString(R.string.delete_blog), true);
                    mPromptPopupWindow.showAtLocation(view);
                    mDeleteBlogPopupWindow.dismiss();
                    // `deleteBlog` reads `mMicroBlogModel`, so this path needs a blog model to
                    // have been filled.
                    deleteBlog();
                    break;
                }
                // Only `initOperatePopupWindow` adds this item, and only for blog type 5.
                case R.id.cancel_collection: {
                    cancelCollectionBlog();
                    mShowOperatePopupWindow.dismiss();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 关注/取关用户
     *
     * @param attention 当前是否已关注
     * @param userId    用户id
     */
    final void attentionUser(boolean attention, int userId) {
        // The prompt names the action about to happen. If `attention` is true the user is already
        // followed, so the label is cancel attention; otherwise it is attention.
        int promptId = attention ? R.string.cancel_attention : R.string.attention;
        mPromptPopupWindow.setPromptText(mCtx.getString(promptId), true);
        mPromptPopupWindow.showAtLocation(BlogBody.this, Gravity.NO_GRAVITY, 0, 0);

        AttentionUserDataType dataType = new AttentionUserDataType();
        AttentionUserDataType.AttentionUserData cancleAttentionUserData = new AttentionUserDataType.AttentionUserData();
        cancleAttentionUserData.setAttentionUserID(userId);
        // Request type 18 is sent whether following or unfollowing; the only data set on the
        // request is the target user id.
        dataType.setRequestType(18);
        dataType.setRequestData(cancleAttentionUserData);
        // The response is delivered to `mHandlerAttentionUser`, which changes the stored attention
        // flags only on success.
        new UserService().attentionUser(mCtx, mQueue,
                mHandlerAttentionUser, dataType, TAG);
    }

    /**
     * 关注用户
     */
    private Handler mHandlerAttentionUser = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any `what` value other than 0, 1 and 2 is ignored, and the prompt stays as it is.
            boolean attention = false;
            switch (msg.what) {
                // Success path. The old attention state is read from the models before anything
                // changes, and if both models are set the comment-message model wins.
                // `changeAttentionPromptStatus(!attention)` then writes the new state into the
                // models, so `changeOperateIcon` sees the updated flag. Example: `attention` was
                // false, so `true` is passed, both models become followed, and the more button
                // replaces the follow button.
                case 0: {
                    try {
                        //增加给客户端提示
                        //1.判断用户当前的关注状态
                        if (mMicroBlogModel != null) {
                            attention = mMicroBlogModel.isAttention();
                        }
                        if (mMsgBlogCommentModel != null) {
                            attention = mMsgBlogCommentModel.isAttention();
                        }

                        changeAttentionPromptStatus(!attention);
                        int userId = 0;
                        if (mMicroBlogModel != null) {
                            changeOperateIcon(mMicroBlogModel.isAttention());
                            MicroBlogModel.MicroBlog microBlog = mMicroBlogModel.getMicroBlog();
                            userId = microBlog == null ? 0 : microBlog.getUserId();
                        }
                        if (mMsgBlogCommentModel != null) {
                            changeOperateIcon(mMsgBlogCommentModel.isAttention());
                            MicroBlogModel.MicroBlog microBlog = mMsgBlogCommentModel.getMicroBlog();
                            userId = microBlog == null ? 0 : microBlog.getUserId();
                        }
                        // Other screens listening for this action receive the author id and the
                        // new attention state. The id stays 0 if no blog object is available.
                        Intent intent = new Intent();
                        intent.putExtra("CONTENT_PARAMETER", userId);
                        intent.putExtra("CONTENT_PARAMETER_2", !attention);
                        intent.setAction("com.followMe.followMe.blog.attention");
                        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                        e.printStackTrace();
                    }
                    break;
                }
                // Codes 1 and 2 share the failure path through fall-through. Unlike the success
                // path, the blog model is preferred over the comment-message model here.
                case 1: {
                }
                case 2: {
                    if (mMicroBlogModel != null) {
                        attention = mMicroBlogModel.isAttention();
                    } else if (mMsgBlogCommentModel != null) {
                        attention = mMsgBlogCommentModel.isAttention();
                    }
                    // The attention flag is unchanged on failure, so a true flag means the failed
                    // action was an unfollow. Example: `attention` true shows the
                    // cancel-attention-fail text, and the prompt closes after one unit.
                    int promptId = attention ? R.string.cancel_attention_fail : R.string.attention_fail;
                    mPromptPopupWindow.setPromptText(mCtx.getString(promptId),
                            false);
                    mPromptPopupWindow.closeLater(1);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Desn:修改本地数据 <br />
     * <strong>功能点: </strong> <br/>
     * <ol>
     *     <li>修改底层数据的attention属性</li>
     * </ol>
     *
     * @param attention 关注状态
     */
    private void changeModelStatusData(boolean attention) {
        // Writes the same attention state into both models when both are present.
        if (mMsgBlogCommentModel != null) {
            mMsgBlogCommentModel.setIsAttention(attention);
        }
        if (mMicroBlogModel != null) {
            mMicroBlogModel.setIsAttention(attention);
        }
    }

    /**
     * 解除关注状态
     *
     * @param cancleAttentionStatus 即将赋值的关注状态
     */
    final void changeAttentionPromptStatus(boolean cancleAttentionStatus) {
        // `flag` is the inverse of the argument, so passing true, meaning the user is now
        // followed, gives `flag` false. The prompt then reads attention success, the menu's single
        // item becomes cancel attention, and both models are set to followed.
        boolean flag = !cancleAttentionStatus ? true : false;
        int promptId = flag ? R.string.cancel_attention_success : R.string.attention_success;
        mPromptPopupWindow.setPromptText(mCtx.getString(promptId), false);
        mPromptPopupWindow.closeLater(1);
        mShowOperatePopupWindow.clearItem();
        // The menu is rebuilt with the opposite action, so the next tap on more offers undoing the
        // action that just succeeded.
        final int title = flag ? R.string.attention : R.string.cancel_attention;
        final int operateMark = flag ? R.id.attention : R.id.cancel_attention;
        mShowOperatePopupWindow.addItem(mCtx.getString(title), operateMark);
        if (mMicroBlogModel != null) {
            mMicroBlogModel.setIsAttention(!flag);
        }
        if (mMsgBlogCommentModel != null) {
            mMsgBlogCommentModel.setIsAttention(!flag);
        }
    }

    /**
     * 删除博客
     */
    final void deleteBlog() {
        MicroBlogCommonDataType microBlogCommonDataType = new MicroBlogCommonDataType();
        MicroBlogCommonDataType.MicroBlogCommonData microBlogCommonData = new MicroBlogCommonDataType.MicroBlogCommonData();
        microBlogCommonDataType.setData(microBlogCommonData);
        // Request type 23 carries only the blog id. `mDeleteBlogHandle` and
        // `mHandlerDisMissPromptWindow` are both passed to the service, and the second one turns
        // the result code into a prompt.
        microBlogCommonDataType.setRequestType(23);
        // Throws if `mMicroBlogModel` is null, so this is reachable only after a blog overload of
        // `fillContent`.
        microBlogCommonData.setMicroBlogID(mMicroBlogModel.getMicroBlog().getId());
        new MicroBlogService().deleteBlog(mQueue, mCtx, mDeleteBlogHandle, microBlogCommonDataType, TAG, mHandlerDisMissPromptWindow);
    }

    /**
     * 取消收藏
     */
    final void cancelCollectionBlog() {
        // Shows the pending prompt first; `mHandlerCancelCollection` replaces it with success or
        // failure text.
        mPromptPopupWindow.setPromptText(mCtx.getString(R.string.send_cancel_colloection), true);
        mPromptPopupWindow.showAtLocation(BlogBody.this);
        // Request type 22 is passed as both the request type and the operation code.
        sendCollectionOperate(mMicroBlogModel, 22);
    }

    /**
     * Desn:更改图标的状态 <br />
     */
    final void changeOperateIcon(boolean attention) {
        // Logged-out users never see either control. When logged in, only blog types 258 and 0
        // change visibility; any other type leaves both controls as the layout or an earlier call
        // set them.
        if (!FollowMeApplication.isLoggedIn()) {
            mShowOperate.setVisibility(GONE);
            attentionOperateButton.setVisibility(GONE);
        } else {
            // For type 258 the choice depends only on the attention flag: not followed shows the
            // follow button, followed shows the more button.
            if (mBlogType == 258) {
                if (!attention) {//关注
                    attentionOperateButton.setVisibility(VISIBLE);
                    mShowOperate.setVisibility(GONE);
                } else {//更多
                    attentionOperateButton.setVisibility(GONE);
                    mShowOperate.setVisibility(VISIBLE);
                }
            } else if (mBlogType == 0) {
                LogUtils.i("FollowMeApplication.usermodel.getId() = " + FollowMeApplication.currentUser.getId()
                        + " getuserid = " + getUserId());

                // For type 0, own blogs always show the more button, since the menu then offers
                // delete. `getUserId` picks the author from whichever model fields are set.
                if (FollowMeApplication.currentUser.getId() == getUserId()) {
                    //自己
                    attentionOperateButton.setVisibility(GONE);
                    mShowOperate.setVisibility(VISIBLE);
                } else {
                    if (!attention) {//关注
                        attentionOperateButton.setVisibility(VISIBLE);
                        mShowOperate.setVisibility(GONE);
                    } else {//更多
                        attentionOperateButton.setVisibility(GONE);
                        mShowOperate.setVisibility(VISIBLE);
                        // A caller can hide the more button for followed authors with
                        // `setShowOperateButton(false)`; the follow button stays hidden in that
                        // case too.
                        if (!isShowOperateButton) {
                            mShowOperate.setVisibility(GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Desn:删除微博 <br />
     */
    Handler mDeleteBlogHandle = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    private Handler mHandlerDisMissPromptWindow = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 0 reports a successful delete. Codes 1 and 2 share the failure text through
            // fall-through, and both close the prompt after one unit.
            switch (msg.what) {
                case 0: {
                    mPromptPopupWindow.setPromptText(mCtx.getString(R.string.delete_success),
                            false);
                    mPromptPopupWindow.closeLater(1);
                    break;
                }
                case 1: {
                }
                case 2: {
                    mPromptPopupWindow.setPromptText(mCtx.getString(R.string.delete_fail),
                            false);
                    mPromptPopupWindow.closeLater(1);
                    break;
                }
                default:
                    break;
            }
        }
    };
    private OnClickListener mShowOperateClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The menu opens only for logged-in users, and shows whatever items the last rebuild
            // left in it.
            if (FollowMeApplication.isLoggedIn()) {
                mShowOperatePopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
            }
        }
    };

    /**
     * Fills the view for a comment. It sets only the avatar, name, body, time and like state;
     * pictures and the reposted block are left as they were. The like icon and comment button
     * depend on the XML flags, and `mPraiseClickListener` reads `mCommentModel` stored here.
     */
    public void fillContent(MicroBlogCommentModel microBlogCommentModel, ImageLoader imageLoader) {
        mCommentModel = microBlogCommentModel;
        mImageLoader = imageLoader;
        MicroBlogCommentModel.MicroBlogComment comment = microBlogCommentModel.getComment();
        int userId = comment.getUserId();
        // User type -1 and account role 0 are passed because a comment carries neither value.
        avatar.setAvatar(userId, comment.getUserDisplayName(), -1, 0);
        username.setText(comment.getUserDisplayName());
        // 内容放在头像右侧
        RelativeLayout.LayoutParams params = (LayoutParams) content.getLayoutParams();
        params.addRule(RelativeLayout.RIGHT_OF, R.id.fragment_micro_blog_all_item_avatar);
        content.setLayoutParams(params);
        setContent(content, comment.getCommentsBody());
        setTime(microBlogCommentModel.getReportTimeStr());
        // A praised comment shows the plain like icon and an unpraised one the `_h` variant; the
        // click listener applies the same mapping after it toggles.
        int praiseIconImage = mCommentModel.isPraise() ? R.mipmap.followme_v2_tweet_icon_like : R.mipmap.followme_v2_tweet_icon_like_h;
        praiseIcon.setImage(praiseIconImage);
        praiseIcon.setText(String.valueOf(microBlogCommentModel.getComment().getPraiseCount()), false);
    }

    /**
     * 填充了微博内容
     *
     * @param microBlogModel 微博数据
     * @param imageLoader    图片加载器
     */
    public void fillContent(MicroBlogModel microBlogModel, ImageLoader imageLoader) {
        // Runs the full fill with the title shown and blog type -1, then rebuilds the menu again.
        fillContent(microBlogModel, imageLoader, true);
        initOperatePopupWindow();
    }

    /**
     * 填充了微博内容
     *
     * @param microBlogModel 微博数据
     * @param imageLoader    图片加载器
     */
    public void fillContent(MicroBlogModel microBlogModel, ImageLoader imageLoader, int blogType) {
        fillContent(microBlogModel, imageLoader, true, blogType);
        initOperatePopupWindow();
    }

    /**
     * 填充了微博内容
     *
     * @param microBlogModel 微博数据
     * @param imageLoader    图片加载器
     */
    public void fillContent(MicroBlogModel microBlogModel, ImageLoader imageLoader, boolean isTitle) {
        // The overloads below add one default each. Blog type defaults to -1, `isShowOperate` to
        // true, `isAttentionUnVisible` to false and `flag` to false, ending in the seven-argument
        // method.
        fillContent(microBlogModel, imageLoader, isTitle, -1);
    }

    public void fillContent(MicroBlogModel microBlogModel, ImageLoader imageLoader, boolean isTitle, int blogType) {
        fillContent(microBlogModel, imageLoader, isTitle, blogType, true);
    }

    public void fillContent(MicroBlogModel microBlogModel, ImageLoader imageLoader, boolean isTitle, int blogType, boolean isShowOperate) {
        fillContent(microBlogModel, imageLoader, isTitle, blogType, isShowOperate, false);
    }

    public void fillContent(MicroBlogModel microBlogModel, ImageLoader imageLoader, boolean isTitle, int blogType, boolean isShowOperate, boolean isAttentionUnVisible) {
        fillContent(microBlogModel, imageLoader, isTitle, blogType, isShowOperate, isAttentionUnVisible, false);
    }

    /**
     * 填充了微博内容
     *
     * @param microBlogModel       微博数据
     * @param imageLoader          图片加载器
     * @param isTitle              是否需要title
     * @param isAttentionUnVisible 是否隐藏右下角的更多
     */
    public void fillContent(MicroBlogModel microBlogModel, ImageLoader imageLoader, boolean isTitle, int blogType, boolean isShowOperate, boolean isAttentionUnVisible, boolean flag) {
        // Both fields must be set before `changeOperateIcon`, which reads the blog type and,
        // through `getUserId`, the stored model.
        mBlogType = blogType;
        mMicroBlogModel = microBlogModel;
        changeOperateIcon(microBlogModel.isAttention());
        MicroBlogModel.MicroBlog microBlog = microBlogModel.getMicroBlog();
        int userId = microBlog.getUserId();
        mImageLoader = imageLoader;
        // Without a title the avatar gets user type -1 instead of the model's type.
        int avatarUserType = isTitle ? microBlogModel.getUserType() : -1;
        avatar.setAvatar(userId, microBlog.getUserDisplayName(),
                avatarUserType, microBlogModel.getAccountRole());
        fillBrokerImage(microBlogModel.getBrokerImageRes());
        fillCertificationImage(microBlogModel.getAccountRoleImageRes());
        username.setText(microBlog.getUserDisplayName());
        // The reposted block starts hidden on every fill. It is shown again only in the `isTitle`
        // section when the reposted body is not blank, so a recycled view never keeps an older
        // repost.
        reportContainer.setVisibility(GONE);
        initOperatePopupWindow();
        // Runs after `changeOperateIcon`, so hiding the more button here overrides what that
        // method chose.
        if (isAttentionUnVisible) {
            RelativeLayout.LayoutParams params = (LayoutParams) content.getLayoutParams();
            params.addRule(RelativeLayout.RIGHT_OF, R.id.fragment_micro_blog_all_item_avatar);
            content.setLayoutParams(params);
            mShowOperate.setVisibility(GONE);
        }

        setTime(microBlogModel);
        setDeviceName(microBlog);
        UserModel user = microBlogModel.getUserObject();
        if (user != null) {
            userType.setText(user.getUserTypeTextRes());
            // The vitality level is set only for user type 1; for other types the view keeps any
            // earlier level.
            if (user.getUserType() == 1)
                mVitalityView.setLevel(user.getVitality());
        }
        setContent(content, microBlog.getBlogBody());
        content.setVisibility(View.VISIBLE);

        //长微博
        if (flag && microBlogModel != null) {
            MicroBlogModel.MicroBlog newMicroBlog = microBlogModel.getMicroBlog();
            if (newMicroBlog.getLongBlogId() > 0) {
                mLongBlogDetailView.setMicroBlog(newMicroBlog);

                mLongBlogDetailView.setVisibility(View.VISIBLE);
                content.setVisibility(View.GONE);
                return;
            } else {
                mLongBlogDetailView.setVisibility(View.GONE);
            }
        }

        if (microBlogModel != null) {
            fillBrokerImage(microBlogModel.getBrokerImageRes());
        }
        boolean isLongBlog = false;//是否长微博
        MicroBlogModel.MicroBlog originalMicroBlog = microBlogModel.getMicroBlog();
        // A blog whose long-blog id is above 0 shows the compact long-blog card, and the body text
        // becomes the long-blog title. Its own pictures are then hidden below.
        if (originalMicroBlog != null && originalMicroBlog.getLongBlogId() > 0) {
            isLongBlog = true;
            mLongBlogView.setMicroBlog(originalMicroBlog);
            mLongBlogView.setVisibility(View.VISIBLE);
            content.setText(originalMicroBlog.getLongBlogTitleBiz());
        } else {
            mLongBlogView.setVisibility(View.GONE);
        }

        MicroBlogModel originalBlog = microBlogModel.getOriginalBlog();
        ArrayList<String> imgUrls = microBlogModel.getImgUrlList();
        // Own pictures are filled when the blog is not a repost, or when the reposted blog has no
        // data or a blank body. A repost with a non-blank original body leaves the own grid
        // hidden, and the reposted grid below shows those pictures. A null or empty URL list hides
        // the grid in every case.
        if (!isLongBlog) {
            boolean isVisible = false;
            if (originalBlog == null) {//未被转发
                blogPicture.fillContentPicture(imgUrls, mImageLoader);
                isVisible = true;
            } else {//被转发
                MicroBlogModel.MicroBlog orgMicroBlog = originalBlog.getMicroBlog();
                if (orgMicroBlog == null) {
                    blogPicture.fillContentPicture(imgUrls, mImageLoader);
                    isVisible = true;
                } else {
                    String text = orgMicroBlog.getBlogBody();
                    if (StringUtils.isBlank(text)) {
                        blogPicture.fillContentPicture(imgUrls, mImageLoader);
                        isVisible = true;
                    }
                }
            }
            if (imgUrls == null || imgUrls.size() <= 0) {
                isVisible = false;
            }
            blogPicture.setVisibility(isVisible ? VISIBLE : GONE);
        } else {
            blogPicture.setVisibility(GONE);
        }
        // The reposted block is built only when a title is wanted and an original blog exists.
        if (isTitle) {
            if (originalBlog != null) {
                //填充父微博
                MicroBlogModel.MicroBlog orgMicroBlog = originalBlog.getMicroBlog();

                imgUrls = originalBlog.getImgUrlList();

                String content = "";
                String value = "";
                boolean isLongBlog2 = false;

                // `microBlog` is reused here for the reposted blog. A long-blog id above 0 on it
                // shows the compact card inside the reposted block.
                microBlog = originalBlog.getMicroBlog();
                if (microBlog != null && microBlog.getLongBlogId() > 0) {
                    isLongBlog2 = true;
                    if (StringUtils.isBlank(originalMicroBlog.getLongBlogTitle())) {
                        value = originalMicroBlog.getLongBlogTitle();
                    } else {
                        value = originalMicroBlog.getLongBlogIntro();
                    }
                    mLongBlogViewReport.setVisibility(View.VISIBLE);
                    mLongBlogViewReport.setMicroBlog(microBlog);
                } else {
                    mLongBlogViewReport.setVisibility(View.GONE);
                }

                if (orgMicroBlog != null) {
                    content = orgMicroBlog.getBlogBody();
                    String userName = orgMicroBlog.getUserDisplayName();
                    if (!StringUtils.isBlank(content)) {
                        String contentHead = "";
                        // The header is "@" plus the author name, a colon and the body; for
                        // example, author "u" with body "hi" gives "@u:hi". The body is replaced
                        // by `value` only when `value` is not blank.
                        if (StringUtils.isBlank(value)) {
                            contentHead = "@" + userName + ":" + content;
                        } else {
                            contentHead = "@" + userName + ":" + value;
                        }
                        setContent(textReportContent, contentHead);
                        reportContainer.setVisibility(View.VISIBLE);
                    } else {
                        reportContainer.setVisibility(View.GONE);
                    }
                    // A reposted long blog shows no pictures, and its text is replaced by the
                    // long-blog title. Passing null clears the grid.
                    if (!isLongBlog2) {
                        blogPictureReport.fillContentPicture(imgUrls, mImageLoader);
                    } else {
                        blogPictureReport.fillContentPicture(null, mImageLoader);
                        textReportContent.setText(orgMicroBlog.getLongBlogTitleBiz());
                    }
                }
            }
        }
    }

    private void fillCertificationImage(int image) {
        // The transport mipmap is the marker for no certification badge; any other resource id is
        // shown.
        if (image != R.mipmap.transport) {
            certificationImage.setImageResource(image);
            certificationImage.setVisibility(VISIBLE);
        } else {
            certificationImage.setVisibility(GONE);
        }
    }

    /**
     * `onStop`, `onResume` and `stopMedia` only forward to the long-blog detail view. The host
     * screen has to call them, because this view does not follow any lifecycle itself.
     */
    public void onStop() {
        if (mLongBlogDetailView != null) {
            mLongBlogDetailView.onStop();
        }
    }

    public void onResume() {
        if (mLongBlogDetailView != null) {
            mLongBlogDetailView.onResume();
        }
    }

    public void stopMedia() {
        if (mLongBlogDetailView != null) {
            mLongBlogDetailView.stopMedia();
        }
    }



    /**
     * Fills the view from a comment message; the stored model is read later by the follow actions
     * and `getUserId`. A null model changes nothing except the stored fields. Type 258 shows the
     * commented blog itself with a follow menu. Every other type shows the comment with the
     * commented blog quoted below it.
     */
    public void fillContent(MsgBlogCommentModel msgBlogCommentModel, ImageLoader imageLoader, int blogType) {
        mBlogType = blogType;
        mMsgBlogCommentModel = msgBlogCommentModel;
        if (msgBlogCommentModel != null) {
            fillBrokerImage(msgBlogCommentModel.getBrokerImageRes());
            if (blogType != 258) {
                // Non-258 path. The header shows the comment's author, the comment body and the
                // comment time. The blog object must be non-null, because its body is read right
                // below.
                MicroBlogModel.MicroBlog microBlog = msgBlogCommentModel.getMicroBlog();
                int userId = msgBlogCommentModel.getUserId();
                mImageLoader = imageLoader;
                avatar.setAvatar(userId, msgBlogCommentModel.getUserDisplayName(), msgBlogCommentModel.getUserType(), msgBlogCommentModel.getAccountRole());
                username.setText(msgBlogCommentModel.getUserDisplayName());
                setContent(content, msgBlogCommentModel.getCommentsBody());
                sendTime.setText(msgBlogCommentModel.getCommentTimeStr());

                List<String> imgUrls = msgBlogCommentModel.getImgUrlList();
                // The quoted blog shows "@author:body". With a blank body but attached images it
                // shows just "@author", and with neither the block is hidden.
                if (!StringUtils.isBlank(microBlog.getBlogBody())) {
                    String contentHead = "@" + microBlog.getUserDisplayName() + ":" + microBlog.getBlogBody();
                    setContent(textReportContent, contentHead);
                    reportContainer.setVisibility(View.VISIBLE);
                } else if (imgUrls != null && imgUrls.size() > 0) {
                    String contentHead = "@" + microBlog.getUserDisplayName();
                    setContent(textReportContent, contentHead);
                    reportContainer.setVisibility(View.VISIBLE);
                } else {
                    reportContainer.setVisibility(View.GONE);
                }
                // All three picture grids are cleared first, so a recycled view does not keep
                // pictures from an earlier item. Exactly one grid is refilled below.
                blogPictureReport.fillContentPicture(null, mImageLoader);
                mBlogPictureSecondReport.fillContentPicture(null, mImageLoader);
                blogPicture.fillContentPicture(null, mImageLoader);
                boolean hasPicture = false;
                MicroBlogModel originalBlog = msgBlogCommentModel.getOriginalBlog();
                if (originalBlog == null) {
                    mContainerSecondReport.setVisibility(GONE);
                    if (imgUrls != null && imgUrls.size() > 0) {
                        blogPictureReport.fillContentPicture((ArrayList<String>) msgBlogCommentModel.getImgUrlList(), mImageLoader);
                        hasPicture = true;
                    }
                } else {
                    MicroBlogModel.MicroBlog orgMicroBlog = originalBlog.getMicroBlog();
                    // A reposted blog with an id above 0 opens the second-level block with its own
                    // header, and the images go into that block's grid. Without such a blog the
                    // images go into the first quoted block's grid.
                    if (orgMicroBlog != null && orgMicroBlog.getId() > 0) {
                        mContainerSecondReport.setVisibility(VISIBLE);
                        String contentHead = "@" + orgMicroBlog.getUserDisplayName() + " \uFF1A " + orgMicroBlog.getBlogBody();
                        setContent(mTextSecondReportContent, contentHead);
                        if (imgUrls != null && imgUrls.size() > 0) {
                            mBlogPictureSecondReport.fillContentPicture((ArrayList<String>) msgBlogCommentModel.getImgUrlList(), mImageLoader);
                            hasPicture = true;
                        }
                    } else {
                        mContainerSecondReport.setVisibility(GONE);
                        if (imgUrls != null && imgUrls.size() > 0) {
                            blogPictureReport.fillContentPicture((ArrayList<String>) msgBlogCommentModel.getImgUrlList(), mImageLoader);
                            hasPicture = true;
                        }
                    }
                }
                if (imgUrls != null && imgUrls.size() > 0 && !hasPicture) {
                    blogPicture.fillContentPicture((ArrayList<String>) imgUrls, imageLoader);
                }
            } else {
                //清空图片数据
                blogPicture.fillContentPicture(null, imageLoader);
                blogPictureReport.fillContentPicture(null, imageLoader);
                MicroBlogModel.MicroBlog microBlog = msgBlogCommentModel.getMicroBlog();
                List<String> imgUrls = msgBlogCommentModel.getImgUrlList();
                int userId = microBlog.getUserId();
                mImageLoader = imageLoader;
                avatar.setAvatar(userId, microBlog.getUserDisplayName(),
                        msgBlogCommentModel.getUserType(),
                        msgBlogCommentModel.getAccountRole());
                username.setText(microBlog.getUserDisplayName());
                setContent(content, microBlog.getBlogBody());
                sendTime.setText(msgBlogCommentModel.getReportTimeStr());

                // The menu is rebuilt here directly, because `initOperatePopupWindow` reads only
                // `mMicroBlogModel`.
                boolean isAttention = msgBlogCommentModel.isAttention();
                mShowOperatePopupWindow.showTitle(false);
                mShowOperatePopupWindow.clearItem();
                if (isAttention) {
                    mShowOperatePopupWindow.addItem(mCtx.getString(R.string.cancel_attention), R.id.cancel_attention);
                } else {
                    mShowOperatePopupWindow.addItem(mCtx.getString(R.string.attention), R.id.attention);
                }
                MicroBlogModel originalBlog = msgBlogCommentModel.getOriginalBlog();
                boolean hasPicture = false;
                // The original blog is dereferenced without a null check once present, so an
                // original blog in this path must carry a blog object.
                if (originalBlog == null) {
                    reportContainer.setVisibility(View.GONE);
                } else {
                    reportContainer.setVisibility(View.VISIBLE);
                    MicroBlogModel.MicroBlog orgMicroBlog = originalBlog.getMicroBlog();
                    String contentHead = "@" + orgMicroBlog.getUserDisplayName() + ":" + orgMicroBlog.getBlogBody();
                    setContent(textReportContent, contentHead);
                    if (imgUrls != null && imgUrls.size() > 0) {
                        hasPicture = true;
                        blogPictureReport.fillContentPicture((ArrayList<String>) msgBlogCommentModel.getImgUrlList(), mImageLoader);
                    }
                }
                if (imgUrls != null && imgUrls.size() > 0 && !hasPicture) {
                    blogPicture.fillContentPicture((ArrayList<String>) msgBlogCommentModel.getImgUrlList(), imageLoader);
                }
                // Called last so the button choice uses the stored blog type 258 and the attention
                // flag just read.
                changeOperateIcon(msgBlogCommentModel.isAttention());
            }
        }
    }

    private void fillBrokerImage(int image) {
        // The transport mipmap is the marker for no broker icon; any other resource id is shown.
        if (image != R.mipmap.transport) {
            brokerImage.setImageResource(image);
            brokerImage.setVisibility(VISIBLE);
        } else {
            brokerImage.setVisibility(GONE);
        }
    }

    private void setTime(MicroBlogModel microBlogModel) {
        sendTime.setText(microBlogModel.getReportTimeStr());
    }

    private void setDeviceName(MicroBlogModel.MicroBlog microBlog) {
        String deviceName = microBlog.getDeviceName();
        if (deviceName != null) {
            // Example: a 14-character name keeps its first 10 characters. A null name leaves the
            // previous text in place.
            if (deviceName.length() > DEVICE_NAME_LENGTH) {
                deviceName = deviceName.substring(0, DEVICE_NAME_LENGTH);
            }
            this.deviceName.setText(deviceName);
        }
    }

    private void setAvatar(int position, final String avatarUrl, ImageView view, DisplayImageOptions options) {
        // The URL is the configured avatar base, then the position and a fixed "/100/100" suffix;
        // position 42 gives base + "42/100/100". The click listener is set on the `avatar` field,
        // not on the passed view, and opens a trader page looked up by the passed string.
        final String mUrl = Config.getInstance().avatarUrl + position + "/100/100";
        mImageLoader.displayImage(mUrl, view, options);

        //头像点击事件
        avatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouterHelper.openTraderDetailByNick(mCtx, avatarUrl);
            }
        });
    }

    private void setContent(TextView content, String contentCharSequence) {
        // Newlines are removed before span conversion, so "a\nb" shows as "ab". A null body leaves
        // the view's current text unchanged.
        if (contentCharSequence != null) {
            contentCharSequence = contentCharSequence.replace("\n", "");
            SpannaleStringUtil.convertNormalStringToSpannableString(content, contentCharSequence);
        }
    }

    private void setTime(String time) {
        sendTime.setText(time);
    }

    /**
     * 操作点赞,取消赞
     */
    private OnClickListener mPraiseClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dereferences `mCommentModel`, so this listener works only after the comment overload
            // of `fillContent`. The like icon is visible only if the XML turns it on.
            mCommentModel.getComment().getUserId();
            if (FollowMeApplication.currentUser != null) {
                MicroBlogCommonDataType microBlogCommonDataType = new MicroBlogCommonDataType();
                microBlogCommonDataType.setRequestType(21);
                MicroBlogCommonDataType.MicroBlogCommonData microBlogCommonData = new MicroBlogCommonDataType.MicroBlogCommonData();
                microBlogCommonData.setMicroBlogID(mCommentModel.getComment().getId());
                microBlogCommonData.setPraiseType(1);
                microBlogCommonDataType.setData(microBlogCommonData);
                // Request type 21 with praise type 1 targets the comment's id. `mHandler` adds
                // nothing to the base handler, so the result never changes the local state set
                // below.
                new MicroBlogService().operateBlog(mCtx, mQueue, mHandler, microBlogCommonDataType, 21, TAG);
                //往服务器推送
                int praiseCount = mCommentModel.getComment().getPraiseCount();
                if (mCommentModel.isPraise()) {
                    praiseCount--;
                } else {
                    praiseCount++;
                }
                praiseIcon.setText(String.valueOf(praiseCount), false);
                mCommentModel.getComment().setPraiseCount(praiseCount);
                mCommentModel.setIsPraise(!mCommentModel.isPraise());
                int image = mCommentModel.isPraise() ? R.mipmap.followme_v2_tweet_icon_like : R.mipmap.followme_v2_tweet_icon_like_h;
                praiseIcon.setImage(image);
            }
        }
    };

    Handler mHandler = new BaseHandler() {
    };

    /**
     * Desn:获取用户序列号 <br />
     * <strong>功能点: </strong> <br/>
     * <ol>
     *     <li>假设顺序,用户不存在为0</li>
     * </ol>
     */
    private int getUserId() {
        // Later assignments overwrite earlier ones: a blog model wins over a comment model, and
        // that wins over a comment message. With no model set the result is 0.
        int userId = 0;
        if (mMsgBlogCommentModel != null) {
            userId = mMsgBlogCommentModel.getMicroBlog().getUserId();
        }

        if (mCommentModel != null) {
            userId = mCommentModel.getComment().getUserId();
        }
        if (mMicroBlogModel != null) {
            userId = mMicroBlogModel.getMicroBlog().getUserId();
        }
        LogUtils.i("return user id = " + userId);
        return userId;
    }

    private OnClickListener mCommentClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            //执行的评论行为,应该是评论主博客
            Intent intent = new Intent();
            intent.setClass(mCtx, SendMicroBlogActivity.class);
            intent.putExtra("CONTENT_PARAMETER", mMicroBlogModel);//发表父微博
            intent.putExtra("CONTENT_PARAMETER_2", 104);
            intent.putExtra("CONTENT_PARAMETER_3", mCommentModel);
            mCtx.startActivity(intent);
        }
    };

    @Deprecated
    public void setDeleteBlogHandler(Handler deleteBlogHandle) {
        // The handler given here receives the cancel-favourite success message, which carries the
        // item position in its bundle.
        mDeleteBlogHandle = deleteBlogHandle;
    }

    /**
     * Desn:设置是否展示操作按钮 <br />
     *
     * @param isShow 是否显示
     */
    public void setShowOperateButton(boolean isShow) {
        isShowOperateButton = isShow;
    }

    public void showOperateIcon() {
        // Shows the more button regardless of login or blog type, unlike `changeOperateIcon`.
        mShowOperate.setVisibility(VISIBLE);
    }

    public void dismissPromptWindow() {
        if (mPromptPopupWindow != null && mPromptPopupWindow.isShowing()) {
            mPromptPopupWindow.dismiss();
        }
    }

    /**
     * Desn:取消收藏 <br />
     * <strong>功能点: </strong> <br/>
     * <ol>
     *     <li>取消收藏</li>
     * </ol>
     */
    private Handler mHandlerCancelCollection = new BaseHandler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // On success the prompt closes after two units, and the host handler gets a
                // message with the position taken from this view's tag. The tag must therefore be
                // an Integer set by the host, since unboxing a missing or non-Integer tag throws.
                // A local broadcast then carries the blog id and blog type.
                case 0: {
                    //刷新adapter数据
                    mPromptPopupWindow.setPromptText(R.string.cancel_collection_success, false);
                    mPromptPopupWindow.closeLater(2);
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("CONTENT_PARAMETER", (Integer) getTag());
                    message.setData(bundle);
                    mDeleteBlogHandle.sendMessage(message);
                    Intent intent = new Intent();
                    intent.setAction("com.followMe.followMe.blog.COLLECTION");
                    intent.putExtra("CONTENT_PARAMETER", mMicroBlogModel.getMicroBlog().getId());
                    intent.putExtra("CONTENT_PARAMETER_2", mBlogType);
                    LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
                    break;

                }
                // Codes 1 and 2 share the failure path. A non-blank server message under the same
                // bundle key replaces the default failure text.
                case 1: {
                }
                case 2: {
                    String promptText = mCtx.getString(R.string.cancel_collection_fail);
                    String retMsg = msg.getData().getString("CONTENT_PARAMETER");
                    if (!StringUtils.isBlank(retMsg)) {
                        promptText = retMsg;
                    }
                    mPromptPopupWindow.setPromptText(promptText, false);
                    mPromptPopupWindow.closeLater(2);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 发送收藏操作
     * @param microBlogCommonData 微博数据
     * @param reqType             操作类型
     */
    private void sendCollectionOperate(MicroBlogModel microBlogCommonData, int reqType) {
        MicroBlogCommonDataType microBlogCommonDataType = new MicroBlogCommonDataType();
        microBlogCommonDataType.setRequestType(reqType);
        MicroBlogCommonDataType.MicroBlogCommonData microBlogCommonDataTypeData = new MicroBlogCommonDataType.MicroBlogCommonData();
        // The passed model must hold a blog object; only its id is sent, with praise type 0.
        MicroBlogModel.MicroBlog microBlog = microBlogCommonData.getMicroBlog();
        microBlogCommonDataTypeData.setMicroBlogID(microBlog.getId());
        microBlogCommonDataTypeData.setPraiseType(0);
        microBlogCommonDataType.setData(microBlogCommonDataTypeData);
        new MicroBlogService().operateBlog(mCtx, mQueue, mHandlerCancelCollection, microBlogCommonDataType, reqType, TAG);
    }
}
