package com.solvator.followme.ui.fragment.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solvator.followme.model.microBlog.MicroBlogModel;
import com.solvator.followme.model.microBlog.MsgBlogCommentModel;
import com.solvator.basiclib.utils.LogUtils;

/**
 * Keeps reply, forward and follow state in the 258 list in step with blog actions taken elsewhere;
 * other lists ignore these broadcasts.
 */
class MessageCommentFragment$1 extends BroadcastReceiver {
    final MessageCommentFragment fragment;
    
    MessageCommentFragment$1(MessageCommentFragment commentfragment) {
        super();
        fragment = commentfragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.i("Get blog update register");
        String action = intent.getAction();
        // Any exception is logged and swallowed, so a bad extra cannot crash the receiver; changes
        // made before the failure stay.
        try {
            switch (action) {
                case "com.followMe.followMe.blog.COMMENT":
                    //用户发送评论
                    LogUtils.i("send COMMENT refresh");
                    if (fragment.contentType == 258) {
                        MicroBlogModel microBlogModel = (MicroBlogModel) intent.getParcelableExtra("CONTENT_PARAMETER");
                        // A missing flag counts as a new comment: true adds one reply, false
                        // removes one.
                        boolean isComment = intent.getBooleanExtra("CONTENT_PARAMETER_3", true);
                        LogUtils.i("send COMMENT refresh microBlogModel " + microBlogModel);
                        if (microBlogModel != null) {
                            //被评论回复微博的id
                            int microBlogIdChanged = microBlogModel.getMicroBlog().getId();
                            LogUtils.i("microBlogIdChanged " + microBlogIdChanged);
                            if (this.fragment.comments != null) {
                                for (MsgBlogCommentModel commentModel : this.fragment.comments) {
                                    if (commentModel == null) {
                                        continue;
                                    }
                                    MicroBlogModel.MicroBlog microBlog1 = commentModel.getMicroBlog();
                                    if (microBlog1 != null) {
                                        int microBlogId = microBlog1.getId();
                                        if (microBlogIdChanged == microBlogId) {
                                            LogUtils.i("here " + microBlogId);
                                            int replyCount = microBlog1.getReplyCount();
                                            if (isComment) {
                                                replyCount++;
                                            } else {
                                                replyCount--;
                                            }
                                            microBlog1.setReplyCount(replyCount);
                                            // Only the first row showing this blog is updated.
                                            break;
                                        }
                                    }
                                }
                                // Refreshes even when no row matched.
                                this.fragment.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
                case "com.followMe.followMe.blog.attention":
                    //用户关注其他用户
                    //只有@我的微博，需要
                    if (this.fragment.contentType == 258) {
                        int userId = intent.getIntExtra("CONTENT_PARAMETER", 0);
                        LogUtils.i("Get attention user update register : update list");
                        // The two negations cancel: each matching row gets the extra's value, true
                        // when it is absent.
                        boolean isAttention = !intent.getBooleanExtra("CONTENT_PARAMETER_2", true);
                        if (this.fragment.comments != null) {
                            // Every row by that user is updated, not just the first.
                            for (MsgBlogCommentModel userStateChangingModel : this.fragment.comments) {
                                if (userStateChangingModel == null || userStateChangingModel.getMicroBlog() == null) {
                                    continue;
                                }
                                LogUtils.i("user id = " + userId + "  " + userStateChangingModel.getMicroBlog().getUserId());
                                if (userId == userStateChangingModel.getMicroBlog().getUserId()) {
                                    userStateChangingModel.setIsAttention(!isAttention);
                                }
                            }
                            this.fragment.adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case "com.followMe.followMe.blog.FORWARD":
                    //转发微博成功
                    //只有@我的微博，需要
                    LogUtils.i("send forward refresh");
                    if (this.fragment.contentType == 258) {
                        MicroBlogModel microBlogModel = (MicroBlogModel) intent.getParcelableExtra("CONTENT_PARAMETER");
                        if (microBlogModel != null) {
                            //被转发微博的id
                            int microBlogIdChanged = microBlogModel.getMicroBlog().getId();
                            if (this.fragment.comments != null) {
                                for (MsgBlogCommentModel commentModel : this.fragment.comments) {
                                    if (commentModel == null) {
                                        continue;
                                    }
                                    MicroBlogModel.MicroBlog microBlog1 = commentModel.getMicroBlog();
                                    if (microBlog1 != null) {
                                        int microBlogId = microBlog1.getId();
                                        if (microBlogIdChanged == microBlogId) {
                                            //转发数量 加1
                                            int forwardedCount = microBlog1.getForwardedCount();
                                            forwardedCount++;
                                            microBlog1.setForwardedCount(forwardedCount);
                                            // Each broadcast adds exactly one forward to the first
                                            // matching row; no path lowers the count.
                                            break;
                                        }
                                    }
                                }
                                this.fragment.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }
}
