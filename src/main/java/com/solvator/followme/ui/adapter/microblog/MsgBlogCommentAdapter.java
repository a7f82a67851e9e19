/*
 * Lists comment messages, and gives every row one of three behaviours chosen by blogType, which is
 * fixed at construction. Type 256 turns the row button into a delete button, and 258 hides it and
 * shows the operate bar and icon. Any other value makes the button open SendMicroBlogActivity to
 * reply. Deletion is a round trip: the click records the row in selectedPosition and
 * selectedModel, shows the prompt popup and sends a request through MicroBlogService.
 * deleteHandler later reads that record to remove the comment and refresh. Because blogType never
 * changes, every row takes the same branch, so the branches need not undo each other's changes on
 * recycled views.
 */
package com.solvator.followme.ui.adapter.microblog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.R;
import com.solvator.followme.business.MicroBlogService;
import com.solvator.followme.httpprotocol.request.microBlog.MicroBlogDeleteCommentDataType;
import com.solvator.followme.model.microBlog.MicroBlogCommentModel;
import com.solvator.followme.model.microBlog.MicroBlogModel;
import com.solvator.followme.model.microBlog.MsgBlogCommentModel;
import com.solvator.followme.ui.activities.microblog.SendMicroBlogActivity;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.BlogBody;
import com.solvator.followme.widget.BlogOperateView;
import com.solvator.followme.widget.FollowMeToast;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 消息评论
 */
public class MsgBlogCommentAdapter extends BaseAdapter {

    public static final String TAG = MsgBlogCommentAdapter.class.getSimpleName();
    Activity activity;
    List<MsgBlogCommentModel> commentList;
    private LayoutInflater inflater;
    /**
     * Taken from VolleySingleton, so delete requests go through the shared Volley queue.
     */
    public RequestQueue requestQueue;
    private int blogType;
    /**
     * One popup serves every row. Its text is reset to delete_comment before each delete and
     * replaced by the result in deleteHandler.
     */
    PromptPopupWindow promptPopup;
    /**
     * -1 means no row is awaiting a delete. A click sets it, further delete clicks are ignored until
     * a reply clears it, and the success reply removes the recorded comment.
     */
    int selectedPosition = -1;
    /**
     * The comment recorded together with selectedPosition. Removal uses this object rather than
     * the stored index.
     */
    private MsgBlogCommentModel selectedModel;
    /**
     * Reply 0 means success, and replies 1 and 2 mean failure. Both paths clear the record, so the
     * next delete click is accepted.
     */
    Handler deleteHandler = new BaseHandler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (selectedPosition != -1) {
                        // List.remove(Object) removes the first element equal to the recorded
                        // model, so the intended comment goes even if positions moved since the
                        // click.
                        commentList.remove(selectedModel);
                        selectedPosition = -1;
                        selectedModel = null;
                        notifyDataSetChanged();
                    }
                    // The success text is shown even when no delete was recorded as pending.
                    promptPopup.setPromptText(R.string.delete_success, false);
                    promptPopup.closeLater(0);
                    break;
                case 1:
                case 2:
                    selectedPosition = -1;
                    selectedModel = null;
                    promptPopup.setPromptText(R.string.delete_fail, false);
                    promptPopup.closeLater(1);
                    break;
                default:
                    break;
            }
        }

    };

    private ImageLoader imageLoader;

    public MsgBlogCommentAdapter(Activity activity, List<MsgBlogCommentModel> commentList, ImageLoader imageLoader,
                                 int blogType) {
        this.activity = activity;
        this.commentList = commentList;
        inflater = LayoutInflater.from(this.activity);
        requestQueue = VolleySingleton.getInstance().getRequestQueue();
        this.imageLoader = imageLoader;
        this.blogType = blogType;
        promptPopup = new PromptPopupWindow(this.activity);
        promptPopup.setPromptText(R.string.delete_comment, true);
    }

    @Override
    public int getCount() {
        return commentList.size();
    }

    @Override
    public Object getItem(int position) {
        return commentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only blog type 258 shows the operate bar.
        int blogOperateVisible;
        if (blogType == 258) {
            blogOperateVisible = View.VISIBLE;
        } else {
            blogOperateVisible = View.GONE;
        }
        MicroBlogHolder holder;
        if (convertView == null) {
            holder = new MicroBlogHolder();
            convertView = inflater.inflate(R.layout.item_msg_comment, null);
            holder.body = (BlogBody) convertView.findViewById(R.id.fragment_micro_blog_all_content_container);
            holder.operateView = (BlogOperateView) convertView.findViewById(R.id.fragment_micro_blog_all_item_operate);
            holder.replyButton = (Button) convertView.findViewById(R.id.reply);
            convertView.setTag(holder);
        } else {
            holder = (MicroBlogHolder) convertView.getTag();
        }

        holder.operateView.setTag(position);
        holder.operateView.setBlogType(blogType);

        final MsgBlogCommentModel model = commentList.get(position);
        holder.body.fillContent(model, imageLoader, blogType);
        holder.operateView.setVisibility(blogOperateVisible);
        // The operate view receives both a converted MicroBlogModel and the original message
        // model, plus the activity.
        holder.operateView.setMicroBlog(model.convertToMicroBlogModel());
        holder.operateView.setMsgCommentModel(model);
        holder.operateView.setActivity(activity);
        if (blogType == 256) {
            holder.replyButton.setText(R.string.delete);
            holder.replyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While a delete is in flight, further delete clicks do nothing until
                    // deleteHandler clears the record.
                    if (selectedPosition != -1) {
                        return;
                    }
                    promptPopup.setPromptText(R.string.delete_comment, true);
                    promptPopup.showAtLocation(v);
                    // The position and model are recorded before the request is sent so the
                    // handler knows which row to remove.
                    selectedPosition = position;
                    selectedModel = model;
                    int commentId = model.getId();
                    MicroBlogDeleteCommentDataType request = new MicroBlogDeleteCommentDataType();
                    MicroBlogDeleteCommentDataType.MicroBlogDeleteCommentData data =
                            new MicroBlogDeleteCommentDataType.MicroBlogDeleteCommentData();
                    request.setRequestData(data);
                    // The request carries type 55 and the comment's id. Its reply is delivered to
                    // deleteHandler.
                    request.setRequestType(55);
                    data.setCommnentID(commentId);
                    new MicroBlogService().deleteBlogComment(requestQueue, activity, deleteHandler, request, TAG);
                }
            });
        } else if (blogType == 258) {
            holder.replyButton.setVisibility(View.GONE);
            // The body's operate icon is shown only in this mode.
            holder.body.showOperateIcon();
        } else {
            holder.replyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String commentBody = model.getCommentsBody();
                    boolean isComment = true;
                    // A comment whose body contains the comment_is_delete text is treated as
                    // deleted and cannot be replied to. A blank body still counts as replyable.
                    if (!StringUtils.isBlank(commentBody) &&
                            commentBody.contains(activity.getString(R.string.comment_is_delete))) {
                        isComment = false;
                    }
                    if (!isComment) {
                        new FollowMeToast(activity, activity.getString(R.string.comment_delete_not_reply));
                    } else {
                        MicroBlogCommentModel comment = new MicroBlogCommentModel();
                        MicroBlogCommentModel.MicroBlogComment model1 = new MicroBlogCommentModel.MicroBlogComment();
                        MicroBlogModel.MicroBlog blog = model.getMicroBlog();
                        // Without a parent blog, the comment is passed on with no inner
                        // MicroBlogComment set.
                        if (blog != null) {
                            // The parent is the blog's original id, while the commented object is
                            // the blog itself. For example, a blog with id 9 and original id 5
                            // gives parent 5 and object 9.
                            model1.setParentId(blog.getOriginalId());
                            model1.setCommentedObjectId(blog.getId());
                            model1.setUserId(blog.getUserId());
                            comment.setComment(model1);
                        }
                        Intent intent = new Intent();
                        intent.setClass(activity, SendMicroBlogActivity.class);
                        // CONTENT_PARAMETER_2 carries 104, and CONTENT_PARAMETER_3 carries the
                        // prepared comment for SendMicroBlogActivity.
                        intent.putExtra("CONTENT_PARAMETER_2", 104);
                        intent.putExtra("CONTENT_PARAMETER_3", comment);
                        activity.startActivity(intent);
                    }
                }
            });
        }

        return convertView;
    }

    private class MicroBlogHolder {
        BlogBody body;
        BlogOperateView operateView;
        Button replyButton;
    }

}
