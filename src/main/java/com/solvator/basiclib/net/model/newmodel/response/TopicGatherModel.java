/*
 * Wraps a page of topics two levels deep: the outer data object holds a list of TopicBean items,
 * each with an int id and a title.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class TopicGatherModel {
    private ResponsePageData data;

    /**
     * Reaching a topic means calling getData, then getItems, then taking an element, and either of
     * the first two may return null if unset.
     */
    public ResponsePageData getData() {
        return data;
    }

    public void setData(ResponsePageData data) {
        this.data = data;
    }

    public static class ResponsePageData {
        private List<TopicBean> items;

        public List<TopicBean> getItems() {
            return items;
        }

        public void setItems(List<TopicBean> items) {
            this.items = items;
        }

        public static class TopicBean {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
