package com.solvator.basiclib.net.model.socketmodel;

/**
 * 报价/信号 WebSocket 推送的消息类型, read from the "type" of a WebSocketResponse.
 */
public enum MessageType {
    /**
     * 报价
     */
    MessageType_Quote(1),
    /**
     * 交易信号
     */
    MessageType_Signal(2),
    /**
     * 状态
     */
    MessageType_Status(3);

    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
