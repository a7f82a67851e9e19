/*
 * Holds one page of order results: paging counters and a list of TraderOrderItem. It parcels the
 * four counters and then the list, delegating each element to TraderOrderItem.writeToParcel, and
 * rebuilds the list through TraderOrderItem.CREATOR. No method checks that the counters agree with
 * the list size.
 */
package com.solvator.followme.model.trader;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.followme.model.FollowMeModel;

import java.util.List;

public class TraderOrderModel extends FollowMeModel implements Parcelable {

    private int                   PageSize;
    private int                   PageIndex;
    private int                   RowCount;
    private int                   TotalPages;
    /**
     * May be null; the parcel round trip keeps null as null.
     */
    private List<TraderOrderItem> Items;

    public TraderOrderModel() {
    }

    public int getPageSize() {
        return PageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getRowCount() {
        return RowCount;
    }

    public int getTotalPages() {
        return TotalPages;
    }

    public List<TraderOrderItem> getItems() {
        return Items;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setRowCount(int RowCount) {
        this.RowCount = RowCount;
    }

    public void setTotalPages(int TotalPages) {
        this.TotalPages = TotalPages;
    }

    public void setItems(List<TraderOrderItem> Items) {
        this.Items = Items;
    }

    //========================Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.PageSize);
        dest.writeInt(this.PageIndex);
        dest.writeInt(this.RowCount);
        dest.writeInt(this.TotalPages);
        // writeTypedList writes the element count and then each item through its own
        // writeToParcel. A null list is written as a length of -1.
        dest.writeTypedList(this.Items);
    }

    /**
     * Package-private, reached only through CREATOR. It reads the four ints in the order they were
     * written; createTypedArrayList returns null when the written list was null.
     */
    TraderOrderModel(Parcel in) {
        this.PageSize = in.readInt();
        this.PageIndex = in.readInt();
        this.RowCount = in.readInt();
        this.TotalPages = in.readInt();
        this.Items = in.createTypedArrayList(TraderOrderItem.CREATOR);
    }

    public static final Creator<TraderOrderModel> CREATOR = new Creator<TraderOrderModel>() {
        @Override
        public TraderOrderModel createFromParcel(Parcel source) {
            return new TraderOrderModel(source);
        }

        @Override
        public TraderOrderModel[] newArray(int size) {
            return new TraderOrderModel[size];
        }
    };
}
