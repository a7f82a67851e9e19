package com.solvator.basiclib.data.viewmodel;

import org.json.JSONObject;

/**
 * A call from the web page to native: the action code, its parameters and the names of the page's
 * resolve/reject callbacks. params holds the parameters when they are a JSON object; otherwise
 * the raw text is kept in jsonParams.
 */
public class WebInfoModel {

    private int code;
    private JSONObject params;
    private String jsonParams;
    private String rejectName;
    private String resolveName;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public JSONObject getParams() {
        return params;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }

    public String getJsonParams() {
        return jsonParams;
    }

    public void setJsonParams(String jsonParams) {
        this.jsonParams = jsonParams;
    }

    public String getRejectName() {
        return rejectName;
    }

    public void setRejectName(String rejectName) {
        this.rejectName = rejectName;
    }

    public String getResolveName() {
        return resolveName;
    }

    public void setResolveName(String resolveName) {
        this.resolveName = resolveName;
    }

    @Override
    public String toString() {
        return "WebInfoModel{code=" + code + ", params=" + params + ", jsonParams='" + jsonParams
                + "', rejectName='" + rejectName + "', resolveName='" + resolveName + "'}";
    }
}
