package com.solvator.basiclib.net.model.newmodel.custom;

/**
 * 推送附带的数据 (JPush extras). pushType "1" is a chat message whose jumpType ("0" single chat,
 * otherwise group) and jumpTarget name the conversation; other pushes carry a customUrl to open.
 */
public class PushDataModel {

    private String id;
    private String pushType;
    private String jumpType;
    private String jumpTarget;
    private String customUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpTarget() {
        return jumpTarget;
    }

    public void setJumpTarget(String jumpTarget) {
        this.jumpTarget = jumpTarget;
    }

    public String getCustomUrl() {
        return customUrl;
    }

    public void setCustomUrl(String customUrl) {
        this.customUrl = customUrl;
    }
}
