/*
 * Carries a list of contact user models as the whole payload; getData returns the stored list
 * itself, so changes to it are seen by every holder.
 */
package com.solvator.followme.httpprotocol.response.message.privateLetter;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.privateLetter.ContactUserModel;

import java.util.List;

public class PrivateLetterContactResponse extends ResponseDataType{

	private List<ContactUserModel> Data;

	public List<ContactUserModel> getData() {
		return Data;
	}

	public void setData(List<ContactUserModel> data) {
		Data = data;
	}
	
}
