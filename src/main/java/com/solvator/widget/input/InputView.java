/*
 * Builds a text field with a floating label: the label sits large inside the empty field and
 * shrinks to a small spot at the top-left when the field gains focus. init inflates the child
 * views, reads the title and input type from XML attributes, and then wires the listeners. The
 * input type picks the keyboard class, the side views and the filters, and applyInputType resets
 * all per-type state before it applies a type. A VerifyListener turns the text into an error
 * message that a popup shows, and editText's selected state marks an error that will show again on
 * the next focus. The left and right offsets are measured in a delayed pass in
 * updateLayoutOffsets, and the label animations and resetViews rely on the end position that pass
 * stores.
 */
package com.solvator.widget.input;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.widget.R;
import com.solvator.widget.input.filters.SpaceFilter;
import com.qmuiteam.qmui.util.QMUIColorHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

/**
 * Every constructor funnels into init, so the child views exist before any attribute or listener
 * code touches them.
 */
public class InputView extends RelativeLayout {

    public InputView(Context context) {
        super(context);
        init(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Label colors. Both label animations blend between these two, and setInputString picks one of
     * them by the label's enabled state.
     */
    private int colorUnfocused = Color.parseColor("#999999");
    private int colorFocused = Color.parseColor("#FF6200");
    /* 标题起始位置 */
    private int titleStartX;
    /**
     * Start is the label's small spot at the top-left, set in readAttributes with Y fixed at 0.
     * End is its large spot inside the field, which updateLayoutOffsets fills in after layout.
     */
    private int titleStartY;
    /* 标题结束位置 */
    private int titleEndX;
    private int titleEndY;
    /* 标题文字尺寸 */
    private float titleSizeLarge;
    /**
     * The small size is 10/14 of the large one, so a 28 px large size gives a 20 px small size.
     */
    private float titleSizeSmall;

    /* 标题填充额 */
    private int titlePadding;
    /* 提示弹窗偏移量 */
    private int editOffset;
    /**
     * Duration in milliseconds for both label animations.
     */
    private int animDuration = 200;
    /* 自定义输入框 */
    private AutoCompleteTextView editText;
    /* 清空按钮 */
    private ImageView cleanIcon;
    /* 标题 */
    private TextView titleText;
    /* 左标题 */
    private TextView leftTitle;
    /* 右标题 */
    private TextView rightText;
    /* 输入框类型 */
    private int inputType;
    /**
     * getErrorPopupWindow creates this on first use and then reuses it for every error.
     */
    private PopupWindow errorPopup;
    /**
     * Last verification result. An empty or null value means the input passed.
     */
    private String errorMessage;
    private VerifyListener verifyListener;
    /**
     * When true, every text change re-runs onFocusChanged so the popup follows the live
     * verification result.
     */
    private boolean verifyWhenTextChange = false;
    private String hint;
    private View.OnClickListener rightClickListener;
    private CountDownTimer countdownTimer;
    /**
     * Countdown length used when startCountdownSeconds gets zero or less. setRightTextWithTimer
     * sets it.
     */
    private int countdownSeconds;
    private String rightTextDefault;
    private OnContentChangeListener contentChangeListener;

    /**
     * When true, a click on the right text reaches rightClickListener only if verifyInput returns
     * no error. resetViews sets it back to true.
     */
    private boolean verifyOnRightClick = true;

    /**
     * With text present the label stays small and only changes color. With an empty field it
     * moves: gaining focus shrinks it to the start spot, and losing focus grows it back into the
     * field and removes the hint that animateTitleDown set.
     */
    private void updateFocusColor(boolean hasFocus) {
        if (!TextUtils.isEmpty(getInputString())) {
            titleText.setTextColor(hasFocus ? colorFocused : colorUnfocused);
        } else {
            if (hasFocus) {
                animateTitleDown();
            } else {
                animateTitleUp();
            }
            if (!hasFocus) {
                editText.setHint("");
            }
        }
    }

    /**
     * 显示提示文案
     */
    private void animateTitleUp() {
        // Runs from the fixed start spot to the end spot rather than from the label's current
        // position. Over the run the size grows from small to large, the color fades to unfocused
        // and the side padding shrinks from titlePadding to 0.
        ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = (float) valueAnimator.getAnimatedValue();
                titleText.setTextColor(QMUIColorHelper.computeColor(colorFocused, colorUnfocused, fraction));
                // Each property is a linear blend, start - (start - end) * fraction. For example,
                // at fraction 0.5 with sizes 20 and 28 the size is 24.
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.abs(titleSizeSmall - (titleSizeSmall - titleSizeLarge) * fraction));
                titleText.setX(Math.abs(titleStartX - (titleStartX - titleEndX) * fraction));
                titleText.setY(Math.abs(titleStartY - (titleStartY - titleEndY) * fraction));
                int padding = (int) (titlePadding * (1 - fraction));
                titleText.setPadding(padding, 0, padding, 0);
            }
        });
        anim.setDuration(animDuration);
        anim.start();

    }

    /**
     * Gaining focus clears the selected mark left by a failed verifyInput and shows the popup
     * again.
     */
    private void onFocusChanged(boolean hasFocus) {

        updateFocusColor(hasFocus);

        if (hasFocus) {
            if (editText.isSelected()) {
                editText.setSelected(false);
                showErrorPopup();
            }
            // With live verification the popup mirrors errorMessage as the text watcher last
            // computed it.
            if (verifyWhenTextChange) {
                if (!TextUtils.isEmpty(errorMessage)) {
                    showErrorPopup();
                } else {
                    dismissErrorPopup();
                }
            }
            if (!TextUtils.isEmpty(getInputString())) {
                cleanIcon.setVisibility(VISIBLE);
            }
        } else {
            // Losing focus hides the popup and then verifies. A failure only marks editText as
            // selected, so the popup comes back on the next focus.
            if (errorPopup != null) {
                errorPopup.dismiss();
            }
            verifyInput();
            cleanIcon.setVisibility(INVISIBLE);
        }

        // The eye icon has focused and unfocused variants, so it is refreshed on every focus
        // change.
        if(inputType==TYPE_PASSWORD) {
            this.updateEyeIcon();
        }
    }

    /**
     * Rebuilds the text keeping every non-space character, and a space only where one belongs, at
     * index 3, 8, 13 and so on. A missing space is inserted before the 4th, 9th, 14th character.
     * For example, 12345678 becomes 123 4567 8.
     */
    private void formatWithSpaces(CharSequence s, int start, int before, int count) {
        if (s == null || s.length() == 0) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (i == 3 || (i - 3) % 5 == 0 || s.charAt(i) != ' ') {
                sb.append(s.charAt(i));
                // When the builder reaches length 4, 9, 14 and so on and its last character is not
                // a space, a space goes in before that last character.
                if (sb.length() == 4 || (sb.length() - 4) % 5 == 0) {
                    // 在首次输出4个字符后插入空格，后续每5个位置插入空格
                    if (sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
        }
        // Formatting 123 4567 8 again gives the same string, so the setText below re-enters this
        // watcher once and stops at this comparison.
        if (!sb.toString().equals(s.toString())) {
            //避免递归
            sb.charAt(start);
            editText.setText(sb.toString());
        }
        // Runs even when the text did not change, so after any edit of this type the caret sits at
        // the end.
        moveCursorToEnd();
    }

    /**
     * Views must exist before readAttributes uses them. Listeners are added last, so the text
     * clear in applyInputType's reset does not reach the watcher during construction.
     */
    private void init(Context context, AttributeSet attrs) {
        inflateViews();
        readAttributes(context, attrs);
        setListeners();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Without attributes, the sizes, padding and start position stay at zero, and
        // applyInputType does not run here.
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputView);
        String title = typedArray.getString(R.styleable.InputView_title);
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        // The attribute's integer is matched against the TYPE_ constants. When the attribute is
        // absent, TYPE_NORMAL is used.
        inputType = typedArray.getInt(R.styleable.InputView_input_type, TYPE_NORMAL);
        typedArray.recycle();

        titleSizeSmall = titleSizeLarge = getResources().getDimension(R.dimen.x28);
        titleSizeSmall = titleSizeSmall * 10 / 14;

        titlePadding = (int) getResources().getDimension(R.dimen.x10);
        // Starting titlePadding to the left of the x30 margin means the label's text lines up with
        // that margin once the label has its padding.
        titleStartX = (int) getResources().getDimension(R.dimen.x30) - titlePadding;
        titleStartY = 0;

        // setTitle must come after the lines above, because it computes editOffset from the small
        // size, the padding and the start X.
        setTitle(title);

        applyInputType();
    }

    private void setListeners() {

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onFocusChanged(hasFocus);
            }
        });

        // Steps run in this order: notify the content listener, toggle the clean icon, drive the
        // email dropdown, recompute errorMessage, format the select type, and finally update the
        // popup.
        editText.addTextChangedListener(new SimpleTextWatch() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (contentChangeListener != null) {
                    contentChangeListener.onContentChanged(s, start, before, count);
                }
                if (s.length() > 0) {
                    if (cleanIcon.getVisibility() != VISIBLE) {
                        cleanIcon.setVisibility(VISIBLE);
                    }
                } else if (View.GONE != cleanIcon.getVisibility()) {
                    cleanIcon.setVisibility(INVISIBLE);
                }
                if (inputType == TYPE_EMAIL) {
                    if (TextUtils.isEmpty(s)) {
                        editText.dismissDropDown();
                    } else {
                        showEmailSuggestions(s);
                    }
                }
                if (verifyListener != null) {
                    errorMessage = verifyListener.verify(getInputString());
                }

                // The right text is enabled only while there is text and no countdown is running,
                // since countdownTimer is null between countdowns.
                if (inputType == TYPE_SELECT) {//文本增长，分割
                    formatWithSpaces(s, start, before, count);
                    if(rightText.getVisibility() == VISIBLE && countdownTimer == null) {
                        rightText.setEnabled(!TextUtils.isEmpty(s));
                    }
                }

                if (!verifyWhenTextChange) {
                    if (errorPopup != null) {
                        errorPopup.dismiss();
                    }
                } else {
                    // This also repeats the label color or animation logic and, for passwords, the
                    // eye icon refresh.
                    onFocusChanged(editText.hasFocus());
                }

            }
        });

        cleanIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text goes through the watcher, which hides the icon and recomputes
                // errorMessage.
                editText.getText().clear();
            }
        });

        rightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // When verifyOnRightClick is false, verifyInput is skipped, so a failing input
                // neither sets errorMessage nor marks editText.
                if ((!verifyOnRightClick || TextUtils.isEmpty(verifyInput())) && rightClickListener != null) {
                    rightClickListener.onClick(view);
                }
            }
        });
        eyeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches between the visible-password and hidden-password variations of the text
                // class, then puts the caret back at the end after the type change.
                if (inputType == TYPE_PASSWORD) {
                    passwordVisible = !passwordVisible;
                    editText.setInputType(passwordVisible ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                    updateEyeIcon();
                    moveCursorToEnd();
                }
            }
        });
    }

    private void inflateViews() {
        // With attachToRoot set to true, inflate returns this view, so the lookups below search
        // its new children.
        final View rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_layout_edit, this, true);
        editText = rootView.findViewById(R.id.widget_input_edit);
        cleanIcon = rootView.findViewById(R.id.widget_input_clean);
        titleText = rootView.findViewById(R.id.widget_input_text);
        leftTitle = rootView.findViewById(R.id.widget_input_left_title);
        rightText = rootView.findViewById(R.id.widget_input_right_text);
        rightDivider = rootView.findViewById(R.id.widget_input_right_divide);
        eyeIcon = rootView.findViewById(R.id.widget_input_eye);
        editText.clearFocus();
    }

    /**
     * Each call first clears all per-type state through resetViews, dropping the listeners, side
     * views, filters and text of any earlier type before the new type is set up.
     */
    private void applyInputType() {
        resetViews();
        switch (inputType) {
            case TYPE_NUMBER:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_NORMAL);
                break;
            case TYPE_EMAIL:
                // A threshold of 1 lets the suggestion dropdown open after the first typed
                // character.
                editText.setAdapter(new EmailAdapter(getContext()));
                editText.setThreshold(1);
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case TYPE_MONEY:
                editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                leftTitle.setWidth((int) getResources().getDimension(R.dimen.x66));
                leftTitle.setHeight((int) getResources().getDimension(R.dimen.y80));
                leftTitle.setVisibility(VISIBLE);
                leftTitle.setText("$");
                // The money type removes the label's left margin, which resetViews sets to x30.
                RelativeLayout.LayoutParams params = ((LayoutParams) titleText.getLayoutParams());
                params.setMargins(0, 0, 0, 0);
                titleText.setLayoutParams(params);
                break;
            case TYPE_SELECT:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                leftTitle.setWidth((int) getResources().getDimension(R.dimen.x110));
                leftTitle.setHeight((int) getResources().getDimension(R.dimen.y80));
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_down);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                leftTitle.setCompoundDrawables(null, null, drawable, null);
                // setMaxLength replaces the whole filter array, so this type does not keep the
                // SpaceFilter that resetViews installed.
                setMaxLength(24);
                break;
            case TYPE_PASSWORD:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                eyeIcon.setVisibility(VISIBLE);
                break;
            case TYPE_NORMAL:
            default:
                // Both the raw and the full input type get the text class with suggestions turned
                // off.
                editText.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                break;
        }

        // Offsets are recomputed because the left title's visibility may have changed above.
        updateLayoutOffsets();
    }

    /* 密码是否明文 */
    private boolean passwordVisible;
    private ImageView eyeIcon;
    private TextView rightDivider;

    /**
     * Picks one of four icons from the focus state and the password visibility.
     */
    private void updateEyeIcon() {
        boolean focused = this.editText.hasFocus();
        int resId;
        if(focused) {
            resId = this.passwordVisible ? R.mipmap.icon_eye_open : R.mipmap.icon_eye_closed;
        }else {
            resId = this.passwordVisible ? R.mipmap.icon_eye_open_un : R.mipmap.icon_eye_closed_un;
        }
        this.eyeIcon.setImageDrawable(getResources().getDrawable(resId));
    }

    /**
     * Clears the verify and click listeners, hides every side view, empties the text and drops the
     * adapter.
     */
    private void resetViews() {
        verifyListener = null;
        rightClickListener = null;
        leftTitle.setOnClickListener(null);
        verifyOnRightClick = true;
        if (errorPopup != null) {
            errorPopup.dismiss();
        }

        leftTitle.setVisibility(GONE);
        rightDivider.setVisibility(GONE);
        rightText.setVisibility(GONE);
        eyeIcon.setVisibility(GONE);
        editText.setAdapter(null);
        editText.getText().clear();

        // The label goes back to its large end spot only after updateLayoutOffsets has computed
        // titleEndX. Before that, the end spot is still zero.
        if (titleEndX != 0) {
            titleText.setTextColor(colorUnfocused);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSizeLarge);
            titleText.setX(titleEndX);
            titleText.setY(titleEndY);
            //根据位置动态设置内间距
            editText.setPadding(titleEndX, 0, ((View) cleanIcon.getParent()).getWidth(), 0);
        }

        RelativeLayout.LayoutParams params = ((LayoutParams) titleText.getLayoutParams());
        params.setMargins((int) getResources().getDimension(R.dimen.x30), 0, 0, 0);
        params.addRule(CENTER_VERTICAL);
        titleText.setLayoutParams(params);

        // Every type starts with the SpaceFilter alone, and later calls to setFilters or
        // setMaxLength replace it.
        setFilters(new InputFilter[]{new SpaceFilter()});

        editText.clearFocus();
    }

    private void moveCursorToEnd() {
        editText.setSelection(editText.getText().toString().length());
    }

    /**
     * Only an EmailAdapter is given the typed text, and no dropdown is shown for any other
     * adapter.
     */
    private void showEmailSuggestions(CharSequence s) {
        ListAdapter adapter = editText.getAdapter();
        if (adapter instanceof EmailAdapter) {
            ((EmailAdapter) adapter).setFilterText(s.toString());
            editText.showDropDown();
        }
    }

    /**
     * Width is capped at editText's width minus editOffset plus x18, and measuring with AT_MOST
     * gives the height used below. The popup's x is editOffset, just right of the small label. The
     * negative y offset, the view height plus the popup height minus x60, lifts it from below
     * editText back up over this view.
     */
    private void showErrorPopup() {
        PopupWindow errorPopupWindow = getErrorPopupWindow();
        if (errorPopupWindow.getContentView() instanceof TextView) {
            TextView textView = (TextView) errorPopupWindow.getContentView();
            textView.setText(errorMessage);
            textView.setMaxWidth(editText.getWidth() - editOffset + (int) getResources().getDimension(R.dimen.x18));
            textView.measure(MeasureSpec.makeMeasureSpec(textView.getMaxWidth(), MeasureSpec.AT_MOST), 0);
        }
        float y = getHeight() + errorPopupWindow.getContentView().getMeasuredHeight() - getResources().getDimension(R.dimen.x60);
        errorPopupWindow.showAsDropDown(editText, editOffset,
                -(int) y);
    }

    /**
     * Built once: a TextView with white text on the error background, wrapped to its content size.
     */
    private PopupWindow getErrorPopupWindow() {
        if (errorPopup == null) {
            TextView contentTextView = new TextView(getContext());
            contentTextView.setBackground(getResources().getDrawable(R.drawable.icon_error_popup));
            contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x24));
            contentTextView.setTextColor(Color.WHITE);

            errorPopup = new PopupWindow(contentTextView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            errorPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return errorPopup;
    }

    /**
     * Starts from the label's x and y as they are when called, so it can begin from a
     * half-finished move. It ends at the start spot with the small size, the focused color and
     * full padding.
     */
    private void animateTitleDown() {
        final float x = titleText.getX();
        final float y = titleText.getY();
        ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = (float) valueAnimator.getAnimatedValue();
                titleText.setTextColor(QMUIColorHelper.computeColor(colorUnfocused, colorFocused, fraction));
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSizeLarge - (titleSizeLarge - titleSizeSmall) * fraction);
                titleText.setX(x - (x - titleStartX) * fraction);
                titleText.setY(y - (y - titleStartY) * fraction);
                int padding = (int) (titlePadding * fraction);
                titleText.setPadding(padding, 0, padding, 0);
            }
        });
        // The stored hint appears only after the label has finished moving.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!TextUtils.isEmpty(hint)) {
                    editText.setHint(hint);
                }
            }
        });
        anim.setDuration(animDuration);
        anim.start();
    }

    /**
     * Sets errorMessage and returns it. A failure marks editText as selected, and onFocusChanged
     * later turns that mark into the popup. With no listener the result is empty, which means the
     * input passed.
     */
    private String verifyInput() {
        if (verifyListener != null) {
            errorMessage = verifyListener.verify(getInputString());
            if (!TextUtils.isEmpty(errorMessage)) {
                editText.setSelected(true);
            }
        } else {
            errorMessage = "";
        }
        return errorMessage;
    }

    /**
     * 隐藏错误提示
     */
    public void dismissErrorPopup() {
        if (errorPopup != null) {
            errorPopup.dismiss();
        }
    }

    public boolean isVerifyWhenTextChange() {
        return verifyWhenTextChange;
    }

    /**
     * 触发右按钮点击事件
     *
     * @return 是否能执行右点击事件
     */
    public boolean performRightClick() {
        // Returns false without clicking while the right text is hidden.
        return rightText.getVisibility() == VISIBLE && rightText.performClick();
    }

    /**
     * 文字或者某些控件隐藏或者显示之后，重新校正titleEndX的偏移量
     */
    public void updateLayoutOffsets() {
        leftTitle.requestLayout();
        // The measurement runs 200 ms later so the left title and the label have been laid out
        // first.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // titleEndY is taken once from the label's Y while it is still below 10, which
                // holds at first since it starts at 0.
                if (titleEndY < 10) {
                    titleEndY = (int) titleText.getY();
                }
                // For example, with the left title visible and 110 px wide and x30 at 30 px,
                // titleEndX is 140. That becomes editText's left padding, and its right padding is
                // the width of the clean icon's container.
                titleEndX = (int) (getResources().getDimension(R.dimen.x30) + (leftTitle.getVisibility() == VISIBLE ? leftTitle.getMeasuredWidth() : 0));
                View parent = (View) cleanIcon.getParent();
                editText.setPadding(titleEndX, 0, parent.getWidth(), 0);
            }
        }, 200);

    }

    /**
     * Shows the left title and recomputes offsets so the text starts after it.
     */
    public void setLeftTitleClickListener(View.OnClickListener listener) {
        leftTitle.setVisibility(VISIBLE);
        leftTitle.setOnClickListener(listener);
        updateLayoutOffsets();
    }

    public void setRightText(int durationSeconds, String text, View.OnClickListener listener) {
        setRightTextWithTimer(durationSeconds, text, true, listener);
    }

    /**
     * Shows the right action text and its divider and stores its default text and listener. The
     * countdown does not start here; only startCountdown or startCountdownSeconds starts it.
     */
    public void setRightTextWithTimer(int durationSeconds, String text, boolean verifyOnClick, View.OnClickListener listener) {
        rightText.setVisibility(VISIBLE);
        rightDivider.setVisibility(VISIBLE);
        verifyOnRightClick = verifyOnClick;

        if (text == null) {
            text = "";
        }
        this.rightTextDefault = text;
        rightText.setText(text);
        rightClickListener = listener;
        rightText.setEnabled(true);
        updateLayoutOffsets();

        // Lengths outside 1 to 360 are replaced by 60, so both 0 and 400 give 60 seconds.
        if (durationSeconds <= 0 || durationSeconds > 360) {
            durationSeconds = 60;
        }
        countdownSeconds = durationSeconds;
    }

    /**
     * Shows the message at once and marks editText, so the popup returns on the next focus as
     * well.
     */
    public void showError(String error) {
        errorMessage = error;
        showErrorPopup();
        editText.setSelected(true);
    }

    public void startCountdown() {
        startCountdownSeconds(0);
    }

    public OnContentChangeListener getContentChangeListener() {
        return contentChangeListener;
    }

    /**
     * The text is trimmed, so whitespace-only input counts as empty for verification, the clean
     * icon on focus and the label logic.
     */
    public String getInputString() {
        return editText.getText().toString().trim();
    }

    public TextView getTvLeftTitle() {
        return leftTitle;
    }

    /**
     * 开始指定时长倒计时
     *
     * @param durationSeconds 倒计时时长，0为使用默认时间
     */
    public void startCountdownSeconds(int durationSeconds) {
        rightText.setEnabled(false);
        // Zero or less falls back to countdownSeconds from setRightTextWithTimer. The right text
        // stays disabled until onFinish enables it again.
        if (durationSeconds <= 0) {
            durationSeconds = countdownSeconds;
        }
        countdownTimer = new CountDownTimer(durationSeconds * 1000, 1000) {
            @Override
            public void onFinish() {
                if (rightText != null) {
                    rightText.setEnabled(true);
                    rightText.setText(rightTextDefault);
                }
                // A null timer lets the select-type watcher enable the right text again.
                countdownTimer = null;
            }

            @Override
            public void onTick(long l) {
                if (rightText != null) {
                    // The cast binds before the division, so 59500 ms remaining shows 59 s.
                    rightText.setText(String.format(Locale.getDefault(), "%s s", (int) l / 1000));
                }
            }
        }.start();
    }

    /**
     * 验证当前内容，未通过时显示错误提示
     *
     * @return 是否验证通过
     */
    public boolean verify() {
        // Returns true when verification passes. On failure the popup shows at once, and editText
        // is also marked.
        boolean empty = TextUtils.isEmpty(verifyInput());
        if (!empty) {
            showErrorPopup();
        }
        return empty;
    }

    /**
     * The listener stays installed after this check, replacing any earlier one.
     */
    public boolean verifyWith(VerifyListener listener) {
        setVerifyListener(listener);
        return verify();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling the timer stops further ticks from rewriting the right text after detach.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * 仅允许输入指定字符
     *
     * @param allowedChars 允许输入的字符，空代表使用默认的数字字符
     */
    public void setAllowInputString(String allowedChars) {
        // Each call installs a new key listener. A null or empty string falls back to the base
        // class's accepted digits.
        editText.setKeyListener(new LimitKey(allowedChars));
    }

    public void setContentChangeListener(OnContentChangeListener contentChangeListener) {
        this.contentChangeListener = contentChangeListener;
    }

    /**
     * Disabling hides the clean icon, but enabling does not show it; the text watcher or the next
     * focus gain does that.
     */
    public void setEnable(boolean enable) {
        editText.setEnabled(enable);
        editText.setTextColor(Color.parseColor(enable ? "#333333" : "#999999"));
        titleText.setEnabled(enable);
        if (!enable) {
            cleanIcon.setVisibility(INVISIBLE);
        }
    }

    public void setFilters(InputFilter[] filters) {
        editText.setFilters(filters);
    }

    public void setHind(String hind) {
        // The stored hint is shown only after animateTitleDown finishes, and it is removed when
        // the empty field loses focus.
        hint = hind;
    }

    public void setInputString(String content) {
        editText.setText(content);
        moveCursorToEnd();
        // After the current layout pass, the label jumps straight to its small start spot with no
        // animation. Its color follows the enabled state set by setEnable.
        post(new Runnable() {
            @Override
            public void run() {
                titleText.setX(titleStartX);
                titleText.setY(titleStartY);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSizeSmall);
                titleText.setTextColor(titleText.isEnabled() ? colorFocused : colorUnfocused);
                titleText.setPadding(titlePadding, 0, titlePadding, 0);
            }
        });
    }

    /**
     * Changing the type clears the text and drops the verify and click listeners through
     * resetViews.
     */
    public void setInputType(@Type int type) {
        inputType = type;
        applyInputType();
    }

    public void setLeftTitle(String leftText) {
        leftTitle.setText(leftText);
        updateLayoutOffsets();
    }

    public void setMaxLength(final int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * editOffset is the x where the error popup starts: the start X, plus the padding on both
     * sides, plus the title's width at the small size, plus x20.
     */
    public void setTitle(String title) {
        titleText.setText(title);

        final TextPaint paint = titleText.getPaint();
        paint.setTextSize(titleSizeSmall);
        editOffset = (int) (titleStartX + titlePadding * 2 + paint.measureText(title) + getResources().getDimension(R.dimen.x20));
        // The label's paint is set back to the large size after measuring.
        paint.setTextSize(titleSizeLarge);
    }

    public void setVerifyListener(VerifyListener listener) {
        verifyListener = listener;
    }

    public void setVerifyWhenTextChange(boolean verifyWhenTextChange) {
        this.verifyWhenTextChange = verifyWhenTextChange;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Offsets are recomputed because updateLayoutOffsets reads widths that depend on layout.
        updateLayoutOffsets();
    }

    public interface OnContentChangeListener {
        /**
         * 文本发生变化
         *
         * @param s      当前输入值
         * @param start  开始位置
         * @param before 当前输入框删除字符数量
         * @param count  当前输入框输入的字符数量
         */
        void onContentChanged(CharSequence s, int start, int before, int count);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }


    public interface VerifyListener {
        /**
         * 验证当前内容
         *
         * @param inputString 当前内容
         * @return 错误提示，为空代表验证通过
         */
        String verify(String inputString);
    }

    private class LimitKey extends DigitsKeyListener {
        String allowedChars;

        public LimitKey(String allowedChars) {
            this.allowedChars = allowedChars;
        }

        @Override
        protected char[] getAcceptedChars() {
            // A null or empty string keeps the base class's accepted characters.
            if (TextUtils.isEmpty(allowedChars)) {
                return super.getAcceptedChars();
            } else {
                return allowedChars.toCharArray();
            }
        }
    }

    /**
     * Values of the input_type attribute and of setInputType. applyInputType switches on them, and
     * any other value falls back to the normal type.
     */
    public static final int TYPE_NORMAL = 0;//普通输入

    public static final int TYPE_SELECT = 1;//选择的输入

    public static final int TYPE_EMAIL = 2;//邮箱，带下拉列表

    public static final int TYPE_NUMBER = 3;//纯数字

    public static final int TYPE_MONEY = 4;

    public static final int TYPE_PASSWORD = 5;

    private static final String DIGITS_PATTERN = "[0-9]{0,14}$";

    /**
     * A watcher that does nothing, so subclasses can override onTextChanged alone.
     */
    public static class SimpleTextWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //empty
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //empty
        }

        @Override
        public void afterTextChanged(Editable s) {
            //empty
        }
    }
}
