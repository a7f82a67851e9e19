/*
 * Wraps one boolean result as Data; when unset it reads false, which cannot be told apart from an
 * explicit false.
 */
package com.solvator.followme.httpprotocol.response.user;

import com.solvator.followme.httpprotocol.response.ResponseDataType;

public class AttentionUserResponse extends ResponseDataType {

    private boolean Data;

    public boolean isData() {
        return Data;
    }

    public void setData(boolean Data) {
        this.Data = Data;
    }
}
