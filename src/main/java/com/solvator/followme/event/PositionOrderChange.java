/*
 * Event that carries an int position in a public field, set by the constructor.
 */
package com.solvator.followme.event;

/**
 * 更新position order 监听
 *
 */
public class PositionOrderChange {
    public int position;

    public PositionOrderChange(int position) {
        this.position = position;
    }
}
