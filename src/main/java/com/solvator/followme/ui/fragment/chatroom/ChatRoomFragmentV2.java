package com.solvator.followme.ui.fragment.chatroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.R;
import com.solvator.followme.business.ChatRoomService;
import com.solvator.followme.business.ResponseHandler;
import com.solvator.followme.model.chatroom.ChatRoom;
import com.solvator.followme.model.chatroom.ChatRoomModel;
import com.solvator.followme.ui.adapter.chatroom.ChatRoomListAdapter;
import com.solvator.followme.utils.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天室页: the rooms the user made, then the rooms followed, then the other rooms, as the room list
 * request (104) returns them. A failed load shows its message in place of the list.
 */
public class ChatRoomFragmentV2 extends BaseFragment {

    private ListView listView;
    private TextView emptyText;
    private RequestQueue requestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_room, container, false);
        listView = (ListView) view.findViewById(R.id.list_view);
        emptyText = (TextView) view.findViewById(R.id.tv_empty);
        listView.setEmptyView(emptyText);
        requestQueue = VolleySingleton.getInstance().getRequestQueue();
        loadRooms();
        return view;
    }

    final void loadRooms() {
        new ChatRoomService().getChatRoomList(requestQueue, getActivity(), new ResponseHandler<ChatRoomModel>() {
            @Override
            public void onSuccess(ChatRoomModel data) {
                if (getActivity() == null) {
                    return;
                }
                List<ChatRoom> rooms = new ArrayList<>();
                if (data.getSelf() != null) {
                    rooms.addAll(data.getSelf());
                }
                if (data.getMyAttention() != null) {
                    rooms.addAll(data.getMyAttention());
                }
                if (data.getAll() != null) {
                    rooms.addAll(data.getAll());
                }
                listView.setAdapter(new ChatRoomListAdapter(getActivity(), rooms));
            }

            @Override
            public void onError(String errorText) {
                emptyText.setText(errorText);
            }
        }, TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requestQueue.cancelAll(TAG);
    }
}
