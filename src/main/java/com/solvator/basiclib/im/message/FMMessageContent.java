package com.solvator.basiclib.im.message;

import android.os.Parcel;

import cn.wildfirechat.message.MessageContent;

/**
 * 自定义消息的基类。sharing 标记这条消息是通过分享发出的（只影响本地的摘要文字，不写入消息内容）。
 * Subclasses write their own fields to a Parcel after calling super.writeToParcel, and read them
 * after super(in).
 */
public abstract class FMMessageContent extends MessageContent {

    private boolean sharing;

    public FMMessageContent() {
    }

    protected FMMessageContent(Parcel in) {
        super(in);
        sharing = in.readByte() != 0;
    }

    public boolean isSharing() {
        return sharing;
    }

    public void setSharing(boolean sharing) {
        this.sharing = sharing;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(sharing ? (byte) 1 : (byte) 0);
    }
}
