/*
 * Declares typed handles for the fifteen views of the symbol-choice pop-up layout: a round button
 * from the QMUI library, three check boxes, four ConstraintLayout containers, an image, a divider,
 * a RecyclerView and four text views. The protected constructor stores each view once in a final
 * field, so a subclass must pass them in the declared parameter order. Static inflate overloads
 * supply DataBindingUtil's default component when none is given and end in
 * ViewDataBinding.inflateInternal with R.layout.layout_choose_symbols_pop. bind wraps a view that
 * is already inflated, and every path casts the runtime's binding for that layout to this type.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.line.DividerLine;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class LayoutChooseSymbolsPopBinding extends ViewDataBinding {

    /**
     * The round button is held as its library type, so its own styling methods are reachable
     * without a cast.
     */
    @NonNull
    public final QMUIRoundButton roundButton;
    @NonNull
    public final CheckBox checkBoxOne;
    @NonNull
    public final CheckBox checkBoxTwo;
    @NonNull
    public final CheckBox checkBoxThree;
    /**
     * layoutOne to layoutThree are separate from layoutFour in the parameter list; layoutFour is
     * passed after recyclerView.
     */
    @NonNull
    public final ConstraintLayout layoutOne;
    @NonNull
    public final ConstraintLayout layoutTwo;
    @NonNull
    public final ConstraintLayout layoutThree;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final DividerLine divider;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout layoutFour;
    @NonNull
    public final TextView textViewOne;
    @NonNull
    public final TextView textViewTwo;
    @NonNull
    public final TextView textViewThree;
    @NonNull
    public final TextView textViewFour;

    /**
     * Parameter order here fixes which view lands in which field; a subclass that swaps two views
     * of the same type compiles but fills the wrong fields.
     */
    protected LayoutChooseSymbolsPopBinding(Object _bindingComponent, View _root, int _localFieldCount
            , QMUIRoundButton roundButton
            , CheckBox checkBoxOne
            , CheckBox checkBoxTwo
            , CheckBox checkBoxThree
            , ConstraintLayout layoutOne
            , ConstraintLayout layoutTwo
            , ConstraintLayout layoutThree
            , ImageView imageView
            , DividerLine divider
            , RecyclerView recyclerView
            , ConstraintLayout layoutFour
            , TextView textViewOne
            , TextView textViewTwo
            , TextView textViewThree
            , TextView textViewFour
    ) {
        // The base class receives the local field count before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.roundButton = roundButton;
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.checkBoxThree = checkBoxThree;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.imageView = imageView;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.layoutFour = layoutFour;
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
        this.textViewFour = textViewFour;
    }

    //binding creation method
    @NonNull
    public static LayoutChooseSymbolsPopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Supplies the default component and reaches the two-argument overload, which inflates
        // without a parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    //binding creation method with parent
    @NonNull
    public static LayoutChooseSymbolsPopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params for the new view; attachToRoot decides whether it
        // is also added to that parent.
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutChooseSymbolsPopBinding inflate(@NonNull LayoutInflater layoutInflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only if the binding built for layout_choose_symbols_pop is of this
        // type; otherwise ClassCastException is thrown.
        return (LayoutChooseSymbolsPopBinding) ViewDataBinding.inflateInternal(layoutInflater
                , R.layout.layout_choose_symbols_pop, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutChooseSymbolsPopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false creates the view detached, with no container
        // layout params.
        return (LayoutChooseSymbolsPopBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_choose_symbols_pop
                , null
                , false
                , bindingComponent);
    }

    //binding method for an existing view
    public static LayoutChooseSymbolsPopBinding bind(@NonNull View view) {
        // Supplies the default component; the view passed in must be the root of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutChooseSymbolsPopBinding bind(@NonNull View view
            , @Nullable Object bindingComponent) {
        // Builds the binding against layout_choose_symbols_pop; a view inflated from another
        // layout makes the cast fail.
        return (LayoutChooseSymbolsPopBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_choose_symbols_pop);
    }
}
