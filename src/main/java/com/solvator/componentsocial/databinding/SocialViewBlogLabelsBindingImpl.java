/*
 * Locates the five id'd views of social_view_blog_labels with mapBindings and passes them to
 * SocialViewBlogLabelsBinding. The root is kept as a plain View, so this layout places no type
 * requirement on its root, unlike the ConstraintLayout roots of the image layouts. Construction
 * builds a six-slot array, unpacks it, tags the root and calls invalidateAll, which sets the only
 * dirty bit and requests a rebind. executeBindings clears that bit without writing to any view.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solvator.componentsocial.R;

/**
 * social_view_blog_labels has no variables, so mDirtyFlags is the only state. Slot 0 is the root; the views
 * with ids follow in the order of the base constructor.
 */
public class SocialViewBlogLabelsBindingImpl extends SocialViewBlogLabelsBinding {

    /**
     * Every bit set at start, so the binding is pending before the constructor narrows the flag to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * Null: this layout has no include tags for mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 follow the base parameter order: order_text, record_text, recycler_view,
        // symbol_text, topic_text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_text, 1);
        sViewsWithIds.put(R.id.record_text, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.symbol_text, 4);
        sViewsWithIds.put(R.id.topic_text, 5);
    }

    /**
     * Declared as View, so the root cast succeeds whatever view type the layout root is.
     */
    @NonNull
    private final View mboundView0;

    public SocialViewBlogLabelsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root plus five id'd views; every slot in sViewsWithIds must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SocialViewBlogLabelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields; bindings[3] is cast to RecyclerView because
        // recycler_view maps to slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the marker tag mapBindings used to recognise the root; setRootTag then links this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come after the field assignments, since the rebind it schedules runs
        // executeBindings on this object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit in use, written under the lock shared with hasPendingBindings
            // and executeBindings.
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
        // Accepts every variableId and ignores the value, returning true as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is reported and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so resetting the flag is the whole pass and
            // ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
