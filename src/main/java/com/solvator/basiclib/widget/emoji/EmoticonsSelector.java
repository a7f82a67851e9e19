package com.solvator.basiclib.widget.emoji;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solvator.widget.emoji.EmojiListener;
import com.solvator.widget.emoji.EmojiView;

/**
 * 表情选择面板（放在输入框下方的 Fragment），点击表情或删除键通过 EmojiListener 回调
 */
public class EmoticonsSelector extends Fragment {

    private EmojiView emojiView;
    private EmojiListener emojiListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        emojiView = new EmojiView(inflater.getContext());
        emojiView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        emojiView.setEmojiListener(emojiListener);
        return emojiView;
    }

    /**
     * 可以在面板创建前或创建后设置
     */
    public void setEmojiListener(EmojiListener listener) {
        emojiListener = listener;
        if (emojiView != null) {
            emojiView.setEmojiListener(listener);
        }
    }
}
