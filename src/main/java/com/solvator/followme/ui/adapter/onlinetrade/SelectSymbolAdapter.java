/*
 * Shows Symbol items as an expandable list. Each group row shows the string half of a Pair from
 * groups, and its children are the symbols at the same index in children, drawn as checkboxes
 * labelled with the offer symbol. Ticking or unticking a box writes the new state straight into
 * that symbol through setIsSelected, the flag OnlineOrderAdapter filters on. Group and child views
 * are inflated anew on every call.
 */
package com.solvator.followme.ui.adapter.onlinetrade;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.model.mine.onlinetx.Symbol;

import java.util.List;

public class SelectSymbolAdapter extends BaseExpandableListAdapter implements CompoundButton.OnCheckedChangeListener {

    private Context context;
    private List<Pair<Integer, String>> groups;
    /**
     * children.get(i) holds the symbols of group i, so both lists need the same length and order.
     */
    private List<List<Symbol>> children;
    private final LayoutInflater inflater;

    public SelectSymbolAdapter(Context context, List<Pair<Integer, String>> groups, List<List<Symbol>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        List<Symbol> symbols = children.get(groupPosition);
        Symbol symbol = symbols.get(childPosition);

        // convertView is ignored and a fresh view is inflated, so a box never keeps a listener or
        // tag from another symbol.
        convertView = inflater.inflate(R.layout.item_online_tx_order_child_list, parent, false);

        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);

        // 设置tag,避免OnCheckedChange的监听对象错乱
        checkBox.setTag(symbol);
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setText(symbol.getOffersymb());
        // The listener is already attached, so if this changes the box state it fires
        // onCheckedChanged, which writes the same value back.
        checkBox.setChecked(symbol.isSelected());

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are their positions.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Only the Pair's string is shown; its Integer is not used here.
        convertView = inflater.inflate(R.layout.item_online_tx_order_list, parent, false);

        TextView textView = (TextView) convertView.findViewById(R.id.tv_name);
        textView.setText(groups.get(groupPosition).second);


        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads the symbol tagged in getChildView, so the change reaches the symbol this box was
        // built for.
        Symbol symbol = (Symbol) buttonView.getTag();
        symbol.setIsSelected(isChecked);
    }
}
