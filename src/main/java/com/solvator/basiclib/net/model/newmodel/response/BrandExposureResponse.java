/*
 * Wraps a list of ItemsBean entries. Each entry pairs a BrandInfoBean, an avatar thumbnail string,
 * a BrandStatisticsBean and the latest evaluation blog as a BlogItemBean borrowed from
 * BlogCommentResponse. The list and every nested part are stored as given and may be null when
 * absent, and nothing is derived or checked here.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class BrandExposureResponse {
    /**
     * items is stored as passed and not copied, so changes to the caller's list show through
     * getItems.
     */
    private List<ItemsBean> items;
    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private BrandInfoBean brandInfo;
        private String avatarThumbnail;
        private BrandStatisticsBean brandStatistics;
        /**
         * This field reuses BlogCommentResponse.ItemsBean.BlogItemBean, so any change to that
         * nested class changes this shape as well.
         */
        private BlogCommentResponse.ItemsBean.BlogItemBean latestEvaluationBrandBlog;

        public BrandInfoBean getBrandInfo() {
            return brandInfo;
        }

        public void setBrandInfo(BrandInfoBean brandInfo) {
            this.brandInfo = brandInfo;
        }

        public String getAvatarThumbnail() {
            return avatarThumbnail;
        }

        public void setAvatarThumbnail(String avatarThumbnail) {
            this.avatarThumbnail = avatarThumbnail;
        }

        public BrandStatisticsBean getBrandStatistics() {
            return brandStatistics;
        }

        public void setBrandStatistics(BrandStatisticsBean brandStatistics) {
            this.brandStatistics = brandStatistics;
        }

        public BlogCommentResponse.ItemsBean.BlogItemBean getLatestEvaluationBrandBlog() {
            return latestEvaluationBrandBlog;
        }

        public void setLatestEvaluationBrandBlog(BlogCommentResponse.ItemsBean.BlogItemBean latestEvaluationBrandBlog) {
            this.latestEvaluationBrandBlog = latestEvaluationBrandBlog;
        }
    

        public static class BrandInfoBean {
            /**
             * brandInfoId and brandUserId are primitive ints that read 0 when not set, while
             * brandName stays null.
             */
            private int brandInfoId;
            private String brandName;
            private int brandUserId;

            public int getBrandInfoId() {
                return brandInfoId;
            }

            public void setBrandInfoId(int brandInfoId) {
                this.brandInfoId = brandInfoId;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public int getBrandUserId() {
                return brandUserId;
            }

            public void setBrandUserId(int brandUserId) {
                this.brandUserId = brandUserId;
            }
        }
    

        public static class BrandStatisticsBean {
            /**
             * evaluationAvgScore is stored, not computed. As a primitive double it reads 0.0 when
             * absent, which looks the same as a real average of zero.
             */
            private double evaluationAvgScore;

            public double getEvaluationAvgScore() {
                return evaluationAvgScore;
            }

            public void setEvaluationAvgScore(double evaluationAvgScore) {
                this.evaluationAvgScore = evaluationAvgScore;
            }
        }
    
    }
}
