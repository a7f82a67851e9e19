/*
 * Concrete binding for the layout: the public constructor scans the inflated tree once, hands the
 * two views with ids to the parent's final fields and marks the binding dirty. With no variables
 * or observables, a rebind only resets the dirty flag.
 */
package com.solvator.componentchat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentchat.R;

public class ChatFragmentMessageMainBindingImpl extends ChatFragmentMessageMainBinding  {

    // 更新UI的标志值
    private long mDirtyFlags = -1L;

    // null, 也就是此布局没有include标签
    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    // 布局中控件的真实ID
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Values are slots in the array mapBindings returns; slot 0 is the root, so the count
        // passed below is 3 (root, tab indicator, pager).
        viewIdMap.put(R.id.tab_layout, 1);
        viewIdMap.put(R.id.view_pager, 2);
    }

    // root 布局
    @NonNull
    private final LinearLayout rootLayout;

    public ChatFragmentMessageMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 映射布局中的 view, 数量包括 root
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES,
                viewIdMap));
    }

    // bindings 是 mapBindings 的返回值
    private ChatFragmentMessageMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
        );

        // root 布局
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root; setRootTag then attaches
        // this binding to root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets mDirtyFlags to 1 and schedules a rebind; hasPendingBindings stays true until
        // executeBindings zeroes it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a rebind is pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks the binding dirty.
        return false;
    }

    @Override // 此布局不存在变量
    protected void executeBindings() {
        synchronized (this){
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
