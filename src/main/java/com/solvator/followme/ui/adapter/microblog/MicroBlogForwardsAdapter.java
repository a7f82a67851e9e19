/*
 * Lists forwarded microblog posts, each drawn by one BlogBody that is cached in a holder on the
 * row view and filled with the post and the shared image loader.
 */
package com.solvator.followme.ui.adapter.microblog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solvator.followme.R;
import com.solvator.followme.model.microBlog.MicroBlogModel;
import com.solvator.followme.widget.BlogBody;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MicroBlogForwardsAdapter extends BaseAdapter {
    private List<MicroBlogModel> blogList;
    private LayoutInflater inflater;
    private Context context;
    private ImageLoader imageLoader;

    public MicroBlogForwardsAdapter(Context context, List<MicroBlogModel> blogList, ImageLoader imageLoader) {
        this.context = context;
        this.blogList = blogList;
        inflater = LayoutInflater.from(this.context);
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        return blogList.size();
    }

    @Override
    public Object getItem(int position) {
        return blogList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, not post ids.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_micro_blog_forwards, null);
            // The forwards layout reuses the blog_comment_body id for its body widget.
            holder.body = (BlogBody) convertView.findViewById(R.id.blog_comment_body);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        MicroBlogModel model = blogList.get(position);
        if (model != null) {
            // Every row gets the same fixed flags and -1, so all forwards are filled the same way.
            // A null entry is skipped, and a recycled row then keeps its old content.
            holder.body.fillContent(model, imageLoader, false, -1, true, true);
        }

        return convertView;
    }

    private class Holder {
        BlogBody body;
    }
}
