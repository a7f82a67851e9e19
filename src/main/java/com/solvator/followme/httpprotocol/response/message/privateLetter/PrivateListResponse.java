/*
 * Wraps a shared common list data object as the payload instead of a type-specific list, held by
 * reference and null until set.
 */
package com.solvator.followme.httpprotocol.response.message.privateLetter;

import com.solvator.followme.httpprotocol.response.CommonListResponseData;
import com.solvator.followme.httpprotocol.response.ResponseDataType;

public class PrivateListResponse extends ResponseDataType{

	private CommonListResponseData Data;

	public CommonListResponseData getData() {
		return Data;
	}

	public void setData(CommonListResponseData data) {
		Data = data;
	}
	
}
