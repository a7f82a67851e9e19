/*
 * Binds a list of NewsModel items to item_news_list rows for a list view, reusing recycled rows
 * through a Holder kept in each view's tag. For each row, getView loads an image from a URI built
 * from the model's id, then sets the title, content and time text.
 */
package com.solvator.followme.ui.adapter.news;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solvator.followme.R;
import com.solvator.followme.model.message.NewsModel;

import java.util.List;

public class NewsAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    private List<NewsModel> models;

    /**
     * The list is held by reference, so changes made to it by the caller appear here after the
     * view is notified.
     */
    public NewsAdapter(Context context, List<NewsModel> models) {
        this.context = context;
        this.models = models;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int i) {
        return models.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the row position, so ids follow list order rather than the model.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            // The row is inflated with no parent, so the root's layout width and height attributes
            // are not resolved against the list.
            view = inflater.inflate(R.layout.item_news_list, null);

            holder.avatar = (SimpleDraweeView) view.findViewById(R.id.avater);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.content = (TextView) view.findViewById(R.id.content);
            holder.time = (TextView) view.findViewById(R.id.time);

            // The holder is stored in the tag so that a recycled view skips the findViewById
            // lookups.
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        NewsModel model = models.get(i);
        // A null model leaves a recycled row showing whatever the previous item bound into it.
        if (model != null) {
            Uri uri = Uri.parse("http://news.example/Admin/Common/PostImg?postId="
                    + model.getId());
            holder.avatar.setImageURI(uri);
            // Each field is set only when non-null, so a null field keeps the text a recycled row
            // already held.
            if (model.getName() != null)
                holder.title.setText(model.getName());
            if (model.getContent() != null)
                holder.content.setText(model.getContent());
            if (model.getTime() != null)
                holder.time.setText(model.getTime());
        }

        return view;
    }

    class Holder {
        SimpleDraweeView avatar;
        TextView title;
        TextView content;
        TextView time;
    }
}
