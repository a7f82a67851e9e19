/*
 * Carries a flat ArrayList of micro blog models as its payload, with no paging data, returned by
 * reference and null until set.
 */
package com.solvator.followme.httpprotocol.response.microBlog;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.microBlog.MicroBlogModel;

import java.util.ArrayList;

public class MicroBlogResponse extends ResponseDataType{

	private ArrayList<MicroBlogModel> Data;

	public ArrayList<MicroBlogModel> getData() {
		return Data;
	}

	public void setData(ArrayList<MicroBlogModel> data) {
		Data = data;
	}
	
}
