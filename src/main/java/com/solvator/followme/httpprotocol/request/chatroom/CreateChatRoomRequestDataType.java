/*
 * Request envelope that attaches a room name and introduction, held in a nested payload, to the
 * base request fields through setRequestData.
 */
package com.solvator.followme.httpprotocol.request.chatroom;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class CreateChatRoomRequestDataType extends RequestDataType {

	private CreateChatRoomRequestData RequestData;

	public CreateChatRoomRequestData getRequestData() {
		return RequestData;
	}

	public void setRequestData(CreateChatRoomRequestData requestData) {
		RequestData = requestData;
	}

	/**
	 * Both strings are stored exactly as given; null or empty values are not checked here.
	 */
	public static class CreateChatRoomRequestData {

		private String roomIntro;
		private String roomName;

		public String getRoomIntro() {
			return roomIntro;
		}

		public String getRoomName() {
			return roomName;
		}

		public void setRoomIntro(String roomIntro) {
			this.roomIntro = roomIntro;
		}

		public void setRoomName(String roomName) {
			this.roomName = roomName;
		}
	}
}
