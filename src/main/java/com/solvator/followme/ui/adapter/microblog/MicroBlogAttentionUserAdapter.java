/*
 * Shows each user as a nickname and an avatar that Fresco loads from a URL built from the
 * configured avatar base and the user id.
 */
package com.solvator.followme.ui.adapter.microblog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solvator.followme.R;
import com.solvator.followme.config.Config;
import com.solvator.followme.model.user.UserModel;

import java.util.List;

public class MicroBlogAttentionUserAdapter extends BaseAdapter {
    private Context context;
    private List<UserModel> userList;
    private LayoutInflater inflater;

    private String imageBaseUrl;

    public MicroBlogAttentionUserAdapter(Context context, List<UserModel> userList) {
        this.context = context;
        this.userList = userList;
        inflater = LayoutInflater.from(this.context);

        // The base URL is read once here, so a later change to Config's avatarUrl does not reach
        // an adapter that already exists.
        imageBaseUrl = Config.getInstance().avatarUrl;
    }

    @Override
    public int getCount() {
        return userList.size();
    }

    @Override
    public Object getItem(int position) {
        return userList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;

        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_micro_blog_attention_user, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_micro_blog_attention_user_name);
            holder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.area1);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        UserModel model = userList.get(position);
        // A null entry skips binding, so a recycled row keeps the name and image from its previous
        // position.
        if (model != null) {
            holder.nameView.setText(model.getNickName());
            // The user id is appended to the base with a fixed 150 by 150 suffix. For id 42 the
            // path ends in 42/150/150.
            Uri uri = Uri.parse(imageBaseUrl + model.getId() + "/150/150");
            holder.avatarView.setImageURI(uri);
        }

        return convertView;
    }

    private class Holder {
        TextView nameView;
        SimpleDraweeView avatarView;
    }

}
