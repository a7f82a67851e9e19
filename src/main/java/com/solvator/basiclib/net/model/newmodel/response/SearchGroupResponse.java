/*
 * Describes one group with a name, a broker id, a value and its display text, two selection flags,
 * a key and a nested list of name/brokerId entries. It only stores these values and has no logic
 * linking the fields.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SearchGroupResponse {
    private String name;
    /**
     * Stored as an int here, while ListBean.brokerId is a String, so matching an entry to its
     * group needs a conversion, e.g. String.valueOf(123) equals "123".
     */
    private int brokerId;
    /**
     * checked and selected are two separate flags, and setting one never changes the other.
     */
    private boolean checked;
    private String value;
    private String valueText;
    private boolean selected;
    /**
     * Null until setList runs.
     */
    private List<ListBean> list;
    private String key;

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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueText() {
        return valueText;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public static class ListBean {
        private String name;
        /**
         * Stored as a String, unlike the outer int brokerId.
         */
        private String brokerId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBrokerId() {
            return brokerId;
        }

        public void setBrokerId(String brokerId) {
            this.brokerId = brokerId;
        }
    }
}
