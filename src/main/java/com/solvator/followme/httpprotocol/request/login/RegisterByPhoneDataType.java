/*
 * Request wrapper for phone registration whose RegisterByPhoneData payload holds the country code,
 * device ID, password, phone number and verification code, each read and written through
 * accessors. Every field is a string with no checks and stays null until its setter runs. The
 * wrapper's RequestData is likewise null until setRequestData is called.
 */
package com.solvator.followme.httpprotocol.request.login;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class RegisterByPhoneDataType extends RequestDataType
{
	private RegisterByPhoneData RequestData;
	
	public RegisterByPhoneData getRequestData() {
		return RequestData;
	}

	public void setRequestData(RegisterByPhoneData requestData) {
		RequestData = requestData;
	}

	public static class RegisterByPhoneData
	{
		public String getCountryCode() {
			return CountryCode;
		}

		public void setCountryCode(String countryCode) {
			CountryCode = countryCode;
		}

		private String CountryCode;
		
		public String getDeviceID() {
			return DeviceID;
		}

		public void setDeviceID(String deviceID) {
			DeviceID = deviceID;
		}

		private String DeviceID;

		public String getPassword() {
			return Password;
		}

		public void setPassword(String password) {
			Password = password;
		}

		public String getPhoneNumber() {
			return PhoneNumber;
		}

		public void setPhoneNumber(String phoneNumber) {
			PhoneNumber = phoneNumber;
		}

		/**
		 * Password travels in the same payload as the verification code, and neither is checked
		 * here.
		 */
		private String Password;
		private String PhoneNumber;

		public String getVerifyCode() {
			return VerifyCode;
		}

		public void setVerifyCode(String verifyCode) {
			VerifyCode = verifyCode;
		}
		private String ImageCode;
		
		private String Token;
		private String VerifyCode;
		
	}
	
}
