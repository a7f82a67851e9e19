/*
 * Holds one evaluation record with brand, broker and user ids, counts, a score and standard lots,
 * exposed through a getter and setter per field with no logic between them.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class EvaluationBrandBean {

    /**
     * The int fields default to 0 and the String fields to null, so an unset id reads as 0 rather
     * than failing, and callers cannot tell an absent id from id 0.
     */
    private int BrandId;
    private String BrandName;
    private int BrandUserId;
    private int BrokerId;
    private int EvaluationCount;
    private int EvaluationType;
    private int LabelId;
    /**
     * Score and StandardLots are doubles, so fractional values are kept as they come; SubjectId is
     * the only id held as text.
     */
    private double Score;
    private double StandardLots;
    private String SubjectId;
    private int UserType;

    public int getBrandId() {
        return BrandId;
    }

    public String getBrandName() {
        return BrandName;
    }

    public int getBrandUserId() {
        return BrandUserId;
    }

    public int getBrokerId() {
        return BrokerId;
    }

    public int getEvaluationCount() {
        return EvaluationCount;
    }

    public int getEvaluationType() {
        return EvaluationType;
    }

    public int getLabelId() {
        return LabelId;
    }

    public double getScore() {
        return Score;
    }

    public double getStandardLots() {
        return StandardLots;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    public int getUserType() {
        return UserType;
    }

    public void setBrandId(int brandId) {
        // The capitalized field and the lowercase parameter have different names, so no this
        // prefix is needed; each setter here does the same.
        BrandId = brandId;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public void setBrandUserId(int brandUserId) {
        BrandUserId = brandUserId;
    }

    public void setBrokerId(int brokerId) {
        BrokerId = brokerId;
    }

    public void setEvaluationCount(int evaluationCount) {
        EvaluationCount = evaluationCount;
    }

    public void setEvaluationType(int evaluationType) {
        EvaluationType = evaluationType;
    }

    public void setLabelId(int labelId) {
        LabelId = labelId;
    }

    public void setScore(double score) {
        Score = score;
    }

    public void setStandardLots(double standardLots) {
        StandardLots = standardLots;
    }

    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    @Override
    public String toString() {
        // Fields are printed in a different order from their declarations, starting with BrokerId.
        return "EvaluationBrokerBean{" +
                "BrokerId=" + BrokerId +
                ", BrandName='" + BrandName + '\'' +
                ", SubjectId='" + SubjectId + '\'' +
                ", BrandUserId=" + BrandUserId +
                ", BrandId=" + BrandId +
                ", EvaluationCount=" + EvaluationCount +
                ", EvaluationType=" + EvaluationType +
                ", Score=" + Score +
                ", StandardLots=" + StandardLots +
                ", UserType=" + UserType +
                ", LabelId=" + LabelId +
                '}';
    }
}
