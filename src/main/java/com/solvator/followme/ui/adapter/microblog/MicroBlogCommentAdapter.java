/*
 * Lists microblog comments, each drawn entirely by one BlogBody that is cached in a holder on the
 * row view and filled with the comment and the shared image loader.
 */
package com.solvator.followme.ui.adapter.microblog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solvator.followme.R;
import com.solvator.followme.model.microBlog.MicroBlogCommentModel;
import com.solvator.followme.widget.BlogBody;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MicroBlogCommentAdapter extends BaseAdapter {
    private List<MicroBlogCommentModel> commentList;
    private LayoutInflater inflater;
    private Context context;
    private ImageLoader imageLoader;

    public MicroBlogCommentAdapter(Context context, List<MicroBlogCommentModel> commentList, ImageLoader imageLoader) {
        this.context = context;
        this.commentList = commentList;
        inflater = LayoutInflater.from(this.context);
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        return commentList.size();
    }

    @Override
    public Object getItem(int position) {
        return commentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, not comment ids.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // With a null parent, the row root's layout params from XML are not applied.
            convertView = inflater.inflate(R.layout.item_micro_blog_comment, null);
            holder.body = (BlogBody) convertView.findViewById(R.id.blog_comment_body);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        MicroBlogCommentModel model = commentList.get(position);
        // A null comment is skipped, so a recycled row keeps showing the comment it last held.
        if (model != null) {
            holder.body.fillContent(model, imageLoader);
        }

        return convertView;
    }

    private class Holder {
        BlogBody body;
    }
}
