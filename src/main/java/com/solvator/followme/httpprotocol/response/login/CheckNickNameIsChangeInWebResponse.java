package com.solvator.followme.httpprotocol.response.login;

import com.solvator.followme.httpprotocol.response.ResponseDataType;

/**
 * Data is null until setData is called, so readers must allow for a missing value.
 */
public class CheckNickNameIsChangeInWebResponse extends ResponseDataType {

	private String Data;

	/**
	 * @return the data
	 */
	public String getData() {
		return Data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(String data) {
		Data = data;
	}


}
