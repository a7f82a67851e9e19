/*
 * Callback through which the services return parsed data or a user-facing error text.
 */
package com.solvator.followme.business;

public interface ResponseHandler<T> {
    void onSuccess(T data);
    void onError(String errorText);
}
