/*
 * Offers third-party login buttons in a one-row grid, one column per entry in the fixed model
 * list, and starts the matching login flow on a tap. Each tap builds a fresh operation object for
 * the chosen service, hands it the activity stored by setActivity, and keeps that operation's
 * prompt popup for the host to fetch through getPopuWindow. The latest operation of each service
 * stays referenced so cancelAllRequest can cancel their requests together.
 */
package com.solvator.followme.widget;

import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.solvator.followme.R;
import com.solvator.followme.business.ThirdPartyOperate.QQOperation;
import com.solvator.followme.business.ThirdPartyOperate.SinaWeiboOperation;
import com.solvator.followme.business.ThirdPartyOperate.WeChatOperation;
import com.solvator.followme.model.user.ThirdPartyModel;
import com.solvator.followme.ui.adapter.user.login.ThirdPartyAdapter;
import com.solvator.basiclib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 第三方登陆 widget
 *
 */
public class ThirdPartyLoad extends LinearLayout implements AdapterView.OnItemClickListener {
	private GridView mGridThirdParty;
	private PromptPopupWindow mPromptPopuWindow;
	QQOperation qqOperation;
	WeChatOperation wechatOperation;
	SinaWeiboOperation sinaWeiboOperation;
	private Context mContext;
	/** 需要传下来 activity 做 popuwindow 用 */
	private Activity mActivity;
	/** 三方登陆 图标 资源文件*/
	private List<ThirdPartyModel> mThirdPartyModel=new ArrayList<ThirdPartyModel>(){
		{
			// type: 2 = WeChat, 1 = QQ, 0 = Sina Weibo
			add(new ThirdPartyModel(R.drawable.selector_third_wechat, 0, 2));
			add(new ThirdPartyModel(R.drawable.selector_third_qq, 0, 1));
			add(new ThirdPartyModel(R.drawable.selector_third_sina, 0, 0));
		}
	};
	/** 第三方登陆 adapter*/
	private ThirdPartyAdapter mAdapter;

	public ThirdPartyLoad(Context context) {
		this(context,null);
	}

	public ThirdPartyLoad(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public ThirdPartyLoad(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext=context;
		// The share library is initialized before any click can query a platform, since
		// onItemClick asks it whether the WeChat client is valid.
		ShareSDK.initSDK(mContext);
		View view=LayoutInflater.from(mContext).inflate(R.layout.view_third_party_load, this);
		mGridThirdParty=(GridView) view.findViewById(R.id.m_thirdparty_gridview);
		// Column count equals entry count, so the three entries lay out in a single row of three.
		mGridThirdParty.setNumColumns(mThirdPartyModel.size());
		mAdapter=new ThirdPartyAdapter(mContext, mThirdPartyModel);
		mGridThirdParty.setAdapter(mAdapter);
		mGridThirdParty.setOnItemClickListener(this);
	}

	/**
	 * 三方登陆按钮点击
	 * @param view
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Switching on the model's type rather than the position keeps each service bound to its
		// entry even if the list order changes.
		switch (mThirdPartyModel.get(position).getType()) {
		case 0:
			LogUtils.i("MicroBlog click listener");
			sinaWeiboOperation = new SinaWeiboOperation();
			// The operation receives whatever activity setActivity last stored, so the host sets
			// it before taps can arrive.
			sinaWeiboOperation.login(mActivity, view);
			mPromptPopuWindow = sinaWeiboOperation.getPromptPopupWindow();
			break;
		case 1:
			LogUtils.i("QQ click listener");
			qqOperation = new QQOperation();
			qqOperation.login(mActivity, view);
			mPromptPopuWindow = qqOperation.getPromptPopupWindow();
			break;
		case 2:
			LogUtils.i("We chat click listener");
			// Only WeChat checks for its installed client first; without it a FollowMeToast is
			// built with the not-installed message, no operation is created and the stored popup
			// stays from any earlier login.
			if(ShareSDK.getPlatform(Wechat.NAME).isClientValid()){
				wechatOperation = new WeChatOperation();
				wechatOperation.login(mActivity, view);
				mPromptPopuWindow = wechatOperation.getPromptPopupWindow();
			}else{
				new FollowMeToast(mContext,mContext.getString(R.string.not_install_wechat));
			}
			break;
		default:
			break;
		}
	}

	public void    setActivity(Activity activity){
		this.mActivity=activity;
	}

	/**
	 * Each service is cancelled only if it was tapped at least once; a service tapped twice
	 * cancels only its latest operation, since the field was replaced.
	 */
	public void    cancelAllRequest(){
		if(wechatOperation!=null){
			wechatOperation.cancelRequest();
		}
		if(qqOperation!=null){
			qqOperation.cancelRequest();
		}
		if(sinaWeiboOperation!=null){
			sinaWeiboOperation.cancelRequest();
		}
	}

	/**
	 * Returns null until a login has produced a popup.
	 */
	public PromptPopupWindow getPopuWindow() {
		return mPromptPopuWindow;
	}
}
