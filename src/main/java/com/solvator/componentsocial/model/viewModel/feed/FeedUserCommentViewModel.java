/*
 * Feed card for a user comment, tagged item type 9, linking the comment to its blog or product,
 * with counts, status, content and an image list that starts empty.
 */
package com.solvator.componentsocial.model.viewModel.feed;

import com.solvator.componentsocial.model.viewModel.feed.base.FeedBurryModel;
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedImageWrapper;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 用户评论
 * </pre>
 */
public class FeedUserCommentViewModel extends FeedBurryModel {
    /**
     * 文章id，点赞数取blog的点赞数
     */
    public String blogId;
    /**
     * 文章标题/产品名字
     */
    public String title;
    /**
     * 回复数
     */
    public String replyCount;
    /**
     * 评论id
     */
    public int commentId;
    /**
     * 0：代表是博文评论 1：代表是产品评论 3:代表博文问答评论 4:代表视频评论 5:代表服务评论
     */
    public int pageType;
    /**
     * Stored as an int while atUserId is a String, so comparing the two ids needs a conversion.
     */
    public int userId;
    /**
     * 文章是否被删除 1删除，其他正常
     */
    public int entityStatus;
    /**
     * 点赞人数
     */
    public int likeCount;
    /**
     * 被评论人的id
     */
    public String atUserId;
    /**
     * 被评论人的昵称
     */
    public String userName;
    /**
     * 被评论人的头像
     */
    public String avatarUrl;
    /**
     * 评论内容
     */
    public String commentContent;
    /**
     * 评论发布的时间
     */
    public String time;
    /**
     * 文章内容
     */
    public String blogContent;
    /**
     * FeedImageWrapper对应相册图片数据model
     */
    public ArrayList<FeedImageWrapper> imageList = new ArrayList<>();

    public FeedUserCommentViewModel() {
        this.itemType = 9;
    }
}
