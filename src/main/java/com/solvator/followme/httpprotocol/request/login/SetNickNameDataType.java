/*
 * Request wrapper whose SetNickNameData payload pairs a numeric user ID with the nickname to set.
 * Both fields are public and also have accessors.
 */
package com.solvator.followme.httpprotocol.request.login;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class SetNickNameDataType extends RequestDataType
{
	private SetNickNameData RequestData;

	public SetNickNameData getRequestData() {
		return RequestData;
	}

	public void setRequestData(SetNickNameData resetPasswordData) {
		RequestData = resetPasswordData;
	}

	public static class SetNickNameData
	{

		public int getUserID() {
			return UserID;
		}

		public void setUserID(int userID) {
			UserID = userID;
		}

		public String getNickName() {
			return NickName;
		}

		public void setNickName(String nickName) {
			NickName = nickName;
		}

		/**
		 * An int, so it defaults to 0 when it is never set.
		 */
		public int UserID;
		public String NickName;
	}
	
}
