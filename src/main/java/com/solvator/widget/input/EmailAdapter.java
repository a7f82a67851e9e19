/*
 * Adapter and Filterable for an auto-complete email field. Both setFilterText and the Filter build
 * suggestions with buildSuggestions from mEmailList, and both replace mData, which getCount,
 * getItem and getView read. mEmailList is a copy of the suffix array: it is loaded from resources
 * in the constructor and replaced by setEmailList. A new suffix list affects only the next filter
 * run or setFilterText call, not the suggestions already shown.
 */
package com.solvator.widget.input;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.solvator.widget.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 邮箱输入框的自动补全：把输入的 @ 前部分和常用邮箱后缀拼成候选，@ 后已输入的部分用来筛选后缀。
 * 后缀默认取 R.array.user_email_list，可用 {@link #setEmailList(String[])} 替换。
 */
public class EmailAdapter extends BaseAdapter implements Filterable {

    private final Context mContext;
    private final List<String> mEmailList = new ArrayList<>();
    /**
     * The suggestions currently shown. This list is reassigned as a whole rather than modified in
     * place.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Created on the first getFilter call and reused after that.
     */
    private Filter mFilter;

    public EmailAdapter(Context context) {
        mContext = context;
        mEmailList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.user_email_list)));
    }

    /**
     * A null array leaves the suffix list empty, so no suggestions are produced.
     */
    public void setEmailList(String[] emailList) {
        mEmailList.clear();
        if (emailList != null) {
            mEmailList.addAll(Arrays.asList(emailList));
        }
    }

    /**
     * 按当前输入刷新候选
     */
    public void setFilterText(String text) {
        mData = buildSuggestions(text);
        notifyDataSetChanged();
    }

    /**
     * "abc" 给出 abc@每个后缀；"abc@g" 只给出以 @g 开头的后缀；空输入或 @ 开头没有候选，
     * 与某个候选完全相同时也不再提示。
     */
    private List<String> buildSuggestions(CharSequence input) {
        List<String> result = new ArrayList<>();
        if (TextUtils.isEmpty(input)) {
            return result;
        }
        String text = input.toString();
        // Only the first @ splits the name from the domain; any later @ stays in the domain part.
        int at = text.indexOf('@');
        if (at == 0) {
            return result;
        }
        String name = at < 0 ? text : text.substring(0, at);
        String domain = at < 0 ? "" : text.substring(at);
        for (String suffix : mEmailList) {
            if (suffix.startsWith(domain)) {
                String email = name + suffix;
                // Both startsWith and equals are case-sensitive, so "abc@G" matches no lower-case
                // suffix.
                if (!email.equals(text)) {
                    result.add(email);
                }
            }
        }
        return result;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public String getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // A recycled row is reused only when it is a TextView, because the inflated platform
        // layout is treated as a TextView.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = (TextView) LayoutInflater.from(mContext)
                    .inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        textView.setText(getItem(position));
        return textView;
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Runs on the Filter's worker thread; the list reaches publishResults through
                    // results.values.
                    List<String> list = buildSuggestions(constraint);
                    FilterResults results = new FilterResults();
                    results.values = list;
                    results.count = list.size();
                    return results;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // publishResults runs on the UI thread; null values become an empty list.
                    mData = results.values == null ? new ArrayList<>() : (List<String>) results.values;
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        // When there are zero results, the adapter reports the data set as
                        // invalidated instead of changed.
                        notifyDataSetInvalidated();
                    }
                }
            };
        }
        return mFilter;
    }
}
