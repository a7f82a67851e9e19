/*
 * Immutable pair of an int type and an untyped result, both set once in the constructor; callers
 * cast getObject() themselves.
 */
package com.solvator.basiclib.data.viewmodel;

/**
 * 回调结果：调用方传入的类型值和处理结果
 */
public class CallBackObject {
    private int type;
    private Object object;

    public CallBackObject(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    public int getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }
}
