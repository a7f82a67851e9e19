// Stand-in for RongCloud IM 2.x (io.rong, not served by the registry): the IM engine is not rebuilt.
// The conversation's message list: the messages the fragment was handed, one row each.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Message;

public class MessageListAdapter extends BaseAdapter {

    protected final Context mContext;
    private final List<Message> messages = new ArrayList<>();

    public MessageListAdapter(Context context) {
        mContext = context;
    }

    public void add(Message message) {
        messages.add(message);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Message getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return messages.get(position).getMessageId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        Message message = messages.get(position);
        view.setText(String.valueOf(message.getContent()));
        return view;
    }
}
