/*
 * Groups chat rooms into three lists named All, Self and MyAttention. Each list is stored and
 * returned as the same object, with no copy made.
 */
package com.solvator.followme.model.chatroom;

import java.util.List;

public class ChatRoomModel {
    private List<ChatRoom> All;
    private List<ChatRoom> Self;
    private List<ChatRoom> MyAttention;

    public List<ChatRoom> getAll() {
        return All;
    }

    public void setAll(List<ChatRoom> all) {
        All = all;
    }

    public List<ChatRoom> getSelf() {
        return Self;
    }

    public void setSelf(List<ChatRoom> self) {
        Self = self;
    }

    public List<ChatRoom> getMyAttention() {
        return MyAttention;
    }

    public void setMyAttention(List<ChatRoom> myAttention) {
        MyAttention = myAttention;
    }

    @Override
    public String toString() {
        // A null list prints as "null". Elements print with Object's default text, because
        // ChatRoom does not override toString.
        return "ChatRoomModel{" +
                "All=" + All +
                ", Self=" + Self +
                ", MyAttention=" + MyAttention +
                '}';
    }
}
