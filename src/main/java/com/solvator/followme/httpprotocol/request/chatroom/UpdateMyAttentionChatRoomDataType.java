package com.solvator.followme.httpprotocol.request.chatroom;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class UpdateMyAttentionChatRoomDataType extends RequestDataType {

	private UpdateMyAttentionChatRoomData RequestData;

	public UpdateMyAttentionChatRoomData getRequestData() {
		return RequestData;
	}

	public void setRequestData(UpdateMyAttentionChatRoomData requestData) {
		RequestData = requestData;
	}

	public static class UpdateMyAttentionChatRoomData {

		private String roomId;

		public String getRoomId() {
			return roomId;
		}

		public void setRoomId(String roomId) {
			this.roomId = roomId;
		}
	}
}
