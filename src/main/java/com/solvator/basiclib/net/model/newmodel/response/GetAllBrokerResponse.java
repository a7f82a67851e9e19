/*
 * Holds a list of broker entries, each a name paired with an int id, through plain getters and
 * setters with no checks or copying.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class GetAllBrokerResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String name;
        /**
         * Primitive, so an entry whose id was never set reads 0 rather than null.
         */
        private int brokerId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getBrokerId() {
            return brokerId;
        }

        public void setBrokerId(int brokerId) {
            this.brokerId = brokerId;
        }
    }
}
