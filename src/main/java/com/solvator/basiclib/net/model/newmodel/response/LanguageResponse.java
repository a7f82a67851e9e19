/*
 * Holds a list of language entries, each a display name and a full code string, with plain
 * accessors.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class LanguageResponse {
    private List<LanguageBean> list;

    public List<LanguageBean> getList() {
        return list;
    }

    public void setList(List<LanguageBean> list) {
        this.list = list;
    }

    /**
     * Static nested so entries stand alone; both fields stay null until set.
     */
    public static class LanguageBean {
        private String name;
        private String fullCode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFullCode() {
            return fullCode;
        }

        public void setFullCode(String fullCode) {
            this.fullCode = fullCode;
        }
    }
}
