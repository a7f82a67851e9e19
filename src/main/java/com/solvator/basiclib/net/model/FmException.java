package com.solvator.basiclib.net.model;

/**
 * 接口返回失败 (code != 0) 时抛出的异常, carrying the server code and message.
 */
public class FmException extends RuntimeException {

    private final int code;

    public FmException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
