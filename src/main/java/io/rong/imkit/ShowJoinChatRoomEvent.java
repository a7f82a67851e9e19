/*
 * Carries a notification message text posted through the event bus.
 */
package io.rong.imkit;

public class ShowJoinChatRoomEvent {

    public final String message;

    public ShowJoinChatRoomEvent(String message) {
        this.message = message;
    }
}
