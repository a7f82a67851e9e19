/*
 * Holds the result of a third-party bind request: a nested static data holder with two flags, a
 * message, a token and a user model, all set and read through plain accessors with no checks.
 */
package com.solvator.followme.httpprotocol.response.login;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.user.UserModel;

public class ThirdpartBindResponse extends ResponseDataType {

	private ThirdpartBindResponseData Data;

	public ThirdpartBindResponseData getData() {
		return Data;
	}

	public void setData(ThirdpartBindResponseData data) {
		Data = data;
	}

	/**
	 * Static nested, so it can be built on its own; boolean fields default to false and reference
	 * fields to null until set.
	 */
	public static class ThirdpartBindResponseData {
		/**
		 * 是否绑定成功
		 */
		private boolean IsSccess;

		/**
		 * 之前是否关联第三方
		 */
		private boolean IsAssociatedOpenPlateform;

		private String Message;
		
		private String Token;
		
		private UserModel User;

		public boolean isSccess() {
			return IsSccess;
		}

		public void setSccess(boolean isSccess) {
			IsSccess = isSccess;
		}

		/**
		 * Reports the earlier association noted on the field, which is separate from whether this
		 * bind succeeded.
		 */
		public boolean isAssociatedOpenPlateform() {
			return IsAssociatedOpenPlateform;
		}

		public void setAssociatedOpenPlateform(boolean isAssociatedOpenPlateform) {
			IsAssociatedOpenPlateform = isAssociatedOpenPlateform;
		}

		public String getMessage() {
			return Message;
		}

		public void setMessage(String message) {
			Message = message;
		}

		public String getToken() {
			return Token;
		}

		public void setToken(String token) {
			Token = token;
		}

		public UserModel getUser() {
			return User;
		}

		public void setUser(UserModel user) {
			User = user;
		}
	}
}
