/*
 * Holds a feedback text, a phone number, image URLs, a nickname and a user id, behind plain
 * getters and setters.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class FeedbackRequest {
    private String suggestion;
    private String phone;
    /**
     * A plain array; the getter hands back this same array, so a caller writing into it changes
     * this request.
     */
    private String[] imgUrls;
    private String nickName;
    /**
     * Boxed, so it stays null when no user id is set.
     */
    private Integer userId;

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String[] getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String[] imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
