package com.solvator.basiclib.net.model.basemodel;

import com.google.gson.annotations.SerializedName;

/**
 * @desc 接口返回结构: code, message, data (具体的业务数据)
 * A code of 0 is a success; any other code is a failure whose reason is in message.
 */
public class Response<T> {

    @SerializedName(value = "code", alternate = {"Code"})
    private int code;
    @SerializedName(value = "message", alternate = {"Message", "msg"})
    private String message;
    @SerializedName(value = "data", alternate = {"Data"})
    private T data;

    public Response() {
    }

    /**
     * A response holding only data; code stays 0, so it counts as a success.
     */
    public Response(T data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
