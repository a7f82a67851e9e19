/*
 * Runs third-party login through ShareSDK for QQ, Sina Weibo and WeChat: as a
 * PlatformActionListener it receives the platform's result, maps the profile fields into a login
 * request and sends it through LoginService. Results come back as messages to an internal Handler,
 * which shows prompts, starts a nickname check or opens the next screen, and then finishes the
 * activity. showLoginPrompt has to be called first, because it sets the activity and the popup
 * that the callbacks and the handler use. The built request data is kept in the static loginData,
 * and requestQueue is set only when onComplete runs, which cancelRequests relies on.
 */
package com.solvator.followme.business.ThirdPartyOperate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.android.volley.RequestQueue;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.LoginService;
import com.solvator.followme.business.RegisterService;
import com.solvator.followme.httpprotocol.request.login.CheckNickNameDataType;
import com.solvator.followme.httpprotocol.request.login.LoginByOpenPlatDataType;
import com.solvator.followme.model.user.UserModel;
import com.solvator.componentuser.mvp.ui.activity.AccountActivity;
import com.solvator.componentuser.mvp.ui.activity.ChangeNicknameActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.MachineInfo;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.FollowMeToast;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class ThirdPartyCommon
	implements PlatformActionListener
{

	public ThirdPartyCommon()
	{
		// Stays -1 until onComplete recognizes a platform: QQ sets 1, Sina Weibo 0 and WeChat 2.
		platformType = -1;
		// The no-argument Handler constructor binds to the current thread's Looper, so this object
		// must be created on a thread that has one, and messages are handled on that thread.
		handler = new Handler()
		{
			@Override
			public void handleMessage(Message message)
			{
				super.handleMessage(message);
				// Cases that break reach activity.finish() at the end. Cases that return, and any
				// unlisted what value such as 10101, leave the activity open.
				switch (message.what)
				{
				// Login succeeded. Users without a nickname go to the nickname screen, and the
				// others go to the main screen.
				case 0:
				{
					dismissPromptPopup();
					showToast(activity.getString(R.string.login_success));
					if (!StringUtils.isBlank(FollowMeApplication.currentUser.getNickName()))
					{
						activity.startActivity(new Intent(activity, MainFragmentActivity.class));
					} else
					{
						Intent intent = new Intent(activity, ChangeNicknameActivity.class);
						activity.startActivity(intent);
					}
					break;
				}
				case 1:
				{
					// Shows the text packed by sendPromptMessage in the popup, which then closes
					// itself; promptPopup must already exist here.
					String text = message.getData().getString("CONTENT_PARAMETER");
					promptPopup.setPromptText(text, false);
					promptPopup.closeLater(2);
					return;
				}
				case 301:
				{
					LogUtils.i("OpenPlatform check nick name");
					UserModel user = FollowMeApplication.currentUser;
					CheckNickNameDataType checkNickNameDataType = new CheckNickNameDataType();
					checkNickNameDataType.setRequestType(15);
					checkNickNameDataType.setUserID(String.valueOf(user.getId()));
					CheckNickNameDataType.CheckNickNameData checkNickNameData = new CheckNickNameDataType.CheckNickNameData();
					checkNickNameData.setNickName(user.getNickName());
					checkNickNameDataType.setRequestData(checkNickNameData);
					(new RegisterService()).checkNickNameRepeat(requestQueue, activity, this, checkNickNameDataType, ThirdPartyCommon.TAG);
					return;
				}
				// 302 shows the nickname-repeat toast and opens the nickname screen, while 303 and
				// 304 open the main screen; all three then finish the activity.
				case 302:
				{
					LogUtils.i("OpenPlatform check nick name result : repeat");
					showToast(activity.getString(R.string.nick_name_repeat));
					Intent intent = new Intent(activity, ChangeNicknameActivity.class);
					activity.startActivity(intent);
					break;
				}
				case 303:
				{
					LogUtils.i("OpenPlatform check nick name result : no repeat");
					Intent intent = new Intent(activity, MainFragmentActivity.class);
					activity.startActivity(intent);
					break;
				}
				case 304:
				{
					Intent intent = new Intent(activity, MainFragmentActivity.class);
					activity.startActivity(intent);
					break;
				}
				case 305:
				{
					// Without a user object, AccountActivity receives only the platform type;
					// otherwise it receives the UserModel under the same key.
					if (message.obj == null)
					{
						Intent intent = new Intent(activity, AccountActivity.class);
						intent.putExtra("CONTENT_PARAMETER", platformType);
						activity.startActivity(intent);
					} else
					{
						UserModel user = (UserModel)message.obj;
						Intent intent = new Intent(activity, AccountActivity.class);
						intent.putExtra("CONTENT_PARAMETER", user);
						activity.startActivity(intent);
					}
					break;
				}
				default:
					return;
				}
				activity.finish();
			}
		};
	}

	/**
	 * Packs the text as a what=1 message under the CONTENT_PARAMETER key, which is the form case 1
	 * reads back.
	 */
	private static void sendPromptMessage(Handler handler1, String s)
	{
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("CONTENT_PARAMETER", s);
		message.setData(bundle);
		message.what = 1;
		handler1.sendMessage(message);
	}

	private void dismissPromptPopup()
	{
		if (promptPopup != null && promptPopup.isShowing())
		{
			promptPopup.dismiss();
		}
	}

	private void showToast(String text)
	{
		new FollowMeToast(activity, text);
	}

	public final PromptPopupWindow getPromptPopup()
	{
		return promptPopup;
	}

	/**
	 * requestQueue is null until onComplete has run, so calling this earlier does nothing.
	 */
	public final void cancelRequests()
	{
		if (requestQueue != null)
		{
			requestQueue.cancelAll(TAG);
		}
	}

	/**
	 * Must run before any callback: it sets the activity used for strings and navigation, and the
	 * popup that case 1 updates.
	 */
	public final void showLoginPrompt(Activity activity1, View view)
	{
		activity = activity1;
		promptPopup = new PromptPopupWindow(activity1);
		promptPopup.setPromptText(activity1.getString(R.string.open_platform_login), true);
		promptPopup.showAtLocation(view, 0, 0, 0);
	}

	@Override
	public void onCancel(Platform platform, int i)
	{
		LogUtils.e("load platform cancel " + platform.getName());
		sendPromptMessage(handler, activity.getString(R.string.loading_cancel));
		// Clears the platform's stored account data after a cancel, as onError and onComplete also
		// do.
		platform.getDb().removeAccount();
	}

	@Override
	public void onComplete(Platform platform, int i, HashMap<String, Object> hashmap)
	{
		// Starts as null because only the QQ and Sina Weibo branches can set a province.
		String province = null;
		LogUtils.i("Load open platform complete " + platform.getName());
		String nickName;
		String gender;
		String city;
		String avatarUrl;
		if (platform.getName().equals(QQ.NAME))
		{
			nickName = (String)hashmap.get("nickname");
			avatarUrl = (String)hashmap.get("figureurl_qq_2");
			gender = (String)hashmap.get("gender");
			province = (String)hashmap.get("province");
			city = (String)hashmap.get("city");
			platformType = 1;
			MobclickAgent.onEvent(platform.getContext(), "click_QQ");
		} else
		if (platform.getName().equals(SinaWeibo.NAME))
		{
			nickName = (String)hashmap.get("screen_name");
			avatarUrl = (String)hashmap.get("avatar_hd");
			String genderValue = (String)hashmap.get("gender");
			Context context = FollowMeApplication.getInstance();
			gender = context.getString(R.string.man);
			String woman = context.getString(R.string.woman);
			String sexUnknown = context.getString(R.string.sex_unknown);
			// Weibo gender codes: "m" maps to the man string, "w" to woman, and any other value to
			// unknown.
			if (!genderValue.equals("m"))
			{
				gender = genderValue.equals("w") ? woman : sexUnknown;
			}
			// location is "province city"
			String location = (String)hashmap.get("location");
			try
			{
				// Splits "province city" on a space: "A B" fills both fields, while one word or
				// three words leaves city and province null. A missing location throws and is
				// caught with the same result.
				String[] parts = location.split(" ");
				if (parts != null && parts.length == 2)
				{
					province = parts[0];
					city = parts[1];
				} else
				{
					city = null;
				}
			}
			catch (Exception exception)
			{
				LogUtils.e(exception.toString());
				city = null;
			}
			platformType = 0;
			MobclickAgent.onEvent(platform.getContext(), "click_microblog");
		} else
		if (platform.getName().equals(Wechat.NAME))
		{
			nickName = (String)hashmap.get("nickname");
			avatarUrl = (String)hashmap.get("headimgurl");
			String genderValue = null;
			try
			{
				genderValue = (String)hashmap.get("gender");
				Context context = FollowMeApplication.getInstance();
				gender = context.getString(R.string.man);
				String woman = context.getString(R.string.woman);
				String sexUnknown = context.getString(R.string.sex_unknown);
				// WeChat uses "1" for man and "2" for woman, and other values map to unknown. If
				// gender is absent, the exception path leaves gender null.
				if (!genderValue.equals("1"))
				{
					gender = genderValue.equals("2") ? woman : sexUnknown;
				}
			}
			catch (Exception exception)
			{
				gender = genderValue;
			}
			city = (String)hashmap.get("city");
			platformType = 2;
			MobclickAgent.onEvent(platform.getContext(), "click_wechat");
		} else
		{
			// An unrecognized platform sends a login with no profile fields and keeps the previous
			// platformType.
			city = null;
			gender = null;
			avatarUrl = null;
			nickName = null;
		}
		PlatformDb platformDb = platform.getDb();
		// The token and user id are read here, before the account is removed at the end of this
		// method.
		String token = platformDb.getToken();
		String userId = platformDb.getUserId();
		// WeChat logs in with its unionid, while the other platforms use the platform user id.
		String openId = platform.getName().equals(Wechat.NAME) ? (String)hashmap.get("unionid") : userId;
		handler.sendEmptyMessage(10101);
		LoginByOpenPlatDataType loginDataType = new LoginByOpenPlatDataType();
		// Stored in the public static field, so the latest login data stays reachable after this
		// call and is overwritten by each later onComplete.
		loginData = new LoginByOpenPlatDataType.LoginByOpenPlatData();
		loginData.setDeviceID(MachineInfo.getMachineCode(FollowMeApplication.getInstance()));
		loginData.setAvataUrl(avatarUrl);
		loginData.setProvince(province);
		loginData.setCity(city);
		loginData.setGender(gender);
		loginData.setNickName(nickName);
		loginData.setOAuth2Type(platformType);
		loginData.setOpenId(openId);
		loginData.setAccessToken(token);
		loginData.setPlatform("android");
		loginDataType.setRequestData(loginData);
		loginDataType.setRequestType(10);
		// The queue is fetched only here, so cancelRequests does nothing before the first
		// completed authorization.
		requestQueue = VolleySingleton.getInstance().getRequestQueue();
		(new LoginService()).loginByOpenPlatform(loginDataType, FollowMeApplication.getInstance(), requestQueue, handler, TAG);
		platform.removeAccount();
		platformDb.removeAccount();
	}

	@Override
	public void onError(Platform platform, int i, Throwable throwable)
	{
		LogUtils.e("load platform error ：" + platform.getName());
		LogUtils.e("Throwable = " + throwable.getMessage());
		// As in onCancel, the error is reported through the handler, so the popup text is updated
		// on the handler's thread.
		sendPromptMessage(handler, activity.getString(R.string.loading_error));
		platform.getDb().removeAccount();
	}

	public static final String TAG = ThirdPartyCommon.class.getSimpleName();
	public static LoginByOpenPlatDataType.LoginByOpenPlatData loginData;
	Activity activity;
	private Handler handler;
	int platformType;
	PromptPopupWindow promptPopup;
	RequestQueue requestQueue;
}
