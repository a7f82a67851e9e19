/*
 * Shows one row per weekday with the hours chosen for following, as zero-padded hours joined by an
 * ideographic comma. When setSelectedModels has been given a list, hours that also appear there
 * for the same weekday are drawn in grey. convert takes the weekday name from the week_tab_names
 * array by position.
 */
package com.solvator.componentfollowtraders.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.SetFollowTimeModel;
import com.solvator.componentfollowtraders.R;
import com.solvator.quickadapter.AdapterWrap;

import java.util.List;

/**
 * 设置跟单时段
 *
 */
public class SetFollowTimeAdapter extends AdapterWrap<SetFollowTimeModel, BaseViewHolder> {

    private Context context;
    private String[] weekNames;

    /**
     * Null means nothing is greyed. It is set from outside and read on each bind.
     */
    private List<SetFollowTimeModel> selectedModels;

    public SetFollowTimeAdapter(Context context, @Nullable List<SetFollowTimeModel> data) {
        super(R.layout.item_set_follow_time_adapter_layout, data);
        this.context  = context;
        weekNames = context.getResources().getStringArray(R.array.week_tab_names);
    }


    /**
     * Each hour is followed by the separator, including the last one, so [3, 14] gives 03、14、. A
     * null list gives an empty string.
     */
    private String joinHours(List<Integer> models) {
        String joinTxt = "";
        if (models == null) return joinTxt;
        for (Integer model : models) {
            joinTxt += formatHour(model) + "、";
        }

        return joinTxt;
    }

    private String formatHour(int hour) {
        return hour < 10 ? "0" + hour : hour + "";
    }



    @Override
    protected void convert(BaseViewHolder holder, SetFollowTimeModel item) {
        // Weekday is 1-based here: weekday 1 reads the first name in the array.
        holder.setText(R.id.title,weekNames[item.getWeekday()-1] + ": ");
        holder.setText(R.id.content, buildHoursText(item));
    }

    public CharSequence buildHoursText(SetFollowTimeModel item) {
        String hours = joinHours(item.getHours());
        if (selectedModels == null) return hours;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(hours);
        for (SetFollowTimeModel model : selectedModels) {
            if (model.getWeekday() != item.getWeekday()) continue;
            for (int hour : model.getHours()) {
                // Greys the formatted hour together with its trailing separator. In 03、14、 the
                // hour 14 is found at index 3 and its span covers 3 to 6.
                int index = hours.indexOf(formatHour(hour));
                if (index != -1) {
                    stringBuilder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.color_999999)), index,  index + formatHour(hour).length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return stringBuilder;
    }

    public void setSelectedModels(List<SetFollowTimeModel> selectedModels) {
        this.selectedModels = selectedModels;
    }
}
