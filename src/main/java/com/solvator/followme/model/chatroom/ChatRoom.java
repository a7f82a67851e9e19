/*
 * A mutable record for one chat room. It holds the id, name and intro, a user id and nickname, a
 * member count, the last message and its time, a creation time string, order and status numbers,
 * and two flags. Each field has a getter and setter. The Parcelable methods write and read all
 * thirteen fields, so a room can be passed between Android components.
 */
package com.solvator.followme.model.chatroom;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoom implements Parcelable{
    private String   Id              ;
    private String   Name  ;
    private String   Intro           ;
    private int      UserId          ;
    private String   NickName        ;
    private int      UserCount       ;
    /**
     * This is a long, unlike CreateTime, which is a String. Both parcel methods use the long
     * variants for it.
     */
    private long     LastMessageTime       ;
    private String   LastMessageContent       ;
    private String   CreateTime      ;
    private int      OrderIndex      ;
    private int ModelStatus;
    /**
     * The flags are accessed through isSelf/setSelf and isMyAttention/setMyAttention, and they are
     * the last two entries in the parcel layout.
     */
    private boolean isSelf;

    private boolean isMyAttention;

    public ChatRoom() {
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getIntro() {
        return Intro;
    }

    public void setIntro(String intro) {
        Intro = intro;
    }

    public String getLastMessageContent() {
        return LastMessageContent;
    }

    public void setLastMessageContent(String lastMessageContent) {
        LastMessageContent = lastMessageContent;
    }

    public long getLastMessageTime() {
        return LastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        LastMessageTime = lastMessageTime;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public int getOrderIndex() {
        return OrderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        OrderIndex = orderIndex;
    }


    public int getUserCount() {
        return UserCount;
    }

    public void setUserCount(int userCount) {
        UserCount = userCount;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getModelStatus() {
        return ModelStatus;
    }

    public void setModelStatus(int modelStatus) {
        ModelStatus = modelStatus;
    }


    public boolean isMyAttention() {
        return isMyAttention;
    }

    public void setMyAttention(boolean myAttention) {
        isMyAttention = myAttention;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel layout. Values are read back by position, so the Parcel
        // constructor must read the same types in exactly this order. A new field has to be added
        // at the same place in both methods.
        dest.writeString(this.Id);
        dest.writeString(this.Name);
        dest.writeString(this.Intro);
        dest.writeInt(this.UserId);
        dest.writeString(this.NickName);
        dest.writeInt(this.UserCount);
        dest.writeLong(this.LastMessageTime);
        dest.writeString(this.LastMessageContent);
        dest.writeString(this.CreateTime);
        dest.writeInt(this.OrderIndex);
        dest.writeInt(this.ModelStatus);
        // Each flag is written as one byte: 1 for true, 0 for false.
        dest.writeByte(this.isSelf ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMyAttention ? (byte) 1 :  (byte) 0);
    }

    /**
     * Protected, so subclasses can reuse the parcel reading; CREATOR is the usual way in.
     */
    protected ChatRoom(Parcel in) {
        this.Id = in.readString();
        this.Name = in.readString();
        this.Intro = in.readString();
        this.UserId = in.readInt();
        this.NickName = in.readString();
        this.UserCount = in.readInt();
        this.LastMessageTime = in.readLong();
        this.LastMessageContent = in.readString();
        this.CreateTime = in.readString();
        this.OrderIndex = in.readInt();
        this.ModelStatus = in.readInt();
        // Any nonzero byte reads back as true. A written 1 gives true and 0 gives false.
        this.isSelf = in.readByte() != 0;
        this.isMyAttention = in.readByte() != 0;
    }

    /**
     * Android looks up this field to rebuild rooms from a parcel. newArray only allocates an array
     * filled with nulls.
     */
    public static final Creator<ChatRoom> CREATOR = new Creator<ChatRoom>() {
        @Override
        public ChatRoom createFromParcel(Parcel source) {
            return new ChatRoom(source);
        }

        @Override
        public ChatRoom[] newArray(int size) {
            return new ChatRoom[size];
        }
    };
}
