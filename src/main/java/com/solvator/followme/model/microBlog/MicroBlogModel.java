/*
 * Holds one micro-blog post: the post record (the nested MicroBlog), several boolean flags, image
 * URLs, a UserModel, an optional original post that is itself a MicroBlogModel, and role and
 * broker codes that map to drawable resources. Both classes flatten themselves into an Android
 * Parcel and are rebuilt through MicroBlogModelCreator and MicroBlogCreator. Each Parcel
 * constructor must therefore read exactly what its writeToParcel wrote, in the same order. The
 * outer writer nests MicroBlog, UserObject and OriginalBlog with writeParcelable, so a chain of
 * original posts is written recursively until it reaches a null OriginalBlog. Getters and setters
 * let other code fill and read the fields directly.
 */
package com.solvator.followme.model.microBlog;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.followme.R;
import com.solvator.followme.model.FollowMeModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.basiclib.utils.StringUtils;

import java.util.ArrayList;

public class MicroBlogModel extends FollowMeModel implements Parcelable {

    public MicroBlog getMicroBlog() {
        return MicroBlog;
    }

    public int getAccountRole() {
        return AccountRole;
    }

    /**
     * Maps AccountRole to an icon. 2 gives the attestation head icon, 1 gives the official head
     * icon, and any other value, such as 0 or 3, falls through to R.mipmap.transport.
     */
    public int getAccountRoleImageRes() {
        if (getAccountRole() == 2) {
            return R.mipmap.followme_v2_attestation_head_icon;
        } else if (getAccountRole() == 1) {
            return R.mipmap.followme_v2_official_head_icon;
        }
        return R.mipmap.transport;
    }

    public int getBrokerId() {
        return BrokerId;
    }

    /**
     * Picks a logo by BrokerId. The ids 1, 2 and 4 each have their own resource, while 3, 0 or any
     * other id returns R.mipmap.transport, the same fallback that getAccountRoleImageRes uses.
     */
    public int getBrokerImageRes() {
        switch (getBrokerId()) {
            case 1:
                return R.mipmap.broker_icon_pico;
            case 2:
                return R.mipmap.broker_icon_rh;
            case 4:
                return R.mipmap.fxcm_logo_35;
            default:
                return R.mipmap.transport;
        }
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this model.
     */
    public ArrayList<String> getImgUrlList() {
        return ImgUrlList;
    }

    /**
     * May be null when no original post is attached; a null written by writeParcelable reads back
     * as null.
     */
    public MicroBlogModel getOriginalBlog() {
        return OriginalBlog;
    }

    public String getReportTimeStr() {
        return ReportTimeStr;
    }

    public UserModel getUserObject() {
        return UserObject;
    }

    public int getUserType() {
        return UserType;
    }

    public String getUserTypeValue() {
        return UserTypeValue;
    }

    public boolean isAttention() {
        return IsAttention;
    }

    public boolean isFavorites() {
        return IsFavorites;
    }

    public boolean isOwnerBlog() {
        return IsOwnerBlog;
    }

    public boolean isPraise() {
        return IsPraise;
    }

    public void setAccountRole(int AccountRole) {
        this.AccountRole = AccountRole;
    }

    public void setBrokerId(int BrokerId) {
        this.BrokerId = BrokerId;
    }

    public void setImgUrlList(ArrayList<String> ImgUrlList) {
        this.ImgUrlList = ImgUrlList;
    }

    public void setIsAttention(boolean IsAttention) {
        this.IsAttention = IsAttention;
    }

    public void setIsFavorites(boolean IsFavorites) {
        this.IsFavorites = IsFavorites;
    }

    public void setIsOwnerBlog(boolean IsOwnerBlog) {
        this.IsOwnerBlog = IsOwnerBlog;
    }

    public void setIsPraise(boolean IsPraise) {
        this.IsPraise = IsPraise;
    }

    public void setMicroBlog(MicroBlog MicroBlog) {
        this.MicroBlog = MicroBlog;
    }

    public void setOriginalBlog(MicroBlogModel OriginalBlog) {
        this.OriginalBlog = OriginalBlog;
    }

    public void setReportTimeStr(String ReportTimeStr) {
        this.ReportTimeStr = ReportTimeStr;
    }

    public void setUserObject(UserModel UserObject) {
        this.UserObject = UserObject;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public void setUserTypeValue(String UserTypeValue) {
        this.UserTypeValue = UserTypeValue;
    }

    /**
     * The post record itself. It is nested so that the outer model can carry it with
     * writeParcelable through its own CREATOR.
     */
    public static class MicroBlog implements Parcelable {

        public int getAuditStatus() {
            return AuditStatus;
        }

        public String getBlogBody() {
            return BlogBody;
        }

        public String getBlogTag() {
            return BlogTag;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public String getDeviceName() {
            return DeviceName;
        }

        public int getForwardedCount() {
            return ForwardedCount;
        }

        public int getId() {
            return Id;
        }

        public boolean isHasMusic() {
            return HasMusic;
        }

        public boolean isHasPhoto() {
            return HasPhoto;
        }

        public boolean isHasVideo() {
            return HasVideo;
        }

        public int getModelStatus() {
            return ModelStatus;
        }

        public int getOriginalId() {
            return OriginalId;
        }

        public String getPlatformId() {
            return PlatformId;
        }

        public int getPostType() {
            return PostType;
        }

        public int getPraiseCount() {
            return PraiseCount;
        }

        public String getRemark() {
            return Remark;
        }

        public int getReplyCount() {
            return ReplyCount;
        }

        public String getSourceVersion() {
            return SourceVersion;
        }

        public String getUserDisplayName() {
            return UserDisplayName;
        }

        public int getUserId() {
            return UserId;
        }

        public long getViewCount() {
            return ViewCount;
        }

        public String getLongBlogTitle() {
            return LongBlogTitle;
        }

        public long getLongBlogId() {
            return longBlogId;
        }

        public String getLongBlogIntro() {
            return LongBlogIntro;
        }

        public String getLongBlogImg() {
            return LongBlogImg;
        }

        public String getLongBlogBody() {
            return LongBlogBody;
        }

        /**
         * Display title: it returns LongBlogTitle, unless StringUtils.isBlank reports that title
         * blank, in which case it returns LongBlogIntro instead.
         */
        public String getLongBlogTitleBiz() {
            String intro = getLongBlogIntro();
            return StringUtils.isBlank(LongBlogTitle) ? intro : LongBlogTitle;
        }

        public void setAuditStatus(int AuditStatus) {
            this.AuditStatus = AuditStatus;
        }

        public void setBlogBody(String BlogBody) {
            this.BlogBody = BlogBody;
        }

        public void setBlogTag(String BlogTag) {
            this.BlogTag = BlogTag;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public void setDeviceName(String DeviceName) {
            this.DeviceName = DeviceName;
        }

        public void setForwardedCount(int ForwardedCount) {
            this.ForwardedCount = ForwardedCount;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setHasMusic(boolean HasMusic) {
            this.HasMusic = HasMusic;
        }

        public void setHasPhoto(boolean HasPhoto) {
            this.HasPhoto = HasPhoto;
        }

        public void setHasVideo(boolean HasVideo) {
            this.HasVideo = HasVideo;
        }

        public void setModelStatus(int ModelStatus) {
            this.ModelStatus = ModelStatus;
        }

        public void setOriginalId(int OriginalId) {
            this.OriginalId = OriginalId;
        }

        public void setPlatformId(String PlatformId) {
            this.PlatformId = PlatformId;
        }

        public void setPostType(int PostType) {
            this.PostType = PostType;
        }

        public void setPraiseCount(int PraiseCount) {
            this.PraiseCount = PraiseCount;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setReplyCount(int ReplyCount) {
            this.ReplyCount = ReplyCount;
        }

        public void setSourceVersion(String SourceVersion) {
            this.SourceVersion = SourceVersion;
        }

        public void setUserDisplayName(String UserDisplayName) {
            this.UserDisplayName = UserDisplayName;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public void setViewCount(long ViewCount) {
            this.ViewCount = ViewCount;
        }

        public void setLongBlogTitle(String LongBlogTitle) {
            this.LongBlogTitle = LongBlogTitle;
        }

        public void setLongBlogId(long longBlogId) {
            this.longBlogId = longBlogId;
        }

        public void setLongBlogIntro(String longBlogIntro) {
            LongBlogIntro = longBlogIntro;
        }

        public void setLongBlogImg(String longBlogImg) {
            LongBlogImg = longBlogImg;
        }

        public void setLongBlogBody(String longBlogBody) {
            LongBlogBody = longBlogBody;
        }

        /**
         * Package-private so that MicroBlogCreator can call it. It reads twenty-six values in
         * writeToParcel's exact order, ending with the four long-blog strings.
         */
        MicroBlog(Parcel in) {
            Id = in.readInt();
            UserId = in.readInt();
            UserDisplayName = in.readString();
            OriginalId = in.readInt();
            BlogBody = in.readString();
            ReplyCount = in.readInt();
            ForwardedCount = in.readInt();
            // Each flag is a single byte. Only 1 reads as true, which matches the flagTrue byte
            // written by writeToParcel.
            HasPhoto = in.readByte() == 1 ? true : false;
            HasVideo = in.readByte() == 1 ? true : false;
            HasMusic = in.readByte() == 1 ? true : false;
            PlatformId = in.readString();
            SourceVersion = in.readString();
            DeviceName = in.readString();
            AuditStatus = in.readInt();
            PostType = in.readInt();
            BlogTag = in.readString();
            CreateDate = in.readString();
            Remark = in.readString();
            ModelStatus = in.readInt();
            PraiseCount = in.readInt();
            // longBlogId and ViewCount are longs and must be read with readLong; reading either
            // one with readInt would misalign every field after it.
            longBlogId = in.readLong();
            ViewCount  = in.readLong();
            LongBlogTitle = in.readString();
            LongBlogIntro = in.readString();
            LongBlogImg = in.readString();
            LongBlogBody = in.readString();
        }

        /**
         * Lets callers build the record through setters without a Parcel.
         */
        public MicroBlog() {
        }

        @Override
        public int describeContents() {
            // 0 means no file descriptors are in the flattened contents.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flag) {
            // The write order below is the contract the Parcel constructor reads back, so a new
            // field must be added at the same position in both methods.
            dest.writeInt(Id);
            dest.writeInt(UserId);
            dest.writeString(UserDisplayName);
            dest.writeInt(OriginalId);
            dest.writeString(BlogBody);
            dest.writeInt(ReplyCount);
            dest.writeInt(ForwardedCount);
            // flagTrue and flagFalse supply the bytes 1 and 0 for the three media flags.
            dest.writeByte(HasPhoto ? flagTrue : flagFalse);
            dest.writeByte(HasVideo ? flagTrue : flagFalse);
            dest.writeByte(HasMusic ? flagTrue : flagFalse);
            dest.writeString(PlatformId);
            dest.writeString(SourceVersion);
            dest.writeString(DeviceName);
            dest.writeInt(AuditStatus);
            dest.writeInt(PostType);
            dest.writeString(BlogTag);
            dest.writeString(CreateDate);
            dest.writeString(Remark);
            dest.writeInt(ModelStatus);
            dest.writeInt(PraiseCount);
            dest.writeLong(longBlogId);
            dest.writeLong(ViewCount);
            dest.writeString(LongBlogTitle);
            dest.writeString(LongBlogIntro);
            dest.writeString(LongBlogImg);
            dest.writeString(LongBlogBody);
        }

        /**
         * Located by name through reflection when MicroBlogModel reads its nested record with
         * readParcelable.
         */
        public static final Creator<MicroBlog> CREATOR = new MicroBlogCreator();

        private int Id;

        private int UserId;

        private String UserDisplayName;

        private int OriginalId;

        private String BlogBody;

        private int ReplyCount;

        private int ForwardedCount;

        private boolean HasPhoto;

        private boolean HasVideo;

        private boolean HasMusic;

        private String PlatformId;

        private String SourceVersion;

        private String DeviceName;

        private int AuditStatus;

        private int PostType;

        private String BlogTag;

        private String CreateDate;

        private String Remark;

        private int ModelStatus;

        private int PraiseCount;

        private long longBlogId;

        private long ViewCount;

        private String LongBlogTitle;

        private String LongBlogIntro;

        private String LongBlogImg;

        private String LongBlogBody;

        /**
         * Instance fields that are not parceled themselves. flagTrue must stay 1, because the
         * reader treats only 1 as true.
         */
        byte flagTrue = 1;

        byte flagFalse = 0;
    }

    /**
     * The nested post record. It may be null, and null survives the writeParcelable and
     * readParcelable round trip.
     */
    private MicroBlog MicroBlog;

    private boolean IsPraise;

    private boolean IsFavorites;

    private boolean IsOwnerBlog;

    private boolean IsAttention;

    private String ReportTimeStr;

    /**
     * Written with writeStringList and rebuilt by createStringArrayList as a new ArrayList, so the
     * unparceled list is a separate object. A null list stays null.
     */
    private ArrayList<String> ImgUrlList;

    private UserModel UserObject;

    /**
     * The original post, held as the same type as this class. Parceling recurses through each
     * OriginalBlog in turn until one of them is null.
     */
    private MicroBlogModel OriginalBlog;

    /**
     * The role code read by getAccountRoleImageRes; the values 1 and 2 each choose their own icon.
     */
    private int AccountRole;

    private int UserType;

    private String UserTypeValue;

    // 用户券商类型
    private int BrokerId;

    /**
     * Lets parsing or UI code fill the model through setters rather than from a Parcel.
     */
    public MicroBlogModel() {
    }

    /**
     * Package-private for MicroBlogModelCreator. The reads follow writeToParcel: MicroBlog, four
     * flag bytes, ReportTimeStr, ImgUrlList, UserObject, OriginalBlog, AccountRole, UserType,
     * UserTypeValue, then BrokerId.
     */
    MicroBlogModel(Parcel in) {
        // Each nested readParcelable passes the class loader of the expected type, which is used
        // to resolve the class name that writeParcelable stored.
        MicroBlog = in.readParcelable(MicroBlog.class.getClassLoader());
        // Each flag byte is compared to 1, so 0 or any other byte reads as false.
        IsPraise = in.readByte() == 1;
        IsFavorites = in.readByte() == 1;
        IsOwnerBlog = in.readByte() == 1;
        IsAttention = in.readByte() == 1;
        ReportTimeStr = in.readString();
        ImgUrlList = in.createStringArrayList();
        UserObject = in.readParcelable(UserModel.class.getClassLoader());
        // Recurses through MicroBlogModel.CREATOR for the nested original post, which may carry
        // its own original post in turn.
        OriginalBlog = in.readParcelable(MicroBlogModel.class.getClassLoader());
        AccountRole = in.readInt();
        UserType = in.readInt();
        UserTypeValue = in.readString();
        BrokerId = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are in the flattened contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are forwarded so that every nested parcelable is written under the same flags.
        dest.writeParcelable(MicroBlog, flags);
        // The explicit byte cast is needed because the ternary yields an int and writeByte takes a
        // byte.
        dest.writeByte((byte) (IsPraise ? 1 : 0));
        dest.writeByte((byte) (IsFavorites ? 1 : 0));
        dest.writeByte((byte) (IsOwnerBlog ? 1 : 0));
        dest.writeByte((byte) (IsAttention ? 1 : 0));
        dest.writeString(ReportTimeStr);
        dest.writeStringList(ImgUrlList);
        dest.writeParcelable(UserObject, flags);
        dest.writeParcelable(OriginalBlog, flags);
        dest.writeInt(AccountRole);
        dest.writeInt(UserType);
        dest.writeString(UserTypeValue);
        dest.writeInt(BrokerId);
    }

    /**
     * Android finds this public static field named CREATOR by reflection, including when
     * OriginalBlog is read back recursively.
     */
    public static final Creator<MicroBlogModel> CREATOR = new MicroBlogModelCreator();
}
