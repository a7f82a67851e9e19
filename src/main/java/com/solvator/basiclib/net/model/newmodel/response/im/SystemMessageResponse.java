/*
 * Holds one system message: title, content, a redirect link, a custom string, and a numeric id,
 * category, status and send time, exposed through plain accessors.
 */
package com.solvator.basiclib.net.model.newmodel.response.im;

public class SystemMessageResponse {

    private int Category;
    private String Content;
    private String Customs;
    /**
     * The accessors for this field are named getDynamic and setDynamic, without the Is prefix; as
     * a boxed Boolean it stays null when unset.
     */
    private Boolean IsDynamic;
    private String RedirectUrl;
    private String Title;
    private int Id;
    private int Status;
    /**
     * Boxed Long, so it stays null when unset, unlike the int fields above, which default to 0.
     */
    private Long SendTime;

    public int getCategory() {
        return Category;
    }

    public String getContent() {
        return Content;
    }

    public String getCustoms() {
        return Customs;
    }

    public Boolean getDynamic() {
        return IsDynamic;
    }

    public int getId() {
        return Id;
    }

    public String getRedirectUrl() {
        return RedirectUrl;
    }

    public Long getSendTime() {
        return SendTime;
    }

    public int getStatus() {
        return Status;
    }

    public String getTitle() {
        return Title;
    }

    public void setCategory(int category) {
        Category = category;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setCustoms(String customs) {
        Customs = customs;
    }

    public void setDynamic(Boolean dynamic) {
        IsDynamic = dynamic;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setRedirectUrl(String redirectUrl) {
        RedirectUrl = redirectUrl;
    }

    public void setSendTime(Long sendTime) {
        SendTime = sendTime;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
