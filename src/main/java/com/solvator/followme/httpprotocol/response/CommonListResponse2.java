/*
 * Generic response whose Data is a plain list of Parcelable items with no paging counts, unlike
 * CommonListResponse.
 */
package com.solvator.followme.httpprotocol.response;

import android.os.Parcelable;

import java.util.List;

/**
 * 直接返回一个列表的data
 */

public class CommonListResponse2<T extends Parcelable> extends ResponseDataType {

    /**
     * Null until setData runs. The setter stores the caller's list reference as given.
     */
    private List<T> Data;
    public CommonListResponse2() {
    }

    public List<T> getData() {
        return Data;
    }

    public void setData(List<T> data) {
        Data = data;
    }
}
