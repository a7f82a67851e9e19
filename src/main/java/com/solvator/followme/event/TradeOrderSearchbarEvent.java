/*
 * Event that carries an int type, set in the constructor and read-only afterwards.
 */
package com.solvator.followme.event;

/**
 * 当前页查询入口
 *
 */
public class TradeOrderSearchbarEvent {
    private int type;

    public TradeOrderSearchbarEvent(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
