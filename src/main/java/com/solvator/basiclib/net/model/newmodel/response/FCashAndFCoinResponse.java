package com.solvator.basiclib.net.model.newmodel.response;

public class FCashAndFCoinResponse {
    private int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
