/*
 * Plain bean for one trader: three int identifiers and a nickname, with getters and setters. Being
 * Serializable lets it go into a Bundle. Because no serialVersionUID is declared, the JVM derives
 * one from the class shape, so adding or removing fields changes it.
 */
package com.solvator.basiclib.net.model.oldmodel;

import java.io.Serializable;

/**
 * Trader row of the v2 trader list; also handed to the follow settings screen in a Bundle.
 */
public class TraderModelV2 implements Serializable {
    private int userId;
    private int accountCurrentIndex;
    private int brokerId;
    private String nickName;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAccountCurrentIndex() {
        return accountCurrentIndex;
    }

    public void setAccountCurrentIndex(int accountCurrentIndex) {
        this.accountCurrentIndex = accountCurrentIndex;
    }

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
