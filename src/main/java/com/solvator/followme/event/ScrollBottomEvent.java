package com.solvator.followme.event;

/**
 * 滚到底部
 *
 */
public class ScrollBottomEvent {
}
