/*
 * Binds a list of user models to list rows that show a nickname and an avatar loaded by URL. Each
 * row's views are cached in a Holder stored as the row's tag, so a recycled row skips the
 * findViewById lookups.
 */
package com.solvator.followme.ui.adapter.PrivateLetter;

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

public class ContactUserAdapter extends BaseAdapter{
    private Context context;
    private List<UserModel> users;
    private LayoutInflater inflater;
    private String avatarBaseUrl;

    public ContactUserAdapter(Context context, List<UserModel> users){
        this.context = context;
        this.users = users;
        this.inflater = LayoutInflater.from(this.context);
        // The base URL is copied once here, so a later change to the config does not affect this
        // adapter's avatar URLs.
        this.avatarBaseUrl = Config.getInstance().avatarUrl;
    }

    @Override
    public int getCount(){
        return this.users.size();
    }

    @Override
    public Object getItem(int position){
        return this.users.get(position);
    }

    @Override
    public long getItemId(int position){
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        Holder holder = null;
        if(convertView == null){
            holder = new Holder();
            convertView = this.inflater.inflate(R.layout.item_micro_blog_attention_user, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_micro_blog_attention_user_name);
            holder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.area1);
            convertView.setTag(holder);
        }else{
            holder = (Holder)convertView.getTag();
        }

        UserModel user = this.users.get(position);
        // A null entry leaves the recycled row showing whatever it last held.
        if(user != null){
            holder.nameView.setText(user.getNickName());
            // No separator is added before the id: for user id 42 the URI is the base string
            // followed directly by "42/150/150".
            Uri uri  = Uri.parse(this.avatarBaseUrl + user.getId() + "/150/150");
            holder.avatarView.setImageURI(uri);
        }
        return convertView;
    }

    private class Holder{
        TextView nameView;
        SimpleDraweeView avatarView;
    }
}
