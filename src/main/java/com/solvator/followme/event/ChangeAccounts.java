package com.solvator.followme.event;

/**
 * 切换账户
 *
 */
public class ChangeAccounts {
}
