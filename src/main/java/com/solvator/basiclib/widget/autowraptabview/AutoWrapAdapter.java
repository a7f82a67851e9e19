package com.solvator.basiclib.widget.autowraptabview;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * AutoWrapTabView 的数据适配器：每个数据项生成一个标签 view
 */
public abstract class AutoWrapAdapter<T> {

    protected List<T> data;

    public AutoWrapAdapter(List<T> data) {
        // The caller's list is kept, so changes to it appear after the next buildView().
        this.data = data != null ? data : new ArrayList<T>();
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    /**
     * 生成第 position 个标签
     */
    public abstract View getView(ViewGroup parent, int position);
}
