/*
 * Holds one user row for people and follow lists and can pass between Android components as a
 * Parcelable. It is filled from a SocialUserInfo, which gives role, name, id, intro, avatar and
 * follow counts. It can also be filled from a GetMyAttentionResponse, which reuses that path for
 * its nested user and then adds follow time, follow state, relation and the new flag. Identity is
 * the user id alone: equals and hashCode use only userId, so two rows for the same user match in
 * sets and lookups even when their other fields differ.
 */
package com.solvator.componentsocial.model.viewModel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solvator.basiclib.net.model.newmodel.response.GetMyAttentionResponse;
import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial2;
import com.solvator.basiclib.net.model.newmodel.response.SocialUserInfo;
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton;

public class SearchPeopleViewModel implements Parcelable {
    /**
     * The Parcel constructor must read fields in exactly the order writeToParcel writes them.
     */
    public static final Creator<SearchPeopleViewModel> CREATOR = new Creator<SearchPeopleViewModel>() {
        @Override
        public SearchPeopleViewModel createFromParcel(Parcel in) {
            return new SearchPeopleViewModel(in);
        }

        @Override
        public SearchPeopleViewModel[] newArray(int size) {
            return new SearchPeopleViewModel[size];
        }
    };
    private String userName;
    private int userId;
    private String avatar;
    private int attentionCount;
    private int fansCount;
    private String userIntro;
    private boolean isAttentioned;
    private int accountRole;
    private String attentionTime;
    private boolean isNew;
    private AttentionButton.Relation relation;
    /**
     * Optional alternate text for the name; it is never written to the Parcel, so a rebuilt copy
     * falls back to the plain userName.
     */
    private CharSequence userNameCharSequence;

    public SearchPeopleViewModel() {
    }

    public SearchPeopleViewModel(SocialUserInfo socialUserInfo) {
        // A null source gives a row with only default values, the same as the no-argument
        // constructor.
        if (socialUserInfo == null) {
            return;
        }
        MicroBlogModelSocial2.UserBaseInfoBean userInfo = socialUserInfo.getBaseInfo();
        // Without base info, the name, id, intro, role and avatar stay unset, but the two counts
        // below are still copied.
        if (userInfo != null) {
            setAccountRole(userInfo.getAccountRole());
            setUserName(userInfo.getNickName());
            setUserId(userInfo.getUserId());
            setUserIntro(userInfo.getUserIntro());
            // Uses the thumbnail unless it is null or empty, since TextUtils.isEmpty covers both
            // cases; for example, a thumbnail of "" with a full image set gives the full image.
            if (!TextUtils.isEmpty(userInfo.getHeadImgThumbnail())) {
                setAvatar(userInfo.getHeadImgThumbnail());
            } else {
                setAvatar(userInfo.getHeadImg());
            }
        }
        setAttentionCount(socialUserInfo.getAttentionCount());
        setFansCount(socialUserInfo.getFansCount());
    }

    public SearchPeopleViewModel(GetMyAttentionResponse getMyAttentionResponse) {
        // Delegates to the SocialUserInfo constructor first, so a null user info still yields a
        // row that carries the follow fields set below.
        this(getMyAttentionResponse.getUserInfo());
        setAttentionTime(getMyAttentionResponse.getCreateTime());
        setAttentioned(getMyAttentionResponse.isAttentionHe());
        // wrapRelation combines isAttentionHe and isAttentionMe, while isAttentioned keeps only
        // isAttentionHe.
        setRelation(AttentionButton.Companion.wrapRelation(getMyAttentionResponse.isAttentionHe(), getMyAttentionResponse.isAttentionMe()));
        setNew(getMyAttentionResponse.isNew());
    }

    protected SearchPeopleViewModel(Parcel in) {
        userName = in.readString();
        userId = in.readInt();
        attentionCount = in.readInt();
        fansCount = in.readInt();
        userIntro = in.readString();
        isAttentioned = in.readByte() != 0;
        accountRole = in.readInt();
        attentionTime = in.readString();
        int relationOrdinal = in.readInt();
        // -1 stands for a null relation; any other value is used as an index into
        // Relation.values(), so the enum constants must be in the same order when read as when
        // written.
        relation = relationOrdinal == -1 ? null : AttentionButton.Relation.values()[relationOrdinal];
        isNew = in.readByte() != 0;
        avatar = in.readString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof SearchPeopleViewModel)) {
            return false;
        }

        SearchPeopleViewModel searchPeopleViewModel = (SearchPeopleViewModel) obj;

        // Only userId decides equality, so two rows built from null sources, both with userId 0,
        // are equal.
        if (this.getUserId() != searchPeopleViewModel.getUserId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns userId itself, so equal objects always share a hash code, as equals requires.
        return userId;
    }

    public int getAccountRole() {
        return accountRole;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public String getAttentionTime() {
        return attentionTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getFansCount() {
        return fansCount;
    }

    public AttentionButton.Relation getRelation() {
        return relation;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserIntro() {
        return userIntro;
    }

    public String getUserName() {
        return userName;
    }

    public CharSequence getUserNameCharSequence() {
        // Falls back to userName when the alternate text is null or empty.
        if (TextUtils.isEmpty(userNameCharSequence)) {
            return userName;
        }
        return userNameCharSequence;
    }

    public boolean isAttentioned() {
        return isAttentioned;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setAccountRole(int accountRole) {
        this.accountRole = accountRole;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public void setAttentionTime(String attentionTime) {
        this.attentionTime = attentionTime;
    }

    public void setAttentioned(boolean attentioned) {
        isAttentioned = attentioned;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setRelation(AttentionButton.Relation relation) {
        this.relation = relation;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserIntro(String userIntro) {
        this.userIntro = userIntro;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNameCharSequence(CharSequence userNameCharSequence) {
        this.userNameCharSequence = userNameCharSequence;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeInt(userId);
        dest.writeInt(attentionCount);
        dest.writeInt(fansCount);
        dest.writeString(userIntro);
        dest.writeByte(isAttentioned ? (byte) 1 : (byte) 0);
        dest.writeInt(accountRole);
        dest.writeString(attentionTime);
        // A null relation is written as -1 and any other as its ordinal, to match the read in the
        // Parcel constructor.
        dest.writeInt(relation == null ? -1 : relation.ordinal());
        dest.writeByte(isNew ? (byte) 1 : (byte) 0);
        dest.writeString(avatar);
    }
}
