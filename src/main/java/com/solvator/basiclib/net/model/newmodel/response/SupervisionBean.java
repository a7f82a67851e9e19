/*
 * Holds a supervision entry: a name, a number kept as a String, and a list of file strings, each
 * with a plain getter and setter.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SupervisionBean {

    private String SupervisionName;
    private String SupervisionNo;
    private List<String> FCAFiles;

    public String getSupervisionName() {
        return SupervisionName;
    }

    /**
     * Java names are case-sensitive and the parameter differs from the field in case, so no
     * "this." is needed here.
     */
    public void setSupervisionName(String supervisionName) {
        SupervisionName = supervisionName;
    }

    public String getSupervisionNo() {
        return SupervisionNo;
    }

    public void setSupervisionNo(String supervisionNo) {
        SupervisionNo = supervisionNo;
    }

    public List<String> getFCAFiles() {
        return FCAFiles;
    }

    public void setFCAFiles(List<String> FCAFiles) {
        this.FCAFiles = FCAFiles;
    }
}
