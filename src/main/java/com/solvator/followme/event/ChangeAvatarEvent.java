package com.solvator.followme.event;

/**
 * 修改头像事件
 */
public class ChangeAvatarEvent {
}
