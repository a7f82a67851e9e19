/*
 * Composes a microblog post, comment, forward or comment reply and sends it, choosing the request
 * from the integer mode read from the launch intent. The header's operate button builds the
 * request. For a new post, the photos in the grid are uploaded one at a time through uiHandler:
 * each message 100 starts the next upload, and once all are done message 101 sends the post with
 * the collected URLs. Server outcomes come back to the same handler as message 0 (success,
 * broadcast locally by mode) or 1 (failure). Message 786 closes the screen after the delay.
 * uploadIndex, uploadedPhotoUrls, selectedPhotos, mode and promptPopupWindow are shared across
 * these steps, so a cancel or failure must reset the upload state.
 */
package com.solvator.followme.ui.activities.microblog;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.MicroBlogService;
import com.solvator.followme.constants.HttpConstants;
import com.solvator.followme.httpprotocol.request.microBlog.MicroBlogCommentDataType;
import com.solvator.followme.httpprotocol.request.microBlog.MicroBlogReplyCommentDataType;
import com.solvator.followme.httpprotocol.request.microBlog.MicroBlogSendDataType;
import com.solvator.followme.model.microBlog.MicroBlogCommentModel;
import com.solvator.followme.model.microBlog.MicroBlogModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.basiclib.utils.InputMethodUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.utils.SpannableUtil;
import com.solvator.basiclib.utils.SpannaleStringUtil;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.utils.VolleyMultiRequest.MultiPartStack;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.DraggableGridView.DraggableGridView;
import com.solvator.followme.widget.FollowMeToast;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.ImageViewDeleteTag;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.followme.widget.TextViewFixTouchConsume;
import com.solvator.basiclib.widget.editText.KeyboardControlEditText;
import com.solvator.basiclib.widget.emoji.EmoticonsModel;
import com.solvator.basiclib.widget.emoji.EmoticonsSelector;
import com.solvator.basiclib.widget.emoji.EmotionClickListener;
import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener for the toolbar buttons and its own touch listener for
 * the edit text. The header send button has a separate listener.
 */
public class SendMicroBlogActivity extends BaseActivity
        implements View.OnClickListener, View.OnTouchListener
{


    public static final String TAG = SendMicroBlogActivity.class.getSimpleName();

    EmoticonsSelector emoticonsSelector;
    /**
     * A dedicated queue with a multipart stack for photo uploads. It is created per activity and
     * stopped in onDestroy, unlike requestQueue, which comes from the shared singleton and is left
     * running.
     */
    RequestQueue multiPartQueue;
    HeaderView headerView;
    RequestQueue requestQueue;
    PromptPopupWindow promptPopupWindow;
    KeyboardControlEditText editText;
    /**
     * URLs returned by the photo uploads, in upload order. The list is created on the first
     * message 100 of a send and cleared on failure or cancel, so a retry starts from an empty
     * list.
     */
    List<String> uploadedPhotoUrls;
    // Position of the next photo to upload in selectedPhotos. It survives between messages and
    // is reset on failure (case 1) and on a cancel, so a retry starts again from the first photo.
    int uploadIndex = 0;
    public String topicText;
    ArrayList<PhotoModel> selectedPhotos;
    MicroBlogModel blogModel;
    MicroBlogCommentModel commentModel;
    /**
     * Screen mode set in onCreate from the intent (default 101). 101 is a new post, 102 a comment,
     * 103 a forward, 104 a reply to a comment, and 105 a forward that is also posted as a comment.
     * 105 is set only while such a forward is in flight.
     */
    int mode = 101;
    ImageButton emojiButton;
    CheckBox forwardCheckBox;
    private ImageButton longBlogButton;
    private TextView originBlogText;
    private RelativeLayout originBlogArea;



    /**
     * Runs on the main thread and drives the whole send sequence. It is also the handler passed to
     * every service call, so replies from the server land in its cases.
     */
    Handler uiHandler = new BaseHandler()
    {

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            switch (msg.what)
            {
                // One step of the sequential upload. It records the URL delivered by the previous
                // upload, then starts the next photo or moves on to sending the post.
                case 100:
                    // The send path posts the first 100 with no data, so the list is created on
                    // that first pass. A later 100 then carries the previous upload's URL in
                    // CONTENT_PARAMETER; a missing URL is skipped.
                    if (uploadedPhotoUrls != null)
                    {
                        String url = msg.getData().getString("CONTENT_PARAMETER");

                        if (url != null)
                            uploadedPhotoUrls.add(url);
                    }
                    else
                    {
                        uploadedPhotoUrls = new ArrayList<>();
                    }

                    // With three photos, messages with uploadIndex 0, 1 and 2 each start one
                    // upload, and the fourth message (index 3) falls through to sending the post.
                    if (uploadIndex < selectedPhotos.size())
                    {
                        LogUtils.i("Start upload " + uploadIndex + " picture");

                        PhotoModel model = selectedPhotos.get(uploadIndex);
                        MicroBlogService service = new MicroBlogService();
                        service.uploadPicture(multiPartQueue, SendMicroBlogActivity.this, this, model, TAG);
                        // Advanced after the request is queued, so the next 100 message uploads
                        // the following photo. Uploads never run in parallel.
                        uploadIndex++;
                    }
                    else
                    {
                        LogUtils.i("Picture load complete, start send blog");
                        // Sent on this handler, so the post is built only after every photo URL
                        // has been collected.
                        sendEmptyMessage(101);
                    }
                    break;

                // Builds and sends the post itself, request type 13. It includes the photo list
                // only when at least one URL was collected.
                case 101:
                    promptPopupWindow.setPromptText(getString(R.string.blog_is_sending), true);
                    MicroBlogSendDataType sendBlogDataType = new MicroBlogSendDataType();
                    sendBlogDataType.setRequestType(13);
                    MicroBlogSendDataType.SendMicroBlogData body = new MicroBlogSendDataType.SendMicroBlogData();
                    body.setHasPhoto(false);
                    body.setMicroBlogBody(editText.getText().toString());

                    if (FollowMeApplication.currentUser != null)
                        body.setNickName(FollowMeApplication.currentUser.getNickName());

                    if (uploadedPhotoUrls != null && uploadedPhotoUrls.size() > 0)
                    {
                        body.setHasPhoto(true);
                        body.setPhotoList(uploadedPhotoUrls);
                    }

                    // The token is read at send time, not captured earlier, so it reflects the
                    // current login.
                    body.setToken(FollowMeApplication.getEncodedToken());
                    sendBlogDataType.setRequestData(body);
                    MicroBlogService service = new MicroBlogService();
                    service.sendBlog(requestQueue, SendMicroBlogActivity.this, this, sendBlogDataType, TAG);
                    break;

                // Failure from any request. The upload state is reset so that pressing send again
                // re-uploads every photo from the start.
                case 1:

                    uploadIndex = 0;

                    if (uploadedPhotoUrls != null)
                        uploadedPhotoUrls.clear();

                    String resultData = msg.getData().getString("CONTENT_PARAMETER");

                    // A blank message or the generic unknown_error text is replaced by send_fail.
                    // Any other text is shown as the server sent it.
                    if (StringUtils.isBlank(resultData) || getString(R.string.unknown_error).equals(resultData))
                    {
                        showResultFromResource(R.string.send_fail, false);
                    }
                    else
                    {
                        // delayClose is false here, so the prompt closes but the screen stays open
                        // for the user to retry.
                        finishWithResult(resultData, false);
                    }
                    break;

                // Success. Each mode broadcasts a different local action so other screens can
                // update, then schedules the delayed close.
                case 0:
                    if (mode == 101)
                    {
                        Intent sendData = new Intent();
                        sendData.setAction("com.followMe.followMe.blog.SEND");
                        LocalBroadcastManager.getInstance(SendMicroBlogActivity.this).sendBroadcast(sendData);
                        showResultFromResource(R.string.send_success, true);
                    }
                    else if (mode == 102 || mode == 104)
                    {
                        // Comment and reply share the COMMENT action. The extras carry the blog,
                        // the text sent, and a true flag in CONTENT_PARAMETER_3.
                        Intent sendData = new Intent();
                        sendData.setAction("com.followMe.followMe.blog.COMMENT");

                        if (blogModel != null) {
                            sendData.putExtra("CONTENT_PARAMETER", blogModel);
                        } else if (commentModel != null) {

                            // In reply mode there may be no blog model, so a minimal one is built
                            // with only the commented object's id. Receivers can then identify the
                            // blog.
                            MicroBlogModel blog = new MicroBlogModel();

                            MicroBlogModel.MicroBlog micro = new MicroBlogModel.MicroBlog();
                            micro.setId(commentModel.getComment().getCommentedObjectId());
                            blog.setMicroBlog(micro);
                            sendData.putExtra("CONTENT_PARAMETER", blog);
                        }

                        sendData.putExtra("CONTENT_PARAMETER_2", editText.getText().toString());
                        sendData.putExtra("CONTENT_PARAMETER_3", true);
                        LocalBroadcastManager.getInstance(SendMicroBlogActivity.this).sendBroadcast(sendData);

                        showResultFromResource(R.string.send_success, true);
                    }
                    else if (mode == 103)
                    {
                        LogUtils.i("Forward success , send broadcast");
                        Intent sendData = new Intent();
                        sendData.setAction("com.followMe.followMe.blog.FORWARD");
                        sendData.putExtra("CONTENT_PARAMETER", blogModel);
                        sendData.putExtra("CONTENT_PARAMETER_2", editText.getText().toString());
                        LocalBroadcastManager.getInstance(SendMicroBlogActivity.this).sendBroadcast(sendData);
                        showResultFromResource(R.string.send_success, true);

                    }
                    else if (mode == 105)
                    {
                        // A forward that was also posted as a comment. The same intent is
                        // broadcast twice, first as FORWARD and then, after its action is changed,
                        // as COMMENT.
                        Intent sendData = new Intent();
                        sendData.putExtra("CONTENT_PARAMETER", blogModel);
                        sendData.putExtra("CONTENT_PARAMETER_2", editText.getText().toString());
                        sendData.setAction("com.followMe.followMe.blog.FORWARD");
                        LocalBroadcastManager.getInstance(SendMicroBlogActivity.this).sendBroadcast(sendData);
                        sendData.setAction("com.followMe.followMe.blog.COMMENT");
                        LocalBroadcastManager.getInstance(SendMicroBlogActivity.this).sendBroadcast(sendData);
                        showResultFromResource(R.string.send_success, true);
                    }
                    break;

                // Posted by finishWithResult about 2 seconds after a success, giving the prompt
                // time to be read before the activity closes.
                case 786:
                    finish();
                    break;
            }

        }

        private void showResultFromResource(int msgID, boolean delayClose)
        {
            finishWithResult(getString(msgID), delayClose);
        }

        // Shows msg in the prompt, closes the prompt later, and sets RESULT_OK with an empty
        // intent. The screen closes only when delayClose is true.
        private void finishWithResult(String msg, boolean delayClose)
        {
            promptPopupWindow.setPromptText(msg, false);
            promptPopupWindow.closeLater(2);

            Intent data = new Intent();
            // Both the success and failure paths reach this line, so the caller receives RESULT_OK
            // in either case.
            setResult(RESULT_OK, data);

            if (delayClose)
                uiHandler.sendEmptyMessageDelayed(786, 2006L);
        }
    };
    /**
     * Header send action. It validates the input for the current mode, shows a progress prompt and
     * starts the matching request. The outcome arrives later in uiHandler.
     */
    private View.OnClickListener headerOperateClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            InputMethodUtil.hiddenInputMethod(SendMicroBlogActivity.this, v);

            // 105 is left over from a previous forward-with-comment attempt. Turning it back into
            // 103 lets the checkbox be read again on this press.
            if (mode == 105)
                mode = 103;

            if (mode == 102 || mode == 103)
            {
                String body = editText.getText().toString();

                // A forward may be sent with an empty body, but a comment may not.
                if (!StringUtils.isBlank(body) || mode == 103)
                {

                    promptPopupWindow = new PromptPopupWindow(SendMicroBlogActivity.this);
                    promptPopupWindow.setPromptText(getString(R.string.send), true);
                    promptPopupWindow.showAtLocation(headerView, Gravity.NO_GRAVITY, 0, 0);

                    MicroBlogCommentDataType type = new MicroBlogCommentDataType();

                    MicroBlogCommentDataType.MicroBlogCommentData data = new MicroBlogCommentDataType.MicroBlogCommentData();
                    // Comment uses request 20 and its URL; a forward uses 28. These values are
                    // overridden below when the forward is also a comment.
                    final int requestCode = mode == 102 ? 20 : 28;
                    final String url = mode == 102 ? HttpConstants.RequestUrl.actionRequestType20Url : HttpConstants
                            .RequestUrl.actionRequestType28Url;

                    type.setRequestType(requestCode);
                    data.setMicroBlogID(blogModel.getMicroBlog().getId());
                    data.setCommentContent(body);
                    type.setData(data);

                    if (mode == 103)
                    {
                        if (forwardCheckBox.isChecked())
                        {
                            // Checked box: mode becomes 105 so the success case sends both
                            // broadcasts. The content is replaced by the forward_blog string, and
                            // the request goes out as type 67 to actionTypeUrl + "67".
                            mode = 105;
                            data.setCommentContent(getString(R.string.forward_blog));
                            type.setRequestType(67);
                            MicroBlogService service = new MicroBlogService();
                            service.commentBlog(SendMicroBlogActivity.this, requestQueue, uiHandler, HttpConstants
                                    .RequestUrl.actionTypeUrl + type.getRequestType(), type, TAG);
                        }
                        else
                        {
                            mode = 103;

                            MicroBlogService service = new MicroBlogService();
                            service.commentBlog(SendMicroBlogActivity.this, requestQueue, uiHandler, url, type, TAG);
                        }

                    }

                    // Only reached for 102. In mode 103 the request was already started above, and
                    // a mode left at 105 does not match here.
                    if (mode == 102)
                    {
                        MicroBlogService service = new MicroBlogService();
                        service.commentBlog(SendMicroBlogActivity.this, requestQueue, uiHandler, url, type, TAG);
                    }

                }
                else
                    showToast(getString(R.string.blog_body_cannot_null));
            }
            else if(mode == 104) {
                String body = editText.getText().toString();

                if (!StringUtils.isBlank(body) || mode == 103)
                {
                    promptPopupWindow = new PromptPopupWindow(SendMicroBlogActivity.this);
                    promptPopupWindow.setPromptText(getString(R.string.send), true);
                    promptPopupWindow.showAtLocation(headerView, Gravity.NO_GRAVITY, 0, 0);
                    MicroBlogReplyCommentDataType type = new MicroBlogReplyCommentDataType();

                    MicroBlogReplyCommentDataType.MicroBlogForwardCommentData data = new MicroBlogReplyCommentDataType.MicroBlogForwardCommentData();
                    type.setRequestType(29);
                    // A reply needs the comment passed in CONTENT_PARAMETER_3. The parent blog id,
                    // the comment author and the commented object id all come from it.
                    MicroBlogCommentModel.MicroBlogComment comment = commentModel.getComment();
                    data.setParentMicroBlogID(comment.getParentId());
                    data.setParentUserID(comment.getUserId());
                    data.setReMicroBlogID(comment.getCommentedObjectId());
                    data.setReplyComment(body);
                    type.setRequestData(data);

                    MicroBlogService service = new MicroBlogService();
                    service.replyComment(requestQueue, SendMicroBlogActivity.this, uiHandler, type, SendMicroBlogActivity.TAG);
                }
                else
                    showToast(getString(R.string.blog_body_cannot_null));
            }
            else
            {

                // New-post path. The text is trimmed, so a body of only spaces counts as empty
                // unless photos are attached.
                String blogBody = editText.getText().toString().trim();
                LogUtils.i("blogBody = " + blogBody);
                LogUtils.i("mSelectPhotos = " + selectedPhotos);

                LogUtils.i("mSelectPhotos = " + selectedPhotos);

                if (selectedPhotos != null)
                    LogUtils.i("mSelectPhotos = " + selectedPhotos.size());

                // The list is rebuilt from the grid below, so its current order, including any
                // drag reordering, decides the upload order.
                if (selectedPhotos != null)
                    selectedPhotos.clear();

                selectedPhotos = collectSelectedPhotos();

                // A post needs text or at least one photo. Otherwise only a toast is shown and no
                // prompt opens.
                if (StringUtils.isBlank(blogBody) && (selectedPhotos == null || selectedPhotos.size() == 0))
                {
                    showToast(getString(R.string.blog_body_cannot_null));
                }
                else
                {
                    promptPopupWindow = new PromptPopupWindow(SendMicroBlogActivity.this);
                    promptPopupWindow.showAtLocation(headerView, Gravity.NO_GRAVITY, 0, 0);
                    String promptText;

                    // With photos, the first 100 starts the upload chain. Without photos, 101
                    // sends the post directly.
                    if (selectedPhotos != null && selectedPhotos.size() > 0)
                    {
                        promptText = getString(R.string.blog_upload_picture);
                        uiHandler.sendEmptyMessage(100);
                    }
                    else
                    {
                        promptText = getString(R.string.blog_is_sending);
                        uiHandler.sendEmptyMessage(101);
                    }

                    promptPopupWindow.setPromptText(promptText, true);
                }
            }

        }
    };
    private DraggableGridView photoGridView;
    private ImageButton photoButton;
    private ImageButton sendButton;
    private ImageButton atButton;
    private ImageButton topicButton;
    /**
     * Called by a photo tile after the grid changes, and appends a fresh add-picture tile.
     */
    private Handler photoChangedHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            addPictureTile();
        }
    };
    /**
     * Inserts a tapped emoticon as an image span, or deletes the last emoji when the delete key is
     * pressed.
     */
    private EmotionClickListener emotionClickListener = new EmotionClickListener()
    {
        @Override
        public void onClick(EmoticonsModel model, boolean isFroDeleteBtn)
        {
            if (!isFroDeleteBtn)
            {
                SpannableString ss = SpannableUtil.imageResToSpannableString(SendMicroBlogActivity.this,
                        model.getImageRes(), model.getName());

                int maxLength = editText.getMaxLength();
                // The emoji is added only if the whole span still fits; a maxLength of 0 lets it
                // through every time. With a limit of 140, 138 characters and a 4-character span,
                // 142 > 140, so nothing is added.
                if (editText.getText().length() + ss.length() <= maxLength || maxLength==0)
                    editText.append(ss);

            }
            else
            {
                SpannableUtil.deleteEmoji(editText);
            }
        }
    };

    /**
     * Handles two results: request 0 from the photo selector and 901 from the followed-users
     * picker. Cancelled results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data)
    {
        LogUtils.i(" request code = " + requestCode + " result  code = " + resultCode);

        if (resultCode == RESULT_OK)
        {

            if (requestCode == 0)
            {
                // The grid is cleared first because handlePhotoResult re-adds a tile for every
                // returned photo. Without this, kept photos would appear twice.
                photoGridView.removeAllViews();
                handlePhotoResult(requestCode, data);
            }

            if (requestCode == 901)
            {
                LogUtils.i("get attention user ");
                UserModel attentionUser = data.getParcelableExtra("CONTENT_PARAMETER");

                String name = attentionUser.getNickName();

                LogUtils.i("nick name = " + name);
                String userName = StringUtils.isBlank(name) ? getString(R.string.unknown) : name;
                String insertString = "@" + userName + "  ";
                // selectionStart can be -1 when there is no cursor, so it is clamped to insert at
                // the start. For "hi" with the cursor at 2 and a user named Ann, the text becomes
                // "hi@Ann  " with the cursor at 8.
                int position = Math.max(editText.getSelectionStart(), 0);


                // Rebuilding from a plain string drops any spans in the text, such as inserted
                // emoticon images.
                StringBuilder s = new StringBuilder(editText.getText().toString());
                s.insert(position, insertString);
                editText.setText(s.toString());
                editText.setSelection(position + insertString.length());
            }
        }

    }

    /**
     * Replaces selectedPhotos with the picker's "photos" list and adds one deletable, draggable
     * tile per photo. Each tile is tagged with its PhotoModel, and collectSelectedPhotos reads the
     * photos back from those tags.
     */
    private void handlePhotoResult(int requestCode, final Intent data)
    {

        if (requestCode == 0 && data != null)
        {
            if (data.getExtras() != null)
            {
                selectedPhotos = (ArrayList<PhotoModel>) data.getExtras().getSerializable("photos");
                if (selectedPhotos != null)
                {
                    // With no photos, the send button depends only on whether there is text.
                    if (selectedPhotos.size() == 0)
                    {
                        if (StringUtils.isBlank(editText.getText().toString()))
                            setRightButtonEnabled(false);
                        else
                            setRightButtonEnabled(true);
                    }
                    else
                    {
                        setRightButtonEnabled(true);

                        for (PhotoModel model : selectedPhotos)
                        {
                            ImageViewDeleteTag imageViewTag = new ImageViewDeleteTag(this);
                            imageViewTag.setImageView("file://" + model.getOriginalPath());
                            imageViewTag.setDraggableGridView(photoGridView);
                            imageViewTag.setTag(model);
                            imageViewTag.setHandler(photoChangedHandler);
                            photoGridView.addView(imageViewTag);
                        }

                        // The add tile appears only below 9 photos, the same limit passed to the
                        // selector as key_max.
                        if(selectedPhotos.size() < 9)
                            addPictureTile();
                    }

                }
            }
        }

    }

    private void showToast(String msg)
    {
        new FollowMeToast(this, msg);
    }

    private void setRightButtonEnabled(boolean enable)
    {
        headerView.setRightButtonEnable(enable);
    }

    /**
     * Appends a clickable add-picture tile at the end of the photo grid.
     */
    final void addPictureTile()
    {
        ImageView add = new ImageView(this);
        add.setImageResource(R.mipmap.followme_v2_tweet_icon_addpic);
        photoGridView.addView(add);
        add.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openPhotoSelector();
            }
        });
    }

    /**
     * Hides the emoticon fragment and restores the face icon on the emoji button. It requires
     * emoticonsSelector to be found, so it must run after onCreate has looked it up.
     */
    private void hideEmoticons()
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(emoticonsSelector);

        if (emojiButton != null)
            emojiButton.setImageResource(R.mipmap.followme_v2_tweet_comment_icon_face);

        transaction.commit();
    }

    /**
     * Opens the photo picker with the photos already in the grid, so they start out selected. The
     * result comes back to onActivityResult with request code 0.
     */
    final void openPhotoSelector()
    {
        Intent i = new Intent(this, PhotoSelectorActivity.class);
        ArrayList<PhotoModel> models = collectSelectedPhotos();
        i.putExtra("PARAMETER", models);
        i.putExtra("key_max", 9);
        startActivityForResult(i, 0);
    }

    private void showKeyboard()
    {
        hideEmoticons();
        InputMethodUtil.showInputMethod(this, editText);
    }

    @Override
    public void onBackPressed()
    {
        // While a send prompt is showing, back cancels the TAG requests on both queues and shows
        // cancel_send_blog instead of leaving. The screen stays open.
        if (promptPopupWindow != null && promptPopupWindow.isShowing())
        {
            if (requestQueue != null)
                requestQueue.cancelAll(TAG);

            if (multiPartQueue != null)
                multiPartQueue.cancelAll(TAG);

            uiHandler.removeMessages(100);
            uiHandler.removeMessages(101);
            uploadIndex = 0;
            if (uploadedPhotoUrls != null)
                uploadedPhotoUrls.clear();

            promptPopupWindow.setPromptText(getString(R.string.cancel_send_blog), false);
            promptPopupWindow.closeLater(2);
        }
        else if (emoticonsSelector != null && emoticonsSelector.isVisible())
        {
            hideEmoticons();
        }
        else
            super.onBackPressed();

    }

    /**
     * Reads the grid children in their current order. Only ImageViewDeleteTag tiles contribute
     * their PhotoModel tag, so the list can be empty but never null.
     */
    final ArrayList<PhotoModel> collectSelectedPhotos()
    {
        ArrayList<PhotoModel> models = new ArrayList<>();
        int childCount = photoGridView.getChildCount();

        for (int i = 0; i < childCount; i++)
        {
            Object tag;
            try
            {
                // The add-picture tile is a plain ImageView, so this cast throws for it and the
                // catch below skips it.
                ImageViewDeleteTag imageView = (ImageViewDeleteTag) photoGridView.getChildAt(i);
                tag = imageView.getTag();
                models.add((PhotoModel) tag);
            }
            catch (Exception e)
            {

            }
        }

        return models;
    }

    /**
     * Toolbar buttons. The send button here only logs the text; the actual sending is done by the
     * header listener.
     */
    @Override
    public void onClick(View v)
    {
        if (v == sendButton)
        {
            LogUtils.i(editText.getText().toString());
        }
        if (v == photoButton)
        {

            openPhotoSelector();
        }

        if (v == emojiButton)
        {

            // Toggles between the emoticon panel and the soft keyboard. The emoji button's icon
            // shows which one the next press opens.
            if (emoticonsSelector.isHidden())
            {
                InputMethodUtil.hiddenInputMethod(SendMicroBlogActivity.this, editText);

                // show the emoticons panel once the keyboard has had time to close
                new CountDownTimer(100, 100)
                {
                    @Override
                    public void onTick(long millisUntilFinished)
                    {

                    }

                    @Override
                    public void onFinish()
                    {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.show(emoticonsSelector);

                        if (emojiButton != null)
                            emojiButton.setImageResource(R.mipmap.followme_v2_tweet_face_iconkeyboard);

                        transaction.commit();
                    }
                }.start();

            }
            else
            {
                showKeyboard();
            }
        }

        if (v == topicButton)
        {
            // Inserts topicText at the cursor, or appends it when the cursor is missing or at the
            // end.
            int position = editText.getSelectionStart();
            Editable editable = editText.getEditableText();

            if (position < 0 || position >= editable.length())
                editable.append(topicText);
            else /* insert text into cursor */
                editable.insert(position, topicText);

            // Selects the text between the two '#' marks so typing replaces the placeholder. With
            // topicText "#abc#" inserted at 0, the selection is 1 to 4, covering "abc".
            Selection.setSelection(editText.getEditableText(), position + 1, position + topicText.length() - 1);
            showKeyboard();
        }

        if (v == atButton)
        {
            Intent intent = new Intent(this, GetMyAttentionActivity.class);
            startActivityForResult(intent, 901);
        }

        if (v == this.longBlogButton)
        {
            // Opens the long-post editor with empty title and content, and this screen is closed
            // rather than kept underneath.
            Intent intent = new Intent(this, EditorExampleActivity.class);


            Bundle b = new Bundle();
            b.putString("TITLE_PARAM", "");
            b.putString("CONTENT_PARAM", "");
            b.putString("TITLE_PLACEHOLDER_PARAM", getString(R.string.example_post_title_placeholder));
            b.putString("CONTENT_PLACEHOLDER_PARAM" , getString(R.string.example_post_content_placeholder));
            b.putInt("EDITOR_PARAM", 1);
            intent.putExtras(b);
            startActivity(intent);
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_micro_blog);
        emoticonsSelector = (EmoticonsSelector) getSupportFragmentManager().findFragmentById(R.id
                .activity_send_blog_fragment);

        // Photo uploads need multipart bodies, so they get their own queue. Plain requests use the
        // shared singleton queue.
        multiPartQueue = Volley.newRequestQueue(this, new MultiPartStack());
        requestQueue = VolleySingleton.getInstance().getRequestQueue();

        // The emoticon panel starts hidden, so the first press of the emoji button shows it.
        hideEmoticons();
        topicText = "#" + getString(R.string.insert_topic) + "#";

        photoButton = (ImageButton) findViewById(R.id.activity_send_micro_blog_photo);
        atButton = (ImageButton) findViewById(R.id.activity_send_micro_blog_mouse);
        emojiButton = (ImageButton) findViewById(R.id.activity_send_micro_blog_emoji);
        sendButton = (ImageButton) findViewById(R.id.activity_send_micro_blog_send);
        longBlogButton = (ImageButton) findViewById(R.id.activity_send_micro_blog_long_blog);
        editText = (KeyboardControlEditText) findViewById(R.id.activity_send_micro_blog_edit);
        // Limits the post to 140 characters. The emoticon listener reads this limit before adding
        // a span.
        editText.setMaxLength(140);
        photoGridView = (DraggableGridView) findViewById(R.id.activity_send_micro_blog_drag_grid);
        topicButton = (ImageButton) findViewById(R.id.activity_send_micro_blog_topic);
        headerView = (HeaderView) findViewById(R.id.head_view);

        originBlogText = (TextView) findViewById(R.id.orgin_blog);
        originBlogArea = (RelativeLayout) findViewById(R.id.area17);
        forwardCheckBox = (CheckBox) findViewById(R.id.area1);

        headerView.bindActivity(this);

        emoticonsSelector.setEmotionClickListener(emotionClickListener);

        editText.setOnTouchListener(this);
        photoButton.setOnClickListener(this);
        atButton.setOnClickListener(this);
        emojiButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        topicButton.setOnClickListener(this);
        longBlogButton.setOnClickListener(this);

        headerView.setOperateClickListener(headerOperateClickListener);
        editText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // The send button is enabled by non-blank text, or otherwise by having photos.
                if (!StringUtils.isBlank(s.toString()))
                    setRightButtonEnabled(true);
                else if (selectedPhotos != null && selectedPhotos.size() > 0)
                    setRightButtonEnabled(true);
                else
                    setRightButtonEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        Intent intent = getIntent();
        blogModel = intent.getParcelableExtra("CONTENT_PARAMETER");
        // When CONTENT_PARAMETER_2 is absent, the mode defaults to 101 (new post). Modes 103 and
        // 104 also need the blog or comment model extras, because their code reads them without
        // null checks.
        mode = intent.getIntExtra("CONTENT_PARAMETER_2", 101);
        commentModel = intent.getParcelableExtra("CONTENT_PARAMETER_3");

        setRightButtonEnabled(false);


        if (mode == 102)
        {
            photoButton.setVisibility(View.GONE);
            headerView.setMainTitle(R.string.send_comment);
            editText.setHint(R.string.say_something_2);

            // Case 1 : send comment
        }
        else if (mode == 103)
        {
            // case 2 : forward blog

            photoButton.setVisibility(View.GONE);
            headerView.setMainTitle(R.string.froward_micro_blog);

            String blogDraft = blogModel.getMicroBlog().getBlogBody();
            String username = blogModel.getMicroBlog().getUserDisplayName();

            this.originBlogText.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());

            // The original post is shown as "@user: body" with line breaks removed, so it stays on
            // one line in the preview.
            String replaceText = "@" + username + ": " + blogDraft;

            if (replaceText != null)
            {
                String newText = replaceText.replace("\n", "");
                SpannaleStringUtil.convertNormalStringToSpannableString(originBlogText, newText);
            }

            originBlogText.setVisibility(View.VISIBLE);
            originBlogArea.setVisibility(View.VISIBLE);

            editText.setHint(R.string.say_something_1);
            // A forward can be sent with empty text, so the send button is enabled immediately.
            setRightButtonEnabled(true);
        } else if(mode == 104) {
            photoButton.setVisibility(View.GONE);
            headerView.setMainTitle(R.string.reply_comment);
            editText.setHint(R.string.say_something_2);
        }

    }

    @Override
    protected void onPause()
    {
        super.onPause();
        hideEmoticons();
    }

    @Override
    protected void onDestroy()
    {
        // Only the activity's own multipart queue is stopped. The shared request queue keeps
        // running for other screens.
        if (multiPartQueue != null)
            multiPartQueue.stop();
        super.onDestroy();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (v == editText && event.getAction() == MotionEvent.ACTION_UP)
        {
            hideEmoticons();
            InputMethodUtil.changeInputMethodStatus(this);
        }
        // Returning false lets the edit text still handle the touch, for example to place the
        // cursor, after the panel is hidden and the keyboard is toggled.
        return false;
    }


}
