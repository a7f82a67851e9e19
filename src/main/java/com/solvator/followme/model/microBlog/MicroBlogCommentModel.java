/*
 * Holds one comment record together with two boolean flags and a report time string, and flattens
 * all of it into an Android Parcel and back. The outer model nests a MicroBlogComment, writing it
 * with writeParcelable so that the inner CREATOR (MicroBlogCommentCreator) rebuilds it. The outer
 * CREATOR (MicroBlogCommentModelCreator) calls the package-private Parcel constructor. A Parcel is
 * a flat stream with no field names, so each Parcel constructor must read its values in exactly
 * the order its writeToParcel wrote them. Setters and the no-arg constructors let other code fill
 * both objects directly instead.
 */
package com.solvator.followme.model.microBlog;

import android.os.Parcel;
import android.os.Parcelable;

public class MicroBlogCommentModel implements Parcelable {

    /**
     * The nested comment record. It may be null, and a null written by writeParcelable reads back
     * as null.
     */
    private MicroBlogComment Comment;

    private boolean IsPraise;

    private String ReportTimeStr;

    private boolean IsOwnerComm;

    /**
     * Used by code that fills the model through setters rather than from a Parcel.
     */
    public MicroBlogCommentModel() {
    }

    public MicroBlogComment getComment() {
        return Comment;
    }

    public String getReportTimeStr() {
        return ReportTimeStr;
    }

    public boolean isOwnerComm() {
        return IsOwnerComm;
    }

    public boolean isPraise() {
        return IsPraise;
    }

    public void setComment(MicroBlogComment Comment) {
        this.Comment = Comment;
    }

    public void setIsOwnerComm(boolean IsOwnerComm) {
        this.IsOwnerComm = IsOwnerComm;
    }

    public void setIsPraise(boolean IsPraise) {
        this.IsPraise = IsPraise;
    }

    public void setReportTimeStr(String ReportTimeStr) {
        this.ReportTimeStr = ReportTimeStr;
    }

    /**
     * Package-private so that only code in this package, such as MicroBlogCommentModelCreator,
     * rebuilds from a Parcel. The read order mirrors writeToParcel: the comment, IsPraise as an
     * int, ReportTimeStr, then IsOwnerComm as an int.
     */
    MicroBlogCommentModel(Parcel in) {
        // readParcelable reads the class name stored by writeParcelable, resolves it with this
        // class loader, and then hands the rest to MicroBlogComment.CREATOR.
        Comment = in.readParcelable(MicroBlogComment.class.getClassLoader());
        // Booleans travel as ints. Only 1 maps to true, so 0 or any other value such as 2 gives
        // false.
        IsPraise = in.readInt() == 1 ? true : false;
        ReportTimeStr = in.readString();
        IsOwnerComm = in.readInt() == 1 ? true : false;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // The write flags are passed through so that the nested comment is written under the same
        // flags.
        dest.writeParcelable(Comment, flag);
        // Writes true as 1 and false as 0, matching the == 1 test in the Parcel constructor.
        dest.writeInt(IsPraise ? 1 : 0);
        dest.writeString(ReportTimeStr);
        dest.writeInt(IsOwnerComm ? 1 :0);
    }

    /**
     * Android looks up this public static field named CREATOR by reflection when unparceling, so
     * renaming it breaks reading this class back.
     */
    public static final Creator<MicroBlogCommentModel> CREATOR = new MicroBlogCommentModelCreator();

    /**
     * The comment record itself. It has its own CREATOR so that the outer model can nest it with
     * writeParcelable.
     */
    public static class MicroBlogComment implements Parcelable {
        public int getCommentType() {
            return CommentType;
        }

        public int getCommentedId() {
            return CommentedId;
        }

        public int getCommentedObjectId() {
            return CommentedObjectId;
        }

        public String getCommentsBody() {
            return CommentsBody;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public int getId() {
            return Id;
        }

        public int getModelStatus() {
            return ModelStatus;
        }

        public int getParentId() {
            return ParentId;
        }

        public int getParentUserId() {
            return ParentUserId;
        }

        public int getPraiseCount() {
            return PraiseCount;
        }

        public String getSubject() {
            return Subject;
        }

        public String getToUserDisplayName() {
            return ToUserDisplayName;
        }

        public int getToUserId() {
            return ToUserId;
        }

        public String getUserDisplayName() {
            return UserDisplayName;
        }

        public int getUserId() {
            return UserId;
        }

        public boolean isPrivate() {
            return IsPrivate;
        }

        public void setCommentType(int CommentType) {
            this.CommentType = CommentType;
        }

        public void setCommentedId(int CommentedId) {
            this.CommentedId = CommentedId;
        }

        public void setCommentedObjectId(int CommentedObjectId) {
            this.CommentedObjectId = CommentedObjectId;
        }

        public void setCommentsBody(String CommentsBody) {
            this.CommentsBody = CommentsBody;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setIsPrivate(boolean IsPrivate) {
            this.IsPrivate = IsPrivate;
        }

        public void setModelStatus(int ModelStatus) {
            this.ModelStatus = ModelStatus;
        }

        public void setParentId(int ParentId) {
            this.ParentId = ParentId;
        }

        public void setParentUserId(int ParentUserId) {
            this.ParentUserId = ParentUserId;
        }

        public void setPraiseCount(int PraiseCount) {
            this.PraiseCount = PraiseCount;
        }

        public void setSubject(String Subject) {
            this.Subject = Subject;
        }

        public void setToUserDisplayName(String ToUserDisplayName) {
            this.ToUserDisplayName = ToUserDisplayName;
        }

        public void setToUserId(int ToUserId) {
            this.ToUserId = ToUserId;
        }

        public void setUserDisplayName(String UserDisplayName) {
            this.UserDisplayName = UserDisplayName;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        /**
         * Package-private for MicroBlogCommentCreator. It reads sixteen values in the same
         * sequence that writeToParcel writes them, so a new field must be added at the same
         * position in both methods, or every later value shifts.
         */
        MicroBlogComment(Parcel in) {
            Id = in.readInt();
            ParentId = in.readInt();
            ParentUserId = in.readInt();
            CommentedId = in.readInt();
            CommentedObjectId = in.readInt();
            CommentType = in.readInt();
            UserId = in.readInt();
            // Strings may be null; a null passed to writeString reads back as null from
            // readString.
            UserDisplayName = in.readString();
            ToUserId = in.readInt();
            ToUserDisplayName = in.readString();
            Subject = in.readString();
            CommentsBody = in.readString();
            IsPrivate = in.readByte() == 1 ? true : false;
            CreateTime = in.readString();
            ModelStatus = in.readInt();
            PraiseCount = in.readInt();
        }

        /**
         * Lets callers build a comment through setters without a Parcel.
         */
        public MicroBlogComment() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flag) {
            // The order below is the contract that the Parcel constructor reads back, value for
            // value.
            dest.writeInt(Id);
            dest.writeInt(ParentId);
            dest.writeInt(ParentUserId);
            dest.writeInt(CommentedId);
            dest.writeInt(CommentedObjectId);
            dest.writeInt(CommentType);
            dest.writeInt(UserId);
            dest.writeString(UserDisplayName);
            dest.writeInt(ToUserId);
            dest.writeString(ToUserDisplayName);
            dest.writeString(Subject);
            dest.writeString(CommentsBody);
            dest.writeInt(IsPrivate ? flagTrue : flagFalse);
            dest.writeString(CreateTime);
            dest.writeInt(ModelStatus);
            dest.writeInt(PraiseCount);
        }

        /**
         * Located by name through reflection when a MicroBlogComment is read with readParcelable.
         */
        public static final Creator<MicroBlogComment> CREATOR = new MicroBlogCommentCreator();

        private int Id;

        private int ParentId;

        private int ParentUserId;

        private int CommentedId;

        private int CommentedObjectId;

        private int CommentType;

        private int UserId;

        private String UserDisplayName;

        private int ToUserId;

        private String ToUserDisplayName;

        private String Subject;

        private String CommentsBody;

        private boolean IsPrivate;

        private String CreateTime;

        private int ModelStatus;

        private int PraiseCount;

        /**
         * Instance fields that are not parceled themselves; they only supply the value written for
         * IsPrivate. The Parcel constructor counts only 1 as true, so flagTrue must stay 1.
         */
        byte flagTrue = 1;
        byte flagFalse = 0;
    }
}
