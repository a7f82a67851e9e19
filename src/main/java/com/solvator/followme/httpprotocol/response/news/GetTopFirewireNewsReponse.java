/*
 * Wraps a list of news models behind the shared ResponseDataType fields; setData keeps the given
 * reference, and getData returns null until it is called.
 */
package com.solvator.followme.httpprotocol.response.news;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.news.FirewireNewsModel;

import java.util.List;

public class GetTopFirewireNewsReponse extends ResponseDataType{
    private List<FirewireNewsModel> Data;

    public List<FirewireNewsModel> getData() {
        return Data;
    }

    public void setData(List<FirewireNewsModel> data) {
        Data = data;
    }
}
