/*
 * Returns one long blog entry as a static nested holder of text fields (intro, title, image, body)
 * plus an id and a status, with no formatting or validation on the way in or out.
 */
package com.solvator.followme.httpprotocol.response.microBlog;

import com.solvator.followme.httpprotocol.response.ResponseDataType;

public class GetLongBlogByIDResponse extends ResponseDataType{

	private GetLongBlogByIDData Data;

	public GetLongBlogByIDData getData() {
		return Data;
	}

	public void setData(GetLongBlogByIDData data) {
		Data = data;
	}

	public static class GetLongBlogByIDData{

		
		/**
		 * Each string stays null until its setter runs.
		 */
		private String BlogIntro;
		private String BlogTitle;
		private String BlogImg;
		private String BlogBody;
		/**
		 * Id and ModelStatus are boxed Integers, so they can be null, and assigning them to an int
		 * then throws NullPointerException.
		 */
		private Integer Id;
		private Integer ModelStatus;
		public String getBlogIntro() {
			return BlogIntro;
		}
		public void setBlogIntro(String blogIntro) {
			BlogIntro = blogIntro;
		}
		public String getBlogTitle() {
			return BlogTitle;
		}
		public void setBlogTitle(String blogTitle) {
			BlogTitle = blogTitle;
		}
		public String getBlogImg() {
			return BlogImg;
		}
		public void setBlogImg(String blogImg) {
			BlogImg = blogImg;
		}
		public String getBlogBody() {
			return BlogBody;
		}
		public void setBlogBody(String blogBody) {
			BlogBody = blogBody;
		}
		public Integer getId() {
			return Id;
		}
		public void setId(Integer id) {
			Id = id;
		}
		public Integer getModelStatus() {
			return ModelStatus;
		}
		public void setModelStatus(Integer modelStatus) {
			ModelStatus = modelStatus;
		}

		
		
	}

}
