/*
 * Bottom dialog saying the service area has changed. One constructor builds a sentence with the
 * bold area name between two fixed strings; the other shows a single message with a different
 * button label. Both call initView first, so the content and the text views exist before they are
 * filled, and the button only dismisses.
 */
package com.solvator.componentuser.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.widget.dialog.BottomPopDialog;
import com.solvator.componentuser.R;

import org.jetbrains.annotations.NotNull;

/**
 * 切换 服务区弹框
 */

public class LocationChangedDialog extends BottomPopDialog {
    private TextView wellButton;
    private TextView contentTextView;

    public LocationChangedDialog(@NotNull Context context, String serviceArea) {
        super(context);
        initView();
        // Each appendSpace(10) inserts a 10-pixel gap. setBold applies to the item appended just
        // before it, the area name. create writes the result into the text view.
        SpanUtils.with(contentTextView)
                 .append(ResUtils.getString2(com.solvator.componentuser.R.string.global_service_area_changed1))
                 .appendSpace(10)
                 .append(serviceArea)
                 .setBold()
                 .appendSpace(10)
                 .append(ResUtils.getString2(com.solvator.componentuser.R.string.global_service_area_changed2))
                 .create();
        wellButton.setText(ResUtils.getString2(com.solvator.componentuser.R.string.well));

    }

    public LocationChangedDialog(@NotNull Context context) {
        super(context);
        initView();
        SpanUtils.with(contentTextView)
                 .append(ResUtils.getString2(com.solvator.componentuser.R.string.global_service_area_change_content1))
                 .create();
        wellButton.setText(ResUtils.getString2(com.solvator.componentuser.R.string.Iknow));
    }

    private void initView() {
        setContentView(com.solvator.componentuser.R.layout.dialog_location_changed);
        View contentView = getContentView();
        wellButton = contentView.findViewById(com.solvator.componentuser.R.id.tv_well);
        contentTextView = contentView.findViewById(com.solvator.componentuser.R.id.tv_content);
        // The button's click is routed to a method that just dismisses the dialog.
        wellButton.setOnClickListener(this::onWellClick);
    }

    private void onWellClick(View view) {
        dismiss();
    }

}
