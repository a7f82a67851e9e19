package com.solvator.followme.httpprotocol.request.news;

/**
 * 新闻列表 请求实体类: one page of a news category, sent as it is to the post list.
 */
public class NewsDataType
{
	private int	PageIndex;

	private int	PageSize;

	private int	CategoryId;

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

	public int getCategoryId() {
		return CategoryId;
	}

	public void setCategoryId(int categoryId) {
		CategoryId = categoryId;
	}
}
