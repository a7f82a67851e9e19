/*
 * Draws the entries of LETTERS in equal vertical slots and maps a touch's y back to a slot. choose
 * holds the highlighted index and is shared by drawing, touches and setSelected; it stays set
 * after the finger lifts. The listener hears only about touches that land on a different letter,
 * never about setSelected.
 */
package com.solvator.basiclib.widget.seekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 列表右侧的字母索引条（A-Z 和 #）：按住或滑动时回调当前字母；setSelected(letter) 高亮一个字母
 */
public class SideBar extends View {

    /**
     * This order fixes both the drawing order and the index a touch maps to; "#" fills the last
     * slot.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * Index into LETTERS, or -1 when nothing is highlighted.
     */
    private int choose = -1;
    private int normalColor = Color.parseColor("#666666");
    private int selectedColor = Color.parseColor("#FF7241");

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 高亮 letter；null 或不在索引中的字母取消高亮
     */
    public void setSelected(String letter) {
        int index = -1;
        if (!TextUtils.isEmpty(letter)) {
            for (int i = 0; i < LETTERS.length; i++) {
                // Case is ignored, so "b" highlights "B".
                if (LETTERS[i].equalsIgnoreCase(letter)) {
                    index = i;
                    break;
                }
            }
        }
        if (index != choose) {
            choose = index;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each entry gets an equal share of the padded height. With 540 px and 27 entries a slot
        // is 20 px, and entry 0 is centred at paddingTop + 10.
        float itemHeight = height / (float) LETTERS.length;
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? selectedColor : normalColor);
            paint.setFakeBoldText(i == choose);
            // Subtracting the mean of ascent and descent shifts the baseline so that the glyph's
            // middle, not its baseline, sits at the slot centre.
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout, or when padding fills the view, there is no slot to hit, so the touch is
        // not consumed.
        if (height <= 0) {
            return false;
        }
        // Example: 540 px of content and a touch 100 px below the top padding give 100 / 540 * 27
        // = 5, the sixth entry "F".
        int index = (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Touches outside the slots, or on the letter already chosen, change nothing, so a
                // slow drag calls the listener once per letter.
                if (index >= 0 && index < LETTERS.length && index != choose) {
                    choose = index;
                    invalidate();
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                }
                // Consuming ACTION_DOWN is what keeps the following move events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
