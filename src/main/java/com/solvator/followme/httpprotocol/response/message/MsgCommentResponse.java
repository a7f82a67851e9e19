/*
 * Returns one page of comment and reply models. A nested static holder pairs the page position and
 * size, the page and row totals, and the item list, and the outer response exposes it through
 * getData.
 */
package com.solvator.followme.httpprotocol.response.message;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.microBlog.MsgBlogCommentModel;

import java.util.List;

/**
 * @Description:获取评论和回复的返回消息
 */
public class MsgCommentResponse extends ResponseDataType {
	private MsgCommentResponseData Data;

	public MsgCommentResponseData getData() {
		return Data;
	}

	public void setData(MsgCommentResponseData data) {
		this.Data = data;
	}

	/**
	 * None of the four counts is computed or cross-checked here; each int stays 0 until set.
	 */
	public static class MsgCommentResponseData {
		private int PageIndex;
		private int PageSize;
		private int TotalPages;
		private int RowCount;
		/**
		 * Has no access modifier, so code in the same package can read or replace the list without
		 * the accessors.
		 */
		List<MsgBlogCommentModel> Items;

		public int getPageIndex() {
			return PageIndex;
		}

		public void setPageIndex(int pageIndex) {
			PageIndex = pageIndex;
		}

		public int getPageSize() {
			return PageSize;
		}

		public void setPageSize(int pageSize) {
			PageSize = pageSize;
		}

		public int getTotalPages() {
			return TotalPages;
		}

		public void setTotalPages(int totalPages) {
			TotalPages = totalPages;
		}

		public int getRowCount() {
			return RowCount;
		}

		public void setRowCount(int rowCount) {
			RowCount = rowCount;
		}

		public List<MsgBlogCommentModel> getItems() {
			return Items;
		}

		public void setItems(List<MsgBlogCommentModel> items) {
			Items = items;
		}
	}
}
