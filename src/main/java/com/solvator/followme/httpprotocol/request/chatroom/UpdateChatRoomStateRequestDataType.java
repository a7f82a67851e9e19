package com.solvator.followme.httpprotocol.request.chatroom;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class UpdateChatRoomStateRequestDataType extends RequestDataType {

	private UpdateChatRoomStateRequestData RequestData;

	public UpdateChatRoomStateRequestData getRequestData() {
		return RequestData;
	}

	public void setRequestData(UpdateChatRoomStateRequestData requestData) {
		RequestData = requestData;
	}

	public static class UpdateChatRoomStateRequestData {

		private String roomId;
		private String message;
		private String timestamp;

		public String getRoomId() {
			return roomId;
		}

		public void setRoomId(String roomId) {
			this.roomId = roomId;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public String getTimestamp() {
			return timestamp;
		}

		public void setTimestamp(String timestamp) {
			this.timestamp = timestamp;
		}
	}
}
