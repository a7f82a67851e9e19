/*
 * Carries three boolean flags (attentionHe, attentionMe and blocked), read through is-prefixed
 * getters. As primitives they default to false, so an unset flag looks the same as an explicit
 * false.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class AttentionResponse {
    private boolean attentionHe;
    private boolean attentionMe;
    private boolean blocked;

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

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }
}
