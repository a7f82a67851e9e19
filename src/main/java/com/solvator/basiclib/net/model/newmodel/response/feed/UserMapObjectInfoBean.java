/*
 * Holds one flag, IsLikesed, which reads false until set; its accessors expose the bean property
 * likesed.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

public class UserMapObjectInfoBean {
    private boolean IsLikesed;

    public boolean isLikesed() {
        return IsLikesed;
    }

    public void setLikesed(boolean IsLikesed) {
        this.IsLikesed = IsLikesed;
    }
}
