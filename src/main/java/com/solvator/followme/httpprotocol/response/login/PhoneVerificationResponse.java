/*
 * Wraps a phone verification outcome, a success flag and a result message, in a nested data holder
 * reached through getData.
 */
package com.solvator.followme.httpprotocol.response.login;

import com.solvator.followme.httpprotocol.response.ResponseDataType;

public class PhoneVerificationResponse extends ResponseDataType {

	private PhoneVerificationResponseData Data;
	
	/**
	 * Declared as an inner, non-static class, so each instance needs an enclosing
	 * PhoneVerificationResponse to be created.
	 */
	public class PhoneVerificationResponseData{
		private boolean IsSuccess;
		private String ResultMessage;
		public boolean isSuccess() {
			return IsSuccess;
		}
		public void setIsSuccess(boolean isSuccess) {
			IsSuccess = isSuccess;
		}
		public String getResultMessage() {
			return ResultMessage;
		}
		public void setResultMessage(String resultMessage) {
			ResultMessage = resultMessage;
		}
		
	}

	public PhoneVerificationResponseData getData() {
		return Data;
	}

	public void setData(PhoneVerificationResponseData data) {
		Data = data;
	}

	
	
}
