/*
 * Inflates a confirmation dialog body and fills it from a BuzzCutChildBean. A fixed string
 * resource becomes the title, and four bean fields become two lines of content text.
 */
package com.solvator.componenttrade.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvator.basiclib.data.viewmodel.BuzzCutChildBean;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.componenttrade.R;

public class DialogContentViewManager {

    /**
     * Builds the content view of the delete confirmation dialog; returns null when bean is null.
     */
    @SuppressLint("SetTextI18n")
    public static View createConfirmDialogView(Context context, BuzzCutChildBean bean) {
        if (bean == null) {
            return null;
        }

        // The layout is inflated with no parent, so layout_ attributes on the layout's root
        // element are not applied here.
        View customView = LayoutInflater.from(context).inflate(R.layout.view_trader_operate_dialog_pingcang_dialog_confirm, null);

        // Both ids must exist in this layout; otherwise findViewById returns null and the setText
        // calls below throw.
        TextView tvTitle = customView.findViewById(R.id.tv_title);
        TextView tvContent = customView.findViewById(R.id.tv_content);

        // Null fields become empty strings and two spaces separate each pair. For example, buyText
        // "A", number "1", symbol "S" and range null give "A  1\nS  ".
        CharSequence content = TextUtils.concat(bean.getBuyText() == null ? "" : bean.getBuyText(), "  ",
                bean.getNumber() == null ? "" : bean.getNumber(),
                "\n",
                bean.getSymbol() == null ? "" : bean.getSymbol(),
                "  ",
                bean.getRange() == null ? "" : bean.getRange());

        // toString() keeps only the characters, so any spans carried by the bean values are
        // dropped.
        tvContent.setText(content.toString());
        tvTitle.setText(ResUtils.getString(R.string.sure_delete));
        return customView;
    }
}
