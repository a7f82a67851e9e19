/*
 * Shows progress as highlighted circles joined by lines. setStep turns the circles from the second
 * up to the given step orange, along with the lines leading to them, and setAllStep(4) hides the
 * fifth part.
 */
package com.solvator.followme.widget;

import com.solvator.basiclib.widget.line.DividerLine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solvator.followme.R;

public class UpgradeProgress extends RelativeLayout {

    private ImageView imageCicle02;
    private ImageView imageCicle03;
    private ImageView imageCicle04;
    private ImageView imageCicle05;
    private DividerLine line01;
    private DividerLine line02;
    private DividerLine line03;
    private DividerLine line04;
    private RelativeLayout fivePart;

    public UpgradeProgress(Context context) {
        this(context, null);
    }

    public UpgradeProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpgradeProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.view_upgrade_progress, this);
        imageCicle02 = (ImageView) view.findViewById(R.id.cicle02);
        imageCicle03 = (ImageView) view.findViewById(R.id.cicle03);
        imageCicle04 = (ImageView) view.findViewById(R.id.cicle04);
        imageCicle05 = (ImageView) view.findViewById(R.id.cicle05);
        line01 = (DividerLine) view.findViewById(R.id.line1);
        line02 = (DividerLine) view.findViewById(R.id.line2);
        line03 = (DividerLine) view.findViewById(R.id.line3);
        line04 = (DividerLine) view.findViewById(R.id.line4);
        fivePart = (RelativeLayout) view.findViewById(R.id.five_part);
    }

    /**
     * Only the value 4 hides the fifth part. Other values leave visibility as it is, and nothing
     * here shows the part again once it is hidden.
     */
    public void setAllStep(int allStep) {
        if (allStep == 4) {
            fivePart.setVisibility(GONE);
        }
    }

    public void setStep(int step) {
        switch (step) {
            case 5:
                imageCicle02.setImageResource(R.mipmap.follow_v2_update_investor_drop_h);
                imageCicle03.setImageResource(R.mipmap.follow_v2_update_investor_drop_h);
                imageCicle04.setImageResource(R.mipmap.follow_v2_update_investor_drop_h);
                imageCicle05.setImageResource(R.mipmap.follow_v2_update_investor_drop_h);
                line01.setColor(R.color.main_color_orange);
                line02.setColor(R.color.main_color_orange);
                line03.setColor(R.color.main_color_orange);
                line04.setColor(R.color.main_color_orange);
                break;
            case 4:
                imageCicle02.setImageResource(R.mipmap.follow_v2_update_investor_drop_h);
                imageCicle03.setImageResource(R.mipmap.follow_v2_update_investor_drop_h);
                imageCicle04.setImageResource(R.mipmap.follow_v2_update_investor_drop_h);
                line01.setColor(R.color.main_color_orange);
                line02.setColor(R.color.main_color_orange);
                line03.setColor(R.color.main_color_orange);
                break;
            case 3:
                imageCicle02.setImageResource(R.mipmap.follow_v2_update_investor_drop_h);
                imageCicle03.setImageResource(R.mipmap.follow_v2_update_investor_drop_h);
                line01.setColor(R.color.main_color_orange);
                line02.setColor(R.color.main_color_orange);
                break;
            case 2:
                imageCicle02.setImageResource(R.mipmap.follow_v2_update_investor_drop_h);
                line01.setColor(R.color.main_color_orange);
                break;
        }
    }
}
