/*
 * Reports three counts, attention, fans and micro blogs, in a static nested holder that the outer
 * response stores and returns through getData and setData.
 */
package com.solvator.followme.httpprotocol.response.microBlog;

import com.solvator.followme.httpprotocol.response.ResponseDataType;

/**
 * 我的用户信息
 */
public class MicroBlogSocialInfoResponse extends ResponseDataType{
	
	private MicroBlogSocialInfo Data;

	public MicroBlogSocialInfo getData() {
		return Data;
	}

	public void setData(MicroBlogSocialInfo data) {
		this.Data = data;
	}

	/**
	 * Counts are plain ints with no bounds check, so a negative value is stored as given, and any
	 * count never set reads as 0, which cannot be told apart from a real zero.
	 */
	public static class MicroBlogSocialInfo{
		private int MyAttentionCount;
		private int MyFansCount;
		private int MyMicroBlogCount;
		
		public int getMyAttentionCount() {
			return MyAttentionCount;
		}
		public void setMyAttentionCount(int myAttentionCount) {
			MyAttentionCount = myAttentionCount;
		}
		public int getMyFansCount() {
			return MyFansCount;
		}
		public void setMyFansCount(int myFansCount) {
			MyFansCount = myFansCount;
		}
		public int getMyMicroBlogCount() {
			return MyMicroBlogCount;
		}
		public void setMyMicroBlogCount(int myMicroBlogCount) {
			MyMicroBlogCount = myMicroBlogCount;
		}
	}
}
