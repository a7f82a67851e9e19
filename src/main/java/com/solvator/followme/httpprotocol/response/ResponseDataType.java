/*
 * Base class that the response wrappers extend. It holds the request type as a string, a numeric
 * response code and a message, and each subclass adds its own Data field. ResponseCode reads 0 and
 * both strings read null until set.
 */
package com.solvator.followme.httpprotocol.response;

public class ResponseDataType {

    /**
     * A String here, so it is compared as text rather than as a number.
     */
    private String RequestType;
    private int ResponseCode;
    private String ResponseMessage;

    public ResponseDataType() {
    }

    public String getRequestType() {
        return RequestType;
    }

    public int getResponseCode() {
        return ResponseCode;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public void setRequestType(String RequestType) {
        this.RequestType = RequestType;
    }

    public void setResponseCode(int ResponseCode) {
        this.ResponseCode = ResponseCode;
    }

    public void setResponseMessage(String ResponseMessage) {
        this.ResponseMessage = ResponseMessage;
    }
}
