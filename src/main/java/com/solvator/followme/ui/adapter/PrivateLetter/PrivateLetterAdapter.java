/*
 * Shows private-letter conversations in a list and lets the user delete one through a popup menu.
 * Each row's menu button opens a shared popup and records that row's position and model in adapter
 * fields. The popup's delete item then sends a delete request for that model and removes the row
 * from the list at once. The request result reaches the handler, which on codes 1 or 2 shows a
 * delete-failed toast and asks the owning activity to reload the letters.
 */
package com.solvator.followme.ui.adapter.PrivateLetter;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.R;
import com.solvator.followme.business.FollowMeService;
import com.solvator.followme.httpprotocol.request.message.privateLetter.DeleteMicroMessageOrDeleteMessageDialogRequestDataType;
import com.solvator.followme.model.message.PrivateLetterModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.activities.message.PrivateLetter.LetterListActivity;
import com.solvator.followme.ui.adapter.CommonAdapter;
import com.solvator.followme.ui.adapter.ViewHolder;
import com.solvator.basiclib.utils.SpannaleStringUtil;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.AvatarImage;
import com.solvator.followme.widget.FollowMeToast;
import com.solvator.followme.widget.popupwindows.CommonPopupWindow;

import java.util.List;

public class PrivateLetterAdapter extends CommonAdapter {
    static final String logTag = PrivateLetterAdapter.class.getSimpleName();
    LetterListActivity activity;
    FollowMeService service;
    RequestQueue requestQueue;
    /**
     * One popup serves every row; the row it acts on is decided only by selectedPosition and
     * selectedModel.
     */
    CommonPopupWindow popupWindow;
    /**
     * selectedPosition and selectedModel are written by a row's menu click and read by
     * deleteClickListener, so they always describe the last row whose menu was opened.
     */
    int selectedPosition;
    PrivateLetterModel selectedModel;


    @SuppressWarnings("unchecked")
    public PrivateLetterAdapter(LetterListActivity activity, List list) {
        super(activity, list, R.layout.item_private_letter_list);
        this.activity = activity;
        this.service = new FollowMeService();
        this.requestQueue = VolleySingleton.getInstance().getRequestQueue();
        // deleteClickListener is a field initializer, which runs before this constructor body, so
        // it is already set when passed to the popup.
        this.popupWindow = new CommonPopupWindow(this.context, this.deleteClickListener);
    }

    /**
     * CommonAdapter calls this for each row; position is final so the menu listener can capture
     * it.
     */
    @Override
    public final void convert(ViewHolder holder, Object object, final int position) {
        final PrivateLetterModel temp = (PrivateLetterModel) object;
        AvatarImage avatarView = (AvatarImage) holder.findView(R.id.fragment_micro_blog_all_item_avatar);
        avatarView.setAvatar(temp.getShowUserId(), temp.getShowNickName(), temp.getUserType(), temp.getAccountRole());
        avatarView.setUserTypeVisibility(View.GONE);
        holder.setText2(R.id.fragment_micro_blog_all_item_username, temp.getShowNickName());
        holder.setText2(R.id.fragment_micro_blog_all_item_time, temp.getReportTimeStr());
        TextView textView = (TextView) holder.findView(R.id.fragment_micro_blog_all_item_content);
        String content = temp.getMessageBody();
        if(content != null){
            // Line breaks are removed so the preview shows as one run of text before being turned
            // into a spannable string.
            content = content.replace("\n", "");
            SpannaleStringUtil.convertNormalStringToSpannableString(textView, content, false);
        }

        ImageView userTypeIcon = (ImageView) holder.findView(R.id.broker_type_image);
        userTypeIcon.setImageResource(UserModel.getUserTypeImageRes(temp.getAccountRole(), temp.getUserType(), false));

        TextView tipFlag = (TextView) holder.findView(R.id.private_letter_count);
        // The marker is visible only while the conversation is unread, and its text is cleared so
        // it never shows a count.
        tipFlag.setVisibility(temp.isReadContact() ? View.GONE : View.VISIBLE);
        holder.setText2(R.id.private_letter_count, "");

        ImageView menu = (ImageView)holder.findView(R.id.list_menu);
        menu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.addItem(R.string.delete, R.id.delete_private_letter);
                popupWindow.showTitle(true);
                popupWindow.setTitle(R.string.sure_to_delete);
                popupWindow.showAtLocation(v);
                popupWindow.setSeparateToCancel(false);
                // The popup's delete callback has no other way to know which row was chosen, so
                // both values must be stored here.
                selectedPosition = position;
                selectedModel = temp;

            }
        });
    }


    /**
     * Closes the popup, builds a request with request type 74 and action type 0 whose item id
     * array holds the single value from getDeleteUserId, sends it, then removes the row locally
     * without waiting for the reply.
     */
    View.OnClickListener deleteClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
            DeleteMicroMessageOrDeleteMessageDialogRequestDataType dataType = new DeleteMicroMessageOrDeleteMessageDialogRequestDataType();
            DeleteMicroMessageOrDeleteMessageDialogRequestDataType.DeleteMicroMessageOrDeleteMessageDialogRequestData requestData = new DeleteMicroMessageOrDeleteMessageDialogRequestDataType.DeleteMicroMessageOrDeleteMessageDialogRequestData();
            dataType.setRequestType(74);
            dataType.setRequestData(requestData);
            requestData.setActionType(0);
            requestData.setItemID(new int[]{selectedModel.getDeleteUserId()});
            service.requestSimple(requestQueue, activity, handler, dataType, logTag);
            // Removing by index relies on the list not having been reordered or shortened since
            // the menu was opened.
            items.remove(selectedPosition);
            notifyDataSetChanged();
        }
    };

    /**
     * Receives the result of the delete request; BaseHandler processes each message first.
     */
    Handler handler = new BaseHandler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Codes 1 and 2 both report the failure and reload, so a row removed locally
                // reappears if the reloaded data still holds it.
                case 1:
                case 2:
                    new FollowMeToast(context, R.string.delete_fail);
                    activity.reloadLetters();
                    break;
            }
        }
    };
}
