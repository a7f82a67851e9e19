/*
 * Carries a list of private letter models as the payload, stored and returned by reference, and
 * null until setData is called.
 */
package com.solvator.followme.httpprotocol.response.message.privateLetter;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.message.PrivateLetterModel;

import java.util.List;

public class PrivateListNewResponse extends ResponseDataType{

	private List<PrivateLetterModel> Data;

	public List<PrivateLetterModel> getData() {
		return Data;
	}

	public void setData(List<PrivateLetterModel> data) {
		Data = data;
	}
	
}
