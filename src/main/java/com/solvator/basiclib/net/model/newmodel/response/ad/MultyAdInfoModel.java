/*
 * Carries a batch of ad entries plus one overall width and height, with each entry held as a
 * ResultBean of text links, image data and numeric ids. Values go in only through setters and come
 * out through getters, and nothing here checks, sorts or computes them.
 */
package com.solvator.basiclib.net.model.newmodel.response.ad;

import java.util.List;

public class MultyAdInfoModel {
    /**
     * The outer width and height are kept apart from each entry's ImageWidth and ImageHeight, and
     * no code here derives one from the other.
     */
    private int height;
    /**
     * setResult stores the list exactly as passed, without a copy, so changes made through the
     * caller's reference show through getResult. It stays null until set, so callers must check it
     * before iterating.
     */
    private List<ResultBean> result;
    private int width;

    public int getHeight() {
        return height;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Fields keep leading capitals and each setter takes a parameter of the same name, which is
     * why every setter writes through this to reach its field.
     */
    public static class ResultBean {
        private String AdvertiserName;
        private String Area;
        private String ButtonLink;
        /**
         * Held as an int, so any expiry value must fit the int range, and it reads 0 when unset.
         */
        private int ExpiredTime;
        private int Id;
        private String Image;
        private int ImageHeight;
        private int ImageWidth;
        /**
         * Index and LocationId are only stored, and nothing here sorts the result list by them.
         */
        private int Index;
        private int LocationId;
        private String MainLink;
        private String Style;
        private String Title;
        public String getAdvertiserName() {
            return AdvertiserName;
        }

        public String getArea() {
            return Area;
        }

        public String getButtonLink() {
            return ButtonLink;
        }

        public int getExpiredTime() {
            return ExpiredTime;
        }

        public int getId() {
            return Id;
        }

        public String getImage() {
            return Image;
        }

        public int getImageHeight() {
            return ImageHeight;
        }

        public int getImageWidth() {
            return ImageWidth;
        }

        public int getIndex() {
            return Index;
        }

        public int getLocationId() {
            return LocationId;
        }

        public String getMainLink() {
            return MainLink;
        }

        public String getStyle() {
            return Style;
        }

        public String getTitle() {
            return Title;
        }

        public void setAdvertiserName(String AdvertiserName) {
            this.AdvertiserName = AdvertiserName;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setButtonLink(String ButtonLink) {
            this.ButtonLink = ButtonLink;
        }

        public void setExpiredTime(int ExpiredTime) {
            this.ExpiredTime = ExpiredTime;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public void setImageHeight(int ImageHeight) {
            this.ImageHeight = ImageHeight;
        }

        public void setImageWidth(int ImageWidth) {
            this.ImageWidth = ImageWidth;
        }

        public void setIndex(int Index) {
            this.Index = Index;
        }

        public void setLocationId(int LocationId) {
            this.LocationId = LocationId;
        }

        public void setMainLink(String MainLink) {
            this.MainLink = MainLink;
        }

        public void setStyle(String Style) {
            this.Style = Style;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
