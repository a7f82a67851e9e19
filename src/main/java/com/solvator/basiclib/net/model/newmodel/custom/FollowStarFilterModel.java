package com.solvator.basiclib.net.model.newmodel.custom;

/**
 * 筛选项: the label shown, the value committed when it is chosen (a sort key or a time code) and
 * whether it is the current choice.
 */
public class FollowStarFilterModel {

    private String name;
    private String commitValue;
    private boolean select;

    public FollowStarFilterModel(String name, String commitValue, boolean select) {
        this.name = name;
        this.commitValue = commitValue;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommitValue() {
        return commitValue;
    }

    public void setCommitValue(String commitValue) {
        this.commitValue = commitValue;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
