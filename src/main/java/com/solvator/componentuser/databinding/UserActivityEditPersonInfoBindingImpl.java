/*
 * Fills the edit-profile binding's fields from the inflated layout for a binding with no data
 * variables. The static table assigns 17 view IDs the slots 1 to 17, and mapBindings fills an
 * 18-entry array with the root LinearLayoutCompat in slot 0. The private constructor casts each
 * slot into the superclass constructor. After that, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear mDirtyFlags.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class UserActivityEditPersonInfoBindingImpl extends UserActivityEditPersonInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Adding a view needs three changes kept in step: a new entry with an unused slot here, a
        // larger count in mapBindings, and a new superclass constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_container, 1);
        sViewsWithIds.put(R.id.view_header_image_back, 2);
        sViewsWithIds.put(R.id.view_header_text_maintitle, 3);
        sViewsWithIds.put(R.id.view_header_text_subtitle, 4);
        sViewsWithIds.put(R.id.iv_bg, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.et_nickName, 8);
        sViewsWithIds.put(R.id.tv_nickName, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.tv_name_hint, 11);
        sViewsWithIds.put(R.id.et_intro, 12);
        sViewsWithIds.put(R.id.text_count, 13);
        sViewsWithIds.put(R.id.tv_sex, 14);
        sViewsWithIds.put(R.id.tv_country, 15);
        sViewsWithIds.put(R.id.tv_birthday, 16);
        sViewsWithIds.put(R.id.setting_privacy_security, 17);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    private long mDirtyFlags = -1L;

    public UserActivityEditPersonInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private UserActivityEditPersonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order while slots follow the table above. For
        // example, etIntro is the second argument but reads slot 12.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.solvator.basiclib.widget.editText.KeyboardControlEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[10]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The root's layout tag is cleared after mapping. setRootTag then records this binding on
        // the root view so it can be retrieved from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, any variableId is accepted, nothing is stored and the call
        // reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
