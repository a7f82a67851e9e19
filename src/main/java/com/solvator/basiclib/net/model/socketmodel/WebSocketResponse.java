package com.solvator.basiclib.net.model.socketmodel;

import com.google.gson.JsonElement;

/**
 * 报价/信号 WebSocket 推送结构: type (see MessageType) and the message data, kept as raw json so
 * it can be parsed again into the model of its type.
 */
public class WebSocketResponse {

    private int type;

    private JsonElement data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }
}
