/*
 * Exposes a single reminder news model as its payload, stored and returned as the same reference
 * with no checks.
 */
package com.solvator.followme.httpprotocol.response.message;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.message.RemindNewsModel;

public class RemindMessageResponse extends ResponseDataType{
	
	private RemindNewsModel Data;

	public RemindNewsModel getData() {
		return Data;
	}

	public void setData(RemindNewsModel data) {
		Data = data;
	}
}
