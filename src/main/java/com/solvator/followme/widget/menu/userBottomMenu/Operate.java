/*
 * Contract for the actions of the user bottom menu; UserBottomMenu calls sendPrivateMessage
 * through it.
 */
package com.solvator.followme.widget.menu.userBottomMenu;

import com.solvator.followme.model.message.PrivateLetterModel;

public interface Operate {
    void changeAttentionStatus(boolean isAttention);
    void sendPrivateMessage(PrivateLetterModel mContent);
    void toFollow();
}
