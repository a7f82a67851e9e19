package com.solvator.followme.httpprotocol.response.login;

import com.solvator.followme.httpprotocol.response.ResponseDataType;

public class SetNickNameResponse extends ResponseDataType {

	private SetNickNameResponseData Data;

	/**
	 * @return the data
	 */
	public SetNickNameResponseData getData() {
		return Data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(SetNickNameResponseData data) {
		Data = data;
	}

	/**
	 * Not static, so it needs an enclosing SetNickNameResponse to be constructed. IsSuccess
	 * defaults to false and ResultMessage to null until set.
	 */
	public class SetNickNameResponseData {
		private boolean IsSuccess;

		private String ResultMessage;

		/**
		 * @return the isSuccess
		 */
		public boolean isSuccess() {
			return IsSuccess;
		}

		/**
		 * @param isSuccess the isSuccess to set
		 */
		public void setIsSuccess(boolean isSuccess) {
			IsSuccess = isSuccess;
		}

		/**
		 * @return the resultMessage
		 */
		public String getResultMessage() {
			return ResultMessage;
		}

		/**
		 * @param resultMessage the resultMessage to set
		 */
		public void setResultMessage(String resultMessage) {
			ResultMessage = resultMessage;
		}
	}
}
