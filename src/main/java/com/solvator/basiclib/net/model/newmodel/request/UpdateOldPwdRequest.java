/*
 * Holds an old and a new password string with no token field, stored as given and never compared
 * with each other.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class UpdateOldPwdRequest {
    private String oldpwd;
    private String newpwd;

    public String getOldpwd() {
        return oldpwd;
    }

    public void setOldpwd(String oldpwd) {
        this.oldpwd = oldpwd;
    }

    public String getNewpwd() {
        return newpwd;
    }

    public void setNewpwd(String newpwd) {
        this.newpwd = newpwd;
    }
}
