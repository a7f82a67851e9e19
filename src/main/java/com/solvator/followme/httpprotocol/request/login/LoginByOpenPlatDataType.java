/*
 * Request wrapper for logging in with an OAuth2 access token and open ID, carrying one
 * LoginByOpenPlatData payload that is set through setRequestData. Alongside the token and open ID,
 * the payload holds the OAuth2 type, platform and device ID, plus profile details such as
 * nickname, avatar URL, gender, city, province and year. Every field is a plain holder with no
 * checks: string fields start as null and OAuth2Type starts at 0.
 */
package com.solvator.followme.httpprotocol.request.login;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class LoginByOpenPlatDataType extends RequestDataType
{
	private LoginByOpenPlatData RequestData;

	public LoginByOpenPlatData getRequestData() {
		return RequestData;
	}

	public void setRequestData(LoginByOpenPlatData requestData) {
		RequestData = requestData;
	}

	public static class LoginByOpenPlatData
	{
		public String getAccessToken() {
			return AccessToken;
		}

		public void setAccessToken(String accessToken) {
			AccessToken = accessToken;
		}

		public String getAvataUrl() {
			return AvataUrl;
		}

		public void setAvataUrl(String avataUrl) {
			AvataUrl = avataUrl;
		}

		public String getCity() {
			return City;
		}

		public void setCity(String city) {
			City = city;
		}

		public String getDeviceID() {
			return DeviceID;
		}

		public void setDeviceID(String deviceID) {
			DeviceID = deviceID;
		}

		public String getGender() {
			return Gender;
		}

		public void setGender(String gender) {
			Gender = gender;
		}

		public String getNickName() {
			return NickName;
		}

		public void setNickName(String nickName) {
			NickName = nickName;
		}

		public int getOAuth2Type() {
			return OAuth2Type;
		}

		public void setOAuth2Type(int oAuth2Type) {
			OAuth2Type = oAuth2Type;
		}

		public String getOpenId() {
			return OpenId;
		}

		public void setOpenId(String openId) {
			OpenId = openId;
		}

		public String getPlatform() {
			return Platform;
		}

		public void setPlatform(String platform) {
			Platform = platform;
		}

		private String AccessToken;
		private String AvataUrl;
		private String City;
		/**
		 * DeviceID and Platform are public, so they can be assigned directly as well as through
		 * their setters, and both routes write the same field.
		 */
		public String DeviceID;
		private String Gender;
		private String NickName;
		/**
		 * Plain int with no range check, so any value that is set is stored as is.
		 */
		private int OAuth2Type;
		private String OpenId;
		public String Platform;
		private String Province;
		private String Year;
		public String getProvince() {
			return Province;
		}

		public void setProvince(String province) {
			Province = province;
		}

		public String getYear() {
			return Year;
		}

		public void setYear(String year) {
			Year = year;
		}

	}
	
}
