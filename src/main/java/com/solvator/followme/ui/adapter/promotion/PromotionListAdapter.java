/*
 * Binds one promotion row: the title, a time line with a localized label in front, a status text
 * and its colour chosen by whether the promotion has ended, and a list image shown through a
 * Fresco drawee. The base CommonAdapter is built with the item_promotion_activity layout, and
 * convert fills the views of that layout for one position.
 */
package com.solvator.followme.ui.adapter.promotion;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solvator.followme.R;
import com.solvator.followme.model.promotion.PromotionModel;
import com.solvator.followme.ui.adapter.CommonAdapter;
import com.solvator.followme.ui.adapter.ViewHolder;

import java.util.List;

public class PromotionListAdapter extends CommonAdapter {
    private Context promotionContext;

    public PromotionListAdapter(Context context, List list) {
        super(context, list, R.layout.item_promotion_activity);
        this.promotionContext = context;
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object item, int i) {
        if (this.items != null) {
            // The row is read from items by position, and item is ignored. If items is null, the
            // row is not bound at all.
            PromotionModel activitiesBean = (PromotionModel) this.items.get(i);
            viewHolder.setText2(R.id.title, activitiesBean.getTitle());
            // The label and the time are joined by a colon and a space, so a label "Time" and a
            // time value t give "Time: t".
            viewHolder.setText2(R.id.activity_time, this.promotionContext.getString(R.string.activity_time) + ": " + activitiesBean.getTime());
            if (activitiesBean.isEnd()) {
                viewHolder.setText2(R.id.activity_progress, this.promotionContext.getString(R.string.has_end));
            } else {
                viewHolder.setText2(R.id.activity_progress, this.promotionContext.getString(R.string.in_progress));
            }
            TextView textView = (TextView) viewHolder.findView(R.id.activity_progress);
            Resources resources = this.promotionContext.getResources();
            // The colour follows the same isEnd test as the text above: orange while the promotion
            // runs, grey once it has ended. Both are set on every bind, so a reused view never
            // keeps the other state's colour.
            textView.setTextColor(!activitiesBean.isEnd() ? resources.getColor(R.color.main_color_orange) : resources.getColor(R.color.color_999999));
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) viewHolder.findView(R.id.activity_picture);
            if (activitiesBean.getListImageUrl() != null) {
                simpleDraweeView.setImageURI(Uri.parse(activitiesBean.getListImageUrl()));
            } else {
                // A null URI clears the drawee, so a view bound earlier to a promotion with an
                // image does not go on showing that picture.
                simpleDraweeView.setImageURI((Uri) null);
            }
        }
    }
}
