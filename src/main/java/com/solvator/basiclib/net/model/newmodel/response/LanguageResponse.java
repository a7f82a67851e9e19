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

    public static class LanguageBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
