/*
 * Carries a user profile card as chat message content, registered as type 1002 with the
 * persist-and-count flag. decode fills the fields and mention data from the payload's JSON text,
 * and encode writes the same keys back onto the payload built by the superclass. writeToParcel and
 * the Parcel constructor copy the same fields in one fixed order after the superclass's data.
 * digest builds the one-line preview, adding the nickname only when the inherited isSharing()
 * returns true.
 */
package com.solvator.basiclib.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户名片消息
 */
@ContentTag(type = 1002, flag = PersistFlag.Persist_And_Count)
public class UserCardContent extends FMMessageContent {

    private String userId; //用户ID
    private String avatar; //用户头像
    private String nickName; //用户昵称
    private int blogs; //用户微博数
    private int fans; //用户粉丝数
    private int followed;
    private String grade; //用户等级
    private String account_role; //用户角色
    private int is_trader;
    private int accountIndex;

    /**
     * Null on a fresh instance and stays null after decode unless the JSON has a "medalList" key;
     * encode leaves the key out when this is null or empty.
     */
    private List<String> medalList;//勋章列表

    private String subTabType;//标签类型

    private int subscriptions;//订阅数

    public UserCardContent() {
    }

    @Override
    public void decode(MessagePayload payload) {
        // Mention data is copied before the content check, so it is kept even when the content
        // text is empty.
        mentionedType = payload.mentionedType;
        mentionedTargets = payload.mentionedTargets;
        String jsonStr = payload.content;
        // Null or empty content leaves every field at its current value, which is null or zero on
        // a new instance.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject de = new JSONObject(jsonStr);
                // optString yields "" and optInt yields 0 for a missing key, so absent keys become
                // empty strings or zero rather than null.
                userId = de.optString("userId");
                avatar = de.optString("avatar");
                nickName = de.optString("nickName");
                blogs = de.optInt("blogs");
                fans = de.optInt("fans");
                followed = de.optInt("followed");
                grade = de.optString("grade");
                account_role = de.optString("account_role");
                is_trader = de.optInt("is_trader");
                accountIndex = de.optInt("accountIndex");
                subTabType = de.optString("subTabType");
                subscriptions = de.optInt("subscriptions");

                // The list is replaced only when the key is present; otherwise any earlier list is
                // kept.
                if (de.has("medalList")) {
                    JSONArray array = de.getJSONArray("medalList");
                    medalList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {// 获取jsonArray中元素
                        // Elements are cast directly to String, so the array is expected to hold
                        // only strings.
                        String data = (String) array.get(i);
                        medalList.add(data);
                    }
                }

            } catch (JSONException e) {
                // Keys are read one after another, so a failure partway leaves the earlier fields
                // updated and the later ones unchanged.
                e.printStackTrace();
            }
        }
    }

    @Override
    public String digest(Message message) {
        // In the sharing case the nickname follows the bracketed label, e.g. "[share label]" +
        // nickName; otherwise only the bracketed card label is returned.
        if (isSharing()) {
            return "[" + ResUtils.getString2(R.string.chat_followme_share_card) + "]" + nickName;
        }
        return "[" + ResUtils.getString2(R.string.chat_weibo_item_visitingcard) + "]";
    }

    @Override
    public MessagePayload encode() {
        // Starting from the superclass payload keeps whatever base fields it sets; only content
        // and the mention fields are written here.
        MessagePayload payload = super.encode();
        try {
            JSONObject en = new JSONObject();
            // JSONObject.put with a null value removes the key, so a null string field is left out
            // and decode later reads it back as "".
            en.put("userId", userId);
            en.put("avatar", avatar);
            en.put("nickName", nickName);
            en.put("blogs", blogs);
            en.put("fans", fans);
            en.put("followed", followed);
            en.put("grade", grade);
            en.put("account_role", account_role);
            en.put("is_trader", is_trader);
            en.put("accountIndex", accountIndex);
            en.put("subTabType", subTabType);
            en.put("subscriptions", subscriptions);
            // An empty list is left out, so after a JSON round trip it comes back as null, not
            // empty.
            if (medalList != null && !medalList.isEmpty()) {
                en.put("medalList", new JSONArray(medalList));
            }
            payload.content = en.toString();
        } catch (JSONException e) {
            // An empty content string makes decode skip parsing entirely on the receiving side.
            payload.content = "";
            e.printStackTrace();
        }
        // Set after the try block so mention data is written even when building the JSON fails.
        payload.mentionedType = mentionedType;
        payload.mentionedTargets = mentionedTargets;
        return payload;
    }

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public int getBlogs() {
        return blogs;
    }

    public int getFans() {
        return fans;
    }

    public int getFollowed() {
        return followed;
    }

    public String getGrade() {
        return grade;
    }

    public String getAccount_role() {
        return account_role;
    }

    public int getIs_trader() {
        return is_trader;
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public List<String> getMedalList() {
        return medalList;
    }

    public String getSubTabType() {
        return subTabType;
    }

    public int getSubscriptions() {
        return subscriptions;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setBlogs(int blogs) {
        this.blogs = blogs;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setAccount_role(String account_role) {
        this.account_role = account_role;
    }

    public void setIs_trader(int is_trader) {
        this.is_trader = is_trader;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public void setMedalList(List<String> medalList) {
        this.medalList = medalList;
    }

    public void setSubTabType(String subTabType) {
        this.subTabType = subTabType;
    }

    public void setSubscriptions(int subscriptions) {
        this.subscriptions = subscriptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first; the writes below must stay in exactly the order the Parcel
        // constructor reads them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.avatar);
        dest.writeString(this.nickName);
        dest.writeInt(this.blogs);
        dest.writeInt(this.fans);
        dest.writeInt(this.followed);
        dest.writeString(this.grade);
        dest.writeString(this.account_role);
        dest.writeInt(this.is_trader);
        dest.writeInt(this.accountIndex);
        dest.writeString(this.subTabType);
        dest.writeInt(this.subscriptions);
        // writeStringList accepts null and createStringArrayList returns null for it, so a null
        // medal list survives parcelling as null.
        dest.writeStringList(this.medalList);
    }

    protected UserCardContent(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.avatar = in.readString();
        this.nickName = in.readString();
        this.blogs = in.readInt();
        this.fans = in.readInt();
        this.followed = in.readInt();
        this.grade = in.readString();
        this.account_role = in.readString();
        this.is_trader = in.readInt();
        this.accountIndex = in.readInt();
        this.subTabType = in.readString();
        this.subscriptions = in.readInt();
        this.medalList = in.createStringArrayList();
    }


    /**
     * Required by Parcelable; it rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<UserCardContent> CREATOR = new Parcelable.Creator<UserCardContent>() {
        @Override
        public UserCardContent createFromParcel(Parcel source) {
            return new UserCardContent(source);
        }

        @Override
        public UserCardContent[] newArray(int size) {
            return new UserCardContent[size];
        }
    };
}
