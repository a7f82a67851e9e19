/*
 * Concrete binding for the followstar code dialog layout. A single mapBindings call walks the tree
 * rooted at a ConstraintLayout and fills a nine-slot array, placing each view by the static id
 * table. The private constructor then casts each slot into the parent's typed fields. The layout
 * has no variables or observed fields, so the dirty-flag cycle run by invalidateAll, requestRebind
 * and executeBindings only sets and clears a flag.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.imageview.QRCodeImage;
import com.solvator.componentuser.R;

public class UserDialogFollowstarCodeLayoutBindingImpl extends UserDialogFollowstarCodeLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 8 must stay in step with the indices the constructor reads: bt_save is
        // put at 8 and read back as bindings[8] for the save button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_clear, 1);
        sViewsWithIds.put(R.id.white_line, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.tv_followstar_text, 4);
        sViewsWithIds.put(R.id.rc_code, 5);
        sViewsWithIds.put(R.id.tv_vcode, 6);
        sViewsWithIds.put(R.id.tv_advertis, 7);
        sViewsWithIds.put(R.id.bt_save, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public UserDialogFollowstarCodeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the root at slot 0 plus the eight views in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserDialogFollowstarCodeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reporting
        // a change.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[1]
            , (QRCodeImage) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (View) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            // Returns true for any variable id and ignores the value, since no variable is bound
            // here.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
