/*
 * Callback carrying the chosen EmoticonsModel and an isEmoticons flag set by whoever calls
 * onClick.
 */
package com.solvator.basiclib.widget.emoji;

/**
 * 表情点击监听，用于通知外部界面相关事件执行
 *
 */
public interface EmotionClickListener {
	
	void onClick(EmoticonsModel emoticonsModel, boolean isEmoticons);

}
