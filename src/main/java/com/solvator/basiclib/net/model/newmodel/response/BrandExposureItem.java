/*
 * Holds one brand's exposure entry as a plain mutable record: an avatar and its thumbnail, a
 * volume string, brand info, two statistics blocks and a blog item type taken from
 * BlogCommentResponse. Each getter returns exactly what the matching setter last stored, with no
 * checks and no copies of the references, so any object field never set reads back as null. The
 * two nested static classes carry the info and statistics parts and can be built without an outer
 * instance.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class BrandExposureItem {

    private String Avatar;
    private String avatarThumbnail;
    /**
     * Volume is kept as text, so a caller that needs a number must parse it and handle a null or
     * non-numeric value itself.
     */
    private String Volume;
    private BrandStatisticsBean BrandStatistics;
    private BrandInfoBean BrandInfo;
    /**
     * Evaluation reuses the BrandStatisticsBean type, so it offers the same five values as
     * BrandStatistics but is held as a separate object, and setting one never changes the other.
     */
    private BrandStatisticsBean Evaluation;
    private BlogCommentResponse.ItemsBean.BlogItemBean LatestEvaluationBrandBlog;

    public String getAvatar() {
        return Avatar;
    }

    public String getAvatarThumbnail() {
        return avatarThumbnail;
    }

    public BrandInfoBean getBrandInfo() {
        return BrandInfo;
    }

    public BrandStatisticsBean getBrandStatistics() {
        return BrandStatistics;
    }

    public BrandStatisticsBean getEvaluation() {
        return Evaluation;
    }

    public BlogCommentResponse.ItemsBean.BlogItemBean getLatestEvaluationBrandBlog() {
        return LatestEvaluationBrandBlog;
    }

    public String getVolume() {
        return Volume;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public void setAvatarThumbnail(String avatarThumbnail) {
        this.avatarThumbnail = avatarThumbnail;
    }

    public void setBrandInfo(BrandInfoBean brandInfo) {
        BrandInfo = brandInfo;
    }

    public void setBrandStatistics(BrandStatisticsBean brandStatistics) {
        BrandStatistics = brandStatistics;
    }

    public void setEvaluation(BrandStatisticsBean evaluation) {
        Evaluation = evaluation;
    }

    public void setLatestEvaluationBrandBlog(BlogCommentResponse.ItemsBean.BlogItemBean latestEvaluationBrandBlog) {
        LatestEvaluationBrandBlog = latestEvaluationBrandBlog;
    }

    public void setVolume(String volume) {
        Volume = volume;
    }

    /**
     * Groups an id, two double scores, a star count and a total; the primitive fields read 0 or
     * 0.0 until set, while BrandId and TotalCount read null.
     */
    public static class BrandStatisticsBean {

        private String BrandId;
        private double RecommendEvaluation;
        private double EvaluationAvgScore;
        private int StarEvaluationCount;
        /**
         * Stored as text rather than a number like StarEvaluationCount, so callers parse it before
         * any arithmetic.
         */
        private String TotalCount;

        public String getBrandId() {
            return BrandId;
        }

        public double getEvaluationAvgScore() {
            return EvaluationAvgScore;
        }

        public double getRecommendEvaluation() {
            return RecommendEvaluation;
        }

        public int getStarEvaluationCount() {
            return StarEvaluationCount;
        }

        public String getTotalCount() {
            return TotalCount;
        }

        public void setBrandId(String brandId) {
            BrandId = brandId;
        }

        public void setEvaluationAvgScore(double evaluationAvgScore) {
            EvaluationAvgScore = evaluationAvgScore;
        }

        public void setRecommendEvaluation(double recommendEvaluation) {
            RecommendEvaluation = recommendEvaluation;
        }

        public void setStarEvaluationCount(int starEvaluationCount) {
            StarEvaluationCount = starEvaluationCount;
        }

        public void setTotalCount(String totalCount) {
            TotalCount = totalCount;
        }
    }

    /**
     * Brand identity and status values; every int field reads 0 until its setter is called.
     */
    public static class BrandInfoBean {

        private int UserId;
        private int BrandUserId;
        private String AvatarUrl;
        private String BrandName;
        private int BrandType;
        /**
         * BrandInfoId is a boxed Long, so it stays null until set, and unboxing a null result of
         * getBrandInfoId into a long throws NullPointerException.
         */
        private Long BrandInfoId;
        private int AuthStatus;

        public int getAuthStatus() {
            return AuthStatus;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public Long getBrandInfoId() {
            return BrandInfoId;
        }

        public String getBrandName() {
            return BrandName;
        }

        public int getBrandType() {
            return BrandType;
        }

        public int getBrandUserId() {
            return BrandUserId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setAuthStatus(int authStatus) {
            AuthStatus = authStatus;
        }

        public void setAvatarUrl(String avatarUrl) {
            AvatarUrl = avatarUrl;
        }

        /**
         * Two setBrandInfoId overloads exist: a primitive long argument selects this one and is
         * autoboxed on store, while a Long argument, including a null literal, selects the one
         * below, which is the only way to put the id back to null.
         */
        public void setBrandInfoId(long brandInfoId) {
            BrandInfoId = brandInfoId;
        }

        public void setBrandName(String brandName) {
            BrandName = brandName;
        }

        public void setBrandType(int brandType) {
            BrandType = brandType;
        }

        public void setBrandUserId(int brandUserId) {
            BrandUserId = brandUserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public void setBrandInfoId(Long brandInfoId) {
            BrandInfoId = brandInfoId;
        }
    }
}
