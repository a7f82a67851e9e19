/*
 * Returns a flat list of user models with no paging fields; the list is held and handed back by
 * reference and is null until set.
 */
package com.solvator.followme.httpprotocol.response.microBlog;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.user.UserModel;

import java.util.List;

public class GetAttentionUserByKeyResponse extends ResponseDataType {
	private List<UserModel> Data;

	/**
	 * @return the data
	 */
	public List<UserModel> getData() {
		return Data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(List<UserModel> data) {
		Data = data;
	}
}
