/*
 * Data body carrying a single boolean flag, which is false until the parser or setFlag fills it.
 */
package com.solvator.basiclib.net.model.basemodel;

/**
 * @desc 只返回一个结果标志的 data
 */
public class FlagResponse {

    private boolean flag;

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
