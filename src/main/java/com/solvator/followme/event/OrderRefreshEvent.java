package com.solvator.followme.event;

/**
 *
 *下拉刷新交易平台
 */

public class OrderRefreshEvent {
}
