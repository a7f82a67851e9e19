/*
 * Holds the result of an avatar upload: content, file name, key, an int state code and an error
 * message, all stored as given with no checks.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class AvatarUploadResponse {

    private String Content;
    private String ErrorMessage;
    private String Filename;
    private String Key;
    /**
     * Nothing here interprets the state code or relates it to ErrorMessage. The caller decides
     * which values mean success.
     */
    private int StateCode;

    public String getContent() {
        return Content;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public String getFilename() {
        return Filename;
    }

    public String getKey() {
        return Key;
    }

    public int getStateCode() {
        return StateCode;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public void setFilename(String filename) {
        Filename = filename;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setStateCode(int stateCode) {
        StateCode = stateCode;
    }
}
