/*
 * Gives one-of-many checking to radio buttons that sit anywhere below this layout, not only as its
 * direct children. When a child joins the group, hook walks that child's subtree and gives every
 * radio button an id and the shared childListener. A check then clears the other buttons through
 * uncheckOthers, records the id and tells the group's listener. protectFromCheckedChange guards
 * the listener while other buttons are being cleared.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit inside nested layouts: checking one unchecks the others, and the
 * checked-change listener hears the checked button's id.
 */
public class NestRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestRadioGroup group, int checkedId);
    }

    /**
     * View.NO_ID until a button is checked; unchecking never resets it.
     */
    private int checkedId = View.NO_ID;
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecks, including those made by uncheckOthers, are ignored, so the listener only
            // hears the newly checked button.
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            // Set while the other buttons are cleared so that any listener calls they trigger
            // return at once.
            protectFromCheckedChange = true;
            uncheckOthers(NestRadioGroup.this, buttonView.getId());
            protectFromCheckedChange = false;
            checkedId = buttonView.getId();
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(NestRadioGroup.this, checkedId);
            }
        }
    };

    public NestRadioGroup(Context context) {
        this(context, null);
    }

    public NestRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Only children added directly to this group are walked, and only as their subtree
                // stands at that moment.
                hook(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    private void hook(View view) {
        if (view instanceof RadioButton) {
            if (view.getId() == View.NO_ID) {
                // uncheckOthers tells buttons apart by id, so a button without one gets a
                // generated id.
                view.setId(View.generateViewId());
            }
            ((RadioButton) view).setOnCheckedChangeListener(childListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hook(group.getChildAt(i));
            }
        }
    }

    private void uncheckOthers(ViewGroup group, int keepId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                if (child.getId() != keepId) {
                    ((RadioButton) child).setChecked(false);
                }
            } else if (child instanceof ViewGroup) {
                // Recurses so buttons nested at any depth are cleared, matching how hook found
                // them.
                uncheckOthers((ViewGroup) child, keepId);
            }
        }
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }
}
