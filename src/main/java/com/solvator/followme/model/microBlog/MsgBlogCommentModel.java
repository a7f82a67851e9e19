/*
 * Holds one comment record together with the micro-blog it belongs to, and passes it between
 * Android components as a Parcelable. convertToMicroBlogModel builds a MicroBlogModel from the
 * embedded blog and the comment's praise, favorite, attention, ownership, image, report-time,
 * user-type, original-blog and broker values, so a comment can be shown by code that takes blog
 * models. getBrokerImageRes maps the broker id to an icon resource. writeToParcel and the Parcel
 * constructor share one fixed field order, and CREATOR relies on it to rebuild an instance.
 */
package com.solvator.followme.model.microBlog;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.followme.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The only constructor declared is the package-private Parcel one, so there is no default
 * constructor and code outside this package gets instances through CREATOR.
 */
public class MsgBlogCommentModel implements Parcelable {

    /**
     * Blog the comment refers to; it is parceled first and is what convertToMicroBlogModel hands
     * on as the blog body.
     */
    private MicroBlogModel.MicroBlog MicroBlog;
    private int Id;
    private int ParentId;
    private int CommentedObjectId;
    private int CommentType;
    private int UserId;
    private String UserDisplayName;
    private String Subject;
    private String CommentsBody;
    private String PostIP;
    private String CommentTimeStr;
    private String ReportTimeStr;
    private int AccountRole;
    private int UserType;
    private String UserTypeValue;
    private int BrokerId;
    private int ModelStatus;
    private boolean IsPraise;
    private boolean IsFavorites;
    private boolean IsOwnerBlog;
    private boolean IsAttention;
    /**
     * Image URLs; a null list is written as null and read back as null.
     */
    private List<String> ImgUrlList;
    /**
     * Nested blog model, parceled last and read back with the MicroBlogModel class loader.
     */
    private MicroBlogModel OriginalBlog;

    /**
     * Copies only the values set below; comment-only data such as Id, CommentsBody, UserId or
     * CommentTimeStr is not carried into the blog model, and unset fields keep whatever defaults
     * MicroBlogModel gives them.
     */
    public MicroBlogModel convertToMicroBlogModel(){
        MicroBlogModel microBlogModel = new MicroBlogModel();
        microBlogModel.setMicroBlog(getMicroBlog());
        microBlogModel.setIsPraise(isPraise());
        microBlogModel.setIsAttention(isAttention());
        // The cast needs the stored list to be an ArrayList or null, otherwise it throws
        // ClassCastException; lists rebuilt from a Parcel by createStringArrayList are ArrayLists,
        // but one passed to setImgUrlList may not be.
        microBlogModel.setImgUrlList((ArrayList<String>) getImgUrlList());
        microBlogModel.setIsFavorites(isFavorites());
        microBlogModel.setIsOwnerBlog(isOwnerBlog());
        microBlogModel.setReportTimeStr(getReportTimeStr());
        microBlogModel.setUserType(getUserType());
        microBlogModel.setOriginalBlog(getOriginalBlog());
        microBlogModel.setBrokerId(getBrokerId());
        return microBlogModel;
    }

    public int getAccountRole() {
        return AccountRole;
    }

    public int getBrokerId() {
        return BrokerId;
    }

    /**
     * Picks the icon by broker id: 1, 2 and 4 each have their own mipmap, and any other value, for
     * example 0 or 3, falls to the default branch and returns R.mipmap.transport.
     */
    public int getBrokerImageRes() {
        int res;
        switch (getBrokerId()) {
            case 1:
                res = R.mipmap.broker_icon_pico;
                break;
            case 2:
                res = R.mipmap.broker_icon_rh;
                break;
            case 4:
                res = R.mipmap.fxcm_logo_35;
                break;
            default:
                res = R.mipmap.transport;
                break;
        }
        return res;
    }

    public String getCommentTimeStr() {
        return CommentTimeStr;
    }

    public int getCommentType() {
        return CommentType;
    }

    public int getCommentedObjectId() {
        return CommentedObjectId;
    }

    public String getCommentsBody() {
        return CommentsBody;
    }

    public int getId() {
        return Id;
    }

    public List<String> getImgUrlList() {
        return ImgUrlList;
    }

    public com.solvator.followme.model.microBlog.MicroBlogModel.MicroBlog getMicroBlog() {
        return MicroBlog;
    }

    public int getModelStatus() {
        return ModelStatus;
    }

    public MicroBlogModel getOriginalBlog() {
        return OriginalBlog;
    }

    public int getParentId() {
        return ParentId;
    }

    public String getPostIP() {
        return PostIP;
    }

    public String getReportTimeStr() {
        return ReportTimeStr;
    }

    public String getSubject() {
        return Subject;
    }

    public String getUserDisplayName() {
        return UserDisplayName;
    }

    public int getUserId() {
        return UserId;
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

    public void setAccountRole(int accountRole) {
        AccountRole = accountRole;
    }

    public void setBrokerId(int brokerId) {
        BrokerId = brokerId;
    }

    public void setCommentTimeStr(String commentTimeStr) {
        CommentTimeStr = commentTimeStr;
    }

    public void setCommentType(int commentType) {
        CommentType = commentType;
    }

    public void setCommentedObjectId(int commentedObjectId) {
        CommentedObjectId = commentedObjectId;
    }

    public void setCommentsBody(String commentsBody) {
        CommentsBody = commentsBody;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        ImgUrlList = imgUrlList;
    }

    public void setIsAttention(boolean attention) {
        IsAttention = attention;
    }

    public void setIsFavorites(boolean favorites) {
        IsFavorites = favorites;
    }

    public void setIsOwnerBlog(boolean ownerBlog) {
        IsOwnerBlog = ownerBlog;
    }

    public void setIsPraise(boolean praise) {
        IsPraise = praise;
    }

    public void setMicroBlog(com.solvator.followme.model.microBlog.MicroBlogModel.MicroBlog microBlog) {
        MicroBlog = microBlog;
    }

    public void setModelStatus(int modelStatus) {
        ModelStatus = modelStatus;
    }

    public void setOriginalBlog(MicroBlogModel originalBlog) {
        OriginalBlog = originalBlog;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public void setPostIP(String postIP) {
        PostIP = postIP;
    }

    public void setReportTimeStr(String reportTimeStr) {
        ReportTimeStr = reportTimeStr;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public void setUserDisplayName(String userDisplayName) {
        UserDisplayName = userDisplayName;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public void setUserTypeValue(String userTypeValue) {
        UserTypeValue = userTypeValue;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them; adding, removing or
     * reordering a write without the matching read shifts every later value and corrupts the
     * rebuilt object.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable also records the class name, so a null MicroBlog is written as null and
        // read back as null.
        parcel.writeParcelable(this.MicroBlog, i);
        parcel.writeStringList(this.ImgUrlList);
        parcel.writeInt(this.Id);
        parcel.writeInt(this.ParentId);
        parcel.writeInt(this.CommentedObjectId);
        parcel.writeInt(this.CommentType);
        parcel.writeInt(this.UserId);
        parcel.writeString(this.UserDisplayName);
        parcel.writeString(this.Subject);
        parcel.writeString(this.CommentsBody);
        parcel.writeString(this.PostIP);
        parcel.writeString(this.CommentTimeStr);
        parcel.writeString(this.ReportTimeStr);
        parcel.writeInt(this.AccountRole);
        parcel.writeInt(this.UserType);
        parcel.writeString(this.UserTypeValue);
        parcel.writeInt(this.BrokerId);
        parcel.writeInt(this.ModelStatus);
        // Booleans are stored as ints 1 or 0; the reader treats only 1 as true.
        parcel.writeInt(this.IsPraise ? 1 : 0);
        parcel.writeInt(this.IsFavorites ? 1 : 0);
        parcel.writeInt(this.IsOwnerBlog ? 1 : 0);
        parcel.writeInt(this.IsAttention ? 1 : 0);
        parcel.writeParcelable(this.OriginalBlog, i);
    }

    /**
     * Required by the Parcelable contract; Android calls createFromParcel to rebuild an instance
     * and newArray to create typed arrays.
     */
    public static final Creator<MsgBlogCommentModel> CREATOR = new Creator<MsgBlogCommentModel>() {
        @Override
        public MsgBlogCommentModel createFromParcel(Parcel parcel) {
            return new MsgBlogCommentModel(parcel);
        }

        @Override
        public MsgBlogCommentModel[] newArray(int i) {
            return new MsgBlogCommentModel[i];
        }
    };

    /**
     * Reads in the same order writeToParcel writes; each readParcelable gets an explicit class
     * loader that can load the parceled class.
     */
    MsgBlogCommentModel(Parcel parcel) {
        this.MicroBlog = parcel.readParcelable(com.solvator.followme.model.microBlog.MicroBlogModel.MicroBlog.class.getClassLoader());
        // createStringArrayList returns an ArrayList, or null if a null list was written.
        this.ImgUrlList = parcel.createStringArrayList();
        this.Id = parcel.readInt();
        this.ParentId = parcel.readInt();
        this.CommentedObjectId = parcel.readInt();
        this.CommentType = parcel.readInt();
        this.UserId = parcel.readInt();
        this.UserDisplayName = parcel.readString();
        this.Subject = parcel.readString();
        this.CommentsBody = parcel.readString();
        this.PostIP = parcel.readString();
        this.CommentTimeStr = parcel.readString();
        this.ReportTimeStr = parcel.readString();
        this.AccountRole = parcel.readInt();
        this.UserType = parcel.readInt();
        this.UserTypeValue = parcel.readString();
        this.BrokerId = parcel.readInt();
        this.ModelStatus = parcel.readInt();
        this.IsPraise = parcel.readInt() == 1;
        this.IsFavorites = parcel.readInt() == 1;
        this.IsOwnerBlog = parcel.readInt() == 1;
        this.IsAttention = parcel.readInt() == 1;
        this.OriginalBlog = parcel.readParcelable(com.solvator.followme.model.microBlog.MicroBlogModel.class.getClassLoader());
    }
}
