/*
 * Request wrapper whose PhoneVerificationData payload carries a phone number and a country code, a
 * token and an image code, and a flag that marks whether the request is for registration. The
 * payload is attached through setRequestData, and every field is a plain holder with no checks.
 */
package com.solvator.followme.httpprotocol.request.login;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class PhoneVerificationDataType extends RequestDataType
{

	private PhoneVerificationData RequestData;

	public PhoneVerificationData getRequestData() {
		return RequestData;
	}

	public void setRequestData(PhoneVerificationData requestData) {
		RequestData = requestData;
	}

	public static class PhoneVerificationData
	{
		
		/**
		 * Defaults to false, so a payload counts as not for registration unless
		 * setIsForRegister(true) is called. Its getter is named isForRegister, not
		 * getIsForRegister.
		 */
		private boolean IsForRegister;
		public String getPhoneNumber() {
			return PhoneNumber;
		}
		public void setPhoneNumber(String phoneNumber) {
			PhoneNumber = phoneNumber;
		}
		private String PhoneNumber;
		private String CountryCode;
		
		private String Token;
		private String ImageCode;
		
		public String getToken() {
			return Token;
		}
		public void setToken(String token) {
			Token = token;
		}
		public String getImageCode() {
			return ImageCode;
		}
		public void setImageCode(String imageCode) {
			ImageCode = imageCode;
		}
		public String getCountryCode() {
			return CountryCode;
		}
		public void setCountryCode(String countryCode) {
			CountryCode = countryCode;
		}
		public boolean isForRegister() {
			return IsForRegister;
		}
		public void setIsForRegister(boolean b) {
			IsForRegister = b;
		}
	}

}
