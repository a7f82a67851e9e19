package com.solvator.basiclib.callback;

/**
 * Result of a business request: the parsed data on success, the error otherwise.
 */
public interface ResponseCallback<T> {

    void onSuccess(T data);

    void onFail(Throwable e);
}
