/*
 * Turns one comment from the server's micro-blog response into a Parcelable row model for a
 * multi-type list adapter. The converting constructor copies the commenter's profile, the text,
 * the time label, the praise state and the ids, and wraps the commented blog in a
 * BlogItemViewModel. getItemType then takes the row type from that blog. writeToParcel and the
 * Parcel constructor must keep the same field order, ending with the nested blog.
 */
package com.solvator.componentsocial.model.viewModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial2;

public class BlogCommentViewModel implements Parcelable, MultiItemEntity {
    public BlogCommentViewModel() {
    }


    /**
     * A null source yields a model with null strings, zeros and false, just as the no-argument
     * constructor does. A missing user info block leaves only the four profile fields at those
     * defaults, and the rest is still copied.
     */
    public BlogCommentViewModel(MicroBlogModelSocial2.CommentInfoBean of) {
        if (of == null) {
            return;
        }
        if (of.getUserBaseInfo() != null) {
            setAccountRole(of.getUserBaseInfo().getAccountRole());
            setUserDisplayName(of.getUserBaseInfo().getNickName());
            setUserId(of.getUserBaseInfo().getUserId());
            // The full head image is used here, whereas BlogItemViewModel takes the head image
            // thumbnail.
            setUserIcon(of.getUserBaseInfo().getHeadImg());
        }
        setCommentsBody(of.getBody());
        setCommentTimeStr(of.getCreateTimeDesc());
        setPraiseCount(of.getPraiseCount());
        setPraise(of.isPraised());

        setId(of.getId());
        setParentId(of.getParentId());

        // Without blog info, blogInfo stays null, which makes getItemType return 0 and writes a
        // null entry in the parcel.
        if (of.getBlogInfo() != null) {
            setBlogInfo(new BlogItemViewModel(of.getBlogInfo()));
        }
    }




    private String userIcon;
    private int    accountRole;
    private int    userId;
    private String userDisplayName;
    private String commentsBody;
    private String commentTimeStr;
    private boolean isPraise;
    private int praiseCount;
    private int id;
    private int parentId;
    private BlogItemViewModel blogInfo;

    public int getAccountRole() {
        return accountRole;
    }

    public void setAccountRole(int accountRole) {
        this.accountRole = accountRole;
    }

    public BlogItemViewModel getBlogInfo() {
        return blogInfo;
    }

    public void setBlogInfo(BlogItemViewModel blogInfo) {
        this.blogInfo = blogInfo;
    }

    public String getCommentTimeStr() {
        return commentTimeStr;
    }

    public void setCommentTimeStr(String commentTimeStr) {
        this.commentTimeStr = commentTimeStr;
    }

    public String getCommentsBody() {
        return commentsBody;
    }

    public void setCommentsBody(String commentsBody) {
        this.commentsBody = commentsBody;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns one of the BlogItemViewModel type constants (1 to 6), or 0 for a blog built from
     * null. Also returns 0 when blogInfo is not set.
     */
    @Override
    public int getItemType() {
        return blogInfo == null ? 0 : blogInfo.getBlogType();
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }

    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userIcon);
        dest.writeInt(accountRole);
        dest.writeInt(userId);
        dest.writeString(userDisplayName);
        dest.writeString(commentsBody);
        dest.writeString(commentTimeStr);
        // The boolean crosses as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte(isPraise ? (byte) 1 : (byte) 0);
        dest.writeInt(praiseCount);
        dest.writeInt(id);
        dest.writeInt(parentId);
        // writeParcelable records the nested object's class name before its fields, so a null
        // blogInfo is written and read back as null.
        dest.writeParcelable(blogInfo, flags);
    }

    /**
     * Reads fields in the same order writeToParcel writes them. Swapping two reads of the same
     * type would silently exchange their values, and a type mismatch shifts every later field.
     */
    protected BlogCommentViewModel(Parcel in) {
        userIcon = in.readString();
        accountRole = in.readInt();
        userId = in.readInt();
        userDisplayName = in.readString();
        commentsBody = in.readString();
        commentTimeStr = in.readString();
        isPraise = in.readByte() != 0;
        praiseCount = in.readInt();
        id = in.readInt();
        parentId = in.readInt();
        // The class loader given must be able to load BlogItemViewModel, or unmarshalling the
        // nested blog fails.
        blogInfo = in.readParcelable(BlogItemViewModel.class.getClassLoader());
    }

    public static final Creator<BlogCommentViewModel> CREATOR = new Creator<BlogCommentViewModel>() {
        @Override
        public BlogCommentViewModel createFromParcel(Parcel in) {
            return new BlogCommentViewModel(in);
        }

        @Override
        public BlogCommentViewModel[] newArray(int size) {
            return new BlogCommentViewModel[size];
        }
    };
}
