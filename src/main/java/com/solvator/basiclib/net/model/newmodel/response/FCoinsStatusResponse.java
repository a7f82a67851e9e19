/*
 * Holds a list of entries, each an int status with a double bonus, plus an image string, a
 * mainLink string and an image width and height as ints. All values pass through plain getters and
 * setters with no checks, so the list may be null and the width and height start at 0.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class FCoinsStatusResponse {
    private List<ListBean> list;
    private String image;
    private String mainLink;
    /**
     * Width and height are separate ints; a caller computing an aspect ratio from them must guard
     * against a height of 0.
     */
    private int imageWidth;
    private int imageHeight;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMainLink() {
        return mainLink;
    }

    public void setMainLink(String mainLink) {
        this.mainLink = mainLink;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public static class ListBean {
        private int status;
        private double bonus;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getBonus() {
            return bonus;
        }

        public void setBonus(double bonus) {
            this.bonus = bonus;
        }
    }
}
