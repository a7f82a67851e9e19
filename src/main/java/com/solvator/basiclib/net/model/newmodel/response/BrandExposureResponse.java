package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.newmodel.response.feed.FileBean;
import com.solvator.basiclib.net.model.newmodel.response.feed.UserBaseInfoBean;

import java.util.List;

public class BrandExposureResponse {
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
        private LatestEvaluationBrandBlogBean latestEvaluationBrandBlog;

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

        public LatestEvaluationBrandBlogBean getLatestEvaluationBrandBlog() {
            return latestEvaluationBrandBlog;
        }

        public void setLatestEvaluationBrandBlog(LatestEvaluationBrandBlogBean latestEvaluationBrandBlog) {
            this.latestEvaluationBrandBlog = latestEvaluationBrandBlog;
        }
    

        public static class BrandInfoBean {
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
            private double evaluationAvgScore;

            public double getEvaluationAvgScore() {
                return evaluationAvgScore;
            }

            public void setEvaluationAvgScore(double evaluationAvgScore) {
                this.evaluationAvgScore = evaluationAvgScore;
            }
        }
    

        public static class LatestEvaluationBrandBlogBean {
            private String intro;
            private List<FileBean> files;
            private UserBaseInfoBean userBaseInfo;
            private EvaluationBrandBean evaluationBrand;

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public List<FileBean> getFiles() {
                return files;
            }

            public void setFiles(List<FileBean> files) {
                this.files = files;
            }

            public UserBaseInfoBean getUserBaseInfo() {
                return userBaseInfo;
            }

            public void setUserBaseInfo(UserBaseInfoBean userBaseInfo) {
                this.userBaseInfo = userBaseInfo;
            }

            public EvaluationBrandBean getEvaluationBrand() {
                return evaluationBrand;
            }

            public void setEvaluationBrand(EvaluationBrandBean evaluationBrand) {
                this.evaluationBrand = evaluationBrand;
            }
        

    

            public static class EvaluationBrandBean {
    

                private double score;
    

                private int evaluationType;

    

                public double getScore() {
    

                    return score;
    

                }

    

                public void setScore(double score) {
    

                    this.score = score;
    

                }

    

                public int getEvaluationType() {
    

                    return evaluationType;
    

                }

    

                public void setEvaluationType(int evaluationType) {
    

                    this.evaluationType = evaluationType;
    

                }
    

            }
    

        }
    }
}
