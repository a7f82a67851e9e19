/*
 * Builds a labelled text input by inflating view_reg_input into this LinearLayout and configuring
 * its title, EditText and optional delete button from custom XML attributes. Each focus change on
 * the EditText swaps its background between the pressed and normal shapes while keeping its
 * padding. It then sends a local broadcast carrying the focus state and this view's id, so other
 * components can react. The delete button clears the text; its visibility follows the content only
 * through the wrapper installed by addTextWatcher and through the focus listener.
 * setOnFocusChangeListener replaces the listener from init with one that repeats the same steps
 * before forwarding to the caller.
 */
package com.solvator.componentuser.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.componentuser.R;

public class RegisterInput extends LinearLayout {

    /**
     * Action and extras of the focus broadcast: receivers read EXTRA_IS_FOCUS_KEY as a boolean and
     * EXTRA_ID_KEY as the int view id.
     */
    public static final String ACTION_FOCUS_CHANGED = "com.solvator.followme.ResisterInput.FOCUSCHANGED";
    public static final String EXTRA_IS_FOCUS_KEY = "com.solvator.followme.ResisterInput.KISFOCUSKEY";
    public static final String EXTRA_ID_KEY = "com.solvator.followme.ResisterInput.KIDKEY";
    private boolean showDeleteIcon;
    private EditText editText;
    private TextView titleText;
    private LocalBroadcastManager broadcastManager;
    private ImageButton deleteButton;
    /**
     * These stay -1 until setInnerPadding stores the last values passed to it.
     */
    private int paddingLeft = -1;
    private int paddingRight = -1;
    private int paddingBottom = -1;
    private int paddingTop = -1;

    public RegisterInput(Context context) {
        // Constructors chain to the three-argument form, so init runs exactly once.
        this(context, null);
    }

    public RegisterInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegisterInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    /**
     * Each call adds another wrapper, so watchers accumulate. watcher must be non-null, because
     * every callback forwards to it.
     */
    public void addTextWatcher(final TextWatcher watcher) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                watcher.beforeTextChanged(charSequence, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Shown only when the attribute allows it and the field has text; for example,
                // deleting the last character hides it. The visibility is updated before the
                // caller's onTextChanged runs.
                if (showDeleteIcon && !TextUtils.isEmpty(editText.getText())) {
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.GONE);
                }
                watcher.onTextChanged(charSequence, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                watcher.afterTextChanged(editable);
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        // Trimmed, so a field holding only spaces reads as an empty string.
        return editText.getText().toString().trim();
    }

    public TextView getTitleText() {
        return titleText;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_reg_input, this);
        broadcastManager = LocalBroadcastManager.getInstance(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.register_input);
        // The attribute is read as an int, so any non-zero value shows the title, and the default
        // 0 hides it.
        boolean isShowTitle = typedArray.getInt(R.styleable.register_input_h_show_tittle, 0) != 0;
        String title = typedArray.getString(R.styleable.register_input_h_title);
        // If the attribute refers to a string resource that resolves to non-empty text, that text
        // replaces the value from getString. Hint and initial text follow the same rule below.
        int titleResId = typedArray.getResourceId(com.solvator.basiclib.R.styleable.register_input_h_title, 0);
        if (0 != titleResId && !TextUtils.isEmpty(ResUtils.getString2(titleResId))) {
            title = ResUtils.getString2(titleResId);
        }
        String hint = typedArray.getString(R.styleable.register_input_h_prompt);
        int hintResId = typedArray.getResourceId(com.solvator.basiclib.R.styleable.register_input_h_prompt, 0);
        if (0 != hintResId && !TextUtils.isEmpty(ResUtils.getString2(hintResId))) {
            hint = ResUtils.getString2(hintResId);
        }
        // The default -1 leaves the input type from the layout untouched; only 0 and 1 are handled
        // below.
        int inputType = typedArray.getInt(R.styleable.register_input_h_inputType, -1);
        String editTextString = typedArray.getString(R.styleable.register_input_h_edittext);
        int editStrResId = typedArray.getResourceId(com.solvator.basiclib.R.styleable.register_input_h_edittext, 0);
        if (0 != editStrResId && !TextUtils.isEmpty(ResUtils.getString2(editStrResId))) {
            editTextString = ResUtils.getString2(editStrResId);
        }
        titleText = view.findViewById(R.id.view_reg_input_prompt);
        editText = view.findViewById(R.id.view_reg_input_edittext);
        showDeleteIcon = typedArray.getBoolean(R.styleable.register_input_is_delete_icon_show, false);

        deleteButton = view.findViewById(R.id.delete_imageB);


        float rightMargin = 0;
        if (showDeleteIcon) {
            showDeleteButton();
            // getDimension returns pixels, which are truncated to int for the right margin. The
            // params are FrameLayout params that centre the button vertically at the right edge.
            rightMargin = typedArray.getDimension(R.styleable.register_input_delete_icon_marginright, 0);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            lp.setMargins(0, 0, (int) rightMargin, 0);
            deleteButton.setLayoutParams(lp);
        }


        if (!isShowTitle) {
            titleText.setVisibility(GONE);
            // Without a title the field gets a 10 px left padding and zero on the other sides.
            editText.setPadding(10, 0, 0, 0);
        }
        int maxLength = typedArray.getInt(R.styleable.register_input_maxLength, 16);
        // The limit defaults to 16 characters. setFilters replaces any filters already on the
        // EditText.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        if (title != null)
            titleText.setText(title);
        if (editText != null) {
            editText.setHint(hint);
        }

        if (editTextString != null && editText != null)
            editText.setText(editTextString);

        // 0 masks the text as a password. 1 requests the numeric keyboard through setRawInputType,
        // which leaves the transformation method unchanged.
        if (inputType == 0)
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        if (1 == inputType)
            editText.setRawInputType(InputType.TYPE_CLASS_NUMBER);

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On gaining focus with text present, the button gets its icon, listener and
                // visibility. Losing focus does not hide it.
                if (hasFocus) {
                    if (showDeleteIcon && !TextUtils.isEmpty(editText.getText())) {
                        deleteButton.setVisibility(View.VISIBLE);
                        showDeleteButton();
                    }
                }
                updateBackground(v, hasFocus);
                Intent intent = new Intent(ACTION_FOCUS_CHANGED);
                intent.putExtra(EXTRA_IS_FOCUS_KEY, hasFocus);
                intent.putExtra(EXTRA_ID_KEY, getId());
                broadcastManager.sendBroadcast(intent);
            }
        });
        // Recycled only at the end because the attributes are read throughout the method.
        typedArray.recycle();
    }

    private void updateBackground(View v, boolean hasFocus) {
        // Padding is read before the background change and applied again after it, because setting
        // a drawable background can replace the view's padding. For example, the 10,0,0,0 padding
        // from the no-title case survives a focus change.
        int paddingBottom = v.getPaddingBottom();
        int paddingTop = v.getPaddingTop();
        int paddingLeft = v.getPaddingLeft();
        int paddingRight = v.getPaddingRight();
        int bgResId = hasFocus ? R.drawable.shape_register_button_press : R.drawable.shape_register_button_normal;
        editText.setBackgroundResource(bgResId);
        editText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public void showDeleteButton() {
        // Sets only the icon and click listener; callers handle visibility.
        deleteButton.setBackgroundResource(R.mipmap.followme_v2_icon_close);
        deleteButton.setOnClickListener(createDeleteListener());
    }

    public void hideDeleteButton() {
        deleteButton.setVisibility(INVISIBLE);
    }

    @NonNull
    private OnClickListener createDeleteListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If addTextWatcher was used, clearing the text runs its onTextChanged, which
                // hides the button because the field is now empty.
                editText.setText("");
            }
        };
    }

    public void setInnerPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingBottom = paddingBottom;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        editText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public void resetDeleteButton() {
        // Removing the listener means a tap on the button no longer empties the field.
        deleteButton.setBackgroundResource(R.mipmap.transport);
        deleteButton.setOnClickListener(null);
    }

    public void setEnable(boolean enable) {
        // The delete button is hidden whatever the value of enable, and comes back only through
        // the focus or text-watcher paths.
        deleteButton.setVisibility(GONE);
        editText.setEnabled(enable);
        editText.setFocusable(enable);
        editText.setSelected(enable);
        // Enabled fields use black text; disabled fields use the third text colour, for both the
        // input and the title.
        editText.setTextColor(ResUtils.getColor(enable?R.color.black:R.color.third_text_color));
        titleText.setTextColor(ResUtils.getColor(enable?R.color.black:R.color.third_text_color));
    }

    @Override
    public void setFocusable(boolean focusable) {
        // Applies only to the inner EditText, not to this layout.
        editText.setFocusable(focusable);
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    @Override
    public void setOnFocusChangeListener(final OnFocusChangeListener listener) {
        // Replaces the listener set in init, so its delete-button, background and broadcast steps
        // are repeated here, and the caller's listener, if any, runs last.
        this.editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (showDeleteIcon && !TextUtils.isEmpty(editText.getText())) {
                        showDeleteButton();
                        deleteButton.setVisibility(View.VISIBLE);
                    }
                }
                updateBackground(v, hasFocus);
                Intent intent = new Intent(ACTION_FOCUS_CHANGED);
                intent.putExtra(EXTRA_IS_FOCUS_KEY, hasFocus);
                intent.putExtra(EXTRA_ID_KEY, getId());
                broadcastManager.sendBroadcast(intent);
                if (listener != null) {
                    listener.onFocusChange(v, hasFocus);
                }
            }
        });
    }

    public void setText(String text) {
        // Both setText overloads target the EditText, not the title.
        editText.setText(text);
    }

    public void setText(int resId) {
        editText.setText(resId);
    }
}
