package com.solvator.basiclib.net.model.newmodel.response;

public class RegionModel {
    private RegionItemBean regionItem;

    public RegionItemBean getRegionItem() {
        return regionItem;
    }

    public void setRegionItem(RegionItemBean regionItem) {
        this.regionItem = regionItem;
    }

    public static class RegionItemBean {
    }
}
