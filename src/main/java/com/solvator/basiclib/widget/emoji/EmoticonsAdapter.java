/*
 * Gives an AdapterView one ImageView row per EmoticonsModel in the given list, showing that
 * model's image resource. It uses the view-holder pattern: a row is inflated only when no recycled
 * view is passed in, and the ImageView found in it is cached in the row's tag. The list is stored,
 * not copied, so count and items follow whatever the caller later puts in it.
 */
package com.solvator.basiclib.widget.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solvator.basiclib.R;

import java.util.List;

public class EmoticonsAdapter extends BaseAdapter{

	private Context mCtx;
	private LayoutInflater mInflater;
	private List<EmoticonsModel> mList;
	
	
	public EmoticonsAdapter(Context ctx, List<EmoticonsModel> list){
		mCtx = ctx;
		mList = list;
		mInflater = LayoutInflater.from(mCtx);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id, so an item's id changes if the list is reordered.
		return position;
	}
	
	private class Holder{
		ImageView image;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView==null) {
			holder = new Holder();
			convertView = mInflater.inflate(R.layout.view_emoji_adapter_item, null);
			holder.image = (ImageView)convertView.findViewById(R.id.view_emoji_adapter_item_iamge);
			// Keeping the holder as the tag lets a recycled row skip findViewById in the else
			// branch below.
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		
		EmoticonsModel model = mList.get(position);
		holder.image.setImageResource(model.getImageRes());
		return convertView;
	}

}
