/*
 * Builds the chart tools binding from a root LinearLayout. mapBindings scans the tree once and
 * fills an eleven-slot array: slot 0 holds the root and slots 1 to 10 hold the ten registered ids.
 * The private constructor passes those slots to the superclass in its parameter order and keeps
 * slot 0 in a private field. The layout has no variables, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one dirty flag.
 */
package com.solvator.basiclib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.textview.DrawableCenterTextView;

public class ViewChartDiyToolsBindingImpl extends ViewChartDiyToolsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ten ids take slots 1 to 10 in registration order; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.back_ground, 2);
        sViewsWithIds.put(R.id.receives, 3);
        sViewsWithIds.put(R.id.cancellation, 4);
        sViewsWithIds.put(R.id.obliqueline, 5);
        sViewsWithIds.put(R.id.obliqueline_imageView, 6);
        sViewsWithIds.put(R.id.obliqueline_textView, 7);
        sViewsWithIds.put(R.id.texttool, 8);
        sViewsWithIds.put(R.id.selectcolor, 9);
        sViewsWithIds.put(R.id.share, 10);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ViewChartDiyToolsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten ids, covering the highest index, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewChartDiyToolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the superclass parameters: for example slot 2 (back_ground)
        // fills backgroundLayout first, and slot 1 (recycler_view) fills recyclerView seventh.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (DrawableCenterTextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (DrawableCenterTextView) bindings[3]
            , (RecyclerView) bindings[1]
            , (DrawableCenterTextView) bindings[9]
            , (DrawableCenterTextView) bindings[10]
            , (DrawableCenterTextView) bindings[8]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's inflated tag before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first rebind is requested.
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
            // There are no variables, so every id returns true and the value is discarded.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
