package com.solvator.basiclib.net.model.newmodel.request;

// Field names are serialized as the request's JSON keys.
public class VerifyCodeBode {
    /**
     * All fields are public with no accessors and stay null until assigned.
     */
    public String a;
    public String s;
    public String t;
    public String u;
    public String v;
    public String w;
    public String x;
    public String z;
}
