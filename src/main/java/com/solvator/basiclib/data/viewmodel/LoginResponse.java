/*
 * Holds a login reply: the user, a ticket string and a newGuide string, each exposed through a
 * getter and a setter.
 */
package com.solvator.basiclib.data.viewmodel;

public class LoginResponse {
    private String newGuide;
    /**
     * The same UserModel type that LoginMsgSharePre stores as JSON.
     */
    private UserModel user;
    private String ticket;


    public String getNewGuide() {
        return newGuide;
    }

    public void setNewGuide(String newGuide) {
        this.newGuide = newGuide;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }
}
