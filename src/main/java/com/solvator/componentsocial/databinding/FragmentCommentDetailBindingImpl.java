/*
 * Binds the comment detail layout, which has no variables. The public constructor maps the root
 * plus three child views by id, and the private one passes them to the parent in its parameter
 * order and queues a pass. mDirtyFlags is read and written only under the object's lock:
 * invalidateAll sets it and requests a rebind, executeBindings zeroes it, and hasPendingBindings
 * checks it for nonzero.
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

public class FragmentCommentDetailBindingImpl extends FragmentCommentDetailBinding  {

    // 更新UI的标志值
    private long mDirtyFlags = -1L;

    // null, 也就是此布局没有include标签
    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    // 布局中控件的真实ID
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // These are slots in the mapped array: recyclerView goes to 1, comment_replay_layout to 2
        // and comment to 3.
        viewIdMap.put(R.id.recyclerView, 1);
        viewIdMap.put(R.id.comment_replay_layout, 2);
        viewIdMap.put(R.id.comment, 3);
    }

    // root 布局
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * A count of 4 is the root plus the three mapped ids, which is the highest slot, 3, plus one.
     */
    public FragmentCommentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 映射布局中的 view, 数量包括 root
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES,
                viewIdMap));
    }

    // bindings 是 mapBindings 的返回值
    private FragmentCommentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in reverse order, 3, 2, 1, to match the parent's order of comment,
        // then layout, then list; the 0 means no observable fields.
        super(bindingComponent, root, 0
                , (com.solvator.componentsocial.widget.TextDrawable) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );

        // root 布局
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag now that mapping is done.
        this.rootLayout.setTag(null);

        // Stores this binding on the root view so the library can find it from that view.
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so the first executeBindings call only zeroes
        // them.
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
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override // 此布局不存在变量
    protected void executeBindings() {
        synchronized (this){
            // Nothing is bound, so zeroing the flags ends the pass and makes hasPendingBindings
            // false.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every id and does not keep the value.
        return true;
    }
}
