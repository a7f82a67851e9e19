/*
 * Holds a totalCount string together with a tree of static nested types: ItemsBean groups an
 * advertisement bean and a blog bean, and BlogBean in turn nests topic, label, hot and
 * order-dynamic beans. The outer class keeps no list of ItemsBean, and ItemsBean has no fields, so
 * the nested types are reached only by their full names, e.g.
 * SocialRecommendFeedResponse.ItemsBean.BlogBean.TopicsBean.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class SocialRecommendFeedResponse {
    /**
     * Stored as a String, not a number; Integer.parseInt("25") gives 25, while a null value throws
     * NumberFormatException.
     */
    private String totalCount;

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Declares no fields of its own, only static nested types, so an instance carries no data.
     */
    public static class ItemsBean {

        /**
         * Plain holder for an advertisement entry with a link, an id, the image size and URL, a
         * title and an int type.
         */
        public static class PublicServiceAdvBean {
            private String activeLink;
            private int advertisementId;
            /**
             * Both dimensions stay 0 until set; an int ratio such as imageHeight / imageWidth
             * throws ArithmeticException when the width is 0 and truncates otherwise, e.g. 300 /
             * 400 gives 0.
             */
            private int imageHeight;
            private int imageWidth;
            private String imageUrl;
            private String title;
            private int type;

            public String getActiveLink() {
                return activeLink;
            }

            public void setActiveLink(String activeLink) {
                this.activeLink = activeLink;
            }

            public int getAdvertisementId() {
                return advertisementId;
            }

            public void setAdvertisementId(int advertisementId) {
                this.advertisementId = advertisementId;
            }

            public int getImageHeight() {
                return imageHeight;
            }

            public void setImageHeight(int imageHeight) {
                this.imageHeight = imageHeight;
            }

            public int getImageWidth() {
                return imageWidth;
            }

            public void setImageWidth(int imageWidth) {
                this.imageWidth = imageWidth;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        public static class BlogBean {
            /**
             * A String id, unlike the int id in TopicsBean below.
             */
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * BlogBean holds no field of this type; it is a standalone static nested class.
             */
            public static class TopicsBean {
                private int id;
                private String title;
                private String intro;
                /**
                 * Two accessor pairs each cover isFollowed and isOALable, e.g. setIsFollowed(true)
                 * makes both isFollowed() and isIsFollowed() return true.
                 */
                private boolean isFollowed;
                private boolean isOALable;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getIntro() {
                    return intro;
                }

                public void setIntro(String intro) {
                    this.intro = intro;
                }

                public boolean isFollowed() {
                    return isFollowed;
                }

                public void setFollowed(boolean isFollowed) {
                    this.isFollowed = isFollowed;
                }

                public boolean isIsFollowed() {
                    return isFollowed;
                }

                public void setIsFollowed(boolean isFollowed) {
                    this.isFollowed = isFollowed;
                }

                public boolean isOALable() {
                    return isOALable;
                }

                public void setOALable(boolean isOALable) {
                    this.isOALable = isOALable;
                }

                public boolean isIsOALable() {
                    return isOALable;
                }

                public void setIsOALable(boolean isOALable) {
                    this.isOALable = isOALable;
                }
            }

            public static class LabelsBean {
                private String id;
                private String name;
                /**
                 * labelType is an int while id is a String, matching the label bean in
                 * SocialBlogListModel; the two are declared separately, so they are not
                 * interchangeable types.
                 */
                private int labelType;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getLabelType() {
                    return labelType;
                }

                public void setLabelType(int labelType) {
                    this.labelType = labelType;
                }
            }

            /**
             * The hot and order-dynamic beans each hold a single string, title or symbol, with no
             * other state.
             */
            public static class HotBean {
                private String title;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            public static class OrderDynamicBean {
                private String symbol;

                public String getSymbol() {
                    return symbol;
                }

                public void setSymbol(String symbol) {
                    this.symbol = symbol;
                }
            }
        }
    }
}
