package com.solvator.basiclib.net.model.socketmodel;

/**
 * 报价/信号 WebSocket 请求的动作类型, sent as the "type" of a WebSocketRequest.
 */
public enum ActionType {
    /**
     * 激活/暂停/取消 实时报价
     */
    ACTION_TYPE_QUOTE_ACTIVE(1),
    ACTION_TYPE_QUOTE_PAUSE(2),
    ACTION_TYPE_QUOTE_DELETE(3),
    /**
     * 激活/暂停/取消 信号推送
     */
    ACTION_TYPE_SIGNAL_ACTIVE(4),
    ACTION_TYPE_SIGNAL_PAUSE(5),
    ACTION_TYPE_SIGNAL_DELETE(6),
    /**
     * 订阅持仓符号 / 自选符号, data holds the symbol list
     */
    ACTION_TYPE_QUOTE_SYMBOL_POSITION(7),
    ACTION_TYPE_QUOTE_SYMBOL_PRIORITY(8),
    /**
     * 拨入/删除 模拟盘报价, sent without identity
     */
    ACTION_TYPE_QUOTE_DEMO_ACTIVE(9),
    ACTION_TYPE_QUOTE_DEMO_DELETE(10),
    /**
     * 状态检查, data holds the tracked accounts
     */
    ACTION_TYPE_STATUS_CHECK(11);

    private final int value;

    ActionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
