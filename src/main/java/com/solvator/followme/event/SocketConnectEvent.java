package com.solvator.followme.event;

/**
 * Socket连接后通知事件
 *
 */
public class SocketConnectEvent {

}
