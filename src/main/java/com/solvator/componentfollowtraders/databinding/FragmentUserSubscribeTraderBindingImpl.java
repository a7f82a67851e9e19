/*
 * Concrete binding for fragment_user_subscribe_trader. It finds the layout's views once, at
 * construction, and hands them to the parent's final fields. The static id table tells mapBindings
 * which array slot receives each view that has an id, and slot 0 holds the root. No variables or
 * observable fields are declared. Because of that, the dirty-flag cycle only records whether a
 * rebind is pending and never writes to any view: invalidateAll sets the flag and executeBindings
 * clears it.
 */
package com.solvator.componentfollowtraders.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.widget.ScrollViewNestedRecyclerView;
import com.solvator.componentfollowtraders.widget.chart.usershow.FollowProfitBarChartWrapper;
import com.solvator.componentfollowtraders.widget.chart.usershow.TradeLineChartFollowFundWrapper;
import com.solvator.componentfollowtraders.widget.chart.usershow.TradeLineChartSubCountWrapper;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentUserSubscribeTraderBindingImpl extends FragmentUserSubscribeTraderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each child view id to its slot in the array that mapBindings fills. The constructor reads
   * views back by these slots; for example, chart_quantity at slot 2 becomes subCountChart.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lll_root, 1);
    sViewsWithIds.put(R.id.chart_quantity, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.chart_follow_fund, 4);
    sViewsWithIds.put(R.id.divider2, 5);
    sViewsWithIds.put(R.id.chart_follow_profit, 6);
    sViewsWithIds.put(R.id.divider3, 7);
    sViewsWithIds.put(R.id.indicator, 8);
    sViewsWithIds.put(R.id.viewpager, 9);
  }

  /**
   * Pending-change mask. invalidateAll only ever sets 0x1, and executeBindings resets it to 0. It
   * starts at -1, so the binding counts as pending even before the constructor's invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1;

  public FragmentUserSubscribeTraderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses 10 slots: the root at index 0 plus the nine ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentUserSubscribeTraderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root view, typed as ScrollViewNestedRecyclerView, and it goes to recyclerView.
    // The indices here must match the id table above.
    super(bindingComponent, root, 0
        , (TradeLineChartFollowFundWrapper) bindings[4]
        , (FollowProfitBarChartWrapper) bindings[6]
        , (TradeLineChartSubCountWrapper) bindings[2]
        , (DividerLine) bindings[3]
        , (DividerLine) bindings[5]
        , (DividerLine) bindings[7]
        , (MagicIndicator) bindings[8]
        , (LinearLayout) bindings[1]
        , (ScrollViewNestedRecyclerView) bindings[0]
        , (NoTouchScrollViewpager) bindings[9]
        );
    // Clears the root's tag. setRootTag then stores this binding on the root, which lets later
    // bind calls find it.
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locks on this, the same lock hasPendingBindings and executeBindings take, so a concurrent
    // reset cannot lose a flag write.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction or invalidateAll until executeBindings has run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields registered, there is no change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the pending flag, because no view in this layout takes a bound value.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
