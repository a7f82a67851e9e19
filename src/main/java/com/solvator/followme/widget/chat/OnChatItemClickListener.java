/*
 * Tap callbacks for chat rows, each given the tapped row's list position.
 */
package com.solvator.followme.widget.chat;

public interface OnChatItemClickListener {

    void onTextClick(int index);

    void onPhotoClick(int index);

    void onFaceClick(int index);
}
