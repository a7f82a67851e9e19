// Stand-in for RongCloud IM 2.x (io.rong, not served by the registry): the IM engine is not rebuilt.
// The conversation's message list screen part: a ListView over its adapter; each received message
// handed to onEventMainThread is added to the list.
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Message;

public class MessageListFragment extends Fragment {

    protected MessageListAdapter mAdapter;
    /** How many received messages are still waiting behind the one being handed in. */
    protected int mMessageleft;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mAdapter == null) {
            mAdapter = new MessageListAdapter(requireContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(mAdapter);
        return list;
    }

    public void onEventMainThread(Message message) {
        if (mAdapter != null) {
            mAdapter.add(message);
            mAdapter.notifyDataSetChanged();
        }
    }
}
