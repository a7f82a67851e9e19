package com.solvator.followme.httpprotocol.request;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.model.user.UserModel;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.VersionUtil;

/**
 * Base of every request type shown. Each subclass inherits From, RequestType and UserID.
 */
public class RequestDataType {
	private int From = 3;   //渠道
	private int RequestType;
	private String UserID = "00000";

	/**
	 * From starts at 3 and becomes 3101 only if VersionUtil.getVersionNameString returns without throwing.
	 * Its return value is ignored. On failure the exception is logged and From stays 3.
	 */
	public RequestDataType() {
		try {

			VersionUtil.getVersionNameString(FollowMeApplication.getInstance());
			From = 3101;
		} catch (Exception e) {
			LogUtils.e(e.toString());
		}
		// The current user is read once, here. A login after construction does not change UserID,
		// which otherwise stays "00000".
		UserModel userModel = FollowMeApplication.currentUser;
		if (userModel != null) {
			UserID = String.valueOf(userModel.getId());
		}
	}

	public int getFrom() {
		return From;
	}

	public int getRequestType() {
		return RequestType;
	}

	public String getUserID() {
		return UserID;
	}


	public void setFrom(int from) {
		From = from;
	}

	public void setRequestType(int requestType) {
		RequestType = requestType;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}


}
