/*
 * Shows one conversation and sends text and picture messages to the contact in privateLetterModel.
 * loadNewData fetches the first page of the conversation into listHandler, which replaces messages
 * and refreshes the adapter. send posts a text or image ids to sendHandler, which reloads the
 * conversation on what 0 and shows a toast on what 1 or 2. sendPicture uploads each photo.
 * uploadHandler turns each upload reply with what 100 into its own send. deleteMessages is shared
 * with the adapter, which ticks rows into it; the delete methods here fill it, clear it or apply
 * it to messages.
 */
package com.solvator.followme.widget.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.google.gson.reflect.TypeToken;
import com.photoselector.ui.PhotoSelectorActivity;
import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.R;
import com.solvator.followme.business.FollowMeService;
import com.solvator.followme.business.MicroBlogService;
import com.solvator.followme.httpprotocol.request.message.privateLetter.GetMicroMessageRecordByUserIDRequestDataType;
import com.solvator.followme.httpprotocol.request.message.privateLetter.SendMicroMessageRequestDataType;
import com.solvator.followme.httpprotocol.response.CommonListResponse2;
import com.solvator.followme.model.message.PrivateLetterModel;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.FollowMeToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The conversation with one user: the messages (request 76, newest last), an input line whose send
 * button sends a text (request 73), and a picture button that picks pictures, uploads them and sends
 * them. In delete mode each row gets a check box and the rows ticked are kept for the delete request.
 */
public class ChatView extends LinearLayout {

    public static final String TAG = ChatView.class.getSimpleName();
    private static final int PAGE_SIZE = 20;
    /** Scroll to the newest message after a refresh. */
    public static final int MODE_SCROLL_TO_BOTTOM = 2;

    private final ListView listView;
    private final EditText inputText;
    private final List<PrivateLetterModel> messages = new ArrayList<>();
    /**
     * Maps row position to message id. The same map is bound to the adapter, so ticks made there
     * show here.
     */
    private final Map<Integer, Integer> deleteMessages = new HashMap<>();
    private final ChatAdapter adapter;
    private final FollowMeService followMeService = new FollowMeService();
    private final RequestQueue requestQueue;
    private Activity activity;
    private PrivateLetterModel privateLetterModel;
    /**
     * Set to MODE_SCROLL_TO_BOTTOM before a text is sent, and nothing shown here resets it.
     */
    private int listViewMode;

    private final Handler listHandler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // The whole list is replaced, not merged, and a missing list leaves the
                // conversation empty.
                ArrayList<PrivateLetterModel> list = msg.getData().getParcelableArrayList("CONTENT_PARAMETER");
                messages.clear();
                if (list != null) {
                    messages.addAll(list);
                }
                adapter.refresh(messages);
                if (listViewMode == MODE_SCROLL_TO_BOTTOM || !messages.isEmpty()) {
                    // Any non-empty list jumps to its last row. Math.max keeps the index at 0 when
                    // the list is empty.
                    listView.setSelection(Math.max(messages.size() - 1, 0));
                }
            }
        }
    };

    private final Handler sendHandler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // The conversation is reloaded so the message just sent appears.
                loadNewData();
            } else if (msg.what == 1 || msg.what == 2) {
                String text = msg.getData().getString("CONTENT_PARAMETER");
                // Shows the text from the reply, or the send_fail string when that text is empty.
                new FollowMeToast(getContext(), TextUtils.isEmpty(text) ? getContext().getString(R.string.send_fail) : text);
            }
        }
    };

    private final Handler uploadHandler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                // Each upload reply carries one image id, which is sent at once as a message with
                // no text.
                send(null, new String[]{msg.getData().getString("CONTENT_PARAMETER")});
            } else if (msg.what == 1 || msg.what == 2) {
                new FollowMeToast(getContext(), R.string.send_fail);
            }
        }
    };

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        requestQueue = VolleySingleton.getInstance().getRequestQueue();
        listView = new ListView(context);
        listView.setDivider(null);
        // Height 0 with weight 1 lets the list fill whatever the input bar leaves.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(context);
        ImageButton pictureButton = new ImageButton(context);
        pictureButton.setId(R.id.chat_picture);
        pictureButton.setImageResource(R.mipmap.followme_v2_tweet_icon_addpic);
        inputBar.addView(pictureButton);
        inputText = new EditText(context);
        inputText.setId(R.id.chat_input);
        inputBar.addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button sendButton = new Button(context);
        sendButton.setId(R.id.chat_send);
        sendButton.setText(R.string.send);
        inputBar.addView(sendButton);
        addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        adapter = new ChatAdapter(context, messages, new OnChatItemClickListener() {
            @Override
            public void onTextClick(int index) {
            }

            @Override
            public void onPhotoClick(int index) {
            }

            @Override
            public void onFaceClick(int index) {
            }
        }, new OnChatItemLongClickListener() {
            @Override
            public void onTextLongClick(int index) {
            }

            @Override
            public void onPhotoLongClick(int index) {
            }

            @Override
            public void onFaceClick(int index) {
            }
        }, 0);
        adapter.bindDeleteStoreMap(deleteMessages);
        adapter.setChatView(this);
        listView.setAdapter(adapter);
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputText.getText().toString().trim();
                // Blank or whitespace-only input sends nothing and keeps the input box unchanged.
                if (!TextUtils.isEmpty(text)) {
                    inputText.setText("");
                    // Asks for the reload after sending to scroll to the newest message.
                    setListViewMode(MODE_SCROLL_TO_BOTTOM);
                    sendTextMessage(text);
                }
            }
        });
        pictureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until bindActivity has been called, because the picker result
                // returns to that activity with request code 0.
                if (activity != null) {
                    Intent intent = new Intent(activity, PhotoSelectorActivity.class);
                    intent.putExtra("key_max", 9);
                    activity.startActivityForResult(intent, 0);
                }
            }
        });
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    public void setPrivateLetterModel(PrivateLetterModel privateLetterModel) {
        this.privateLetterModel = privateLetterModel;
        // Setting the contact starts a load right away.
        loadNewData();
    }

    public PrivateLetterModel getPrivateLetterModel() {
        return privateLetterModel;
    }

    public void setListViewMode(int mode) {
        listViewMode = mode;
    }

    /** Loads the conversation again, newest messages included. */
    public void loadNewData() {
        // Without a contact there is nothing to request.
        if (privateLetterModel == null) {
            return;
        }
        GetMicroMessageRecordByUserIDRequestDataType request = new GetMicroMessageRecordByUserIDRequestDataType();
        GetMicroMessageRecordByUserIDRequestDataType.GetMicroMessageRecordByUserIDRequestData data =
                new GetMicroMessageRecordByUserIDRequestDataType.GetMicroMessageRecordByUserIDRequestData();
        data.setContactUserID(privateLetterModel.getDeleteUserId());
        // Always asks for page 1 with PAGE_SIZE rows; this method never loads older pages.
        data.setPageIndex(1);
        data.setPageSize(PAGE_SIZE);
        request.setRequestType(76);
        request.setRequestData(data);
        followMeService.requestTypedList(getContext(), requestQueue, listHandler, request, TAG,
                new TypeToken<CommonListResponse2<PrivateLetterModel>>() {
                }.getType());
    }

    public boolean hasChatRecord() {
        return !messages.isEmpty();
    }

    public void sendTextMessage(String text) {
        // Image ids are null, so this sends text only.
        send(text, null);
    }

    /** Uploads each picture; each one uploaded is sent as a message of its own. */
    public void sendPicture(ArrayList<PhotoModel> photos) {
        MicroBlogService service = new MicroBlogService();
        for (PhotoModel photo : photos) {
            // The uploads are started independently, and each reply reaches uploadHandler
            // separately.
            service.uploadPicture(requestQueue, getContext(), uploadHandler, photo, TAG);
        }
    }

    private void send(String text, String[] imageIds) {
        // Calls made before a contact is set are dropped, and a picture uploaded before then is
        // not sent.
        if (privateLetterModel == null) {
            return;
        }
        SendMicroMessageRequestDataType request = new SendMicroMessageRequestDataType();
        SendMicroMessageRequestDataType.SendMicroMessageRequestData data = new SendMicroMessageRequestDataType.SendMicroMessageRequestData();
        data.setSendForUserID(privateLetterModel.getDeleteUserId());
        data.setMessageText(text);
        data.setImageIDs(imageIds);
        request.setRequestType(73);
        request.setRequestData(data);
        followMeService.requestSimple(requestQueue, getContext(), sendHandler, request, TAG);
    }

    public void setDeleteMode(boolean deleteMode) {
        if (!deleteMode) {
            // Leaving delete mode clears the ticks; entering it keeps any ticks already made.
            deleteMessages.clear();
        }
        adapter.showDeleteIcon(deleteMode);
    }

    public void setAllItemSelect() {
        deleteMessages.clear();
        for (int i = 0; i < messages.size(); i++) {
            // Ticks every row by its position, for example three messages give keys 0, 1 and 2.
            deleteMessages.put(i, messages.get(i).getId());
        }
        adapter.notifyDataSetChanged();
    }

    public void setAllItemUnSelect() {
        deleteMessages.clear();
        adapter.notifyDataSetChanged();
    }

    /** Row position to message id of the rows ticked for deleting. */
    public Map<Integer, Integer> getDeleteMessage() {
        return deleteMessages;
    }

    /** Drops the ticked rows from the list once their delete request is sent. */
    public void afterDeleteAndRefresh() {
        List<Integer> positions = new ArrayList<>(deleteMessages.keySet());
        // Removing from the highest position down keeps lower positions valid. With ticks at 1 and
        // 3, row 3 goes first, then row 1; in the other order, the second removal would hit the
        // row that was at 4.
        java.util.Collections.sort(positions, java.util.Collections.reverseOrder());
        for (Integer position : positions) {
            if (position < messages.size()) {
                // The int cast calls remove by index; a boxed Integer would call remove(Object)
                // and remove nothing.
                messages.remove((int) position);
            }
        }
        deleteMessages.clear();
        adapter.refresh(messages);
    }
}
