/*
 * Holds a group's id, name, icon, introduction, member count, owner, announcement and its editor,
 * creation time and two flags, and implements Parcelable so Android can pass it in Bundles and
 * Intents. writeToParcel writes the fields in one fixed order, and the Parcel constructor reads
 * them back in that same order with matching types. The two must therefore change together: a
 * field added to one but not the other shifts every later read. CREATOR rebuilds instances from a
 * Parcel by calling the protected constructor.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 群信息, passed between the group screens as a Parcelable.
 */
public class TeamInfoModel implements Parcelable {
    private int id;
    private String name;
    private String icon;
    private String introduction;
    private int memberCount;
    private int ownerId;
    private String ownerName;
    private String ownerAvatar;
    private String announcement;
    private String announcementEditorAvatar;
    private String announcementEditorNickName;
    private int announcementEditorUserId;
    private long createTime;
    /**
     * Because the flag fields keep the is prefix, each flag has two accessor pairs, for example
     * isInGroup/setInGroup and isIsInGroup/setIsInGroup, and both pairs touch the same field.
     */
    private boolean isInGroup;
    private boolean isCanDelete;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public void setOwnerAvatar(String ownerAvatar) {
        this.ownerAvatar = ownerAvatar;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getAnnouncementEditorAvatar() {
        return announcementEditorAvatar;
    }

    public void setAnnouncementEditorAvatar(String announcementEditorAvatar) {
        this.announcementEditorAvatar = announcementEditorAvatar;
    }

    public String getAnnouncementEditorNickName() {
        return announcementEditorNickName;
    }

    public void setAnnouncementEditorNickName(String announcementEditorNickName) {
        this.announcementEditorNickName = announcementEditorNickName;
    }

    public int getAnnouncementEditorUserId() {
        return announcementEditorUserId;
    }

    public void setAnnouncementEditorUserId(int announcementEditorUserId) {
        this.announcementEditorUserId = announcementEditorUserId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isInGroup() {
        return isInGroup;
    }

    public void setInGroup(boolean isInGroup) {
        this.isInGroup = isInGroup;
    }

    public boolean isIsInGroup() {
        return isInGroup;
    }

    public void setIsInGroup(boolean isInGroup) {
        this.isInGroup = isInGroup;
    }

    public boolean isCanDelete() {
        return isCanDelete;
    }

    public void setCanDelete(boolean isCanDelete) {
        this.isCanDelete = isCanDelete;
    }

    public boolean isIsCanDelete() {
        return isCanDelete;
    }

    public void setIsCanDelete(boolean isCanDelete) {
        this.isCanDelete = isCanDelete;
    }

    /**
     * This no-arg constructor leaves every field at its default, null for strings and zero or
     * false otherwise, for code that fills the object through setters.
     */
    public TeamInfoModel() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them. For example, the third
     * value read is icon because the third value written is icon. Swapping two reads of the same
     * type would silently swap their values instead of failing.
     */
    protected TeamInfoModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.icon = in.readString();
        this.introduction = in.readString();
        this.memberCount = in.readInt();
        this.ownerId = in.readInt();
        this.ownerName = in.readString();
        this.ownerAvatar = in.readString();
        this.announcement = in.readString();
        this.announcementEditorAvatar = in.readString();
        this.announcementEditorNickName = in.readString();
        this.announcementEditorUserId = in.readInt();
        this.createTime = in.readLong();
        // Each boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        this.isInGroup = in.readByte() != 0;
        this.isCanDelete = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // Parcel's writeString accepts null and readString returns it as null, so unset strings
        // survive the round trip.
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.introduction);
        dest.writeInt(this.memberCount);
        dest.writeInt(this.ownerId);
        dest.writeString(this.ownerName);
        dest.writeString(this.ownerAvatar);
        dest.writeString(this.announcement);
        dest.writeString(this.announcementEditorAvatar);
        dest.writeString(this.announcementEditorNickName);
        dest.writeInt(this.announcementEditorUserId);
        dest.writeLong(this.createTime);
        dest.writeByte(this.isInGroup ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCanDelete ? (byte) 1 : (byte) 0);
    }

    /**
     * Parcel looks up this static field by name when unmarshalling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<TeamInfoModel> CREATOR = new Parcelable.Creator<TeamInfoModel>() {
        @Override
        public TeamInfoModel createFromParcel(Parcel source) {
            return new TeamInfoModel(source);
        }

        @Override
        public TeamInfoModel[] newArray(int size) {
            // Returns an array of the given size filled with nulls, as the Creator contract
            // expects.
            return new TeamInfoModel[size];
        }
    };
}
