/*
 * Pairs an unread count and a category or entrance code with the last system message of that
 * group.
 */
package com.solvator.basiclib.net.model.newmodel.response.im;

public class UnreadMessageResponse {

    /**
     * Fields are public as well as having accessors, so code can bypass the setters.
     */
    public SystemMessageResponse lastMsg;
    public int CategoryOrEntrance;
    public int Unread;

    public int getCategoryOrEntrance() {
        return CategoryOrEntrance;
    }

    public SystemMessageResponse getLastMsg() {
        return lastMsg;
    }

    public int getUnread() {
        return Unread;
    }

    public void setCategoryOrEntrance(int categoryOrEntrance) {
        CategoryOrEntrance = categoryOrEntrance;
    }

    public void setLastMsg(SystemMessageResponse lastMsg) {
        this.lastMsg = lastMsg;
    }

    public void setUnread(int unread) {
        Unread = unread;
    }
}
