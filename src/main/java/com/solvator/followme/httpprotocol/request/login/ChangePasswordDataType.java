/*
 * Request wrapper that extends RequestDataType and carries one ChangePasswordData payload holding
 * the original password, the phone number, the new password and a verification code. Callers fill
 * the payload through its setters and attach it with setRequestData. No field is checked here, and
 * each stays null until its setter runs.
 */
package com.solvator.followme.httpprotocol.request.login;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class ChangePasswordDataType extends RequestDataType
{
	/**
	 * Null until setRequestData is called, because no constructor fills it.
	 */
	private ChangePasswordData RequestData;

	public ChangePasswordData getRequestData() {
		return RequestData;
	}

	public void setRequestData(ChangePasswordData requestData) {
		RequestData = requestData;
	}

	public static class ChangePasswordData
	{
		private String OriginPassword;

		public String getOriginPassword() {
			return OriginPassword;
		}

		public void setOriginPassword(String originPassword) {
			OriginPassword = originPassword;
		}

		public String getPhoneNumber() {
			return PhoneNumber;
		}

		public void setPhoneNumber(String phoneNumber) {
			PhoneNumber = phoneNumber;
		}

		public String getUpatePassword() {
			return UpatePassword;
		}

		public void setUpatePassword(String upatePassword) {
			UpatePassword = upatePassword;
		}

		private String PhoneNumber;
		private String UpatePassword;

		public String getVerifyCode() {
			return VerifyCode;
		}

		public void setVerifyCode(String verifyCode) {
			VerifyCode = verifyCode;
		}

		private String VerifyCode;
	}
	
}
