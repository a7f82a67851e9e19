package com.solvator.followme.httpprotocol.request.chatroom;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class AttentionChatRoomRequestDataType extends RequestDataType {

	private AttentionChatRoomRequestData RequestData;

	public AttentionChatRoomRequestData getRequestData() {
		return RequestData;
	}

	public void setRequestData(AttentionChatRoomRequestData requestData) {
		RequestData = requestData;
	}

	public static class AttentionChatRoomRequestData {

		private String roomId;

		public String getRoomId() {
			return roomId;
		}

		public void setRoomId(String roomId) {
			this.roomId = roomId;
		}
	}
}
