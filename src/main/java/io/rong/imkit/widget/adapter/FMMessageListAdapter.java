package io.rong.imkit.widget.adapter;

import android.content.Context;

/**
 * The app's message list adapter for FMMessageListFragment: RongIM's message list, rows as the
 * library draws them.
 */
public class FMMessageListAdapter extends MessageListAdapter {

    public FMMessageListAdapter(Context context) {
        super(context);
    }
}
