/*
 * Holds one message between two users and carries it across Android Parcels. It stores sender and
 * receiver ids and names, subject, body, a read flag, a delete flag for each side, and extra
 * profile fields. writeToParcel and the Parcel constructor move 24 fields in one fixed order, with
 * booleans as 1 or 0; two fields stay only in memory. getDeleteUserId uses the signed-in user from
 * FollowMeApplication to pick the other party. The public no-arg constructor lets code build a
 * message and fill it through setters.
 */
package com.solvator.followme.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.model.FollowMeModel;

public class PrivateLetterModel extends FollowMeModel implements Parcelable {
    /**
     * Android finds this field by name to rebuild messages from a Parcel, so it must stay public,
     * static, final and called CREATOR.
     */
    public static final Parcelable.Creator<PrivateLetterModel> CREATOR = new PrivateLetterModelCreator();

    private int Id;
    private int ReplyId;
    private int SenderUserId;
    private String SenderDisplayName;
    private int ReceiverUserId;
    private String ReceiverDisplayName;
    private String Subject;
    private String MessageBody;
    private int MsgType;
    private boolean IsRead;
    private boolean SenderDelete;
    private boolean ReceiverDelete;
    private String IP;
    private String CreateDate;
    private int ShowUserId;
    private String ShowNickName;
    private int AccountRole;
    private int UserType;
    private String UserTypeValue;
    private int BrokerId;
    private String ReportTimeStr;
    /**
     * Vitality is the only double in the layout and travels with writeDouble and readDouble;
     * BizVitality is a separate string field.
     */
    private double Vitality;
    private String BizVitality;
    /**
     * sendStatus is the last value in the parcel layout, and nothing in this class interprets its
     * values.
     */
    private int sendStatus;
    /**
     * isReadContact and timeTag are not written or read by the parcel methods. A copy rebuilt from
     * a parcel therefore has false and 0 here, whatever the original held.
     */
    private boolean isReadContact;
    private long timeTag;


    /**
     * Reads the 24 parceled fields in the order writeToParcel writes them. An int read where a
     * string or double was written shifts every later value, so the two methods have to change
     * together.
     */
    PrivateLetterModel(Parcel in)
    {
        Id = in.readInt();
        ReplyId = in.readInt();
        SenderUserId = in.readInt();
        SenderDisplayName =in.readString();
        ReceiverUserId = in.readInt();
        ReceiverDisplayName = in.readString();
        Subject = in.readString();
        MessageBody = in.readString();
        MsgType = in.readInt();
        // Each boolean comes back true only when its stored int is 1.
        IsRead = in.readInt() == 1;
        SenderDelete = in.readInt() == 1;
        ReceiverDelete = in.readInt() == 1;
        IP = in.readString();
        CreateDate = in.readString();
        ShowUserId = in.readInt();
        ShowNickName = in.readString();
        AccountRole = in.readInt();
        UserType = in.readInt();
        UserTypeValue = in.readString();
        BrokerId = in.readInt();
        ReportTimeStr = in.readString();
        // This read must line up with the writeDouble slot; any int or string read here would
        // misalign the rest of the parcel.
        Vitality = in.readDouble();
        BizVitality = in.readString();
        sendStatus = in.readInt();
    }

    /**
     * Leaves every field at its Java default (0, false or null) until setters fill it in.
     */
    public PrivateLetterModel(){}

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAccountRole() {
        return AccountRole;
    }

    public String getBizVitality() {
        return BizVitality;
    }

    public int getBrokerId() {
        return BrokerId;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    /**
     * Returns the id of the other party, measured against the signed-in user. If
     * FollowMeApplication.currentUser is the sender, it gives ReceiverUserId; otherwise it gives
     * SenderUserId. Example: sender 5, receiver 9. Current user 5 gives 9, current user 9 gives 5,
     * and a current user 7, who is neither, also gives 5. currentUser must be set, or the getId
     * call throws NullPointerException.
     */
    public int getDeleteUserId() {
        int currentId = FollowMeApplication.currentUser.getId();
        if (this.getSenderUserId() == currentId)
            return this.getReceiverUserId();
        else
            return this.getSenderUserId();
    }

    public String getIP() {
        return IP;
    }

    public int getId() {
        return Id;
    }

    public String getMessageBody() {
        return MessageBody;
    }

    public int getMsgType() {
        return MsgType;
    }

    public String getReceiverDisplayName() {
        return ReceiverDisplayName;
    }

    public int getReceiverUserId() {
        return ReceiverUserId;
    }

    public int getReplyId() {
        return ReplyId;
    }

    public String getReportTimeStr() {
        return ReportTimeStr;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public String getSenderDisplayName() {
        return SenderDisplayName;
    }

    public int getSenderUserId() {
        return SenderUserId;
    }

    public String getShowNickName() {
        return ShowNickName;
    }

    public int getShowUserId() {
        return ShowUserId;
    }

    public String getSubject() {
        return Subject;
    }

    public long getTimeTag() {
        return timeTag;
    }

    public int getUserType() {
        return UserType;
    }

    public String getUserTypeValue() {
        return UserTypeValue;
    }

    public double getVitality() {
        return Vitality;
    }

    public boolean isRead() {
        return IsRead;
    }

    public boolean isReadContact() {
        return isReadContact;
    }

    public boolean isReceiverDelete() {
        return ReceiverDelete;
    }

    public boolean isSenderDelete() {
        return SenderDelete;
    }

    public void setAccountRole(int accountRole) {
        AccountRole = accountRole;
    }

    public void setBizVitality(String bizVitality) {
        BizVitality = bizVitality;
    }

    public void setBrokerId(int brokerId) {
        BrokerId = brokerId;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setIsRead(boolean IsRead) {
        this.IsRead = IsRead;
    }

    public void setIsReadContact(boolean readContact) {
        this.isReadContact = readContact;
    }

    public void setMessageBody(String messageBody) {
        MessageBody = messageBody;
    }

    public void setMsgType(int msgType) {
        MsgType = msgType;
    }

    public void setReceiverDelete(boolean receiverDelete) {
        ReceiverDelete = receiverDelete;
    }

    public void setReceiverDisplayName(String receiverDisplayName) {
        ReceiverDisplayName = receiverDisplayName;
    }

    public void setReceiverUserId(int receiverUserId) {
        ReceiverUserId = receiverUserId;
    }

    public void setReplyId(int replyId) {
        ReplyId = replyId;
    }

    public void setReportTimeStr(String reportTimeStr) {
        ReportTimeStr = reportTimeStr;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setSenderDelete(boolean senderDelete) {
        SenderDelete = senderDelete;
    }

    public void setSenderDisplayName(String senderDisplayName) {
        SenderDisplayName = senderDisplayName;
    }

    public void setSenderUserId(int senderUserId) {
        SenderUserId = senderUserId;
    }

    public void setShowNickName(String showNickName) {
        ShowNickName = showNickName;
    }

    public void setShowUserId(int showUserId) {
        ShowUserId = showUserId;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public void setTimeTag(long timeTag) {
        this.timeTag = timeTag;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public void setUserTypeValue(String userTypeValue) {
        UserTypeValue = userTypeValue;
    }

    public void setVitality(double vitality) {
        Vitality = vitality;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeInt(ReplyId);
        dest.writeInt(SenderUserId);
        dest.writeString(SenderDisplayName);
        dest.writeInt(ReceiverUserId);
        dest.writeString(ReceiverDisplayName);
        dest.writeString(Subject);
        dest.writeString(MessageBody);
        dest.writeInt(MsgType);
        // Each boolean is written as 1 or 0 to match the == 1 check on the read side.
        dest.writeInt(IsRead?1:0);
        dest.writeInt(SenderDelete?1:0);
        dest.writeInt(ReceiverDelete?1:0);
        dest.writeString(IP);
        dest.writeString(CreateDate);
        dest.writeInt(ShowUserId);
        dest.writeString(ShowNickName);
        dest.writeInt(AccountRole);
        dest.writeInt(UserType);
        dest.writeString(UserTypeValue);
        dest.writeInt(BrokerId);
        dest.writeString(ReportTimeStr);
        dest.writeDouble(Vitality);
        dest.writeString(BizVitality);
        // sendStatus is written last, and the Parcel constructor stops right after reading it.
        dest.writeInt(sendStatus);
    }

}
