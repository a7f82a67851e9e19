/*
 * Bottom bar on a user's profile with a private letter button and an attention (follow) toggle,
 * plus a follow edit button for traders. setUserModel must be called first: it rebuilds the bar
 * from the trader or user layout, wires the clicks and registers a local broadcast receiver. An
 * attention click flips the state at once and sends the request through UserService; the handler
 * then either reverts the flip on failure or broadcasts the change. Other instances showing the
 * same user receive that broadcast and flip too, while the sending instance recognises its own
 * creation-time tag and ignores it.
 */
package com.solvator.followme.widget.menu.userBottomMenu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.UserService;
import com.solvator.followme.httpprotocol.request.user.AttentionUserDataType;
import com.solvator.followme.model.message.PrivateLetterModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.basiclib.widget.button.FollowEditButton;
import com.solvator.basiclib.widget.popupwindow.CommitPopupWindow;

public class UserBottomMenu extends LinearLayout implements View.OnClickListener {
    public static final String TAG = UserBottomMenu.class.getSimpleName();
    Context mContext;
    private ViewGroup privateLetter;
    private ViewGroup attention;

    private FollowEditButton followEditButton;

    private Operate operate;

    /**
     * Creation time in milliseconds, sent with each broadcast so this instance can skip the
     * changes it sent itself.
     */
    final long currentViewJudgeTAG=System.currentTimeMillis();
    private int attentionStatus;
    private ImageView attentionImage;
    private TextView attentionTextView;

    UserModel userModel;
    /**
     * The attention state is loaded, and attention clicks are honoured, only when the user was
     * fetched by nickname.
     */
    private boolean isGetByNickName=false;


    private boolean followStatus;
    /**
     * Kept so that a trader layout inflated later also receives the index.
     */
    private int accountIndex;

    public UserBottomMenu(Context context) {
        this(context, null);
    }

    public UserBottomMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserBottomMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        operate = new OperateImpl(context);
        mContext=context;
    }

    /**
     * Replaces this view's bar with the layout, wires the clicks and registers the receiver. It runs
     * on every setUserModel call. Only the trader layout has followEditButton, so for other users it
     * stays null.
     */
    private void isTraderLayout(boolean isTrader) {
        // Every call discards the previous bar, so the view fields below always point at the
        // newest layout; the identity checks in onClick depend on that.
        removeAllViews();
        if(isTrader) {
            View closeView = LayoutInflater.from(mContext).inflate(R.layout.view_menu_trader_bottom_menu, this);
            privateLetter = (ViewGroup) closeView.findViewById(R.id.private_letter);
            attention = (ViewGroup) closeView.findViewById(R.id.attention);
            attentionImage= (ImageView) closeView.findViewById(R.id.attention_image);
            attentionTextView=(TextView)closeView.findViewById(R.id.attention_text);

            //跟单
            followEditButton = (FollowEditButton) closeView.findViewById(R.id.follow_edit_button);
            followEditButton.setAccountIndex(accountIndex);

        }else {
            View closeView = LayoutInflater.from(mContext).inflate(R.layout.view_menu_user_bottom_menu, this);
            privateLetter = (ViewGroup) closeView.findViewById(R.id.private_letter);
            attention = (ViewGroup) closeView.findViewById(R.id.attention);
            attentionImage= (ImageView) closeView.findViewById(R.id.attention_image);
            attentionTextView=(TextView)closeView.findViewById(R.id.attention_text);
        }


        privateLetter.setOnClickListener(this);
        attention.setOnClickListener(this);

        // A new confirmation popup is created on each rebuild, and its buttons go to itemsOnClick.
        mAttentionWindow = new CommitPopupWindow(mContext, itemsOnClick);
        mQueue=VolleySingleton.getInstance().getRequestQueue();


        //注册关注人改变的广播
        registerAttentionChangeBroadcast();
    }

    /**
     * 注册关注博主改变的广播
     */
    private void registerAttentionChangeBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.followMe.followMe.blog.attention");
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(mContext);
        // setUserModel may run again: one registration keeps each change to a single flip.
        instance.unregisterReceiver(broadcastReceiver);
        instance.registerReceiver(broadcastReceiver, filter);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.followMe.followMe.blog.attention":

                    // The sender puts the user id here and its own tag in CONTENT_PARAMETER_8;
                    // missing extras default to 0.
                    int traderId=intent.getIntExtra("CONTENT_PARAMETER",0);

                    final long changeViewTAG=intent.getLongExtra("CONTENT_PARAMETER_8",0);
                    // Acts only on a broadcast from another instance about the user shown here; it
                    // toggles its own flag instead of reading the sent state, so both instances
                    // must have started in the same state.
                    if(changeViewTAG!=currentViewJudgeTAG&&userModel!=null&&userModel.getId()==traderId) {
                        isAttention = !isAttention;
                        setAttentionStatus(isAttention);
                    }
                    break;
            }
        }
    };

    private void setAttentionStatus(int status){
        int imageResource,textResource;
        attentionStatus=status;
        // Status 0 means already followed (tick icon, cancel text); 1 and any unknown value show
        // the add icon and add text; 2 shows the mutual icon with add text.
        if(attentionStatus==0){
            imageResource=R.mipmap.followme_v2_trader_icon_tick;
            textResource= R.string.cancel_attention;
        }else if(attentionStatus==1){
            imageResource=R.mipmap.followme_v2_trader_icon_attention;
            textResource= R.string.add_attention;
        }else if(attentionStatus==2){
            imageResource=R.mipmap.followme_v2_trader_icon_mutual;
            textResource= R.string.add_attention;
        }else {
            imageResource=R.mipmap.followme_v2_trader_icon_attention;
            textResource= R.string.add_attention;
        }
        // These views are null until setUserModel inflates a layout, so earlier calls only record
        // the status.
        if(attentionImage!=null){
            attentionImage.setImageResource(imageResource);
        }
        if(attentionTextView!=null){
            attentionTextView.setText(textResource);
        }
    }

    private void setAttentionStatus(boolean isAttention){
        setAttentionStatus(isAttention?0:1);
    }
    private void setIsAttention(Boolean attentionStatus){
        isAttention=attentionStatus;
        setAttentionStatus(attentionStatus);
    }

    private Handler mHandler=new BaseHandler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                case 2:
                    // 关注失败，恢复原状态
                    isAttention=!isAttention;
                    setAttentionStatus(isAttention);
                    break;
                // On success, other instances are told through a local broadcast carrying the user
                // id, the new state and this view's tag.
                case 0:

                    // userModel is non-null here, because onClick returns before sending any
                    // request when it is null.
                    int userId= userModel.getId();

                    Intent intent = new Intent();
                    intent.putExtra("CONTENT_PARAMETER", userId);
                    intent.putExtra("CONTENT_PARAMETER_2", isAttention);
                    intent.setAction("com.followMe.followMe.blog.attention");
                    intent.putExtra("CONTENT_PARAMETER_8", currentViewJudgeTAG);
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    break;
            }
        }
    };

    private RequestQueue mQueue;

    final void attentionUser() {

        // The state flips before the request so the bar responds at once; the handler reverts it
        // for result codes 1 and 2.
        isAttention=!isAttention;
        setAttentionStatus(isAttention);

        AttentionUserDataType attentionUserDataType=new AttentionUserDataType();
        AttentionUserDataType.AttentionUserData attentionUserData=new AttentionUserDataType.AttentionUserData();

        attentionUserDataType.setRequestType(18);
        // userModel must be set, since the request targets the shown user's id.
        attentionUserData.setAttentionUserID(userModel.getId());

        attentionUserDataType.setRequestData(attentionUserData);
        UserService userService=new UserService();
        // The result comes back to mHandler as a message.
        userService.attentionUser(mContext, mQueue, mHandler, attentionUserDataType, TAG);
    }


    boolean isAttention;
    CommitPopupWindow mAttentionWindow;

    private OnClickListener itemsOnClick = new OnClickListener() {

        public void onClick(View v) {
            // Any popup button closes the popup first; only btn_submit goes on to run
            // attentionUser, which unfollows here because the popup appears only while following.
            if (mAttentionWindow != null && mAttentionWindow.isShowing()) {
                mAttentionWindow.dismiss();
            }
            switch (v.getId()) {
                case R.id.btn_submit:

                    attentionUser();
                    break;
                default:

                    break;
            }
        }

    };

    /***
     * 取消跟单选择框
     */
    public void dismissFollowChooser(){
        // The follow button opens the follow screen directly; it shows no chooser to close.
    }

    @Override
    public void onClick(View view) {
        if(!FollowMeApplication.isLoggedIn()){
            // Message 3 has no case in this handler's switch, so only BaseHandler's own handling
            // acts on it.
            mHandler.sendEmptyMessage(3);
            return;
        }

        if(userModel==null)return;

        // Identity checks against the views of the current layout, which isTraderLayout assigns.
        if (view == privateLetter) {

            final PrivateLetterModel privateLetterModel=new PrivateLetterModel();

            privateLetterModel.setShowNickName( userModel.getNickName() );
            privateLetterModel.setShowUserId( userModel.getId() );
            privateLetterModel.setUserType(userModel.getUserType());

            operate.sendPrivateMessage(privateLetterModel);

        } else if (view == attention) {
            // Attention clicks are ignored unless the user was fetched by nickname, because only
            // then is the state known.
            if(!isGetByNickName)return;
            // Unfollowing asks for confirmation in the popup; following runs at once.
            if (isAttention) {
                mAttentionWindow.showAtLocation(UserBottomMenu.this, Gravity.BOTTOM, 0, 0);
            }else {
                attentionUser();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Any exception from unregistering is swallowed. Registration happens only in
        // setUserModel, so a reattached view gets no broadcasts until setUserModel runs again.
        try {
            LocalBroadcastManager instance = LocalBroadcastManager.getInstance(mContext);
            instance.unregisterReceiver(broadcastReceiver);
        }catch (Exception e){

        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * 传入账号号码
     */
    public void setAccountIndex(int accountIndex){
        this.accountIndex=accountIndex;
        // Before a trader layout exists, the index is only stored, and it is applied when the
        // button is inflated.
        if(followEditButton!=null){
            followEditButton.setAccountIndex(accountIndex);
        }
    }

    /**
     * 设置是否跟单
     */
    public void setFollowEditStatus(boolean followStatus ){
        // Call after setUserModel, because userModel is read here; a later rebuild creates a new
        // button that does not receive this status again.
        this.followStatus=followStatus;
        if(followEditButton!=null){
            int text;
            // When following, the button shows the modify label and type 1; otherwise it shows
            // follow and type 0; the broker id is -1 when the user has no account info.
            if(followStatus){
                text=R.string.follow_modify;
            }else {
                text=R.string.follow;
            }
            followEditButton.setFollowType(followStatus?1:0,false,userModel.getAccountInfo()!=null?userModel.getAccountInfo().getBrokerId():-1,
                    userModel.getNickName());
            followEditButton.setText(text);
        }
    }

    /**
     *
     * @param userModel
     * @param isGetByNickName 是不是用nickName去获取的信息
     */
    public void setUserModel(UserModel userModel,boolean isGetByNickName) {
        this.isGetByNickName=isGetByNickName;
        this.userModel=userModel;
        // userModel must be non-null, since its type is read right away; user type 1 selects the
        // trader layout.
        final boolean isTrader=(userModel.getUserType()==1);
        isTraderLayout(isTrader);
        // followEditButton is set once any trader layout has been inflated; it receives the trader
        // id and, when the context is an Activity, that activity.
        if(userModel!=null&&followEditButton!=null) {
            followEditButton.setTraderID(userModel.getId());
            if(mContext instanceof Activity) {
                followEditButton.bindActivity((Activity) mContext);
            }
        }
        if(isGetByNickName){
            // The attention state comes from the model only when the user was fetched by nickname;
            // otherwise the icon keeps its layout default.
            setIsAttention(userModel.isAttention());
        }

    }
}
