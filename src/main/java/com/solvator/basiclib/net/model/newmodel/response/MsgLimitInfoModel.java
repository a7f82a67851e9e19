/*
 * Plain holder of two counts, msgNum and userNum, and a text desc, with getters, setters and a
 * toString that prints all three.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class MsgLimitInfoModel {

    private int msgNum;
    private int userNum;
    private String desc;

    public String getDesc() {
        return desc;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    /**
     * Puts desc in single quotes but not the numbers, so a null desc prints as 'null'.
     */
    @Override
    public String toString() {
        return "MsgLimitInfoModel{" +
                "msgNum=" + msgNum +
                ", userNum=" + userNum +
                ", desc='" + desc + '\'' +
                '}';
    }
}
