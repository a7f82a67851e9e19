/*
 * Paging request for banners. The no-argument constructor leaves pageIndex, pageSize and position
 * all 0; the three-argument one sets them in that order, so new BannerRequest(1, 10, 2) gives page
 * 1, size 10 and position 2.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class BannerRequest {
    private int pageIndex;
    private int pageSize;
    private int position;

    public BannerRequest() {
    }

    public BannerRequest(int pageIndex, int pageSize, int position) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.position = position;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
