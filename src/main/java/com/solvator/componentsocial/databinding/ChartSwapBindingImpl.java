/*
 * Gives the chart swap layout a binding that has no variables. The public constructor finds the
 * root and nine child views by resource id, and the private one hands those views to the parent
 * class and marks a pass as pending. Every override reads or writes mDirtyFlags under the object's
 * lock. invalidateAll sets the flags and asks for a rebind, executeBindings only resets them to
 * zero, and hasPendingBindings reports whether that reset is still due.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public class ChartSwapBindingImpl extends ChartSwapBinding  {

    // 更新UI的标志值
    private long mDirtyFlags = -1L;

    // null, 也就是此布局没有include标签
    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    // 布局中控件的真实ID
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Each id gets its slot in the array that mapBindings returns. Slot 0 is the root, so the
        // ten slots requested below cover the root plus these nine ids.
        viewIdMap.put(R.id.view_divider, 1);
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.tv_selector_time, 3);
        viewIdMap.put(R.id.tv_selector_symbols, 4);
        viewIdMap.put(R.id.line_top, 5);
        viewIdMap.put(R.id.chart, 6);
        viewIdMap.put(R.id.cb_trader, 7);
        viewIdMap.put(R.id.cb_self, 8);
        viewIdMap.put(R.id.tv_no_data, 9);
    }

    // root 布局
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * For example, mapBindings puts the view with id chart into slot 6, and the private
     * constructor then casts that slot to FMLineChart.
     */
    public ChartSwapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 映射布局中的 view, 数量包括 root
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES,
                viewIdMap));
    }

    // bindings 是 mapBindings 的返回值
    private ChartSwapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order, so slot 8
        // goes first. The 0 means no observable fields are tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[8]
                , (android.widget.CheckBox) bindings[7]
                , (com.solvator.basiclib.widget.chart.FMLineChart) bindings[6]
                , (com.solvator.basiclib.widget.line.DividerLine) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (com.solvator.basiclib.widget.line.DividerLine) bindings[1]
        );

        // root 布局
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once mapping has found the views, this clears the root's plain tag.
        this.rootLayout.setTag(null);

        // Records this binding on the root view so the library can look it up from that view
        // later.
        setRootTag(root);
        // Leaves a pass pending, so the first binding pass still runs even though there is nothing
        // to bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the initial -1L that stands until the
            // constructor's invalidateAll replaces it with 1.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write from interleaving with the reset in executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can cause a rebind.
        return false;
    }

    @Override // 此布局不存在变量
    protected void executeBindings() {
        synchronized (this){
            // With no variables there is nothing to push into views, so clearing the flags is the
            // whole pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
