/*
 * Holds three yes-or-no results of a code check as plain flags, each read through an isIs-prefixed
 * getter and written through a matching setter.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class VerifyCodeResponse {
    /**
     * Each flag reads false until its setter runs, so a value that was never set looks the same as
     * one set to false.
     */
    private boolean isExist;
    private boolean isOk;
    private boolean isShowVoice;

    public boolean isIsExist() {
        return isExist;
    }

    public boolean isIsOk() {
        return isOk;
    }

    public boolean isIsShowVoice() {
        return isShowVoice;
    }

    public void setIsExist(boolean isExist) {
        this.isExist = isExist;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }

    public void setIsShowVoice(boolean isShowVoice) {
        this.isShowVoice = isShowVoice;
    }

}
