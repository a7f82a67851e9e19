/*
 * Pairs an integer code with one news detail model and does not extend ResponseDataType, so it
 * carries only these two fields.
 */
package com.solvator.followme.httpprotocol.response.news;

import com.solvator.followme.model.message.NewsDetailModel;

public class NewsDetailReponse {

    private int code;

    private NewsDetailModel data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(NewsDetailModel data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public NewsDetailModel getData() {
        return data;
    }

}
