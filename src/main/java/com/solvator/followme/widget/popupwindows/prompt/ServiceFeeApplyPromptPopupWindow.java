/*
 * Builds a white card in code with the prompt text above an acknowledge button that dismisses it.
 * The card is 80% of the screen width and wraps its content in height; where it appears is up to
 * the caller's show call.
 */
package com.solvator.followme.widget.popupwindows.prompt;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvator.followme.R;

/** Explains when a service fee can be applied for; the button closes it. */
public class ServiceFeeApplyPromptPopupWindow extends PopupWindow {

    public ServiceFeeApplyPromptPopupWindow(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xffffffff);
        // Converts 16 dp to pixels; on a density of 2.0 this is 32 px, and the cast drops any
        // fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(context);
        text.setText(R.string.service_fee_apply_prompt);
        layout.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Button button = new Button(context);
        button.setText(R.string.i_know);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
        // On a screen 1080 px wide this gives 864 px.
        setWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Colour 0 is transparent, so only the white card shows.
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
