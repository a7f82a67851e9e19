/*
 * Holds one page of a list result: the item list and four counters for rows, page size, page index
 * and total pages. The accessors store and return values with no checks. A counter that is never
 * set reads 0, and Items reads null.
 */
package com.solvator.followme.httpprotocol.response;

import android.os.Parcelable;

import java.util.List;

public class CommonListResponseData<T extends Parcelable> {
        private int RowCount;
        private int PageSize;
        private int PageIndex;
        private int TotalPages;
        /**
         * getItems returns this same list reference, so changes made through it show up in this
         * object.
         */
        private List<T> Items;


        public List<T> getItems() {
            return Items;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public int getRowCount() {
            return RowCount;
        }

        public int getTotalPages() {
            return TotalPages;
        }

        public void setItems(List<T> Items) {
            this.Items = Items;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setRowCount(int RowCount) {
            this.RowCount = RowCount;
        }

        public void setTotalPages(int TotalPages) {
            this.TotalPages = TotalPages;
        }


    }
