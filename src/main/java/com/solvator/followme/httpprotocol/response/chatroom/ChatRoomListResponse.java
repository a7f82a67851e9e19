/*
 * Response whose Data holds one ChatRoomModel object rather than a collection. The object is
 * stored and returned by reference.
 */
package com.solvator.followme.httpprotocol.response.chatroom;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.chatroom.ChatRoomModel;

public class ChatRoomListResponse extends ResponseDataType {
    private ChatRoomModel Data;

    public ChatRoomModel getData() {
        return Data;
    }

    public void setData(ChatRoomModel Data) {
        this.Data = Data;
    }
}
