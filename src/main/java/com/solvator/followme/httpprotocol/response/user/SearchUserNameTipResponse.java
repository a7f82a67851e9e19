/*
 * Wraps a list of plain strings as Data; the list reference is stored and returned unchanged, with
 * no filtering or copying.
 */
package com.solvator.followme.httpprotocol.response.user;

import com.solvator.followme.httpprotocol.response.ResponseDataType;

import java.util.List;

public class SearchUserNameTipResponse extends ResponseDataType {

    private List<String> Data;

    public List<String> getData() {
        return Data;
    }

    public void setData(List<String> data) {
        Data = data;
    }
}
