/*
 * Holds three independent boolean flags, attentionHe, attentionMe and fmBlockedHim, each with its
 * own getter and setter.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class RelationOfUserResponse {
    /**
     * All three flags default to false, so an unset flag reads the same as an explicit false.
     */
    private boolean attentionHe;
    private boolean attentionMe;
    private boolean fmBlockedHim;

    public boolean isAttentionHe() {
        return attentionHe;
    }

    public void setAttentionHe(boolean attentionHe) {
        this.attentionHe = attentionHe;
    }

    public boolean isAttentionMe() {
        return attentionMe;
    }

    public void setAttentionMe(boolean attentionMe) {
        this.attentionMe = attentionMe;
    }

    public boolean isFmBlockedHim() {
        return fmBlockedHim;
    }

    public void setFmBlockedHim(boolean fmBlockedHim) {
        this.fmBlockedHim = fmBlockedHim;
    }
}
