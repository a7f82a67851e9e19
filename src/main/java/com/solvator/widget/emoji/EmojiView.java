/*
 * RecyclerView that builds its own content. init fills emojis with one string per code point in
 * the range, then sets an 8-column grid and an inner adapter that shows one TextView key per emoji
 * plus one extra key. The click handler of each bound key reads emojiListener when the key is
 * tapped, so a listener set after binding still takes effect. onMeasure supplies a default height
 * and, when the width is unbounded, the display width.
 */
package com.solvator.widget.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情面板: a scrolling grid of the emoticons U+1F600 to U+1F64F with a delete key after the last
 * one. A tap on an emoji gives its text to the EmojiListener, a tap on the delete key calls
 * onDeleteClick; nothing happens while no listener is set. Unless its height is fixed by the
 * layout, the panel is ROWS rows high.
 */
public class EmojiView extends RecyclerView {
    private static final int COLUMNS = 8;
    private static final int ROWS = 5;
    private static final int KEY_HEIGHT_DP = 44;
    /**
     * The range is inclusive: 0x1F600 to 0x1F64F is 80 code points, which fill exactly 10 rows of
     * COLUMNS. The delete key therefore starts an eleventh row.
     */
    private static final int FIRST_EMOJI = 0x1F600;
    private static final int LAST_EMOJI = 0x1F64F;
    /**
     * The text shown on the delete key.
     */
    private static final String DELETE_KEY = "\u232B";

    private final List<String> emojis = new ArrayList<>();
    private EmojiListener emojiListener;

    public EmojiView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public EmojiView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmojiView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        for (int codePoint = FIRST_EMOJI; codePoint <= LAST_EMOJI; codePoint++) {
            // These code points lie above 0xFFFF, so Character.toChars returns a surrogate pair
            // and each string is two chars long.
            emojis.add(new String(Character.toChars(codePoint)));
        }
        setLayoutManager(new GridLayoutManager(context, COLUMNS));
        setAdapter(new EmojiAdapter());
    }

    public void setEmojiListener(EmojiListener emojiListener) {
        this.emojiListener = emojiListener;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Unless the parent fixes the height, the view becomes ROWS keys high, for example 5 × 44
        // dp = 220 dp. An AT_MOST limit caps that height, and the result is passed on as EXACTLY.
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            int height = ROWS * dp(KEY_HEIGHT_DP);
            if (MeasureSpec.getMode(heightSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightSpec));
            }
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        // An unspecified width is replaced by the full display width, so the grid's columns get a
        // finite width.
        if (MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED) {
            widthSpec = MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    private int dp(int value) {
        // The result is truncated to an int; 44 dp at density 1.5 gives 66 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView key = new TextView(parent.getContext());
            // Each key is KEY_HEIGHT_DP high, the same row height onMeasure uses, so ROWS rows
            // fill the default height.
            key.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(KEY_HEIGHT_DP)));
            key.setGravity(Gravity.CENTER);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            return new RecyclerView.ViewHolder(key) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView key = (TextView) holder.itemView;
            // The last cell is the delete key; every other cell is the emoji at its position.
            final boolean isDelete = position == emojis.size();
            // The flag and the emoji are captured as finals for the click listener. The listener
            // is replaced on every bind, so a recycled key acts for its new position.
            final String emoji = isDelete ? null : emojis.get(position);
            key.setText(isDelete ? DELETE_KEY : emoji);
            key.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (emojiListener == null) {
                        return;
                    }
                    if (isDelete) {
                        emojiListener.onDeleteClick();
                    } else {
                        emojiListener.onEmojiClick(emoji);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // One more than the emoji count, for the delete key: 80 + 1 = 81 items.
            return emojis.size() + 1;
        }
    }
}
