/*
 * Lists recent searches read from RecentSearchPreference, with a delete icon on each row. Stored
 * preferences are the source of truth: every notifyDataSetChanged reloads the list from them
 * before the view refreshes. The adapter is also the click listener. A delete tap removes that
 * entry from storage, reloads, then posts DeleteRecentEvent on the default EventBus; a tv_clear
 * tap wipes all entries and reloads.
 */
package com.solvator.followme.ui.adapter.microblog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.data.shareprefernce.RecentSearchPreference;
import com.solvator.basiclib.data.viewmodel.RecentSearchEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 最近搜索适配器
 */
public class RecentSearchAdapter extends BaseAdapter implements View.OnClickListener {
    private final Context context;
    private final List<RecentSearchEntity> entities;
    private LayoutInflater inflater;

    public RecentSearchAdapter(Context context) {
        this.context = context;
        // The list starts with whatever is stored when the adapter is built.
        entities = RecentSearchPreference.getRecentSearches(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain row positions, so an id no longer names the same entry after the list is
        // reloaded.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecentSearchEntity entity = entities.get(position);
        // A new row view is inflated on every call.
        View view = inflater.inflate(R.layout.item_recent_search_normal, parent, false);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);

        tvName.setText(entity.getName());
        // The row position lets onClick find which entry's icon was tapped.
        ivDelete.setTag(position);
        ivDelete.setOnClickListener(this);
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        // The list is cleared and refilled from storage, so any call to this method, including the
        // ones in onClick, shows the stored state.
        entities.clear();
        entities.addAll(RecentSearchPreference.getRecentSearches(context));
        super.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // getView wires only the delete icon; this case serves any tv_clear view that
            // registers this adapter as its click listener.
            case R.id.tv_clear:
                RecentSearchPreference.clearRecentSearches();
                notifyDataSetChanged();
                break;

            case R.id.iv_delete:
                int position = (int) v.getTag();
                // The entry is looked up before the reload, so the position still refers to the
                // list the row was built from. Removal is by name, not by index.
                RecentSearchPreference.removeRecentSearch(context, entities.get(position).getName());
                // 刷新列表
                notifyDataSetChanged();
                // Posted after the reload, so subscribers see storage that already lacks the
                // entry.
                EventBus.getDefault().post(new DeleteRecentEvent());
                break;
        }

    }

    /**
     * Empty event that marks only that a recent search was deleted.
     */
    public static class DeleteRecentEvent {

    }
}
