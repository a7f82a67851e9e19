/*
 * Holds a registration lookup result that Gson binds to explicit JSON keys, so renaming the Java
 * fields leaves the wire format unchanged.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

public class RegisterInfoResponse {

    /**
     * Only nation is marked nullable; the boolean and int fields fall back to false and 0 when a
     * key is missing.
     */
    @SerializedName("nation")
    @Nullable
    private String nation;
    @SerializedName("isRegisterMail")
    private boolean isRegisterMail;
    @SerializedName("isRegisterPhone")
    private boolean isRegisterPhone;
    @SerializedName("userId")
    private int userId;
    /**
     * The key is spelled isWhileList exactly; JSON using any other spelling leaves this flag
     * false.
     */
    @SerializedName("isWhileList")
    private boolean isWhileList;

    
    @Nullable
    public String getNation() {
        return nation;
    }

    public boolean isRegisterMail() {
        return isRegisterMail;
    }

    public boolean isRegisterPhone() {
        return isRegisterPhone;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isWhileList() {
        return isWhileList;
    }

    public void setNation(@Nullable String nation) {
        this.nation = nation;
    }

    public void setRegisterMail(boolean registerMail) {
        isRegisterMail = registerMail;
    }

    public void setRegisterPhone(boolean registerPhone) {
        isRegisterPhone = registerPhone;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWhileList(boolean whileList) {
        isWhileList = whileList;
    }


}
