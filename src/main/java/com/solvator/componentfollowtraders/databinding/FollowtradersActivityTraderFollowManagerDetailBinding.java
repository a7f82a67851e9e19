/*
 * Declares the fields and factory methods of the binding for the trader follow manager detail
 * layout. A subclass finds the views once and hands them to the protected constructor, which
 * stores each in a final public field, so callers reach views without lookups. The static bind
 * methods wrap a view that is already inflated, and the inflate methods create the layout first;
 * every overload ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with this
 * layout's id, and the result is cast to this type.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvator.basiclib.widget.chart.lineChart.MPLineChart;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FollowtradersActivityTraderFollowManagerDetailBinding extends ViewDataBinding {

    /**
     * Each public field holds one view of the layout and is set once in the constructor; the order
     * of constructor parameters, not the order of views in the layout, decides which argument
     * fills which field.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final MPLineChart chart;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final DividerLine dividerLine;

    @NonNull
    public final DividerLine line;

    @NonNull
    public final TextView netValueText;

    @NonNull
    public final ImageView openAccountBack;

    @NonNull
    public final TextView openAccountTitle;

    @NonNull
    public final RelativeLayout relaHeader;

    /**
     * Top view of the layout; the subclass fills it from binding slot 0, the one view without an
     * id mapping.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout subscribe;

    @NonNull
    public final TextView totalProfitText;

    @NonNull
    public final MagicIndicator traderFollowerDetailsIndicator;

    @NonNull
    public final ViewPager traderFollowerDetailsViewPager;

    @NonNull
    public final QMUIRoundButton tvMainBtn;

    @NonNull
    public final TextView tvSecondBtn;

    @NonNull
    public final TextView tvSubscribeRecord;

    @NonNull
    public final LinearLayout userTradeData;

    /**
     * localFieldCount tells ViewDataBinding how many observable fields the subclass watches, and
     * the subclass here passes 0. Arguments are assigned to fields of the same name, so swapping
     * two arguments of the same type, such as dividerLine and line, would compile and silently
     * swap the views.
     */
    protected FollowtradersActivityTraderFollowManagerDetailBinding(Object component, View view, int localFieldCount,
                                                                    AppBarLayout appBar, TextView balanceText, MPLineChart chart,
                                                                    CoordinatorLayout coordinatorLayout, DividerLine dividerLine, DividerLine line, TextView netValueText, ImageView openAccountBack,
                                                                    TextView openAccountTitle, RelativeLayout relaHeader, ConstraintLayout root, ConstraintLayout subscribe, TextView totalProfitText,
                                                                    MagicIndicator traderFollowerDetailsIndicator, ViewPager traderFollowerDetailsViewPager, QMUIRoundButton tvMainBtn, TextView tvSecondBtn, TextView tvSubscribeRecord,
                                                                    LinearLayout userTradeData) {
        super(component, view, localFieldCount);
        this.appBar = appBar;
        this.balanceText = balanceText;
        this.chart = chart;
        this.coordinatorLayout = coordinatorLayout;
        this.dividerLine = dividerLine;
        this.line = line;
        this.netValueText = netValueText;
        this.openAccountBack = openAccountBack;
        this.openAccountTitle = openAccountTitle;
        this.relaHeader = relaHeader;
        this.root = root;
        this.subscribe = subscribe;
        this.totalProfitText = totalProfitText;
        this.traderFollowerDetailsIndicator = traderFollowerDetailsIndicator;
        this.traderFollowerDetailsViewPager = traderFollowerDetailsViewPager;
        this.tvMainBtn = tvMainBtn;
        this.tvSecondBtn = tvSecondBtn;
        this.tvSubscribeRecord = tvSubscribeRecord;
        this.userTradeData = userTradeData;
    }

    /**
     * Wraps an inflated view of this layout with the default component from DataBindingUtil.
     */
    public static FollowtradersActivityTraderFollowManagerDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowtradersActivityTraderFollowManagerDetailBinding bind(@NonNull View view,
                                                                             @Nullable Object component) {
        // The layout id passed here selects which binding class is built over the view.
        return (FollowtradersActivityTraderFollowManagerDetailBinding) ViewDataBinding.bind(component, view, R.layout.followtraders_activity_trader_follow_manager_detail);
    }

    @NonNull
    public static FollowtradersActivityTraderFollowManagerDetailBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        // No parent: the root's layout params are not resolved against a container and the root is
        // not attached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FollowtradersActivityTraderFollowManagerDetailBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the future parent lets the root's layout attributes be resolved; attachToParent
        // true also adds the root to viewGroup.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FollowtradersActivityTraderFollowManagerDetailBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // All inflate overloads end here or in the next method; the component is typed Object and
        // handed on unchanged.
        return (FollowtradersActivityTraderFollowManagerDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.followtraders_activity_trader_follow_manager_detail, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FollowtradersActivityTraderFollowManagerDetailBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and no attach.
        return (FollowtradersActivityTraderFollowManagerDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.followtraders_activity_trader_follow_manager_detail, null, false, component);
    }
}
