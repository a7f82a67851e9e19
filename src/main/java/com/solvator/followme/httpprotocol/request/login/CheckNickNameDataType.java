/*
 * Request wrapper around a single-field payload that carries the nickname to check, attached
 * through setRequestData.
 */
package com.solvator.followme.httpprotocol.request.login;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class CheckNickNameDataType extends RequestDataType
{
	private CheckNickNameData RequestData;

	public CheckNickNameData getRequestData() {
		return RequestData;
	}

	public void setRequestData(CheckNickNameData requestData) {
		RequestData = requestData;
	}

	public static class CheckNickNameData
	{
		public String getNickName() {
			return NickName;
		}
		public void setNickName(String nickName) {
			NickName = nickName;
		}
		/**
		 * Stays null until setNickName is called, and no validation happens here.
		 */
		private String NickName;
	}

}
