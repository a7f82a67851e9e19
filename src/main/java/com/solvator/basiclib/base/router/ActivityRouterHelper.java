/*
 * Gathers the app's screen navigation into static methods. Most of them build an ARouter postcard
 * for a route path, attach the extras that screen reads under string keys, and start it. A start
 * is either plain, from a given context, or from an Activity with a request code so the result
 * returns to onActivityResult. Many methods only forward to another with defaults filled in, such
 * as -1 for ids and request codes, 0 for tabs and empty strings, so the extras a screen gets are
 * set in a few base methods like openTraderDetailComplete, openSendBlogFull and
 * openSymbolDetailWithTab. Some entries are guarded: charts open only while the market socket
 * reports a connection, symbol detail needs a non-empty standard name, and the two login routes
 * share one static timestamp that drops repeat calls within a second. Logout is handed to the
 * application singleton and image preview to an image viewer.
 */
package com.solvator.basiclib.base.router;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solvator.imageviewer.ImageViewerWrap;
import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.R;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.data.viewmodel.BlogDetailModel;
import com.solvator.basiclib.data.viewmodel.CommonOrderDetailModel;
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel;
import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.basiclib.data.viewmodel.ScreenShotResponse;
import com.solvator.basiclib.data.viewmodel.SlTpViewModel;
import com.solvator.basiclib.event.NewsLetterTopicEvent;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.manager.socketio.NewAppSocket;
import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest;
import com.solvator.basiclib.net.model.newmodel.response.BrandListResponse;
import com.solvator.basiclib.net.model.newmodel.response.ConditionConfigResponse;
import com.solvator.basiclib.net.model.newmodel.response.TeamInfoModel;
import com.solvator.basiclib.net.model.newmodel.viewmodel.ContactMoreDataModel;
import com.solvator.basiclib.net.model.oldmodel.TraderModelV2;
import com.solvator.basiclib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 路由管理
 */
public class ActivityRouterHelper {
    /**
     * 请求code
     */
    public static class ActivityRequestCode {
        /**
         * Request code used by both openSendBlogFull and openSetFollow, so an Activity that calls
         * both receives both results as 101 in onActivityResult and must tell them apart by the
         * returned data.
         */
        public static final int requestCodeStandard = 101;
        public static final int requestCodeAlternate = 136;
    }

    // 两次跳转间隔时间 1秒
    private static final long sNavigationInterval = 1000L;
    /**
     * Time in milliseconds of the last accepted throttled login navigation. openLastLoginThrottled
     * and openGlobalLoginThrottled share it, so a call to either blocks both for the next second.
     * It starts at 0, so the first call after process start passes.
     */
    private static long lastNavigationTime;

    /**
     * 打开 社区搜索界面
     */
    public static void openBlogSearch(Context context, String keyWord) {
        // The keyword is sent as given under keyWord, and the search starts from the caller's
        // context without asking for a result.
        ARouter.getInstance().build("/social/blogSearch").withString("keyWord", keyWord).navigation(context);
    }

    /**
     * 打开验证码页面
     * @param phone         电话/手机
     * @param areaCode      国家区域
     * @param action        操作类型
     * @param type          验证方式
     * @param signature     base64签名
     */
    public static void openVerifyCode(String phone, String areaCode, String action, String type, String signature, String nationName) {
        // Opens the same route as openVerifyCodeFirstFlag but leaves out isFirstVerify, so the
        // screen finds that extra absent rather than set.
        ARouter.getInstance().build("/user/verify_code")
                .withString("phone", phone)
                .withString("areaCode", areaCode)
                .withString("action", action)
                .withString("type", type)
                .withString("signature", signature)
                .withString("nationName", nationName)
                .navigation();
    }

    /**
     * 打开IM会话界面
     * @param conversation  IMConversation
     * @param context       界面context
     */
    public static void openChatWithContext(Conversation conversation, Context context) {
        // Starts from the caller's context, unlike openChat, which builds the same route and extra
        // but passes no context.
        ARouter.getInstance().build("/chat/chat")
                .withParcelable("conversation", conversation)
                .navigation(context);
    }

    /**
     * 打开跟单单据选择页面
     */
    public static void openSelectPcOrder(Activity activity, int requestCode) {
        // The picked order comes back through onActivityResult under the caller's requestCode.
        ARouter.getInstance().build("/social/select_pc_order_act").navigation(activity, requestCode);
    }

    /**
     * 打开验证码页面
     * @param phone         电话/手机
     * @param areaCode      国家区域
     * @param action        操作类型
     * @param type          验证方式
     * @param signature     base64签名
     * @param isFirstVerify 首次验证标记
     */
    public static void openVerifyCodeFirstFlag(String phone, String areaCode, String action, String type, String signature, String nationName, Boolean isFirstVerify) {
        // isFirstVerify is a boxed Boolean handed to withBoolean, which takes a primitive, so a
        // null value throws NullPointerException on unboxing before anything opens.
        ARouter.getInstance().build("/user/verify_code")
                .withString("phone", phone)
                .withString("areaCode", areaCode)
                .withString("action", action)
                .withString("type", type)
                .withString("signature", signature)
                .withString("nationName", nationName)
                .withBoolean("isFirstVerify", isFirstVerify)
                .navigation();
    }

    /**
     *  打开联系人更多
     * @param activity {@link Activity 界面Activity}
     * @param chatDataModel  聊天数据源
     */
    public static void openContactMore(Activity activity, ContactMoreDataModel chatDataModel) {
        // A request code of -1 is negative, so Android starts the screen without any result coming
        // back; callers that need the result use openContactMoreForResult directly.
        openContactMoreForResult(activity, chatDataModel, -1);
    }

    /**
     * 打开 选择时间区间页面
     */
    public static void openSelectTimeRange(Activity activity, String account, int requestCode) {
        // account is sent under the key account, and the chosen range returns through
        // onActivityResult under requestCode.
        ARouter.getInstance().build("/social/select_time_rang_act")
                .withString("account", account)
                .navigation(activity, requestCode);
    }

    /**
     * 打开 验证网页
     */
    public static void openVerifyWeb() {
        ARouter.getInstance().build("/user/verify_web").navigation();
    }

    /**
     *  打开联系人更多
     * @param activity  {@link Activity 界面Activity}
     * @param contactMoreDataModel  聊天数据源
     * @param requestCode 请求码
     */
    public static void openContactMoreForResult(Activity activity, ContactMoreDataModel contactMoreDataModel, int requestCode) {
        // Both contact-more entries end here. requestCode -1 from openContactMore means no result,
        // while any non-negative value makes the screen report back under that code.
        ARouter.getInstance().build("/chat/contact/more")
                .withParcelable("model", contactMoreDataModel)
                .navigation(activity, requestCode);
    }

    /**
     * 打开 发表社区
     * @param activity      界面Activity
     * @param defaultBody   默认评论内容
     * @param blogId        评论的社区
     * @param requestCode   跳转页面返回的请求码
     */
    public static void openSendBlogForResult(Activity activity, String defaultBody, int blogId, int requestCode) {
        // The same route serves openSendBlogEvaluate, openSendBlogWithLabels,
        // openSendBlogWithPhotos and openSendBlogFull, and each sends a different set of extras.
        // This one sends only defaultBody and blogId.
        ARouter.getInstance().build("/social/sendBlog")
                .withString("defaultBody", defaultBody)
                .withInt("blogId", blogId)
                .navigation(activity, requestCode);
    }

    /**
     * 打开H5页面
     * @param mUrl url
     * @param mTitle 头部标题
     * @param mCode 传给页面的code
     * @param newTask activity是否新task打开
     * @param context 启动Activity的context
     */
    public static void openNormalWebNewTask(String mUrl, String mTitle, int mCode,Boolean newTask, Context context,Boolean isShowTitleBar,String appbarColor) {
        // All web entries share /base/normalWebActivity, and this is the only one that sends
        // mCode. isShowTitleBar is boxed and goes to withBoolean, which takes a primitive, so null
        // throws NullPointerException here.
        Postcard postcard = ARouter.getInstance().build("/base/normalWebActivity")
                .withString("mUrl", mUrl)
                .withInt("mCode", mCode)
                .withString("mTitle", mTitle)
                .withBoolean("isShowTitleBar",isShowTitleBar)
                .withString("background",appbarColor);
        // newTask is a boxed Boolean, so null throws NullPointerException on unboxing. True adds
        // FLAG_ACTIVITY_NEW_TASK, which Android requires when the starting context is not an
        // Activity.
        if (newTask) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        postcard.navigation(context);
    }

    /**
     * 打开聊天详情界面（个人）
     * @param context 界面Context
     * @param conversation {@link cn.wildfirechat.model.Conversation } 会话数据模型。
     */
    public static void openConversationInfo(Context context, Conversation conversation) {
        // Shows the single-chat details. The conversation is sent as a Parcelable under
        // conversation, the same key that openChat and openChatWithContext use.
        ARouter.getInstance().build("/chat/conversation_info")
                .withParcelable("conversation", conversation)
                .navigation(context);
    }

    /**
     * 打开 发表社区
     * @param activity      界面Activity
     * @param defaultBody   默认评论内容
     * @param blogId        评论的社区
     * @param canEvaluate   是否可以评级
     * @param requestCode   跳转页面返回的请求码
     */
    public static void openSendBlogEvaluate(Activity activity, String defaultBody, int blogId, boolean canEvaluate, int requestCode) {
        // Sends the openSendBlogForResult extras plus canEvaluate, and the result returns under
        // requestCode.
        ARouter.getInstance().build("/social/sendBlog")
                .withString("defaultBody", defaultBody)
                .withInt("blogId", blogId)
                .withBoolean("canEvaluate", canEvaluate)
                .navigation(activity, requestCode);
    }

    /**
     * 打开H5页面
     * @param mUrl   url
     * @param mTitle 头部标题
     * @param newTask activity是否新task打开
     * @param context 启动Activity的context
     */
    public static void openNormalWebWithTitle(String mUrl, String mTitle, Boolean newTask, Context context,Boolean isShowTitleBar) {
        // The plainest web entry: no code, no app bar colour and no share extras. toWebView
        // forwards here unchanged, so its newTask and isShowTitleBar have the same null rules.
        Postcard postcard = ARouter.getInstance().build("/base/normalWebActivity")
                .withString("mUrl", mUrl)
                .withString("mTitle", mTitle)
                .withBoolean("isShowTitleBar",isShowTitleBar);
        if (newTask) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        postcard.navigation(context);
    }

    /**
     * 创建/修改 跟单用户组
     *
     * @param type              操作类型
     * @param account           账号
     * @param groupName         跟单组名
     * @param followManyGroups  跟单用户组请求参数
     */
    public static void openCreateChangeGroup(Activity activity, int requestCode, int type, String account, String groupName, FollowManyGroupsRequest followManyGroups) {
        // account is sent under the key uid, not account, and the request model is sent as a
        // Parcelable under request. The edited group comes back under requestCode.
        ARouter.getInstance().build("/followtraders/create_change_group_activity")
                .withInt("type", type)
                .withString("uid", account)
                .withString("groupName", groupName)
                .withParcelable("request", followManyGroups)
                .navigation(activity, requestCode);
    }

    /**
     * 打开 社区二次编辑（来自用户选择标签）界面
     */
    public static void openSendBlogWithLabels(LabelsSelectViewModel model) {
        // Opens the blog editor with only the label model, without a caller context or request
        // code, so nothing returns to the caller. openSendBlogWithLabelsSource also sends the
        // draft source.
        ARouter.getInstance().build("/social/sendBlog")
                .withParcelable("labelsSelectViewModel", model)
                .navigation();
    }

    /**
     * 打开H5页面
     *
     * @param mUrl   url
     * @param mTitle 头部标题
     * @param newTask activity是否新task打开
     * @param context 启动Activity的context
     * @param code 请求码，大于0且context为Activity时以startActivityForResult方式打开
     */
    public static void openNormalWebWithBackground(String mUrl, String mTitle, Boolean newTask, Context context,Boolean isShowTitleBar,String appbarColor,int code) {
        // code is used only as a request code here, never as the mCode extra that
        // openNormalWebNewTask sends.
        Postcard postcard = ARouter.getInstance().build("/base/normalWebActivity")
                .withString("mUrl", mUrl)
                .withString("mTitle", mTitle)
                .withBoolean("isShowTitleBar",isShowTitleBar)
                .withString("background",appbarColor);

        if (newTask) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A result is requested only when both hold: context is an Activity and code is positive.
        // For example, code 5 from an Activity returns a result under 5, but code 0, a negative
        // code or an application context falls through to a plain start with no result.
        if(context instanceof Activity && code > 0){
            Activity activity = (Activity)context;
            postcard.navigation(activity, code);
        }else {
            postcard.navigation(context);
        }
    }

    /**
     * 打开 编辑群组界面
     * @param activity      界面Activity
     * @param teamInfoModel 原有群组信息
     * @param requestCode   跳转页面返回的请求码
     */
    public static void openEditGroupInfo(Activity activity, TeamInfoModel teamInfoModel, int requestCode) {
        ARouter.getInstance().build("/chat/edite_group_info")
                .withParcelable("teamInfoModel", teamInfoModel)
                .navigation(activity,requestCode);
    }

    /**
     * 打开 社区二次编辑（来自用户选择标签）界面
     * @param saveSource 草稿来源
     */
    public static void openSendBlogWithLabelsSource(LabelsSelectViewModel model, int saveSource) {
        // saveSource goes under the key saveSource, the same key that openSendBlogFull and
        // openSendLongBlogWithLabels use.
        ARouter.getInstance().build("/social/sendBlog")
                .withParcelable("labelsSelectViewModel", model)
                .withInt("saveSource", saveSource)
                .navigation();
    }

    /**
     * 打开H5页面
     *
     * @param mUrl   url
     * @param mTitle 头部标题
     * @param newTask activity是否新task打开
     * @param context 启动Activity的context
     */
    public static void openNormalWebShareable(String mUrl, String mTitle, String mShareTitle, String mShareContent, Boolean newTask, Context context, Boolean isShowTitleBar, String appbarColor) {
        // isShowShare is always sent as true, along with the share title and content. Unlike
        // openNormalWebWithBackground, this entry never asks for a result.
        Postcard postcard = ARouter.getInstance().build("/base/normalWebActivity")
                .withString("mUrl", mUrl)
                .withString("mTitle", mTitle)
                .withBoolean("isShowTitleBar",isShowTitleBar)
                .withString("background",appbarColor)
                .withBoolean("isShowShare",true)
                .withString("mShareTitle",mShareTitle)
                .withString("mShareContent",mShareContent);
        if (newTask) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        postcard.navigation(context);
    }

    /**
     * 打开 粉丝列表页面
     * @param context 界面Context
     * @param count     粉丝总数
     * @param userId    该粉丝Userid
     * @param type      列表类型
     */
    public static void openFansList(Context context, int count, int userId, int type) {
        // Forwards with blogId -1, so the fans screen receives mBlogId -1 with the count, user and
        // type. toFansPage also lands here.
        openFansWithBlog(context, count, userId, type, -1);
    }

    /**
     * 打开 写作界面（携带默认图片）
     */
    public static void openSendBlogWithPhotos(ArrayList<PhotoModel> models) {
        // The photo list goes through withObject rather than as Parcelables, the same way
        // openBrandListDialog, openProfitAndLoss and openBuzzOrderDetail send their models.
        ARouter.getInstance().build("/social/sendBlog")
                .withObject("mSelectPhotos", models)
                .navigation();
    }

    /**
     * 打开 欢迎界面
     * @param context 启动Activity的context
     */
    public static void openWelcomeRegister(Context context){
        ARouter.getInstance().build("/app/welcomeLogin_register").navigation(context);
    }

    /**
     * 打开社区。粉丝页面
     * @param context context:启动Context
     * @param fansCount 粉丝总数
     * @param userId 该粉丝的userId
     * @param type  列表类型
     * @param blogId 社区列表的社区id
     */
    public static void openFansWithBlog(Context context, int fansCount, int userId, int type, int blogId) {
        // Base of the fans entries that carry a blog: openFansList, openFans and toFansPage end
        // here and send all four ints. openFansByTopic and openFansBySymbol use the same route
        // with mTopicId or symbolName in place of mBlogId.
        ARouter.getInstance().build("/social/fans")
                .withInt("mType", type)
                .withInt("fansCount", fansCount)
                .withInt("mUserId", userId)
                .withInt("mBlogId", blogId)
                .navigation(context);
    }

    /**
     * 打开 社区发帖页面
     *
     * @param activity 发起activity
     * @param blogId   blogId
     * @param defaultBody 默认文本
     * @param model    选中的数据
     * @param brokerUserId 经纪商用户Id
     * @param evaluationType 评级类型
     * @param labelId 经纪商标签ID
     * @param brokerId 经纪商ID
     * @param brandType 经纪商品牌ID
     * @param brokerName 经纪商名称
     * @param isHideTheme 是否隐藏主题输入框
     * @param isIgnoreInsertTheme 是否忽略插入主题
     * @param canEvaluate 是否可以评级
     * @param saveSource 草稿来源
     */
    public static void openSendBlogFull(Activity activity, int blogId, String defaultBody,
                                        LabelsSelectViewModel model,
                                        int brokerUserId, int evaluationType, int labelId, int brokerId,
                                        int brandType, String brokerName, boolean isHideTheme,
                                        boolean isIgnoreInsertTheme, boolean canEvaluate, int saveSource) {
        // Sends every blog-editor extra, including the label model and the broker fields. It
        // always starts for a result under requestCodeStandard (101) rather than a code chosen by
        // the caller, and openSendBlogWithLabel forwards here unchanged.
        ARouter.getInstance().build("/social/sendBlog")
                .withString("defaultBody",defaultBody)
                .withInt("blogId", blogId)
                .withParcelable("labelsSelectViewModel", model)
                .withInt("brokerUserId", brokerUserId)
                .withInt("evaluationType", evaluationType)
                .withInt("labelId", labelId)
                .withInt("brokerId", brokerId)
                .withInt("brandType", brandType)
                .withString("brokerName", brokerName)
                .withBoolean("isHideTheme", isHideTheme)
                .withBoolean("isIgnoreInsertTheme",isIgnoreInsertTheme)
                .withBoolean("canEvaluate", canEvaluate)
                .withInt("saveSource", saveSource)
                .navigation(activity, ActivityRequestCode.requestCodeStandard);
    }

    /**
     * 打开 粉丝列表
     * @param context       界面Context
     * @param type      列表类型
     */
    public static void openFansBySymbol(Context context, String symbolName, int type) {
        // Sends only symbolName and mType, so fansCount, mUserId and mBlogId are absent for this
        // list.
        ARouter.getInstance().build("/social/fans")
                .withString("symbolName",symbolName)
                .withInt("mType", type)
                .navigation(context);
    }

    /**
     * 编辑/创建 长文
     *
     */
    public static void openSendLongBlog(Activity activity, int requestCode) {
        // No blogId is sent, so the long-form editor starts without one. openSendLongBlogWithBlog
        // sends the id to edit.
        ARouter.getInstance().build("/social/sendLongBlog").navigation(activity, requestCode);
    }

    /**
     * 打开查找群组界面
     *
     * @param context 启动Context
     */
    public static void openFindTeam(Context context) {
        ARouter.getInstance().build("/chat/find_team").navigation(context);
    }

    /**
     * 编辑/创建 长文
     *
     * @param blogId 编辑的长文id
     */
    public static void openSendLongBlogWithBlog(Activity activity, int blogId, int requestCode) {
        // toEditLongBlog reaches here only after checking that its context is an Activity.
        ARouter.getInstance().build("/social/sendLongBlog").withInt("blogId", blogId).navigation(activity, requestCode);
    }

    /**
     * Opens the friend list at tab position for userId, starting from the given Activity without a
     * request code.
     */
    public static void openFriendList(Activity activity,int userId,int position) {
        ARouter.getInstance().build("/user/followstar/friend_list")
                .withInt("position", position)
                .withInt("userId",userId)
                .navigation(activity);
    }

    /**
     * 打开 长文编辑（来自用户选择标签）界面
     */
    public static void openSendLongBlogWithLabels(Activity activity, LabelsSelectViewModel model, int requestCode, int source) {
        // Long-form editor with labels: source is sent under saveSource, and the result returns
        // under requestCode.
        ARouter.getInstance().build("/social/sendLongBlog")
                .withParcelable("labelsSelectViewModel", model)
                .withInt("saveSource",source)
                .navigation(activity, requestCode);
    }

    /**
     * 打开 跟单详情界面
     * @param context {@link Activity 界面Activity}
     * @param subId 订阅者id
     * @param targetUserId  操作用户ID
     * @param subscribeAccountIndex 订阅者账户索引
     * @param myAccountIndex    我的账户索引
     * @param userType  用户类型
     * @param type     类型
     * @param myBrokerId        我的代理商ID
     * @param subscribeBrokerId  分享者代理商ID
     */
    public static void openFollowDetail(Context context,int subId, int targetUserId, int subscribeAccountIndex, int myAccountIndex, int userType, String type, int myBrokerId, int subscribeBrokerId) {
        // type is the only string extra. The eight ints go under their parameter names, for
        // example subId under subId and subscribeBrokerId under subscribeBrokerId.
        ARouter.getInstance().build("/followtraders/follow_detail")
                .withInt("subId",subId)
                .withInt("targetUserId",targetUserId)
                .withInt("subscribeAccountIndex",subscribeAccountIndex)
                .withInt("myAccountIndex",myAccountIndex)
                .withInt("userType",userType)
                .withString("type",type)
                .withInt("myBrokerId",myBrokerId)
                .withInt("subscribeBrokerId",subscribeBrokerId)
                .navigation(context);
    }

    /**
     * 打开 跟单参数设置
     * @param context 启动Activity的context，需为Activity
     * @param bundle bundleData
     */
    public static void openSetFollow(Context context, Bundle bundle){
        // context must be an Activity, otherwise the cast throws ClassCastException before
        // anything opens. The result comes back under requestCodeStandard, the same code
        // openSendBlogFull uses.
        // The trader comes as userId/accountIndex (web pages) or as a TraderModelV2 "model"; its
        // follow setting is the web host's subscribe page, which the pay web page shows and pays.
        TraderModelV2 model = (TraderModelV2) bundle.getSerializable("model");
        // bundle must not be null because it is read first. When a model is present, its user id
        // and current account index are used and the bundle's userId and accountIndex are ignored.
        // Without a model, Bundle.getInt returns 0 for a missing key, so a bundle with neither
        // value gives user 0 and account 0.
        int userId = model != null ? model.getUserId() : bundle.getInt("userId");
        int accountIndex = model != null ? model.getAccountCurrentIndex() : bundle.getInt("accountIndex");
        // with(bundle) comes first because it makes the caller's bundle the postcard's extras; the
        // url added afterwards lands in that same bundle. isEditable reads as false when absent.
        ARouter.getInstance().build("/followtraders/pay_web")
                .with(bundle)
                .withString("url", UrlManager.getRenewUrl(userId, accountIndex, bundle.getBoolean("isEditable"),
                        UserManager.getAccountIndex2()))
                .navigation((Activity) context, ActivityRequestCode.requestCodeStandard);
    }

    /**
     * 打开 我的话题
     * @param context 启动Activity的context
     * @param topicId 话题id
     * @param topicName 来源
     */
    public static void openTopicGather(Context context, int topicId, String topicName){
        // topicId is sent under id and topicName under source.
        ARouter.getInstance().build("/social/topicgather")
                .withInt("id", topicId)
                .withString("source", topicName)
                .navigation(context);
    }

    /**
     * Opens the nickname screen with no extras and no caller context.
     */
    public static void openSetNick() {
        ARouter.getInstance().build("/user/set_nick").navigation();
    }

    /**
     * 打开群聊天详情界面（其他）
     * @param mGroupChatId  群组ID
     * @param conversation {@link Conversation} 会话数据模型。
     * @param teamInfoModel 群信息
     */
    public static void openGroupInfoDetail(Context context, String mGroupChatId, Conversation conversation, TeamInfoModel teamInfoModel) {
        // The group counterpart of openConversationInfo: it sends the group id and the team model
        // along with the conversation.
        ARouter.getInstance().build("/chat/group_info_detail")
                .withParcelable("conversation", conversation)
                .withParcelable("teamInfoModel", teamInfoModel)
                .withString("groupChatId", mGroupChatId)
                .navigation(context);
    }

    /**
     * Password screen that follows verification. All seven values are sent as strings, the
     * verification code under code and the area under nation, without a caller context.
     */
    public static void openSetPassword(String signature, String phone, String code, String nation, String action, String type,String nationName){
        ARouter.getInstance().build("/user/set_password")
                .withString("signature", signature)
                .withString("phone", phone)
                .withString("code", code)
                .withString("nation", nation)
                .withString("action", action)
                .withString("type", type)
                .withString("nationName",nationName)
                .navigation();
    }

    /**
     * 打开群管理
     */
    public static void openGroupManagement(Activity activity) {
        ARouter.getInstance().build("/followtraders/group_management_activity")
                .navigation(activity);
    }

    /**
     * Opens the settings screen from the given Activity with no extras.
     */
    public static void openSettingActivity(Activity activity) {
        ARouter.getInstance().build("/user/setting_activity").navigation(activity);
    }

    /**
     * 通过 群成员界面
     * @param context 启动Context
     * @param groupInfo 群成员信息的View Model
     * @param isGroupOwner 是否是群主
     */
    public static void openGroupMemberList(Context context, GroupInfo groupInfo, boolean isGroupOwner, boolean isBroker) {
        // isGroupOwner and isBroker are sent as booleans beside the Parcelable GroupInfo. No
        // result is requested, unlike openAddGroupMember.
        ARouter.getInstance().build("/chat/group_member_list")
                .withParcelable("groupInfo", groupInfo)
                .withBoolean("isGroupOwner",isGroupOwner)
                .withBoolean("isBroker",isBroker)
                .navigation(context);
    }

    /**
     * Opens the account settings screen from the given Activity with no extras.
     */
    public static void openSettingAccount(Activity activity) {
        ARouter.getInstance().build("/user/setting_account").navigation(activity);
    }

    /**
     * 打开我的群通知
     *
     * @param context 启动Context
     */
    public static void openGroupNotification(Context context) {
        ARouter.getInstance().build("/chat/group_notification").navigation(context);
    }

    /**
     * Opens the blocked-accounts settings screen from the given Activity with no extras.
     */
    public static void openSettingAccountBlocked(Activity activity) {
        ARouter.getInstance().build("/user/setting_AccountBlocked").navigation(activity);
    }

    /**
     * Opens the group QR code page with the group id, name and icon sent as strings.
     */
    public static void openGroupQrCode(Context context, String groupChatId, String groupName, String groupIcon) {
        ARouter.getInstance().build("/chat/group_qr_code")
                .withString("groupChatId", groupChatId)
                .withString("groupName", groupName)
                .withString("groupIcon", groupIcon)
                .navigation(context);
    }

    /**
     * Opens the notification settings screen from the given Activity with no extras.
     */
    public static void openSettingNotification(Activity activity) {
        ARouter.getInstance().build("/user/setting_notification").navigation(activity);
    }

    /**
     * 打开历史单据界面
     *
     */
    public static void openHistoryOrder(Activity activity) {
        ARouter.getInstance().build("/trade/history_order")
                .navigation(activity);
    }

    /**
     * Opens the trade settings screen from the given Activity with no extras.
     */
    public static void openSettingTrade(Activity activity) {
        ARouter.getInstance().build("/user/setting_trade").navigation(activity);
    }

    /**
     * 打开搜索界面
     */
    public static void openSearchAll(Context context) {
        ARouter.getInstance().build("/chat/search/all")
                .navigation(context);
    }

    /**
     * 打开社区。晒单
     *
     */
    public static void openShareOrders(Activity activity, int requestCode) {
        // Uses the translate_alpha_push_in and not transition pair. openShareOrdersPic opens the
        // same route and adds the selection limit and the generated-picture flag.
        ARouter.getInstance().build("/trade/share_orders")
                .withTransition(R.anim.translate_alpha_push_in, R.anim.not)
                .navigation(activity, requestCode);
    }

    /**
     * 打开社区。晒单及操盘记录页面
     *
     *  editType	编辑数据
     */
    public static void openInsertTradeRecord(Activity activity, String editType, int requestCode) {
        // editType is sent under the key mEditData.
        ARouter.getInstance().build("/social/insert_trade_record_act")
                .withString("mEditData", editType)
                .navigation(activity, requestCode);
    }

    /**
     * 打开 晒单。晒单生成晒图
     *
     * @param maxNum    最大可选择数量
     * @param isGeneratedPic    是否是自动生成晒图
     */
    public static void openShareOrdersPic(Activity activity, int maxNum, boolean isGeneratedPic, int requestCode) {
        ARouter.getInstance().build("/trade/share_orders")
                .withTransition(R.anim.translate_alpha_push_in, R.anim.not)
                .withInt("mShareMaxNum", maxNum)
                .withBoolean("isGeneratedPic", isGeneratedPic)
                .navigation(activity, requestCode);
    }

    /**
     * 最近登录界面
     *
     * @param context 启动Activity的context
     */
    public static void openLastLogin(Context context){
        ARouter.getInstance().build("/user/last_login").navigation(context);
    }

    /**
     * 打开交易信号筛选页面
     *
     */
    public static void openTradeSignalScreening(Activity activity) {
        ARouter.getInstance().build("/followtraders/trade_signalscreening").navigation(activity);
    }

    /**
     * 最近登录界面（点击过快）
     *
     */
    public static void openLastLoginDefault(){
        // Passes a null context, so the throttled last-login route starts without a caller context
        // and shares the one-second window with every other throttled login call.
        openLastLoginThrottled(null);
    }

    /**
     * 进入 splash页
     *
     * @param context 启动Activity的context
     */
    public static void openSplashActivity(Context context){
        // FLAG_ACTIVITY_NEW_TASK lets the splash start from a context that is not an Activity.
        ARouter.getInstance().build("/app/splashActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(context);
    }

    /**
     * 最近登录界面（点击过快）
     *
     * @param context 启动Activity的context
     */
    public static void openLastLoginThrottled(Context context){
        // Drops the call unless more than sNavigationInterval has passed since lastNavigationTime.
        // With lastNavigationTime at 5000, a call at 6000 is dropped because 6000 is not greater
        // than 6000, while a call at 6001 opens and moves the timestamp to 6001. The timestamp is
        // written before navigating, so a navigation that goes nowhere still blocks the next
        // second.
        if (System.currentTimeMillis() > (lastNavigationTime + sNavigationInterval)) {
            lastNavigationTime = System.currentTimeMillis();
            ARouter.getInstance().build("/user/last_login")
                    .withTransition(R.anim.not, R.anim.not)
                    .navigation(context);
        }
    }

    /**
     * 启动app(使用自定义路由)
     *
     * @param context 启动Activity的context
     */
    public static void openSplashWithCustomUrl(Context context, String customUrl, NavCallback callback){
        // The callback reports the navigation outcome. NEW_TASK is set as in openSplashActivity,
        // and customUrl is sent along for the splash screen.
        ARouter.getInstance().build("/app/splashActivity")
                .withString("customUrl", customUrl)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(context,callback);
    }

    /**
     * 全局登录界面（点击过快）
     *
     * @param context 启动Activity的context
     */
    public static void openGlobalLoginThrottled(Context context){
        // Same check as openLastLoginThrottled on the same shared timestamp, so opening last-login
        // and then global-login within one second opens only the first. FLAG_ACTIVITY_CLEAR_TOP
        // brings an existing login screen in the task to the front and finishes the screens above
        // it instead of stacking another.
        if (System.currentTimeMillis() > (lastNavigationTime + sNavigationInterval)) {
            lastNavigationTime = System.currentTimeMillis();
            ARouter.getInstance().build("/user/global_login")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withTransition(R.anim.not, R.anim.not)
                    .navigation(context);
        }
    }

    /**
     * 根据 用户id与聊天类型 打开会话界面
     *
     * @param mTargetId id
     * @param mChatType 聊天类型: 0 单聊，1 群聊
     */
    public static void openChatByType(String mTargetId, int mChatType) {
        // A single chat needs a non-empty id that contains uid_. The id is cut from the first uid_
        // onward, so xy_uid_7 opens single chat uid_7, and an id without the marker opens nothing.
        // A group chat (type 1) takes the id as given, and any other chat type opens nothing.
        if(mChatType == 0 && !TextUtils.isEmpty(mTargetId) && mTargetId.contains("uid_")) {
            int index = mTargetId.indexOf("uid_");
            String uid = mTargetId.substring(index);
            openChat(new Conversation(Conversation.ConversationType.Single, uid));
        }else if(mChatType == 1) {
            openChat(new Conversation(Conversation.ConversationType.Group, mTargetId));
        }
    }

    /**
     * @note 退出登录
     */
    public static void logout(boolean clearAccount) {
        // clearAccount is passed as logoutApp's isToLogin argument, and isDeviceClose is always
        // true on this path.
        logoutApp(clearAccount, true);
    }

    /**
     * 打开 主页面指定栏目
     *
     * @param context 启动Activity的context
     */
    public static void openMainFragmentTab(Context context, String tabString){
        // Opens the main screen on the tab named by tabString without extra flags. toMainActivity
        // passes app-module/home here.
        ARouter.getInstance().build("/app/mainFragment")
                .withString("tabString", tabString)
                .navigation(context);
    }

    /**
     * 社区回复界面
     *
     * @param activity 启动Activity的context
     * @param blog  社区标题
     * @param blogId    社区id
     * @param commentItem   原评论
     * @param fromUserId    被回复人ID
     */
    public static void openSubComment(Activity activity, int blogId, String blog, String commentItem, int fromUserId){
        // blog and commentItem are sent as strings, and fromUserId goes under the key userId.
        ARouter.getInstance().build("/social/sub_comment")
                .withString("blog", blog)
                .withInt("blogId", blogId)
                .withString("commentItem", commentItem)
                .withInt("userId", fromUserId)
                .navigation(activity);
    }

    /**
     * 登出处理
     */
    public static void logoutApp(boolean isToLogin, boolean isDeviceClose){
        // Leaves the whole logout to the application singleton's loginOut and passes both flags
        // unchanged.
        FollowMeApp.getInstance().loginOut(isToLogin, isDeviceClose);
    }

    /**
     * 打开 主页面指定栏目（带回调）
     *
     * @param context 启动Activity的context
     */
    public static void openMainFragmentWithCallback(Context context, String tabString, NavCallback callback){
        // Same as openMainFragmentTab, but the navigation outcome is reported through callback;
        // gotoMainFragment forwards here.
        ARouter.getInstance().build("/app/mainFragment")
                .withString("tabString", tabString)
                .navigation(context,callback);
    }

    /**
     * 意见反馈
     *
     */
    public static void openSuggestionFeedback(Context context){
        ARouter.getInstance().build("/user/suggestionfeedback").navigation(context);
    }

    /**
     * 打开 行情图表，行情服务断开时只提示
     * @param mActivity {@link Activity 页面}
     * @param showSymbol 显示的品种
     * @param isShareType 是否分享模式
     * @param requestCode 跳转页面返回的请求码
     */
    public static void openSymbolChartDemo(Activity mActivity, String showSymbol, boolean isShareType, int requestCode){
        // While the market socket reports no connection, the user gets only a toast and nothing
        // opens, so no result comes back for requestCode.
        if(!NewAppSocket.Manager.Companion.getInstance().isConnected()){
            ToastUtils.show(ResUtils.getString2(R.string.trade_service_disconnect));
        }else {
            ARouter.getInstance().build("/trade/symbol_chart_demo")
                    .withString("showSymbol", showSymbol)
                    .withBoolean("isShareType",isShareType)
                    .navigation(mActivity,requestCode);
        }
    }

    /**
     * 启动 主页面
     * @param context 启动app Activity的上下文
     */
    public static void openMainFragmentClearTop(Context context) {
        // CLEAR_TOP returns to an existing main screen and finishes the screens above it. No tab
        // is named, unlike the other main-screen entries.
        ARouter.getInstance().build("/app/mainFragment")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(context);
    }

    /**
     * 获取行情报价
     *
     */
    public static void openSymbolDetailDefault(String standardName,String symbol){
        // A null or empty name returns at once; otherwise it forwards with key 15 and tab 0.
        // openSymbolByName and toSymbolDetail(String) reach here with an empty symbol.
        if (TextUtils.isEmpty(standardName)){
            return;
        }
        openSymbolDetailWithKey(standardName, symbol, "15");
    }

    /**
     * 绑定账号弹框
     * @param action 验证类型
     * @param type	账号类型
     */
    public static void openBindAccount(String action, String type) {
        // Opens without a caller context; action and type are sent as strings.
        ARouter.getInstance().build("/user/bind_account")
                .withString("action", action)
                .withString("type", type)
                .navigation();
    }

    /**
     * 打开 主页面首页栏目
     * @param context 启动app Activity的上下文
     * @param type 类型
     */
    public static void openHomeTab(Context context, int type){
        // Fixes the tab to app-module/home. Because openMainFragmentTabType sets
        // FLAG_ACTIVITY_NEW_TASK, this entry carries that flag too, and openSocialTab forwards
        // here.
        openMainFragmentTabType(context, "app-module/home", type);
    }

    /**
     * 获取行情报价
     * @param standardName true  Symbol，标准值
     * @param symbol        自取自定义名称
     * @param key           行情key
     */
    public static void openSymbolDetailWithKey(String standardName, String symbol, String key) {
        // Forwards with tab index 0. It does not check standardName itself;
        // openSymbolDetailWithTab does.
        openSymbolDetailWithTab(standardName, symbol, key, 0);
    }

    /**
     * @param activity 添加页面
     * @param groupInfo GroupInfo
     * @param isAddMember 是否是添加成员
     * @param requestCode 列表页面成员列表的跳转码
     */
    public static void openAddGroupMember(Activity activity, GroupInfo groupInfo, boolean isAddMember, int requestCode) {
        // The member picker returns under requestCode, and isAddMember is sent as a boolean beside
        // the Parcelable group.
        ARouter.getInstance().build("/chat/add_group_member")
                .withParcelable("groupInfo", groupInfo)
                .withBoolean("isAddMember", isAddMember)
                .navigation(activity, requestCode);
    }

    /**
     * 打开 主页面指定栏目（新task）
     * @param context 启动app Activity的上下文
     * @param tabString 标签 {@link #openMainFragmentTab(Context, String)}
     * @param type 类型
     */
    public static void openMainFragmentTabType(Context context, String tabString, int type){
        // The only main-screen entry that sends type and sets FLAG_ACTIVITY_NEW_TASK. openHomeTab
        // and openMainTab forward here.
        ARouter.getInstance().build("/app/mainFragment")
                .withString("tabString", tabString)
                .withInt("type", type)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(context);
    }

    /**
     * 获取行情报价
     * @param standardName true  Symbol，标准值
     * @param symbol        自取自定义名称
     * @param key           行情key
     * @param tabIndex 选择显示的index
     */
    public static void openSymbolDetailWithTab(String standardName, String symbol, String key, int tabIndex){
        // The one guard on every symbol-detail path: a null or empty standardName opens nothing.
        // Otherwise the screen starts without a caller context, using the translate_alpha_push_in
        // transition.
        if (TextUtils.isEmpty(standardName)){
            return;
        }
        ARouter.getInstance().build("/trade/symbol_detail")
                .withString("standardName", standardName)
                .withString("symbol",symbol)
                .withString("key",key)
                .withInt("tabIndex",tabIndex)
                .withTransition(R.anim.translate_alpha_push_in, R.anim.not)
                .navigation();
    }


    /**
     * 添加交易信号
     *
     */
    public static void openAddSignal(Activity activity, String uid) {
        // uid is the only extra, and the screen starts from the given Activity without a request
        // code.
        ARouter.getInstance().build("/followtraders/addsignal_activity")
                .withString("uid",uid)
                .navigation(activity);
    }

    /**
     * 打开 主页面并携带自定义路由
     * @param context 启动app Activity的上下文
     * @param customUrl 自定义路由
     */
    public static void openMainFragmentCustomUrl(Context context, String customUrl, NavCallback callback){
        // customUrl goes to the main screen with no tab, and the callback receives the navigation
        // outcome.
        ARouter.getInstance().build("/app/mainFragment")
                .withString("customUrl", customUrl)
                .navigation(context,callback);
    }

    /**
     * 获取行情报价
     * @param selectSymbol true  Symbol，标准值
     */
    public static void openSymbolChart(Activity activity, String selectSymbol, int requestCode) {
        // Same socket check as openSymbolChartDemo, and only selectSymbol is sent. toSymbolChart
        // reaches here with request code -1, so that path returns no result.
        if(!NewAppSocket.Manager.Companion.getInstance().isConnected()){
            ToastUtils.show(ResUtils.getString2(R.string.trade_service_disconnect));
        }else {
            ARouter.getInstance().build("/trade/symbol_chart")
                    .withString("selectSymbol", selectSymbol)
                    .navigation(activity, requestCode);
        }
    }

    /**
     * 打开添加标签
     * @param pageType 页面类型
     */
    public static void openAddThemes(Activity activity, String pageType, int requestCode) {
        // pageType is the only extra, and the chosen labels return under requestCode.
        ARouter.getInstance().build("/social/add_themes_act")
                .withString("pageType", pageType)
                .navigation(activity, requestCode);
    }

    /**
     * 打开 消息设置页面
     *
     * @param context 启动Activity的context
     */
    public static void openMessageSetting(Context context) {
        ARouter.getInstance().build("/chat/message_setting").navigation(context);
    }

    /**
     * 获取行情报价
     */
    public static void openSymbolChartShare(Activity activity, boolean isShareType, int requestCode) {
        // Same chart route as openSymbolChart, but it sends only isShareType and no symbol. It too
        // shows only a toast while the socket is disconnected.
        if(!NewAppSocket.Manager.Companion.getInstance().isConnected()){
            ToastUtils.show(ResUtils.getString2(R.string.trade_service_disconnect));
        }else {
            ARouter.getInstance().build("/trade/symbol_chart")
                    .withBoolean("isShareType", isShareType)
                    .navigation(activity, requestCode);
        }
    }

    /**
     * 加入群聊（群验证）
     * @param mGroupChatId 群Id
     * @param mLocation      打开来源
     * @param mLink         比如二维码邀请码请求
     * @param requestCode 跳转页面返回的请求码
     */
    public static void openApplyGroupInfo(Activity activity, String mGroupChatId, String mLocation, String mLink, int requestCode) {
        // Sends the group id, the origin and the invite link as strings under groupChatId,
        // location and link.
        ARouter.getInstance().build("/chat/apply_group_info")
                .withString("groupChatId", mGroupChatId)
                .withString("location", mLocation)
                .withString("link", mLink)
                .navigation(activity,requestCode);
    }

    /**
     * 创建 会话窗口
     * @param mActivity {@link Activity 页面}
     * @param conversationType　创建会话方式
     * @param requestCode 跳转页面返回的请求码
     */
    public static void openNewConversationWithRequest(Activity mActivity, int conversationType, int requestCode){
        // Forwards with no message content, so the content extra is null.
        openNewConversation(mActivity, conversationType, null, requestCode);
    }

    /**
     * @param mActivity 启动Activity
     * @param version      版本
     * @param position  位置
     * @param resultList   条件列表
     * @param requestCode 跳转页面返回的请求码
     */
    public static void openDynamicRoute(String mRouter, Activity mActivity, int version, int position, ArrayList<ConditionConfigResponse.ConfigsBean> resultList, int requestCode){
        // The route path comes from the caller rather than a fixed string, so it must name a
        // registered route. version, position and the condition list are sent as extras, and the
        // result returns under requestCode.
        ARouter.getInstance().build(mRouter)
                .withInt("version",version)
                .withInt("position",position)
                .withParcelableArrayList("resultList", resultList)
                .navigation(mActivity, requestCode);
    }

    /**
     * Shortest entry for a new conversation: no content and request code -1, so no result comes
     * back.
     */
    public static void openNewConversationDefault(Activity mActivity, int conversationType) {
        openNewConversationWithRequest(mActivity, conversationType, -1);
    }

    /**
     * 获取默认行情模板
     */
    public static void openSymbolChartDemoDefault(Activity activity, String showSymbol, int requestCode) {
        // Forwards with isShareType false, so it shares openSymbolChartDemo's socket check and
        // toast.
        openSymbolChartDemo(activity, showSymbol, false, requestCode);
    }

    /**
     * 创建 会话窗口
     * @param mActivity {@link Activity 页面}
     * @param conversationType　创建会话方式
     * @param content 消息体
     */
    public static void openNewConversationWithContent(Activity mActivity, int conversationType, MessageContent content){
        // Forwards the message content with request code -1, so the new-conversation screen
        // returns no result.
        openNewConversation(mActivity, conversationType, content, -1);
    }

    /**
     * 获取行情报价
     * @param name      true  Symbol，标准值
     */
    public static void openSymbolByName(String name){
        // Forwards with isEncrypt false, and a null name ends up opening nothing.
        openSymbolByNameFlag(name, false);
    }

    /**
     * 打开 绑定成功或者解绑成功信息界面
     *
     */
    public static void openBindInfo(String action, String type, String signature) {
        // All three values are sent as strings, without a caller context; goBindAccount forwards
        // here.
        ARouter.getInstance().build("/user/bind_info")
                .withString("action", action)
                .withString("type", type)
                .withString("signature", signature).navigation();
    }

    /**
     * 创建 会话窗口
     * @param mActivity {@link Activity 页面}
     * @param type　创建会话方式
     * @param content 消息体
     * @param requestCode 跳转页面返回的请求码
     */
    public static void openNewConversation(Activity mActivity, int type, MessageContent content, int requestCode) {
        // Base of the new-conversation entries. content may be null, since
        // openNewConversationWithRequest passes null, and it is still written under content.
        ARouter.getInstance().build("/chat/new_conversation")
                .withInt("type", type)
                .withParcelable("content", content)
                .navigation(mActivity,requestCode);
    }

    /**
     * 获取行情报价
     * @param name      true  Symbol，标准值
     * @param isEncrypt 未使用
     */
    public static void openSymbolByNameFlag(String name, boolean isEncrypt){
        // A null name becomes the empty string, and openSymbolDetailDefault returns on an empty
        // name, so a null or empty name opens nothing.
        String symbolName = name == null ? "" : name;
        openSymbolDetailDefault(symbolName, "");
    }

    /**
     * 下单
     * @param symbolName 品种名
     */
    public static void openSymbolOrder(Activity mActivity, String symbolName, int accountIndex) {
        // accountIndex is sent under the key type, and the screen starts without a caller context.
        ARouter.getInstance().build("/trade/symbol_order")
                .withString("symbolName",symbolName)
                .withInt("type",accountIndex)
                .navigation();
    }

    /**
     * 绑定手机号码
     */
    public static void openBindPhoneDialog(Activity activity, int requestCode){
        // tips is always the empty string here; openBindPhoneDialogWithTips sends the caller's
        // text on the same route.
        ARouter.getInstance().build("/user/bind_phone_dialog")
                .withString("tips", "")
                .navigation(activity,requestCode);
    }

    /**
     * 绑定手机号码
     */
    public static void openBindPhoneDialogWithTips(Activity activity, String tips, int requestCode){
        // Same dialog as openBindPhoneDialog, but with the caller's tips text; the result returns
        // under requestCode.
        ARouter.getInstance().build("/user/bind_phone_dialog")
                .withString("tips", tips)
                .navigation(activity,requestCode);
    }
    /**
     * 打开 入口页面
     */
    public static void openEntranceActivity(Context context, NewsLetterTopicEvent event) {
        // The event is sent as a Parcelable under event; openNewsletterTopic forwards here.
        ARouter.getInstance().build("/social/entranceActivity")
                .withParcelable("event", event)
                .navigation(context);
    }

    /**
     * @param selectSymbol symbol标准
     * @param isEncrypt    行情key
     */
    public static void openSymbolTrade(Activity activity, String selectSymbol, String isEncrypt) {
        // A null or empty symbol opens nothing. The second parameter is sent under the key key.
        if (TextUtils.isEmpty(selectSymbol)) {
            return;
        }

        ARouter.getInstance().build("/trade/symbol_trade")
                .withString("selectSymbol", selectSymbol)
                .withString("key", isEncrypt)
                .withTransition(R.anim.translate_alpha_push_in, R.anim.not)
                .navigation(activity);
    }

    /**
     * 绑定手机号码
     */
    public static void openBindPhoneDialogContext(Context context, String tips){
        // Context variant: the dialog opens with tips but without a request code, so no result
        // returns.
        ARouter.getInstance().build("/user/bind_phone_dialog")
                .withString("tips", tips)
                .navigation(context);
    }

    /**
     * 打开 开户
     */
    public static void openOpenAccountWeb(Context context){
        ARouter.getInstance().build("/user/open_account_web").navigation(context);
    }

    /**
     * 展示个人信息
     * @param userId 用户Id
     */
    public static void openTraderDetailByUser(Context context, int userId) {
        // Fills the trader-detail defaults: empty nickName, accountIndex -1, tab 0, and empty
        // source and subTabType.
        openTraderDetailComplete(context, "", userId, -1, -1, 0, "", "");
    }

    /**
     * 绑定手机/邮箱
     *
     * @param isEmail       是否是邮箱绑定
     */
    public static void openBindPhoneOrEmail(boolean isEmail, Activity activity, int requestCode) {
        // Maps the flag to a page type: true (email) gives 2 and false (phone) gives 1.
        int pageType = isEmail ? 2 : 1;
        ARouter.getInstance().build("/user/bind_phone_or_email")
                .withInt("pageType", pageType)
                .navigation(activity, requestCode);
    }

    /**
     * 开户
     * @param userType     用户类型
     */
    public static void openOpenAccountWebType(Context context, int userType) {
        ARouter.getInstance().build("/user/open_account_web")
                .withInt("userType", userType).navigation(context);
    }

    /**
     * 展示个人信息
     */
    public static void openTraderDetailByTab(Context context, int userId, int tabIndex) {
        // Like openTraderDetailByUser, but with the caller's tab index in place of 0.
        openTraderDetailComplete(context, "", userId, -1, -1, tabIndex, "", "");
    }

    /**
     * 分享至图片
     */
    public static void openSharePictorial(Activity activity) {
        ARouter.getInstance().build("/social/share_pictorial").navigation(activity);
    }

    /**
     * 开户
     * @param url 开户地址
     */
    public static void openOpenAccountWebUrl(String url){
        // The account-opening page gets only url and starts without a caller context.
        ARouter.getInstance().build("/user/open_account_web")
                .withString("url", url)
                .navigation();
    }

    /**
     * 展示个人信息
     */
    public static void openTraderDetailByAccountTab(Context context, int userId, int accountIndex, int tabIndex) {
        // Builds the trader-detail route directly and sends only nickName (empty), mUserId,
        // accountIndex and tabIndex, so the source and subTabType extras that
        // openTraderDetailComplete sets are absent here.
        ARouter.getInstance().build("/followtraders/traderdetail")
                .withString("nickName", "")
                .withInt("mUserId", userId)
                .withInt("accountIndex", accountIndex)
                .withInt("tabIndex", tabIndex)
                .navigation(context);
    }

    /**
     * 同步社区弹框，仅在同步提示开关开启时打开
     * @param content  需要发布的社区
     */
    public static void openBlogSyncDialog(Activity activity, String content, int requestCode) {
        // SPUtils.getBoolean defaults to true, so the dialog shows unless the stored switch is
        // false. When it is false nothing opens, and the caller gets no result for requestCode.
        if (SPUtils.getInstance().getBoolean("add_blog_synchronize_notification", true)) {
            ARouter.getInstance().build("/social/blog_synchronize_dialog_act")
                    .withString("content", content)
                    .navigation(activity, requestCode);
        }
    }

    /**
     * Opens the profile editor, and the result returns under requestCode; toEditUserInfo forwards
     * here.
     */
    public static void openPersonalEdit(Activity activity, int requestCode) {
        ARouter.getInstance().build("/user/personal_edit").navigation(activity, requestCode);
    }

    /**
     * 展示个人信息
     */
    public static void openTraderDetailBySource(Context context, int userId, String source) {
        // source fills the source extra, while the tab stays 0 and accountIndex stays -1.
        openTraderDetailComplete(context, "", userId, -1, -1, 0, source, "");
    }

    /**
     * 打开 社区详情网页
     */
    public static void openDetailWeb(Activity activity, BlogDetailModel model, int requestCode) {
        // A null activity returns before model is read. With a non-null activity, model must be
        // non-null, because every extra is read from it.
        if (activity == null){
            return;
        }
        Postcard postcard = ARouter.getInstance().build("/social/detailWebActivity")
                .withInt("mBlogId",model.getBlogId())
                .withInt("mSourceId",model.getSourceId())
                .withString("mSourcePage",model.getPageSource())
                .withBoolean("mComment",model.getComment())
                .withString("mTitle",model.getTitle())
                .withParcelable("blogInfo",model.getBlogInfo())
                .withBoolean("isShowTitleBar",model.isShowTitleBar());
        // The model, not a parameter, decides NEW_TASK here. The navigation still starts for a
        // result under requestCode from the given activity.
        if (model.isNewTask()) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        postcard.navigation(activity, requestCode);
    }

    /**
     * 隐私与安全
     *
     * @param activity  启动父类Activity的context
     */
    public static void openPrivacySecurity(Activity activity){
        ARouter.getInstance().build("/user/privacy_security")
                .navigation(activity);
    }

    /**
     * 展示个人信息
     */
    public static void openTraderDetailByNick(Context context, String userId) {
        // The string is sent as nickName with mUserId -1, so this entry names the user by the
        // string alone.
        openTraderDetailComplete(context, userId, -1, -1, -1, 0, "", "");
    }

    /**
     * 品牌活动详情
     */
    public static void openBrandActivitiesDetail(Context context, String id) {
        // id is sent under the key BlogId, with a capital B.
        ARouter.getInstance().build("/social/brand_activities_detail")
                .withString("BlogId",id)
                .navigation(context);
    }

    /**
     * 止损止盈页面
     * @param requestCode       请求码
     */
    public static void openProfitAndLoss(Activity activity, int requestCode, SlTpViewModel model) {
        // The model goes through withObject under bean; toSlTpActivity takes this path for
        // Activity contexts.
        ARouter.getInstance().build("/trade/profit_and_loss")
                .withObject("bean", model)
                .withTransition(R.anim.translate_alpha_push_in, R.anim.not)
                .navigation(activity, requestCode);
    }

    /**
     * 展示个人信息
     */
    public static void openTraderDetailByNickAndIndex(Context context, String userId, int userIdnum, int accountIndex) {
        // userId fills nickName and userIdnum fills mUserId, with tab 0.
        openTraderDetailComplete(context, userId, userIdnum, accountIndex, -1, 0, "", "");
    }

    /**
     * 进入历史品牌
     */
    public static void openBrandBriefHistory(int brandId) {
        // withTransition(0, 0) asks for no enter or exit animation, and the page starts without a
        // caller context.
        ARouter.getInstance().build("/social/brand_brief_history")
                .withInt("brandId", brandId)
                .withTransition(0, 0)
                .navigation();
    }

    /**
     * 推送设置页面
     */
    public static void openPushSetting(Context context){
        ARouter.getInstance().build("/user/push_setting")
                .navigation(context);
    }
    /**
     * 展示个人信息
     */
    public static void openTraderDetailByIndexTab(Context context, String userId, int userIdnum, int accountIndex, int tabIndex) {
        // Forwards with the caller's tab index as the tab; toAccountDetail lands here.
        openTraderDetailComplete(context, userId, userIdnum, accountIndex, -1, tabIndex, "", "");
    }

    /**
     * 品牌榜
     */
    public static void openBrandRank(Activity activity) {
        ARouter.getInstance().build("/social/brand_rank")
                .navigation(activity);
    }

    /**
     * 扫描二维码
     */
    public static void openScanQrCode(Activity activity){
        ARouter.getInstance().build("/user/scanQRCodeActivity")
                .navigation(activity);
    }

    /**
     * 展示个人信息
     */
    public static void openTraderDetailByFields(Context context, String userId, int userIdnum, int accountIndex, int subIndex, int source, String tabIndex) {
        // subIndex fills tabSubIndex, the int source becomes the tabIndex extra, and the string
        // tabIndex becomes the source extra, while subTabType stays empty.
        openTraderDetailComplete(context, userId, userIdnum, accountIndex, subIndex, source, tabIndex, "");
    }

    /**
     * 推荐品牌列表
     */
    public static void openBrandListDialog(ArrayList<BrandListResponse.ItemsBean> beans) {
        // The brand list goes through withObject, like the photo list in openSendBlogWithPhotos,
        // and the dialog starts without a caller context.
        ARouter.getInstance().build("/app/band_list_dialog")
                .withObject("brandList", beans)
                .navigation();
    }

    /**
     *前往订单的粉丝列表
     */
    public static void openFansAndAttention(Context context, String startTime, String endTime, int blogId, int userId, int accountIndex) {
        // pageSourceAct is always OrderDetails, and the time strings, blog, user and account index
        // follow under their own names. openRankingUserList forwards here.
        ARouter.getInstance().build("/social/fansandattention_new")
                .withString("pageSourceAct","OrderDetails")
                .withString("startTime",startTime)
                .withString("endTime",endTime)
                .withInt("blogId",blogId)
                .withInt("userId",userId)
                .withInt("accountIndex",accountIndex)
                .navigation(context);
    }

    /**
     * 经纪商搜索页面
     */
    public static void openBrokerSearch(Activity activity) {
        ARouter.getInstance().build("/social/broker_search")
                .navigation(activity);
    }

    /**
     * 打开注册页面
     *
     * @param context 启动Activity的context
     */
    public static void openRegisterFromContext(Context context){
        // The context is not passed on, so openRegister starts without a caller context.
        openRegister();
    }

    /**
     * 展示个人信息
     */
    public static void openTraderDetailWithSubTab(Context context, String userId, int userIdnum, int accountIndex, int source, String tabIndex) {
        // The int source becomes the tabIndex extra and the string tabIndex becomes subTabType,
        // while the source extra stays empty. toUserHomePage forwards here.
        openTraderDetailComplete(context, userId, userIdnum, accountIndex, -1, source, "", tabIndex);
    }

    /**
     * 品牌交易员页面
     */
    public static void openBrandTrader(Context context) {
        ARouter.getInstance().build("/social/brand_trader")
                .navigation(context);
    }
    /**
     * 打开注册页面
     *
     */
    public static void openRegister(){
        ARouter.getInstance().build("/user/register").navigation();
    }

    /**
     * 展示个人信息
     */
    public static void openTraderDetailWithSource(Context context, String userId, int userIdnum, int accountIndex, String source) {
        // The string source fills the source extra, with tab 0.
        openTraderDetailComplete(context, userId, userIdnum, accountIndex, -1, 0, source,"");
    }

    /**
     * 交易账户所属经纪商的品牌页（账户的经纪商地址为 .../brand/{id}）
     */
    public static void toTraderAccountPage(Context context, int traderAccountId, String source) {
        // Opens the broker brand page with traderAccountId as the broker id and source as the
        // page's source string.
        openBrokerBrandNew(context, traderAccountId, source);
    }

    /**
     * 跟随账户所属团队的群聊（账户的经纪商地址为 .../t/{id}）
     */
    public static void toFollowerAccountPage(Context context, int followerAccountId, String source) {
        // Opens a group chat whose target id is the decimal text of followerAccountId, so 42 gives
        // group 42. Chat type 1 skips the uid_ check.
        openChatByType(String.valueOf(followerAccountId), 1);
    }

    /**
     * 经纪商品牌新页面
     */
    public static void openBrokerBrandNew(Context context, int brokerId, String currentBrokerName) {
        // brokerId is sent under the key userId and currentBrokerName under source.
        ARouter.getInstance().build("/social/broker_brand_new")
                .withInt("userId", brokerId)
                .withString("source", currentBrokerName)
                .navigation(context);
    }

    /**
     * 通过 粉丝列表界面
     * @param context       界面Context
     * @param count   该页面的粉丝总数
     * @param id    该粉丝的userId
     * @param type 列表类型
     * @param blogTagId 话题id
     */
    public static void openFansByTopic(Context context, int count, int id, int type, int blogTagId) {
        // Same fans route as openFansWithBlog, but the topic id is sent under mTopicId and no
        // mBlogId is sent; toThemeList forwards here.
        ARouter.getInstance().build("/social/fans")
                .withInt("mType", type)
                .withInt("fansCount", count)
                .withInt("mUserId", id)
                .withInt("mTopicId", blogTagId)
                .navigation(context);
    }

    /**
     * 展示个人信息
     */
    public static void openTraderDetailWithSourceOnly(Context context, String userId, int userIdnum, String source){
        // userId fills nickName, userIdnum fills mUserId and source fills the source extra, with
        // accountIndex -1 and tab 0.
        openTraderDetailComplete(context, userId, userIdnum, -1, -1, 0, source, "");
    }

    /**
     * 规则风格的routerBrowser
     *
     * @param context 启动Activity的context
     * @param url routerBrowser splice 路径
     */
    public static void openRouterBrowser(Context context, String url){
        // The url is sent as given under url for the router-browser screen.
        ARouter.getInstance().build("/base/RouterBrowserActivity")
                .withString("url", url)
                .navigation(context);
    }

    /**
     * 重置密码
     *
     */
    public static void openResetPassword(Activity activity){
        ARouter.getInstance().build("/user/reset_password").navigation(activity);
    }

    /**
     * 展示个人信息
     */
    public static void openTraderDetailWithSourceNick(Context context, String userId, String source){
        // Like openTraderDetailByNick, with a source string added.
        openTraderDetailComplete(context, userId, -1, -1, -1, 0, source, "");
    }

    /**
     *前往订单详情页面
     *
     * @param bean 订单数据
     * @param type 页面类型
     * @param requestCode 跳转页面返回的请求码
     */
    public static void openBuzzOrderDetail(Activity activity, CommonOrderDetailModel bean, int type, int requestCode) {
        // The order model goes through withObject under bean and type under typeOfPage;
        // toOrderDetailActivity takes this path for Activity contexts.
        ARouter.getInstance().build("/trade/buzz_order_detail")
                .withObject("bean", bean)
                .withInt("typeOfPage", type)
                .navigation(activity, requestCode);
    }

    /**
     * 打开截图页面
     * @param data  	截图数据
     * @param isScreensShot 		是否截屏
     */
    public static void openScreenShot(Context context, ScreenShotResponse data, boolean isScreensShot) {
        // Builds its own Bundle and hands it to the postcard whole, so the response Parcelable and
        // the flag arrive together as the screen's extras.
        Bundle bundle = new Bundle();
        bundle.putParcelable("response", data);
        bundle.putBoolean("isScreensShot",isScreensShot);
        ARouter.getInstance().build("/app/screenshot")
                .with(bundle)
                .navigation(context);
    }

    /**
     * 分享交易规则
     *
     * @param activity 启动父类Activity的context
     * @param brokerId 经纪商ID
     * @param account 账号
     * @param url 分享的网址
     */
    public static void openTradingShare(Activity activity, int brokerId, String account, String url){
        // Uses push_bottom_in to enter and push_bottom_out to leave, and url is sent under
        // shareUrl.
        ARouter.getInstance().build("/social/trading_share")
                .withInt("brokerId", brokerId)
                .withString("account", account)
                .withString("shareUrl", url)
                .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                .navigation(activity);
    }

    /**
     * 展示个人信息
     *
     * @param context 启动Activity的context
     * @param userId 昵称
     * @param userIdnum 用户Id
     * @param accountIndex 账号Index
     * @param tabSubIndex 未使用
     * @param source tab索引
     * @param source2 来源
     * @param addFrom 子tab类型
     */
    public static void openTraderDetailComplete(Context context, String userId, int userIdnum, int accountIndex, int tabSubIndex, int source, String source2, String addFrom) {
        // Every trader-detail entry except openTraderDetailByAccountTab ends here. Parameters land
        // under other names: userId under nickName, userIdnum under mUserId, source under
        // tabIndex, source2 under source and addFrom under subTabType. So (ctx, "", 7, -1, -1, 2,
        // "feed", "") opens user 7 on tab 2 with source feed.
        ARouter.getInstance().build("/followtraders/traderdetail")
                .withString("nickName", userId)
                .withInt("mUserId", userIdnum)
                .withInt("accountIndex", accountIndex)
                .withInt("tabIndex", source)
                .withString("subTabType", addFrom)
                .withString("source", source2)
                .navigation(context);
    }

    /**
     * 打开 会话界面
     *
     * @param conversation IMConversation
     */
    public static void openChat(Conversation conversation){
        // Starts the chat without a caller context, which lets openChatByType work without one.
        ARouter.getInstance().build("/chat/chat")
                .withParcelable("conversation", conversation)
                .navigation();
    }


    /**
     * 打开登录页面（点击过快时忽略）
     *
     * @param context 启动Activity的context
     */
    public static void toLoginActivity(Context context) {
        // Both toLoginActivity overloads, toLoginPage and toLogin all pass through the same
        // throttle, so any two of them within one second open one login screen.
        openGlobalLoginThrottled(context);
    }

    /**
     * 打开登录页面（点击过快时忽略）
     */
    public static void toLoginActivity() {
        openGlobalLoginThrottled(null);
    }

    /**
     * 打开登录页面（点击过快时忽略）
     */
    public static void toLoginPage() {
        openGlobalLoginThrottled(null);
    }

    /**
     * Same as openDetailWeb; a context that is not an Activity opens nothing, like a null one.
     */
    public static void toBlogDetail(Context context, BlogDetailModel model, int requestCode) {
        // The ternary turns any non-Activity context, an application context included, into null,
        // which openDetailWeb treats as a silent no-op.
        openDetailWeb(context instanceof Activity ? (Activity) context : null, model, requestCode);
    }

    /**
     * Same as toBlogDetail.
     */
    public static void openBlogDetail(Context context, BlogDetailModel model, int requestCode) {
        toBlogDetail(context, model, requestCode);
    }

    /**
     * Same as openSendBlogForResult; a context that is not an Activity opens nothing.
     */
    public static void openSendBlog(Context context, String defaultBody, int blogId, int requestCode) {
        // Only an Activity can receive a result, so any other context opens nothing here.
        if (context instanceof Activity) {
            openSendBlogForResult((Activity) context, defaultBody, blogId, requestCode);
        }
    }

    /**
     * Same as openSendLongBlogWithBlog; a context that is not an Activity opens nothing.
     */
    public static void toEditLongBlog(Context context, int blogId, int requestCode) {
        // Same guard as openSendBlog: the long-form editor opens only from an Activity.
        if (context instanceof Activity) {
            openSendLongBlogWithBlog((Activity) context, blogId, requestCode);
        }
    }

    /**
     * Same as openFansWithBlog.
     */
    public static void openFans(Context context, int fansCount, int userId, int type, int blogId) {
        openFansWithBlog(context, fansCount, userId, type, blogId);
    }

    /**
     * Same as openFansList.
     */
    public static void toFansPage(Context context, int count, int userId, int type) {
        openFansList(context, count, userId, type);
    }

    /**
     * Same as openFansByTopic.
     */
    public static void toThemeList(Context context, int count, int id, int type, int blogTagId) {
        openFansByTopic(context, count, id, type, blogTagId);
    }

    /**
     * Same as openChatByType.
     */
    public static void toChat(String targetId, int chatType) {
        openChatByType(targetId, chatType);
    }

    /**
     * Same as openPersonalEdit.
     */
    public static void toEditUserInfo(Activity activity, int requestCode) {
        openPersonalEdit(activity, requestCode);
    }

    /**
     * Same as openNormalWebWithTitle.
     */
    public static void toWebView(String url, String title, Boolean newTask, Context context, Boolean isShowTitleBar) {
        openNormalWebWithTitle(url, title, newTask, context, isShowTitleBar);
    }

    /**
     * Same as openTraderDetailWithSubTab.
     */
    public static void toUserHomePage(Context context, String userId, int userIdnum, int accountIndex, int source, String tabIndex) {
        openTraderDetailWithSubTab(context, userId, userIdnum, accountIndex, source, tabIndex);
    }

    /**
     * Same as openBlogSearch.
     */
    public static void openBlogsSearch(Context context, String keyWord) {
        openBlogSearch(context, keyWord);
    }

    /**
     * Same as toLoginPage.
     */
    public static void toLogin() {
        openGlobalLoginThrottled(null);
    }

    /**
     * Symbol detail by its standard name only; same as openSymbolDetailDefault(standardName, "").
     */
    public static void toSymbolDetail(String standardName) {
        // Sends an empty symbol. openSymbolDetailDefault then supplies key 15 and tab 0, and an
        // empty name opens nothing.
        openSymbolDetailDefault(standardName, "");
    }

    /**
     * Same as openSymbolDetailWithKey.
     */
    public static void toSymbolDetail(String standardName, String symbol, String key) {
        openSymbolDetailWithKey(standardName, symbol, key);
    }

    /**
     * 打开注册页面
     *
     * @param context 启动Activity的context
     */
    public static void toRegisterActivity(Context context) {
        // The context is dropped on the way to openRegister.
        openRegisterFromContext(context);
    }

    /**
     * 打开主页面首页栏目
     *
     * @param context 启动Activity的context
     */
    public static void toMainActivity(Context context) {
        // Unlike openHomeTab, this sends no type and sets no FLAG_ACTIVITY_NEW_TASK.
        openMainFragmentTab(context, "app-module/home");
    }

    /**
     * 最近登录界面（点击过快时忽略）
     *
     * @param context 启动Activity的context
     */
    public static void throttledOpenLastLogin(Context context) {
        openLastLoginThrottled(context);
    }

    /**
     * 打开 主页面指定栏目（带回调）
     */
    public static void gotoMainFragment(Context context, String tabString, NavCallback callback) {
        openMainFragmentWithCallback(context, tabString, callback);
    }

    /**
     * 打开 主页面指定栏目（新task）
     */
    public static void openMainTab(Context context, String tabString, int type) {
        openMainFragmentTabType(context, tabString, type);
    }

    /**
     * 打开 主页面社区栏目的指定子栏目
     */
    public static void openSocialTab(Context context, int type) {
        // Takes only a type, yet it lands on the app-module/home tab with FLAG_ACTIVITY_NEW_TASK.
        openHomeTab(context, type);
    }

    /**
     * 按路由地址（如 followmeapp://... 或 /group/path）跳转
     */
    public static void routeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Builds from a Uri rather than a path string, so ARouter routes it by the Uri's path. A
        // null or empty url returns before parsing.
        ARouter.getInstance().build(Uri.parse(url)).navigation();
    }

    /**
     * Same as openBindInfo: after the old phone / email is verified, enter the new one with the
     * verification signature.
     */
    public static void goBindAccount(String action, String type, String signature) {
        openBindInfo(action, type, signature);
    }

    /**
     * Same as openEntranceActivity.
     */
    public static void openNewsletterTopic(Context context, NewsLetterTopicEvent event) {
        openEntranceActivity(context, event);
    }

    /**
     * Same as openSendBlogFull.
     */
    public static void openSendBlogWithLabel(Activity activity, int blogId, String defaultBody,
                                             LabelsSelectViewModel model,
                                             int brokerUserId, int evaluationType, int labelId, int brokerId,
                                             int brandType, String brokerName, boolean isHideTheme,
                                             boolean isIgnoreInsertTheme, boolean canEvaluate, int saveSource) {
        // Passes all fourteen arguments on in the same order, so the result arrives under
        // requestCodeStandard whatever code the caller expects.
        openSendBlogFull(activity, blogId, defaultBody, model, brokerUserId, evaluationType, labelId, brokerId,
                brandType, brokerName, isHideTheme, isIgnoreInsertTheme, canEvaluate, saveSource);
    }

    /**
     * 图片预览，从 position 开始。imageViews 不参与（预览没有共享元素动画）。
     */
    public static void openImagePreview(Context context, ArrayList<String> imageUrls, List<ImageView> imageViews, int position) {
        ImageViewerWrap.getInstance().previewUrls(context, position, imageUrls);
    }

    /**
     * Same as openTraderDetailByIndexTab.
     */
    public static void toAccountDetail(Context context, String userId, int userIdnum, int accountIndex, int tabIndex) {
        openTraderDetailByIndexTab(context, userId, userIdnum, accountIndex, tabIndex);
    }

    /**
     * 品牌榜
     */
    public static void toBrandList(Context context) {
        // Same route as openBrandRank, but it accepts any Context.
        ARouter.getInstance().build("/social/brand_rank")
                .navigation(context);
    }

    /**
     * Same as openFansAndAttention.
     */
    public static void openRankingUserList(Context context, String startTime, String endTime, int blogId, int userId, int accountIndex) {
        openFansAndAttention(context, startTime, endTime, blogId, userId, accountIndex);
    }

    /**
     * 止损止盈页面；context 不是 Activity 时不带请求码打开。
     */
    public static void toSlTpActivity(Context context, int requestCode, SlTpViewModel model) {
        // An Activity goes through openProfitAndLoss, which adds the slide transition and a
        // request code. Any other context starts the same route with the model but with no
        // transition and no result.
        if (context instanceof Activity) {
            openProfitAndLoss((Activity) context, requestCode, model);
        } else {
            ARouter.getInstance().build("/trade/profit_and_loss")
                    .withObject("bean", model)
                    .navigation(context);
        }
    }

    /**
     * 订单详情页面；context 不是 Activity 时不带请求码打开。
     */
    public static void toOrderDetailActivity(Context context, CommonOrderDetailModel bean, int type, int requestCode) {
        // Same split as toSlTpActivity: an Activity gets a result under requestCode, while other
        // contexts open with the same extras but no result.
        if (context instanceof Activity) {
            openBuzzOrderDetail((Activity) context, bean, type, requestCode);
        } else {
            ARouter.getInstance().build("/trade/buzz_order_detail")
                    .withObject("bean", bean)
                    .withInt("typeOfPage", type)
                    .navigation(context);
        }
    }

    /**
     * Same as openSymbolDetailWithTab.
     */
    public static void toStandardSymbolChart(String standardName, String symbol, String key, int tabIndex) {
        openSymbolDetailWithTab(standardName, symbol, key, tabIndex);
    }

    /**
     * 账户品种的K线页面（同 openSymbolChart，无请求码）；图表页不读 key。
     */
    public static void toSymbolChart(Activity activity, String selectSymbol, String key) {
        // Passes request code -1, so after the socket check the chart opens without returning a
        // result.
        openSymbolChart(activity, selectSymbol, -1);
    }

    /**
     * 没有标准名的账户品种详情：只带品种名和行情 key。
     */
    public static void toSymbolDetailForAccount(Activity activity, String symbol, String key) {
        // Uses a separate route, /trade/symbol, not the /trade/symbol_detail route of
        // openSymbolDetailWithTab. It has neither that method's empty-name guard nor the chart
        // entries' socket check, and it sends symbol and key as given.
        ARouter.getInstance().build("/trade/symbol")
                .withString("symbol", symbol)
                .withString("key", key)
                .navigation(activity);
    }
}
