package com.solvator.basiclib.net.model.basemodel;

import java.util.List;

/**
 * @desc 只返回一个值的 data; rights holds the audit right codes (1 delete, 2 isolate, 3 ban)
 */
public class SimpleValueResponse {

    private String value;
    private List<Integer> rights;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<Integer> getRights() {
        return rights;
    }

    public void setRights(List<Integer> rights) {
        this.rights = rights;
    }
}
