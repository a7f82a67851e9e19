/*
 * Shows one private-letter conversation in a ChatView and offers two kinds of deletion. The whole
 * conversation is deleted through the header's more-menu popup and a confirm popup. Selected
 * messages are deleted through a delete mode that shows check boxes. Both send request type 74
 * through FollowMeService: action 0 carries one user id, and action 1 carries the selected message
 * ids. The conversation model comes from the CONTENT_PARAMETER extra and is shared with the
 * ChatView. A local broadcast receiver, registered in onCreate and unregistered in onDestroy,
 * reloads the chat when a remind with a positive count arrives.
 */
package com.solvator.followme.ui.activities.message.PrivateLetter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.R;
import com.solvator.followme.business.FollowMeService;
import com.solvator.followme.httpprotocol.request.message.privateLetter.DeleteMicroMessageOrDeleteMessageDialogRequestDataType;
import com.solvator.followme.model.message.PrivateLetterModel;
import com.solvator.followme.model.message.RemindNewsModel;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.FollowMeToast;
import com.solvator.followme.widget.HeaderView;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.followme.widget.chat.ChatView;
import com.solvator.followme.widget.popupwindows.CommonPopupWindow;
import com.solvator.followme.widget.popupwindows.PrivateLetterOperatePopupWindow;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * 私信详情界面
 */
public class LetterDetailListActivity extends BaseActivity {

    /**
     * Passed as the last argument of both requestSimple calls.
     */
    public static final String    TAG = LetterDetailListActivity.class.getSimpleName();
    private HeaderView headerView;

    ChatView chatView;
    private LinearLayout  deleteMessageView;
    private RelativeLayout deleteContainer;
    TextView               selectAllText;
    private ImageView      deletePrivateLetterButton;
    private TextView       cancelDeleteSelectText;

    FollowMeService       followMeService;
    RequestQueue          requestQueue;
    /**
     * Tracks the select-all toggle so its label flips between select and unselect.
     * toggleDeleteMode resets it when delete mode is left.
     */
    boolean               allSelected;
    /**
     * True while the message check boxes and delete controls are shown. It changes only in
     * toggleDeleteMode.
     */
    private boolean deleteMode;
    /**
     * Shown while a whole-conversation delete request is pending. letterDeleteHandler dismisses it
     * on success and on both failure codes.
     */
    PromptPopupWindow              promptPopup;
    CommonPopupWindow              deleteConfirmPopup;
    PrivateLetterOperatePopupWindow operatePopup;
    PrivateLetterModel             privateLetter;

    /**
     * Runs when the confirm popup's delete item is clicked. It swaps the confirm popup for the
     * progress prompt, then sends action 0 with a single id. The response goes to
     * letterDeleteHandler, which closes the screen on success.
     */
    private View.OnClickListener deleteConfirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            deleteConfirmPopup.dismiss();
            promptPopup.showAtLocation(v);
            DeleteMicroMessageOrDeleteMessageDialogRequestDataType request = new
                    DeleteMicroMessageOrDeleteMessageDialogRequestDataType();
            DeleteMicroMessageOrDeleteMessageDialogRequestDataType.DeleteMicroMessageOrDeleteMessageDialogRequestData
                    requestData = new DeleteMicroMessageOrDeleteMessageDialogRequestDataType
                    .DeleteMicroMessageOrDeleteMessageDialogRequestData();
            request.setRequestType(74);
            request.setRequestData(requestData);
            requestData.setActionType(0);
            int deleteUserId = privateLetter.getDeleteUserId();
            // A zero delete user id is treated as unset, so the receiver id from the chat view's
            // model is used instead.
            if (deleteUserId == 0) {
                deleteUserId = chatView.getPrivateLetterModel().getReceiverUserId();
            }
            requestData.setItemID(new int[]{deleteUserId});
            followMeService.requestSimple(requestQueue, LetterDetailListActivity.this,
                                          letterDeleteHandler, request, TAG);
        }
    };

    private BroadcastReceiver newRemindReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            RemindNewsModel result = intent.getParcelableExtra("CONTENT_PARAMETER");
            // Only a positive count triggers a reload. Any exception from loadNewData is caught
            // and printed, so a failed reload leaves the screen open.
            if (result.getM() > 0) {
                try {
                    chatView.loadNewData();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    };

    /**
     * Reads the old deleteMode value throughout and flips it only at the end. Starting from false,
     * visibility is VISIBLE, ChatView enters delete mode, and the flag becomes true. Leaving
     * delete mode first clears every selection and resets the select-all state, so the next entry
     * starts with nothing checked.
     */
    public final void toggleDeleteMode() {
        if (deleteMode){
            chatView.setAllItemUnSelect();
            allSelected = false;
            selectAllText.setText(R.string.select_all);
        }
        int visibility = deleteMode ? View.GONE : View.VISIBLE;
        chatView.setDeleteMode(!deleteMode);
        deleteContainer.setVisibility(visibility);
        cancelDeleteSelectText.setVisibility(visibility);
        deleteMode = !deleteMode;
    }

    private View.OnClickListener cancelDeleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the cancel text reaches toggleDeleteMode. Every other id falls into the empty
            // default.
            switch (v.getId()) {
                default:
                    break;
                case R.id.cancel_delete_select:
                    toggleDeleteMode();
                    break;
            }
        }
    };
    /**
     * Sends action 1 for the messages currently selected in ChatView. It refreshes the chat and
     * leaves delete mode right away, without waiting for the response.
     */
    private View.OnClickListener deletePrivateLetterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Map<Integer, Integer> messages = chatView.getDeleteMessage();
            DeleteMicroMessageOrDeleteMessageDialogRequestDataType request = new
                    DeleteMicroMessageOrDeleteMessageDialogRequestDataType();
            DeleteMicroMessageOrDeleteMessageDialogRequestDataType.DeleteMicroMessageOrDeleteMessageDialogRequestData
                                                                             requestData = new DeleteMicroMessageOrDeleteMessageDialogRequestDataType
                    .DeleteMicroMessageOrDeleteMessageDialogRequestData();
            request.setRequestType(74);
            request.setRequestData(requestData);
            requestData.setActionType(1);
            // The array is sized to the map, and each key contributes its mapped value, not the
            // key itself. A map of 3→101 and 7→205 yields 101 and 205, in key-set iteration order.
            int[] itemID = new int[messages.size()];
            int i = 0;
            Set<Integer> messageIds = messages.keySet();
            for (Integer id : messageIds) {
                itemID[i++] = messages.get(id);
            }

            requestData.setItemID(itemID);
            followMeService.requestSimple(requestQueue, LetterDetailListActivity.this,
                                          messageDeleteHandler, request, TAG);
            chatView.afterDeleteAndRefresh();
            toggleDeleteMode();
        }
    };

    /**
     * Receives the selected-message delete response. It adds no handling beyond BaseHandler, so
     * that outcome does not change this screen.
     */
    @SuppressLint("HandlerLeak")
    Handler messageDeleteHandler = new BaseHandler() {
    };

    private View.OnClickListener selectAllClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Flips between selecting and unselecting every message, and keeps the label and
            // allSelected in step with the choice.
            if (allSelected){
                chatView.setAllItemUnSelect();
                selectAllText.setText(R.string.select_all);
                allSelected = false;
            }else {
                chatView.setAllItemSelect();
                selectAllText.setText(R.string.un_select_all);
                allSelected = true;
            }
        }
    };

    private View.OnClickListener operatePopupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            operatePopup.showAsDropDown(v);
        }
    };

    /**
     * Opens the delete confirmation only when the chat has records. Otherwise it leaves the
     * operate popup open and shows a toast.
     */
    View.OnClickListener operateItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (chatView.hasChatRecord()) {
                operatePopup.dismiss();
                deleteConfirmPopup.showAtLocation(v);
            }
            else {
                new FollowMeToast(LetterDetailListActivity.this, R.string.no_messgae_to_delete);
            }
        }
    };

    @SuppressLint("HandlerLeak")
    Handler letterDeleteHandler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            // BaseHandler's handling runs before the codes below. Codes other than 0, 1 and 2 are
            // ignored here.
            super.handleMessage(msg);
            switch (msg.what) {
                default:
                    break;
                //删除成功的情况
                case 0:
                    promptPopup.dismiss();
                    new FollowMeToast(LetterDetailListActivity.this, R.string.delete_success);
                    // Reports RESULT_OK to the activity that started this screen before it closes.
                    setResult(Activity.RESULT_OK);
                    LetterDetailListActivity.this.finish();
                    break;
                // Both failure codes keep the screen open and only dismiss the prompt and show a
                // toast.
                case 1:
                case 2:
                    promptPopup.dismiss();
                    new FollowMeToast(LetterDetailListActivity.this, R.string.delete_fail);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 with RESULT_OK is handled. Each level of the extras is null-checked,
        // and an empty photo list sends nothing.
        if (resultCode == RESULT_OK && requestCode == 0) {
            if (null != data && null != data.getExtras() && null != data.getExtras().getSerializable("photos")) {
                ArrayList photos = (ArrayList) data.getExtras().getSerializable("photos");
                if (null != photos && photos.size() != 0) {
                    chatView.sendPicture(photos);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While in delete mode, back only leaves that mode, and a second press closes the screen.
        if (deleteMode){
            toggleDeleteMode();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter_detail_list);
        headerView = (HeaderView) findViewById(R.id.head_view);
        chatView = (ChatView) findViewById(R.id.chat_view);
        deleteMessageView = (LinearLayout) findViewById(R.id.delete_message);
        deleteContainer = (RelativeLayout) findViewById(R.id.delete_container);
        selectAllText = (TextView) findViewById(R.id.select_all);
        deletePrivateLetterButton = (ImageView) findViewById(R.id.delete_private_letter);
        cancelDeleteSelectText = (TextView) findViewById(R.id.cancel_delete_select);


        headerView.bindActivity(this);
        chatView.bindActivity(this);

        // The extra must be present, because its nick name is read on the next line and the model
        // is handed to ChatView.
        privateLetter = getIntent().getParcelableExtra("CONTENT_PARAMETER");
        String title = getString(R.string.with_who_dialogue, privateLetter.getShowNickName());
        headerView.setMainTitle(title);
        headerView.setSubtitleBackground(R.mipmap.followme_v2_private_message_icon_more);
        chatView.setPrivateLetterModel(privateLetter);
        // These listeners use the popups and service created below. They run only on clicks, which
        // come after onCreate has finished.
        deleteMessageView.setOnClickListener(operatePopupClickListener);
        selectAllText.setOnClickListener(selectAllClickListener);
        deletePrivateLetterButton.setOnClickListener(deletePrivateLetterClickListener);
        cancelDeleteSelectText.setOnClickListener(cancelDeleteClickListener);

        followMeService = new FollowMeService();
        requestQueue = VolleySingleton.getInstance().getRequestQueue();
        operatePopup = new PrivateLetterOperatePopupWindow(this, operateItemClickListener);
        promptPopup = new PromptPopupWindow(this);
        promptPopup.setPromptText(R.string.delete_message, true);
        deleteConfirmPopup = new CommonPopupWindow(this, deleteConfirmListener);
        // The single item is given the id delete_private_letter, and its click goes to
        // deleteConfirmListener.
        deleteConfirmPopup.addItem(R.string.delete, R.id.delete_private_letter);
        deleteConfirmPopup.showTitle(true);
        deleteConfirmPopup.setTitle(R.string.sure_to_delete);
        deleteConfirmPopup.setSeparateToCancel(false);
        // Registered through LocalBroadcastManager, so only broadcasts sent within this app's
        // process arrive. This registration is paired with the unregister in onDestroy.
        IntentFilter newRemindFilter = new IntentFilter("com.followMe.followMe.REMIND.NEWS");
        LocalBroadcastManager.getInstance(this).registerReceiver(newRemindReceiver, newRemindFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(newRemindReceiver);
    }
}
