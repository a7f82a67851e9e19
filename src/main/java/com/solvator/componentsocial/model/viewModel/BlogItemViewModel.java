/*
 * Turns one post from the server's micro-blog response into a flat, Parcelable model for list
 * display, with a nested MediaInfo type for each attached file. The converting constructor decides
 * the post type from whether long-blog info or files are present, then copies counts, flags, the
 * author profile, the media and the long-blog fields. writeToParcel and the Parcel constructor
 * mirror each other field by field, so any added field must be written and read at the same
 * position in both. Topics cross the parcel only as a count and come back as that many new
 * TopicsBean objects.
 */
package com.solvator.componentsocial.model.viewModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.basiclib.expand.utils.TimeUtils;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial2;
import com.solvator.basiclib.net.model.newmodel.response.TopicsBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class BlogItemViewModel implements Parcelable {

    /**
     * These are the post type codes stored in blogType. The converting constructor only ever picks
     * TYPE_SIMPLE_TEXT, TYPE_SIMPLE_PICTURE or TYPE_LONG, so the forward types (3, 4, 6) come only
     * from setBlogType or a parcel.
     */
    public static final int TYPE_SIMPLE_TEXT = 1;
    public static final int TYPE_SIMPLE_PICTURE = 2;
    public static final int TYPE_SIMPLE_FORWARD_TEXT = 3;
    public static final int TYPE_SIMPLE_FORWARD_PICTURE = 4;
    public static final int TYPE_LONG = 5;
    public static final int TYPE_LONG_FORWARD = 6;

    /**
     * Stays 0 when the model is built with the no-argument constructor or from a null source.
     * BlogCommentViewModel.getItemType passes this value through as the list row type.
     */
    @BlogType
    private int blogType;
    private boolean    isEvent ;
    private int        userId;
    private boolean    isAttention;
    private int        id;
    private boolean    isFavorites;
    private String     userName;
    private String     reportTimeStr;
    private String     blogBody;
    private int        AccountRole;
    private int        replyCount;
    /**
     * Public as well as reachable through isPraise, setPraise and setIsPraise, so it may be
     * changed directly from outside.
     */
    public  boolean    isPraise;
    private int        praiseCount;
    private int        longBlogId;
    private String     longBlogIntro;
    private String     longBlogImg;
    private String     longBlogImgThumbnail;
    private String     longBlogTitle;
    private int        forwardedCount;
    private int        brokerId;
    private int        userType;
    private String     deviceName;
    private String     longBlogBody;
    private String     userIcon;
    private String     createTime;
    private String     hintContent;
    /**
     * Null until the converting constructor or setImgUrlList runs. After conversion from a
     * non-null source it is a list, empty when there are no files.
     */
    private ArrayList<MediaInfo> imgUrlList;
    /**
     * Crosses a parcel only as its size, so after unmarshalling the list keeps its length but not
     * the source objects.
     */
    private List<TopicsBean> Topics;


    public int getAccountRole() {
        return AccountRole;
    }

    /**
     * Maps the stored account role to an image resource through UserManager.getRoleIcon, so the
     * result depends entirely on that mapping.
     */
    public int getAccountRoleImageRes(){
        return UserManager.getRoleIcon(getAccountRole());
    }

    public void setAccountRole(int accountRole) {
        AccountRole = accountRole;
    }


    public String getBlogBody() {
        return blogBody;
    }

    public void setBlogBody(String blogBody) {
        this.blogBody = blogBody;
    }

    // 1： 文字帖，  2：带图的文字贴，  3.带焦点的转发文字帖  4, 带焦点的转发图片帖  5：长博  6：带焦点的转发长博
    public int getBlogType() {
        return blogType;
    }

    /**
     * Accepts any int; nothing limits it to the TYPE_ constants.
     */
    public void setBlogType(int blogType) {
        this.blogType = blogType;
    }

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isEvent() {
        return isEvent;
    }

    public void setEvent(boolean event) {
        isEvent = event;
    }

    public boolean isFavorites() {
        return isFavorites;
    }

    public void setFavorites(boolean favorites) {
        isFavorites = favorites;
    }

    public int getForwardedCount() {
        return forwardedCount;
    }

    public void setForwardedCount(int forwardedCount) {
        this.forwardedCount = forwardedCount;
    }

    public String getHintContent() {
        return hintContent;
    }

    public void setHintContent(String hintContent) {
        this.hintContent = hintContent;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<MediaInfo> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(ArrayList<MediaInfo> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    /**
     * setIsAttention, setIsFavorites and setIsPraise write the same fields as setAttention,
     * setFavorites and setPraise, so either name works.
     */
    public void setIsAttention(boolean attention) {
        isAttention = attention;
    }

    public void setIsFavorites(boolean favorites) {
        isFavorites = favorites;
    }

    public void setIsPraise(boolean praise) {
        isPraise = praise;
    }

    public String getLongBlogBody() {
        return longBlogBody;
    }

    public void setLongBlogBody(String longBlogBody) {
        this.longBlogBody = longBlogBody;
    }

    public int getLongBlogId() {
        return longBlogId;
    }

    public void setLongBlogId(int longBlogId) {
        this.longBlogId = longBlogId;
    }

    public String getLongBlogImg() {
        return longBlogImg;
    }

    public void setLongBlogImg(String longBlogImg) {
        this.longBlogImg = longBlogImg;
    }

    public String getLongBlogImgThumbnail() {
        return longBlogImgThumbnail;
    }

    public void setLongBlogImgThumbnail(String longBlogImgThumbnail) {
        this.longBlogImgThumbnail = longBlogImgThumbnail;
    }

    public String getLongBlogIntro() {
        return longBlogIntro;
    }

    public void setLongBlogIntro(String longBlogIntro) {
        this.longBlogIntro = longBlogIntro;
    }

    public String getLongBlogTitle() {
        return longBlogTitle;
    }

    public void setLongBlogTitle(String longBlogTitle) {
        this.longBlogTitle = longBlogTitle;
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

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public String getReportTimeStr() {
        return reportTimeStr;
    }

    public void setReportTimeStr(String reportTimeStr) {
        this.reportTimeStr = reportTimeStr;
    }

    public List<TopicsBean> getTopics() {
        return Topics;
    }

    public void setTopics(List<TopicsBean> topics) {
        Topics = topics;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public BlogItemViewModel() {
    }

    /**
     * A null source leaves every field at its default, including blogType 0 and a null imgUrlList.
     */
    public BlogItemViewModel(MicroBlogModelSocial2 parent) {

        if(parent == null){
            return;
        }
        setBlogBody(parent.getBlogBody());
        // Long-blog info wins over files. With long info present and three files the type is
        // TYPE_LONG (5). With no long info and a null or empty file list it is TYPE_SIMPLE_TEXT
        // (1). Only files without long info give TYPE_SIMPLE_PICTURE (2). The three branches cover
        // every case, so blogType is always set here.
        if (parent.getLongBlogInfo() == null && (parent.getFiles() == null || parent.getFiles().size() == 0)) {
            setBlogType(TYPE_SIMPLE_TEXT);
        } else if (parent.getLongBlogInfo() != null) {
            setBlogType(TYPE_LONG);
        } else if (parent.getFiles() != null && parent.getFiles().size() > 0) {
            setBlogType(TYPE_SIMPLE_PICTURE);
        }

        // Flags and counts are copied unconditionally, and the source's commentCount becomes
        // replyCount.
        setEvent(parent.isEvent());
        setIsAttention(parent.isAttentioned());
        setIsFavorites(parent.isFavoritesd());
        setIsPraise(parent.isPraised());
        setPraiseCount(parent.getPraiseCount());
        setReplyCount(parent.getCommentCount());
        // reportTimeStr keeps the server's own time description, while createTime holds the raw
        // create time reformatted as relative text by TimeUtils.
        setReportTimeStr(parent.getCreateTimeDesc());
        setCreateTime(TimeUtils.INSTANCE.formatRelativeTime(parent.getCreateTime()));
        // Without user base info, the icon, id, name and account role stay at null or 0. The icon
        // taken is the head image thumbnail.
        if (parent.getUserBaseInfo() != null) {
            setUserIcon(parent.getUserBaseInfo().getHeadImgThumbnail());
            setUserId(parent.getUserBaseInfo().getUserId());
            setUserName(parent.getUserBaseInfo().getNickName());
            setAccountRole(parent.getUserBaseInfo().getAccountRole());
        }
        setId(parent.getId());
        // Each file becomes a MediaInfo with its content type, url, thumbnail and video url. The
        // list is set even when empty, so callers of getImgUrlList get a list rather than null.
        ArrayList<BlogItemViewModel.MediaInfo> imgs = new ArrayList<>();
        if (parent.getFiles() != null) {
            for (MicroBlogModelSocial2.FilesBean url : parent.getFiles()) {
                MediaInfo info = new MediaInfo();
                info.setContentType(url.getContentType());
                info.setUrl(url.getUrl());
                info.setUrlThumbnail(url.getUrlThumbnail());
                info.setVideoUrl(url.getVideoUrl());
                imgs.add(info);
            }
        }
        setImgUrlList(imgs);
        if (parent.getLongBlogInfo() != null) {
            setLongBlogBody(parent.getLongBlogInfo().getBody());
            setLongBlogId(parent.getLongBlogInfo().getIdX());
            // longBlogImg is filled from the long blog's thumbnail image. longBlogImgThumbnail,
            // hintContent, forwardedCount, brokerId, userType and deviceName are not set by this
            // constructor and keep their defaults unless set later.
            setLongBlogImg(parent.getLongBlogInfo().getImgThumbnail());
            setLongBlogIntro(parent.getLongBlogInfo().getIntro());
            setLongBlogTitle(parent.getLongBlogInfo().getTitle());
        }
        setTopics(parent.getTopics());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order differs from declaration order (isEvent and longBlogImgThumbnail come late),
        // and the Parcel constructor follows this exact sequence.
        dest.writeInt(this.blogType);
        dest.writeInt(this.userId);
        dest.writeByte(this.isAttention ? (byte) 1 : (byte) 0);
        dest.writeInt(this.id);
        dest.writeByte(this.isFavorites ? (byte) 1 : (byte) 0);
        dest.writeString(this.userName);
        dest.writeString(this.reportTimeStr);
        dest.writeString(this.blogBody);
        dest.writeInt(this.AccountRole);
        dest.writeInt(this.replyCount);
        dest.writeByte(this.isPraise ? (byte) 1 : (byte) 0);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.longBlogId);
        dest.writeString(this.longBlogIntro);
        dest.writeString(this.longBlogImg);
        dest.writeString(this.longBlogTitle);
        dest.writeInt(this.forwardedCount);
        dest.writeInt(this.brokerId);
        dest.writeInt(this.userType);
        dest.writeString(this.deviceName);
        dest.writeString(this.longBlogBody);
        dest.writeString(this.userIcon);
        dest.writeString(this.createTime);
        dest.writeString(this.hintContent);
        dest.writeByte(this.isEvent ? (byte) 1 : (byte) 0);
        dest.writeString(this.longBlogImgThumbnail);
        // writeTypedList writes the size and then each MediaInfo through its own writeToParcel, or
        // -1 for a null list, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.imgUrlList);
        // A topic carries no fields, so only the count (-1 for no list) crosses.
        dest.writeInt(this.Topics == null ? -1 : this.Topics.size());
    }

    /**
     * Must read in the order writeToParcel writes. Booleans come back as true for any non-zero
     * byte.
     */
    protected BlogItemViewModel(Parcel in) {
        this.blogType = in.readInt();
        this.userId = in.readInt();
        this.isAttention = in.readByte() != 0;
        this.id = in.readInt();
        this.isFavorites = in.readByte() != 0;
        this.userName = in.readString();
        this.reportTimeStr = in.readString();
        this.blogBody = in.readString();
        this.AccountRole = in.readInt();
        this.replyCount = in.readInt();
        this.isPraise = in.readByte() != 0;
        this.praiseCount = in.readInt();
        this.longBlogId = in.readInt();
        this.longBlogIntro = in.readString();
        this.longBlogImg = in.readString();
        this.longBlogTitle = in.readString();
        this.forwardedCount = in.readInt();
        this.brokerId = in.readInt();
        this.userType = in.readInt();
        this.deviceName = in.readString();
        this.longBlogBody = in.readString();
        this.userIcon = in.readString();
        this.createTime = in.readString();
        this.hintContent = in.readString();
        this.isEvent = in.readByte() != 0;
        this.longBlogImgThumbnail = in.readString();
        this.imgUrlList = in.createTypedArrayList(MediaInfo.CREATOR);
        // A count of -1 leaves Topics null. A count of n, say 3, rebuilds a list of three freshly
        // constructed TopicsBean objects in their default state.
        int topicCount = in.readInt();
        if (topicCount >= 0) {
            this.Topics = new ArrayList<>();
            for (int i = 0; i < topicCount; i++) {
                this.Topics.add(new TopicsBean());
            }
        }
    }

    /**
     * Used by readParcelable in BlogCommentViewModel and by Android whenever this model is
     * unmarshalled from a Bundle or Intent.
     */
    public static final Creator<BlogItemViewModel> CREATOR = new Creator<BlogItemViewModel>() {
        @Override
        public BlogItemViewModel createFromParcel(Parcel source) {
            return new BlogItemViewModel(source);
        }

        @Override
        public BlogItemViewModel[] newArray(int size) {
            return new BlogItemViewModel[size];
        }
    };

    /**
     * Describes one attached file of a post: content type, full url, thumbnail url and video url,
     * all strings that may be null.
     */
    public static class MediaInfo implements Parcelable {

        private String ContentType;
        private String Url;
        private String urlThumbnail;
        private String videoUrl;

        public MediaInfo() {
        }

        public String getContentType() {
            return ContentType;
        }

        public void setContentType(String contentType) {
            ContentType = contentType;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public String getUrlThumbnail() {
            return urlThumbnail;
        }

        public void setUrlThumbnail(String urlThumbnail) {
            this.urlThumbnail = urlThumbnail;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ContentType);
            dest.writeString(this.Url);
            dest.writeString(this.urlThumbnail);
            dest.writeString(this.videoUrl);
        }

        /**
         * Reads the four strings in the order writeToParcel writes them.
         */
        protected MediaInfo(Parcel in) {
            this.ContentType = in.readString();
            this.Url = in.readString();
            this.urlThumbnail = in.readString();
            this.videoUrl = in.readString();
        }

        public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
            @Override
            public MediaInfo createFromParcel(Parcel source) {
                return new MediaInfo(source);
            }

            @Override
            public MediaInfo[] newArray(int size) {
                return new MediaInfo[size];
            }
        };
    }

    /**
     * Source-only marker for blogType. It is dropped at compile time and has no effect at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BlogType {
    }

}
