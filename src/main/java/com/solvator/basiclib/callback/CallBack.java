package com.solvator.basiclib.callback;

/**
 * A single result handed back to the caller.
 */
public interface CallBack<T> {

    void onCallBack(T data);
}
