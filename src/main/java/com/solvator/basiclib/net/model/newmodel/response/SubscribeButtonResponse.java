/*
 * Carries a subscribe button's state in one-line accessors: a price as text, an int status, an int
 * code, a label and a toast message.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class SubscribeButtonResponse {
    /**
     * Price stays a string, so it must be parsed before any arithmetic and keeps whatever
     * formatting it arrived with.
     */
    private String price;
    private int status;
    private int code;
    private String text;
    private String toast;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getToast() {
        return toast;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }
}
