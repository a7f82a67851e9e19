/*
 * Binds ThirdPartyModel entries to rows of third_party_item, each showing only the model's image
 * resource. A Holder in the row tag lets recycled rows reuse their ImageView.
 */
package com.solvator.followme.ui.adapter.user.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solvator.followme.R;
import com.solvator.followme.model.user.ThirdPartyModel;

import java.util.List;

public class ThirdPartyAdapter extends BaseAdapter{
    
    private Context context;
    private List<ThirdPartyModel> models;
    private LayoutInflater inflater;
    
    /**
     * Keeps the list by reference, so changes to it need notifyDataSetChanged to reach the rows.
     */
    public ThirdPartyAdapter(Context context,List<ThirdPartyModel> models) {
        this.context = context;
        this.models = models;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            // Inflated with a null root, so layout params declared on the item's root are not
            // resolved against a parent.
            convertView = inflater.inflate(R.layout.third_party_item,null);
            holder.image = (ImageView)convertView.findViewById(R.id.third_party_item_iamge);
            convertView.setTag(holder);
        }else{
            holder = (Holder) convertView.getTag();
        }
        ThirdPartyModel model = models.get(position);
        // Set on every bind because a recycled row still shows the previous entry's image.
        holder.image.setImageResource(model.getImageRes());
        return convertView;
    }
    
    class Holder{
        ImageView image;
    }
}
