/*
 * Long-press callbacks for chat rows, each given the pressed row's list position.
 */
package com.solvator.followme.widget.chat;

public interface OnChatItemLongClickListener {

    void onTextLongClick(int index);

    void onPhotoLongClick(int index);

    void onFaceClick(int index);
}
