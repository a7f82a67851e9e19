/*
 * A RuntimeException that carries only a message, so throwing it needs no throws clause.
 */
package com.solvator.basiclib.exception;

/**
 * 没有可用网络：请求开始前发现没有网络连接时交给订阅者的错误，message 是给用户看的提示。
 */
public class NoNetWorkException extends RuntimeException {
    public NoNetWorkException(String message) {
        super(message);
    }
}
