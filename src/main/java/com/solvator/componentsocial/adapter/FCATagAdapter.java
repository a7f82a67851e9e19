/*
 * Renders each supervision record as one tag in a flow layout. Each call inflates a fresh tag view
 * and colors the name by whether the record has FCA files. The tag is labelled with the
 * upper-cased name and an optional number, and it gets a spacer except after the last tag.
 */
package com.solvator.componentsocial.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.model.newmodel.response.SupervisionBean;
import com.solvator.componentsocial.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;
import java.util.Locale;

public class FCATagAdapter extends TagAdapter<SupervisionBean> {

    public FCATagAdapter(List<SupervisionBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, SupervisionBean model) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View convertView = mInflater.inflate(R.layout.social_item_brand_fca_tag
                , parent, false);

        TextView tvName = (AppCompatTextView) convertView.findViewById(R.id.tv_fca_name);
        TextView tvSpace = (AppCompatTextView) convertView.findViewById(R.id.tv_space);

        // getFCAFiles() must not be null. Any file turns the name 0066cc, and none leaves it
        // 333333.
        if (model.getFCAFiles().size() > 0){
            tvName.setTextColor(ResUtils.getColor(R.color.color_0066cc));
        }else {
            tvName.setTextColor(ResUtils.getColor(R.color.color_333333));
        }

        // Locale.ROOT keeps upper-casing the same on every device locale. With a number, the name
        // "abc" and the number "12" give "ABC(12)". getSupervisionName() must not be null.
        if(TextUtils.isEmpty(model.getSupervisionNo())){
            tvName.setText(model.getSupervisionName().toUpperCase(Locale.ROOT));
        }else {
            tvName.setText(model.getSupervisionName().toUpperCase(Locale.ROOT) + "(" + model.getSupervisionNo() + ")");
        }

        //最后一个不显示长方形
        if(position == getCount() - 1){
            tvSpace.setVisibility(View.GONE);
        }else {
            tvSpace.setVisibility(View.VISIBLE);
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) convertView.getLayoutParams();
        // Margins are forced to zero, overriding whatever the item layout declares.
        layoutParams.setMargins(0,0,0,0);
        convertView.setLayoutParams(layoutParams);

        return convertView;
    }
}
