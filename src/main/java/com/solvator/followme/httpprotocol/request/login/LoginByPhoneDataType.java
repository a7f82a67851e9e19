/*
 * Request wrapper for phone login, built only through a constructor that takes the
 * LoginByPhoneData payload, with a version number kept alongside it. The payload carries the phone
 * number, password and device ID. These are filled either by its three-argument constructor or by
 * setters on an empty instance.
 */
package com.solvator.followme.httpprotocol.request.login;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class LoginByPhoneDataType extends RequestDataType
{
	private LoginByPhoneData RequestData;
	
	/**
	 * Defaults to 0 until setVersion is called.
	 */
	private int version;

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public LoginByPhoneDataType(LoginByPhoneData data) {
		RequestData = data;
	}

	public LoginByPhoneData getRequestData() {
		return RequestData;
	}

	public void setRequestData(LoginByPhoneData requestData) {
		RequestData = requestData;
	}

	public static class LoginByPhoneData
	{
		public LoginByPhoneData() {
		}
		
		/**
		 * Order is phone number, password, device ID. All three are strings, so a swapped argument
		 * still compiles.
		 */
		public LoginByPhoneData(String phonenumber, String password,
				String deviceid) {
			this.PhoneNumber = phonenumber;
			this.Password = password;
			this.DeviceID = deviceid;
		}

		public String getDeviceID() {
			return DeviceID;
		}

		public void setDeviceID(String deviceID) {
			DeviceID = deviceID;
		}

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

		private String PhoneNumber;
		private String Password;
		private String DeviceID;

	}
	
}
