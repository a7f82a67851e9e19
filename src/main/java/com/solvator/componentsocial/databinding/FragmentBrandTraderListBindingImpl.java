/*
 * Binds the brand trader list layout, which has no variables. The public constructor maps the root
 * plus one container view by id, and the private one passes the container to the parent and queues
 * a first pass. Every override works on mDirtyFlags under the object's lock: invalidateAll sets it
 * and requests a rebind, executeBindings sets it back to zero, and hasPendingBindings tests it for
 * nonzero.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public class FragmentBrandTraderListBindingImpl extends FragmentBrandTraderListBinding  {

    // 更新UI的标志值
    private long mDirtyFlags = -1L;

    // null, 也就是此布局没有include标签
    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    // 布局中控件的真实ID
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The container gets slot 1, and slot 0 is kept for the root.
        viewIdMap.put(R.id.brand_container, 1);
    }

    // root 布局
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The count of 2 is the root plus brand_container; a value smaller than the highest slot plus
     * one would leave no room for that slot.
     */
    public FragmentBrandTraderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 映射布局中的 view, 数量包括 root
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES,
                viewIdMap));
    }

    // bindings 是 mapBindings 的返回值
    private FragmentBrandTraderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to FrameLayout, and the 0 means no observable fields are registered.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
        );

        // root 布局
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping has consumed it.
        this.rootLayout.setTag(null);

        // Attaches this binding to the root view for later lookup by the library.
        setRootTag(root);
        // Replaces the initial -1L with 1 and schedules a pass, so hasPendingBindings stays true
        // until executeBindings has run.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Called outside the lock, after the flag write has finished.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Without observables, no field change is ever reported as needing a rebind.
        return false;
    }

    @Override // 此布局不存在变量
    protected void executeBindings() {
        synchronized (this){
            // There are no expressions to evaluate, so the pass consists only of clearing the
            // flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts every variable id and ignores the value.
        return true;
    }
}
