/*
 * Generic response whose Data holds one page of Parcelable items with its paging counts in
 * CommonListResponseData. T fixes the item type.
 */
package com.solvator.followme.httpprotocol.response;

import android.os.Parcelable;

public class CommonListResponse<T extends Parcelable> extends ResponseDataType {

    private CommonListResponseData<T> Data;

    public CommonListResponse() {
    }


    public CommonListResponseData<T> getData() {
        return Data;
    }

    public void setData(CommonListResponseData<T> Data) {
        this.Data = Data;
    }

}
