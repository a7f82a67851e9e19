package com.solvator.basiclib.data.viewmodel;

import java.io.Serializable;
import java.util.Map;

/**
 * The key/value parameters of a shared item, carried along with a chat contact when the share is
 * forwarded to a conversation.
 */
public class ParamModel implements Serializable {

    private Map<String, String> params;

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
