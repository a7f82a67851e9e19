/*
 * Replaces the base message list's adapter with FMMessageListAdapter and diverts information
 * notification messages away from the list, reposting their text as a ShowJoinChatRoomEvent on the
 * default EventBus.
 */
package io.rong.imkit.fragment;

import android.app.Activity;
import android.os.Bundle;

import de.greenrobot.event.EventBus;

import io.rong.imkit.ShowJoinChatRoomEvent;
import io.rong.imkit.widget.adapter.FMMessageListAdapter;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;

public class FMMessageListFragment extends MessageListFragment {
    private Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so onCreate can build the adapter; onAttach runs before onCreate.
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new FMMessageListAdapter(mActivity);
    }

    @Override
    public void onEventMainThread(Message message) {
        MessageContent messageContent = message.getContent();
        if (messageContent instanceof InformationNotificationMessage) {
            // Only posted when mMessageleft is zero; otherwise the message is dropped, and in
            // either case it never reaches the base handler.
            if (mMessageleft == 0) {
                InformationNotificationMessage msg =
                        (InformationNotificationMessage) messageContent;
                EventBus.getDefault().post(new ShowJoinChatRoomEvent(msg.getMessage()));
            }
        } else {
            super.onEventMainThread(message);
        }
    }
}
