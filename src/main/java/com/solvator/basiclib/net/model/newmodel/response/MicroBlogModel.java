/*
 * Holds one microblog post as it appears in a list. Alongside the post it keeps the viewer's flags
 * on it (praise, favorites, owner, attention), the author's UserModel with role and type data, and
 * an optional nested MicroBlogModel for the forwarded original. The post body lives in the nested
 * MicroBlog class, reachable through either of two fields, MicroBlog and MBlog, which getMicroBlog
 * resolves with MBlog first. Both classes are Parcelable, and each writeToParcel must keep the
 * exact field order its Parcel constructor reads. getItemType hands blogType to the multi-item
 * list adapter, so blogType decides which row layout a post uses.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solvator.basiclib.data.viewmodel.UserModel;
import com.solvator.basiclib.manager.UserManager;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 微博 可传递对象
 */
public class MicroBlogModel implements Parcelable, MultiItemEntity {

    /**
     * Marker for int values that stand for one of the TYPE_ constants below; it declares no
     * members and no retention or target, so nothing checks the values it annotates.
     */
    public @interface BlogType {

    }

    /**
     * 简单文字
     */
    public final static int TYPE_SIMPLE_TEXT = 1;

    /**
     * 简单图片
     */
    public final static int TYPE_SIMPLE_PICTURE = 2;

    /**
     * 简单的转发纯文字
     */
    public final static int TYPE_SIMPLE_FORWARD_TEXT = 3;

    /**
     * 简单的转发含图片
     */
    public final static int TYPE_SIMPLE_FORWARD_PICTURE = 4;

    /**
     * 长微博
     */
    public final static int TYPE_LONG = 5;

    /**
     * 长微博转发
     */
    public final static int TYPE_LONG_FORWARD = 6;

    /**
     * One of two slots for the post body; getMicroBlog returns it only when MBlog is null, it is
     * the slot setMicroBlog writes, and it is the first object written to the parcel.
     */
    private MicroBlog MicroBlog;
    private boolean IsPraise;
    private boolean IsFavorites;
    private boolean IsOwnerBlog;
    private boolean IsAttention;
    private String ReportTimeStr;
    private UserModel UserObject;
    /**
     * The forwarded post as a full MicroBlogModel, so it carries its own body, author and flags;
     * it is parceled recursively, and writeParcelable also handles a null value here.
     */
    private MicroBlogModel OriginalBlog;
    /**
     * Fallback image list; getImgUrlList returns it only when the body's own list is null or
     * empty.
     */
    private ArrayList<String> ImgUrlList;
    private int AccountRole;
    private int UserType;
    private String UserTypeValue;
    private int BrokerId;
    /**
     * Written to and read from the parcel, so it survives a parcel round trip.
     */
    private int blogType;

    /**
     * Second slot for the post body, with no setter; in this class only the Parcel constructor
     * assigns it, so otherwise only reflection-based deserialization such as Gson fills it. It is
     * written last in writeToParcel, and when non-null it takes precedence over MicroBlog in
     * getMicroBlog.
     */
    private MicroBlog MBlog;

    /**
     * Maps a role number to whatever UserManager.getRoleIcon returns for it; being static, it
     * resolves a role without a model instance.
     */
    public static int getAccountRoleImageRes(int accountRole) {
        return UserManager.getRoleIcon(accountRole);
    }

    public int getAccountRole() {
        return AccountRole;
    }

    /**
     * Instance shortcut that feeds this model's AccountRole into the static lookup above.
     */
    public int getAccountRoleImageRes() {
        return getAccountRoleImageRes(getAccountRole());
    }

    public void setAccountRole(int accountRole) {
        AccountRole = accountRole;
    }

    /**
     * Returns the stored value as is; a model whose type was never set or restored from a parcel
     * reports 0, which matches none of the TYPE_ constants.
     */
    public @BlogType
    int getBlogType() {
        return blogType;
    }

    public void setBlogType(@BlogType int blogType) {
        this.blogType = blogType;
    }

    public int getBrokerId() {
        return BrokerId;
    }

    public void setBrokerId(int brokerId) {
        BrokerId = brokerId;
    }

    public String getUserTypeValue() {
        return UserTypeValue;
    }

    public void setUserTypeValue(String userTypeValue) {
        UserTypeValue = userTypeValue;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    /**
     * Uses the body's image list whenever getMicroBlog() is non-null and that list has at least
     * one entry, otherwise falls back to this model's own list, which may be null. Example: body
     * list [a, b] and own list [c] gives [a, b]; an empty body list and own list [c] gives [c].
     * The stored list object itself is returned, so changing it changes the model.
     */
    public ArrayList<String> getImgUrlList() {
        if (getMicroBlog() != null && getMicroBlog().getImgUrlList() != null && getMicroBlog().getImgUrlList().size() > 0) {
            return getMicroBlog().getImgUrlList();
        }

        return ImgUrlList;
    }

    public void setImgUrlList(ArrayList<String> imgUrlList) {
        ImgUrlList = imgUrlList;
    }

    /**
     * Resolves the post body: MBlog when non-null, then MicroBlog, else null. Because MBlog is
     * checked first, a value passed to setMicroBlog is not returned while MBlog is set.
     */
    public MicroBlog getMicroBlog() {

        if (MBlog != null) {
            return MBlog;
        }

        if (MicroBlog != null) {
            return MicroBlog;
        }

        return null;
    }

    /**
     * Writes only the MicroBlog slot; MBlog is left as it was.
     */
    public void setMicroBlog(MicroBlog microBlog) {
        MicroBlog = microBlog;
    }

    public boolean isPraise() {
        return IsPraise;
    }

    public void setIsPraise(boolean isPraise) {
        IsPraise = isPraise;
    }

    public boolean isFavorites() {
        return IsFavorites;
    }

    public void setIsFavorites(boolean isFavorites) {
        IsFavorites = isFavorites;
    }

    public boolean isOwnerBlog() {
        return IsOwnerBlog;
    }

    public void setIsOwnerBlog(boolean isOwnerBlog) {
        IsOwnerBlog = isOwnerBlog;
    }

    public boolean isAttention() {
        return IsAttention;
    }

    public void setIsAttention(boolean isAttention) {
        IsAttention = isAttention;
    }

    public String getReportTimeStr() {
        return ReportTimeStr;
    }

    public void setReportTimeStr(String reportTimeStr) {
        ReportTimeStr = reportTimeStr;
    }

    public UserModel getUserObject() {
        return UserObject;
    }

    public void setUserObject(UserModel userObject) {
        UserObject = userObject;
    }

    public MicroBlogModel getOriginalBlog() {
        return OriginalBlog;
    }

    public void setOriginalBlog(MicroBlogModel originalBlog) {
        OriginalBlog = originalBlog;
    }

    /**
     * 微博 结构体
     */
    public static class MicroBlog implements Parcelable {
        /**
         * Rebuilds a MicroBlog through the Parcel constructor below, which must read fields in the
         * order writeToParcel writes them.
         */
        public static final Parcelable.Creator<MicroBlog> CREATOR = new Parcelable.Creator<MicroBlog>() {
            @Override
            public MicroBlog createFromParcel(Parcel source) {
                return new MicroBlog(source);
            }

            @Override
            public MicroBlog[] newArray(int size) {
                return new MicroBlog[size];
            }
        };
        private String blogBodyHtml;
        /**
         * Gson fills this from the key "id" and also accepts "Id", so either casing maps here;
         * userId and blogBody use the same pattern.
         */
        @SerializedName(value = "id", alternate = {"Id"})
        private int id;
        @SerializedName(value = "userId", alternate = {"UserId"})
        private int userId;
        private String UserDisplayName;
        private int originalId;
        @SerializedName(value = "blogBody", alternate = {"BlogBody"})
        private String blogBody;
        /**
         * Second body text; when it is non-empty, getBlogBody returns it instead of blogBody.
         */
        private String newBlogBody;
        private int replyCount;
        private int forwardedCount;
        private boolean hasPhoto;
        private boolean hasVideo;
        private boolean hasMusic;
        private String PlatformId;
        private String SourceVersion;
        private String DeviceName;
        /**
         * 审核状态
         */
        private int AuditStatus;
        /**
         * 类型
         */
        private int PostType;
        private String BlogTag;
        private String CreateDate;
        private String Remark;
        /**
         * 状态
         */
        private int ModelStatus;
        /**
         * 点赞数
         */
        private int PraiseCount;
        private long longBlogId;
        /**
         * 文章浏览量
         */
        private long ViewCount;
        private String LongBlogTitle;
        private String LongBlogIntro;
        private String LongBlogImg;
        private String LongBlogBody;
        private ArrayList<String> ImgUrlList;
        private boolean IsEvent;
        private String Tags;
        private int Version;
        private String KeyWords;

        public MicroBlog() {
        }

        public ArrayList<String> getImgUrlList() {
            return ImgUrlList;
        }

        public void setImgUrlList(ArrayList<String> imgUrlList) {
            ImgUrlList = imgUrlList;
        }

        public String getBlogBodyHtml() {
            return blogBodyHtml;
        }

        public void setBlogBodyHtml(String blogBodyHtml) {
            this.blogBodyHtml = blogBodyHtml;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserDisplayName() {
            return UserDisplayName;
        }

        public void setUserDisplayName(String userDisplayName) {
            UserDisplayName = userDisplayName;
        }

        public int getOriginalId() {
            return originalId;
        }

        public void setOriginalId(int originalId) {
            this.originalId = originalId;
        }

        /**
         * TextUtils.isEmpty treats null and zero-length text alike, so newBlogBody wins only if it
         * has at least one character. Example: newBlogBody null and blogBody "hi" returns "hi";
         * newBlogBody "x" returns "x" whatever blogBody holds.
         */
        public String getBlogBody() {
            if (!TextUtils.isEmpty(newBlogBody)) {
                return newBlogBody;
            }

            return blogBody;
        }

        public void setBlogBody(String blogBody) {
            this.blogBody = blogBody;
        }

        public String getNewBlogBody() {
            return newBlogBody;
        }

        public void setNewBlogBody(String newBlogBody) {
            this.newBlogBody = newBlogBody;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public int getForwardedCount() {
            return forwardedCount;
        }

        public void setForwardedCount(int forwardedCount) {
            this.forwardedCount = forwardedCount;
        }

        public boolean isHasPhoto() {
            return hasPhoto;
        }

        public void setHasPhoto(boolean hasPhoto) {
            this.hasPhoto = hasPhoto;
        }

        public boolean isHasVideo() {
            return hasVideo;
        }

        public void setHasVideo(boolean hasVideo) {
            this.hasVideo = hasVideo;
        }

        public boolean isHasMusic() {
            return hasMusic;
        }

        public void setHasMusic(boolean hasMusic) {
            this.hasMusic = hasMusic;
        }

        public String getPlatformId() {
            return PlatformId;
        }

        public void setPlatformId(String platformId) {
            PlatformId = platformId;
        }

        public String getSourceVersion() {
            return SourceVersion;
        }

        public void setSourceVersion(String sourceVersion) {
            SourceVersion = sourceVersion;
        }

        public String getDeviceName() {
            return DeviceName;
        }

        public void setDeviceName(String deviceName) {
            DeviceName = deviceName;
        }

        public int getAuditStatus() {
            return AuditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            AuditStatus = auditStatus;
        }

        public int getPostType() {
            return PostType;
        }

        public void setPostType(int postType) {
            PostType = postType;
        }

        public String getBlogTag() {
            return BlogTag;
        }

        public void setBlogTag(String blogTag) {
            BlogTag = blogTag;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public int getModelStatus() {
            return ModelStatus;
        }

        public void setModelStatus(int modelStatus) {
            ModelStatus = modelStatus;
        }

        public int getPraiseCount() {
            return PraiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            PraiseCount = praiseCount;
        }

        /**
         * 长微博id
         */
        public long getLongBlogId() {
            return longBlogId;
        }

        public void setLongBlogId(long longBlogId) {
            this.longBlogId = longBlogId;
        }

        public long getViewCount() {
            return ViewCount;
        }

        public void setViewCount(long viewCount) {
            ViewCount = viewCount;
        }

        public String getLongBlogTitle() {
            return LongBlogTitle;
        }

        public void setLongBlogTitle(String longBlogTitle) {
            LongBlogTitle = longBlogTitle;
        }

        public String getLongBlogIntro() {
            return LongBlogIntro;
        }

        public void setLongBlogIntro(String longBlogIntro) {
            LongBlogIntro = longBlogIntro;
        }

        public String getLongBlogImg() {
            return LongBlogImg;
        }

        public void setLongBlogImg(String longBlogImg) {
            LongBlogImg = longBlogImg;
        }

        public String getLongBlogBody() {
            return LongBlogBody;
        }

        public void setLongBlogBody(String longBlogBody) {
            LongBlogBody = longBlogBody;
        }

        public boolean isEvent() {
            return IsEvent;
        }

        public void setEvent(boolean event) {
            IsEvent = event;
        }

        public String getTags() {
            return Tags;
        }

        public void setTags(String tags) {
            Tags = tags;
        }

        public int getVersion() {
            return Version;
        }

        public void setVersion(int version) {
            Version = version;
        }

        public String getKeyWords() {
            return KeyWords;
        }

        public void setKeyWords(String keyWords) {
            KeyWords = keyWords;
        }

        /**
         * Display title for a long post: the title when it is neither null nor empty, otherwise
         * the intro, which is returned even if it too is null or empty.
         */
        public String getLongBlogTitleBiz() {
            return !TextUtils.isEmpty(getLongBlogTitle()) ? getLongBlogTitle() : getLongBlogIntro();
        }

        /**
         * 0 means the parcel carries no file descriptors; the outer class returns the same.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every field of the body; the order and type of each write must match the Parcel
         * constructor exactly, because a Parcel has no field names and one shifted read misaligns
         * everything after it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.userId);
            dest.writeString(this.UserDisplayName);
            dest.writeInt(this.originalId);
            dest.writeString(this.blogBody);
            dest.writeString(this.newBlogBody);
            dest.writeInt(this.replyCount);
            dest.writeInt(this.forwardedCount);
            // Booleans go out as one byte, 1 for true and 0 for false; the reader treats any
            // non-zero byte as true.
            dest.writeByte(this.hasPhoto ? (byte) 1 : (byte) 0);
            dest.writeByte(this.hasVideo ? (byte) 1 : (byte) 0);
            dest.writeByte(this.hasMusic ? (byte) 1 : (byte) 0);
            dest.writeString(this.PlatformId);
            dest.writeString(this.SourceVersion);
            dest.writeString(this.DeviceName);
            dest.writeInt(this.AuditStatus);
            dest.writeInt(this.PostType);
            dest.writeString(this.BlogTag);
            dest.writeString(this.CreateDate);
            dest.writeString(this.Remark);
            dest.writeInt(this.ModelStatus);
            dest.writeInt(this.PraiseCount);
            // longBlogId and ViewCount are long, so they need writeLong here and readLong on the
            // other side; an int on either side would shift every later read.
            dest.writeLong(this.longBlogId);
            dest.writeLong(this.ViewCount);
            dest.writeString(this.LongBlogTitle);
            dest.writeString(this.LongBlogIntro);
            dest.writeString(this.LongBlogImg);
            dest.writeString(this.LongBlogBody);
            // A null list is written so that createStringArrayList reads it back as null rather
            // than as an empty list.
            dest.writeStringList(this.ImgUrlList);
            // blogBodyHtml is written after the image list, not in declaration order; the
            // constructor reads it at the same point, so a new field must be added at the same
            // position on both sides.
            dest.writeString(this.blogBodyHtml);
            dest.writeByte(this.IsEvent ? (byte) 1 : (byte) 0);
            dest.writeString(this.Tags);
            dest.writeInt(this.Version);
            dest.writeString(this.KeyWords);
        }

        /**
         * Called by CREATOR; restores a body by reading in exactly the write order above.
         */
        protected MicroBlog(Parcel in) {
            this.id = in.readInt();
            this.userId = in.readInt();
            this.UserDisplayName = in.readString();
            this.originalId = in.readInt();
            this.blogBody = in.readString();
            this.newBlogBody = in.readString();
            this.replyCount = in.readInt();
            this.forwardedCount = in.readInt();
            this.hasPhoto = in.readByte() != 0;
            this.hasVideo = in.readByte() != 0;
            this.hasMusic = in.readByte() != 0;
            this.PlatformId = in.readString();
            this.SourceVersion = in.readString();
            this.DeviceName = in.readString();
            this.AuditStatus = in.readInt();
            this.PostType = in.readInt();
            this.BlogTag = in.readString();
            this.CreateDate = in.readString();
            this.Remark = in.readString();
            this.ModelStatus = in.readInt();
            this.PraiseCount = in.readInt();
            this.longBlogId = in.readLong();
            this.ViewCount = in.readLong();
            this.LongBlogTitle = in.readString();
            this.LongBlogIntro = in.readString();
            this.LongBlogImg = in.readString();
            this.LongBlogBody = in.readString();
            this.ImgUrlList = in.createStringArrayList();
            this.blogBodyHtml = in.readString();
            this.IsEvent = in.readByte() != 0;
            this.Tags = in.readString();
            this.Version = in.readInt();
            this.KeyWords = in.readString();
        }
    }

    /**
     * No-argument constructor used by Gson and by plain construction; every field starts at null,
     * false or 0.
     */
    public MicroBlogModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the outer fields with the MicroBlog slot first and the MBlog slot last, and the
     * private Parcel constructor reads them in that same order. writeParcelable records each
     * nested object's class name, so each may be null and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.MicroBlog, flags);
        dest.writeByte(this.IsPraise ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsFavorites ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsOwnerBlog ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsAttention ? (byte) 1 : (byte) 0);
        dest.writeString(this.ReportTimeStr);
        dest.writeStringList(this.ImgUrlList);
        dest.writeParcelable(this.UserObject, flags);
        // OriginalBlog is itself a MicroBlogModel, so this recurses through its own writeToParcel;
        // a chain of forwards is written one level at a time until an OriginalBlog is null.
        dest.writeParcelable(this.OriginalBlog, flags);
        dest.writeInt(this.AccountRole);
        dest.writeInt(this.UserType);
        dest.writeString(this.UserTypeValue);
        dest.writeInt(this.BrokerId);
        dest.writeInt(this.blogType);

        dest.writeParcelable(MBlog, flags);
    }

    private MicroBlogModel(Parcel in) {
        this.MicroBlog = in.readParcelable(MicroBlog.class.getClassLoader());
        // Reads true only for a byte equal to 1, which matches the 1 or 0 that writeToParcel
        // emits.
        this.IsPraise = in.readByte() == 1;
        this.IsFavorites = in.readByte() == 1;
        this.IsOwnerBlog = in.readByte() == 1;
        this.IsAttention = in.readByte() == 1;
        this.ReportTimeStr = in.readString();
        this.ImgUrlList = in.createStringArrayList();
        this.UserObject = in.readParcelable(UserModel.class.getClassLoader());
        // Rebuilds the forwarded model through this class's CREATOR, found via the class loader of
        // MicroBlogModel.
        this.OriginalBlog = in.readParcelable(MicroBlogModel.class.getClassLoader());

        this.AccountRole = in.readInt();

        this.UserType = in.readInt();
        this.UserTypeValue = in.readString();

        this.BrokerId = in.readInt();
        this.blogType = in.readInt();

        // Read last because it was written last; changing the position on only one side corrupts
        // this model and anything read after it from the same parcel.
        this.MBlog = in.readParcelable(MicroBlog.class.getClassLoader());
    }

    /**
     * Entry point Android uses to rebuild a MicroBlogModel, or an array of them, from a parcel; it
     * is the only caller of the private constructor.
     */
    public static final Parcelable.Creator<MicroBlogModel> CREATOR = new Parcelable.Creator<MicroBlogModel>() {
        @Override
        public MicroBlogModel createFromParcel(Parcel source) {
            return new MicroBlogModel(source);
        }

        @Override
        public MicroBlogModel[] newArray(int size) {
            return new MicroBlogModel[size];
        }
    };

    /**
     * Returns the same value as getBlogType, so the row layout follows whatever setBlogType last
     * stored or the parcel restored, and 0 if neither happened.
     */
    @Override
    public int getItemType() {
        return blogType;
    }
}
