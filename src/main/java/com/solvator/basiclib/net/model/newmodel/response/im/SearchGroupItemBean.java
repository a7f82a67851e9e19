/*
 * Describes one group found by a search and lets it pass between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two methods must change
 * together. Boolean and Integer fields keep null through a marker byte written before them.
 */
package com.solvator.basiclib.net.model.newmodel.response.im;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchGroupItemBean implements Parcelable {
    private Boolean Audit;
    private Integer Category;
    private String GroupId;
    private String GroupName;
    private String Icon;
    private String Introduction;
    private Integer MemberCount;
    private String OwnerAvatar;
    private String OwnerNickname;
    private Integer Status;

    /**
     * Empty constructor for code that builds an instance and fills it through the setters.
     */
    public SearchGroupItemBean() {

    }

    public Boolean getAudit() {
        return Audit;
    }

    public Integer getCategory() {
        return Category;
    }

    public String getGroupId() {
        return GroupId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public String getIcon() {
        return Icon;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public Integer getMemberCount() {
        return MemberCount;
    }

    public String getOwnerAvatar() {
        return OwnerAvatar;
    }

    public String getOwnerNickname() {
        return OwnerNickname;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setAudit(Boolean audit) {
        Audit = audit;
    }

    public void setCategory(Integer category) {
        Category = category;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public void setMemberCount(Integer memberCount) {
        MemberCount = memberCount;
    }

    public void setOwnerAvatar(String ownerAvatar) {
        OwnerAvatar = ownerAvatar;
    }

    public void setOwnerNickname(String ownerNickname) {
        OwnerNickname = ownerNickname;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags returned are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores Audit as one byte: 0 for null, 1 for true, 2 for false.
        dest.writeByte((byte) (this.Audit == null ? 0 : this.Audit ? 1 : 2));
        // Each nullable Integer gets a presence byte, and the int follows only when that byte is
        // 1; for example, Category null and MemberCount 12 write 0, then later 1 and 12.
        if (this.Category == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.Category);
        }
        dest.writeString(this.GroupId);
        dest.writeString(this.GroupName);
        dest.writeString(this.Icon);
        dest.writeString(this.Introduction);
        if (this.MemberCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.MemberCount);
        }
        dest.writeString(this.OwnerAvatar);
        dest.writeString(this.OwnerNickname);
        if (this.Status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.Status);
        }
    }

    protected SearchGroupItemBean(Parcel in) {
        byte tmpAudit = in.readByte();
        // Any byte other than 0 or 1 reads as false, which matches the 2 written for false.
        this.Audit = tmpAudit == 0 ? null : tmpAudit == 1;
        // Reading the int only after a nonzero marker keeps the stream aligned with the write
        // side; reading it unconditionally would shift every later field.
        if (in.readByte() == 0) {
            this.Category = null;
        } else {
            this.Category = in.readInt();
        }
        this.GroupId = in.readString();
        this.GroupName = in.readString();
        this.Icon = in.readString();
        this.Introduction = in.readString();
        if (in.readByte() == 0) {
            this.MemberCount = null;
        } else {
            this.MemberCount = in.readInt();
        }
        this.OwnerAvatar = in.readString();
        this.OwnerNickname = in.readString();
        if (in.readByte() == 0) {
            this.Status = null;
        } else {
            this.Status = in.readInt();
        }
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<SearchGroupItemBean> CREATOR = new Creator<SearchGroupItemBean>() {
        @Override
        public SearchGroupItemBean createFromParcel(Parcel source) {
            return new SearchGroupItemBean(source);
        }

        @Override
        public SearchGroupItemBean[] newArray(int size) {
            return new SearchGroupItemBean[size];
        }
    };
}
