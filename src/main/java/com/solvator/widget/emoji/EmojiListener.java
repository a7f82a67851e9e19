package com.solvator.widget.emoji;

/**
 * Taps on the keys of an EmojiView.
 */
public interface EmojiListener {

    /** The delete key was tapped. */
    void onDeleteClick();

    /** An emoji was tapped; emoji is its text, to be inserted into the input. */
    void onEmojiClick(String emoji);
}
