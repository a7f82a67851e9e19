/*
 * Binds the symbol discussion fragment layout to its views through the AndroidX Data Binding
 * library. A static table gives each of 52 view ids a slot number. mapBindings walks the inflated
 * tree and fills a 53-slot array from that table. The private constructor then casts each slot to
 * the type the parent binding expects and passes the views up in the parent's parameter order. The
 * layout has no variables or observed fields, so invalidateAll, requestRebind and executeBindings
 * only set and clear one bit and never write to a view.
 */
package com.solvator.componenttrade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class FragmentSymbolDiscussBindingImpl extends FragmentSymbolDiscussBinding {

    /**
     * Nothing comes from include tags, so mapBindings gets null here and resolves no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps a view's resource id to its index in the bindings array. Slot 0 is never listed because
     * the constructor reads the root view from bindings[0].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Numbers run from 1 to 52 with no gaps. Each must be unique and below the 53 given to
        // mapBindings, because a number of 53 or more would fall outside the array it builds.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.ll_header_parent, 2);
        sViewsWithIds.put(R.id.cl_symbol_info_parent, 3);
        sViewsWithIds.put(R.id.placeholder_failview, 4);
        sViewsWithIds.put(R.id.iv_symbol_logo, 5);
        sViewsWithIds.put(R.id.tv_symbol_name, 6);
        sViewsWithIds.put(R.id.tv_broker_name, 7);
        sViewsWithIds.put(R.id.btn_attention, 8);
        sViewsWithIds.put(R.id.tv_bid_price, 9);
        sViewsWithIds.put(R.id.tv_data_sourece, 10);
        sViewsWithIds.put(R.id.tv_market_status, 11);
        sViewsWithIds.put(R.id.dividerline1, 12);
        sViewsWithIds.put(R.id.cl_chart_parent, 13);
        sViewsWithIds.put(R.id.kChartWithToolsView, 14);
        sViewsWithIds.put(R.id.current_symbol_price, 15);
        sViewsWithIds.put(R.id.full_screen_imageV, 16);
        sViewsWithIds.put(R.id.time_set_layout, 17);
        sViewsWithIds.put(R.id.one_minute, 18);
        sViewsWithIds.put(R.id.five_minute, 19);
        sViewsWithIds.put(R.id.fifty_minute, 20);
        sViewsWithIds.put(R.id.thirdty_minute, 21);
        sViewsWithIds.put(R.id.one_hour, 22);
        sViewsWithIds.put(R.id.four_hour, 23);
        sViewsWithIds.put(R.id.one_day, 24);
        sViewsWithIds.put(R.id.one_week, 25);
        sViewsWithIds.put(R.id.one_month, 26);
        sViewsWithIds.put(R.id.line1, 27);
        sViewsWithIds.put(R.id.group_emotion, 28);
        sViewsWithIds.put(R.id.cl_emotion_parent, 29);
        sViewsWithIds.put(R.id.tv_motion_title, 30);
        sViewsWithIds.put(R.id.iv_emoticon, 31);
        sViewsWithIds.put(R.id.view_emotion_left, 32);
        sViewsWithIds.put(R.id.view_emotion_right, 33);
        sViewsWithIds.put(R.id.group_symbol_position, 34);
        sViewsWithIds.put(R.id.line3, 35);
        sViewsWithIds.put(R.id.dv_top_visitor, 36);
        sViewsWithIds.put(R.id.tv_symbol_postion_num, 37);
        sViewsWithIds.put(R.id.cl_ad_parent, 38);
        sViewsWithIds.put(R.id.line11, 39);
        sViewsWithIds.put(R.id.tv_ad_title, 40);
        sViewsWithIds.put(R.id.line12, 41);
        sViewsWithIds.put(R.id.tv_ad_subtitle, 42);
        sViewsWithIds.put(R.id.tv_ad_time, 43);
        sViewsWithIds.put(R.id.iv_ad_image, 44);
        sViewsWithIds.put(R.id.line0, 45);
        sViewsWithIds.put(R.id.cl_title, 46);
        sViewsWithIds.put(R.id.indicator, 47);
        sViewsWithIds.put(R.id.iv_back_2, 48);
        sViewsWithIds.put(R.id.divider_title, 49);
        sViewsWithIds.put(R.id.viewpager, 50);
        sViewsWithIds.put(R.id.cl_send_blog_parent, 51);
        sViewsWithIds.put(R.id.tv_send_blog, 52);
    }

    /**
     * Public entry point. mapBindings must fill the array before the super call, and Java allows
     * nothing before super, so the work is routed through this(...) into the private constructor.
     */
    public FragmentSymbolDiscussBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 is the array length: the root in slot 0 plus the 52 id slots from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, INCLUDES, sViewsWithIds));
    }
    /**
     * Each cast throws ClassCastException if the layout's view at that slot is of another type.
     * The id table, these casts and the layout file therefore have to change together.
     */
    private FragmentSymbolDiscussBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange handling none.
        // Arguments follow the parent's parameter order, not slot order: the AttentionButton from
        // slot 8 is the second view passed, and the root from slot 0 is the ninth.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.solvator.basiclib.widget.button.attentionbutton.AttentionButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (com.solvator.basiclib.widget.viewpager.FixDragCoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[49]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[12]
            , (com.solvator.basiclib.widget.stackview.DiscussionAvatarView) bindings[36]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[47]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[31]
            , (com.solvator.basiclib.widget.imageview.CustomSymbolImageView) bindings[5]
            , (com.solvator.componenttrade.widget.kchart.KChartWithToolView) bindings[14]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[45]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[27]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[39]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[41]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[35]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (com.solvator.basiclib.widget.textview.ConnectFailView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (androidx.viewpager2.widget.ViewPager2) bindings[50]
            );
        // Removes the tag that mapBindings used to find the root view, once the view is held in a
        // field.
        this.coordinatorLayout.setTag(null);
        // Stores this binding on the root view so the library can later find it from that view.
        setRootTag(root);
        // Comes last so that every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    /**
     * Sets the only dirty bit under the lock, then asks the library to schedule executeBindings.
     * requestRebind is called outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so 0x1 stands for "everything invalid".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from invalidateAll until the next executeBindings. Reading under the same lock
     * as the writers keeps the answer consistent across threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables. Any id and value are accepted and dropped, yet the method
     * still reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable is ever registered (field count 0), so no change can arrive here. False tells
     * the library that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no binding expressions there is nothing to evaluate. Clearing the flags is all that
     * ends a pending rebind.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
