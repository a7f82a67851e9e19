package com.solvator.basiclib.net.model.newmodel.request;

// Field names are serialized as the request's JSON keys.
public class VerifyCodeBode {
    /**
     * All fields are public with no accessors and stay null until assigned.
     */
    public String nonce;
    public String signature;
    public String timestamp;
    public String uuid;
    public String token;
    public String account;
    public String sessionId;
    public String verifyType;
}
