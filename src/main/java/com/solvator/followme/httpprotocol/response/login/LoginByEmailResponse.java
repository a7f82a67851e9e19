/*
 * Carries a login-by-email result as a response object whose payload is one nested holder of a
 * token, a user model and a boolean flag. Each is read and written only through plain accessors,
 * with no checks.
 */
package com.solvator.followme.httpprotocol.response.login;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.user.UserModel;

public class LoginByEmailResponse extends ResponseDataType{

	private LoginByEmailResponseData Data;

	public LoginByEmailResponseData getData() {
		return Data;
	}

	public void setData(LoginByEmailResponseData data) {
		Data = data;
	}

	/**
	 * Static nested, so it can be created without an outer LoginByEmailResponse instance.
	 */
	public static class LoginByEmailResponseData{
		private boolean IsAssociatedOpenPlateform;
		
		private String Token;
		
		private UserModel User;

		
		public String getToken() {
			return Token;
		}

		public boolean isAssociatedOpenPlateform() {
			return IsAssociatedOpenPlateform;
		}

		public void setIsAssociatedOpenPlateform(boolean isAssociatedOpenPlateform) {
			IsAssociatedOpenPlateform = isAssociatedOpenPlateform;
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
