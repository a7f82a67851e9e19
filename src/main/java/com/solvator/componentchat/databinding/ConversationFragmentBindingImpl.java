/*
 * Concrete binding for the conversation fragment layout. It maps 12 ids to slots 1 to 12, casts
 * them with the root in slot 0 into the base fields and tracks a single dirty bit. The layout
 * binds nothing, so invalidateAll sets the bit and requests a rebind, and executeBindings only
 * clears it.
 */
package com.solvator.componentchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentchat.R;

public class ConversationFragmentBindingImpl extends ConversationFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is the root; for example R.id.cv_input goes to slot 11, which becomes cvInput.
        sViewsWithIds.put(R.id.cl_top_attention, 1);
        sViewsWithIds.put(R.id.iv_top_attention_avatar, 2);
        sViewsWithIds.put(R.id.tv_top_attention_nickname, 3);
        sViewsWithIds.put(R.id.tv_attention_tip, 4);
        sViewsWithIds.put(R.id.btn_top_attention, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.swipe_refresh, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.tv_block, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.cv_input, 11);
        sViewsWithIds.put(R.id.tv_follow_cancelBlock, 12);
    }

    private long mDirtyFlags = -1L;

    public ConversationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the 12 mapped ids plus the root slot, and it must grow with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ConversationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // Arguments follow the base parameter order: btnTopAttention is slot 5, rootView slot 0
        // and tvTopAttentionNickname slot 3.
        super(bindingComponent, root, 0, (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (com.solvator.componentchat.newim.ui.widget.ConversationInputView) bindings[11], (com.solvator.basiclib.widget.line.DividerLine) bindings[10]
                , (android.widget.ImageView) bindings[6], (com.solvator.basiclib.widget.imageview.AvatarViewPlus) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[8], (com.solvator.componentchat.newim.ui.widget.InputAwareLayout) bindings[0], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[3]);
        // Clears the root's plain tag before setRootTag attaches this binding to it.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this binding's lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all that binding does here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
