/*
 * Event for failed authorization, with an optional message in a public field.
 */
package com.solvator.followme.event;

/**
 * 授权失败
 *
 */
public class UnauthorizeEvent {

    public String message;

}
