/*
 * Builds a four-box verification code entry: it inflates four edit texts, then wires focus,
 * delete-key, text-change and paste listeners so that typing one character moves focus forward,
 * delete moves it back, and a run of digits typed or pasted into the first box is spread one digit
 * per box. After each text change in any box, and each time a box is cleared on gaining focus, the
 * text of all boxes is joined and reported to the FillListener as filled or unfilled. Setup
 * depends on order: inflateViews must fill the list before setupListeners indexes boxes 0 to 3,
 * and the first box must be a PasteEditText because it is cast to one.
 */
package com.solvator.widget.input;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.solvator.widget.R;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class VerifyCodeInputView extends RelativeLayout {
    /**
     * Boxes in layout order, with index 0 as the first box; setupListeners and DelKeyListener
     * assume exactly four entries.
     */
    private ArrayList<AppCompatEditText> editTexts = new ArrayList<>();

    /**
     * Matches only strings made entirely of digits with at least two characters, so a single typed
     * digit never triggers spreading.
     */
    private Pattern digitPattern = Pattern.compile("[0-9]{2,}");

    /**
     * Receives the filled or unfilled reports; while null, notifyFillState does nothing.
     */
    private FillListener fillListener;

    public VerifyCodeInputView(Context context) {
        super(context);
        init(context, null);
    }

    public VerifyCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VerifyCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Spreads a digit string across the boxes, one character each, and ignores digits beyond the
     * fourth; a shorter string leaves the later boxes untouched. For "123456", codeLen is min(6,
     * 4) = 4, the boxes get "1", "2", "3" and "4", and the cursor is put at the end of the fourth
     * box. Each setText re-enters that box's NextFocusWatcher, which can move focus forward and so
     * clear the next box just before it is filled.
     */
    private void fillCode(CharSequence text) {
        if (matchesPattern(text, digitPattern)) {
            //有效粘贴
            int codeLen = Math.min(text.length(), editTexts.size());
            for (int i = 0; i < codeLen; i++) {
                editTexts.get(i).setText(String.valueOf(text.charAt(i)));
            }
            // codeLen is at least 2 here because the pattern needs two digits, so this index is
            // never negative.
            AppCompatEditText editText = editTexts.get(codeLen - 1);
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * Joins every box's text in order, passing the joined string in both cases. A total length of
     * exactly 4, as with one character per box, counts as filled, and any other length counts as
     * unfilled.
     */
    private void notifyFillState() {
        if (fillListener != null) {
            StringBuilder code = new StringBuilder();
            for (AppCompatEditText editText : editTexts) {
                code.append(editText.getText().toString());
            }
            if (code.length() == 4) {
                fillListener.onFill(code.toString());
            } else {
                fillListener.onUnfilled(code.toString());
            }
        }
    }

    /**
     * Returns false for null or empty input before running the whole-string match.
     */
    private static boolean matchesPattern(CharSequence content, Pattern pattern) {
        return !TextUtils.isEmpty(content) && pattern.matcher(content).matches();
    }

    private void init(Context context, AttributeSet attrs) {
        inflateViews();
        parseAttributes(context, attrs);
        setupListeners();
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
    }

    private void setupListeners() {
        // Gaining focus empties the box, so moving back into a box to correct it starts blank, and
        // the new state is reported at once.
        View.OnFocusChangeListener onFocusChangeListener = (v, hasFocus) -> {
            //获取焦点清空内容
            if (hasFocus) {
                if (v instanceof AppCompatEditText) {
                    AppCompatEditText edt = (AppCompatEditText) v;
                    edt.getText().clear();
                    notifyFillState();
                }
            }
        };

        for (AppCompatEditText editText : editTexts) {
            editText.setOnFocusChangeListener(onFocusChangeListener);
        }

        //设置del key 监听
        for (int i = 1; i < editTexts.size(); i++) {
            // Box 0 gets no delete listener because no box lies before it; each listener keeps its
            // own box index.
            editTexts.get(i).setOnKeyListener(new DelKeyListener(i));
        }

        //设置edt setOnTextChangeListener
        editTexts.get(0).addTextChangedListener(new NextFocusWatcher(editTexts.get(1),
                this::fillCode) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The base watcher runs first, so any focus move and any digit spreading finish
                // before the state is reported. Only the first box passes fillCode as its change
                // callback, so multi-digit input is spread only when it lands there.
                super.onTextChanged(s, start, before, count);
                notifyFillState();
            }
        });
        editTexts.get(1).addTextChangedListener(new NextFocusWatcher(editTexts.get(2),
                null) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                notifyFillState();
            }
        });
        editTexts.get(2).addTextChangedListener(new NextFocusWatcher(editTexts.get(3),
                null) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                notifyFillState();
            }
        });
        // The last box has no next box, so its watcher only reports state.
        editTexts.get(3).addTextChangedListener(new NextFocusWatcher(null,
                null) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                notifyFillState();
            }
        });

        //设置粘贴的监听
        PasteEditText.PasteListener pasteListener =
                this::fillCode;
        ((PasteEditText) editTexts.get(0)).setPasteListener(pasteListener);
    }

    //填充子view
    private void inflateViews() {
        // With attachToRoot set to true, the layout's views become children of this view; the
        // order of the adds below fixes each box's index.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.widget_layout_verify_code, this, true);
        editTexts.add(view.findViewById(R.id.widget_input_sms_1));
        editTexts.add(view.findViewById(R.id.widget_input_sms_2));
        editTexts.add(view.findViewById(R.id.widget_input_sms_3));
        editTexts.add(view.findViewById(R.id.widget_input_sms_4));
    }

    /**
     * Clearing each box fires its watcher, so the listener hears unfilled; focusing the first box
     * then fires the focus listener, which clears it again and reports once more.
     */
    public void clearCode() {
        for (AppCompatEditText editText : editTexts) {
            editText.getText().clear();
        }
        editTexts.get(0).requestFocus();
    }

    public void setFillListener(FillListener fillListener) {
        this.fillListener = fillListener;
    }

    /**
     * Edit text that passes the clipboard text to a listener whenever the paste menu action is
     * chosen.
     */
    public static class PasteEditText extends AppCompatEditText {

        private PasteListener pasteListener;

        public PasteEditText(Context context) {
            super(context);
        }

        public PasteEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public PasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        /**
         * Returns the text of the first clip item, or an empty string when there is no clip, the
         * clip has no items or the item has no text, so callers never get null.
         */
        private CharSequence getClipboard() {
            ClipboardManager clipboard = (ClipboardManager) getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (!clipboard.hasPrimaryClip()) {
                return "";
            } else {
                if (clipboard.getPrimaryClip().getItemCount() > 0) {
                    CharSequence text = clipboard.getPrimaryClip().getItemAt(0)
                            .getText();
                    return text == null ? "" : text;
                } else {
                    return "";
                }
            }
        }

        /**
         * The paste listener runs before the default paste, so fillCode sees the raw clipboard
         * text; the default paste still happens afterwards and its result is returned.
         */
        @Override
        public boolean onTextContextMenuItem(int id) {
            switch (id) {
                case android.R.id.paste:
                    if (pasteListener != null) {
                        pasteListener.onPaste(getClipboard().toString());
                    }
                    break;
                default:
                    break;
            }
            return super.onTextContextMenuItem(id);
        }

        public void setPasteListener(PasteListener pasteListener) {
            this.pasteListener = pasteListener;
        }

        interface PasteListener {
            void onPaste(String text);
        }
    }

    public interface FillListener {
        void onFill(String code);

        void onUnfilled(String code);
    }

    /**
     * Forwards the box's whole text to an optional callback and can move focus to a following box,
     * which may be null for the last box.
     */
    private static class NextFocusWatcher implements TextWatcher {
        AppCompatEditText nextEditText;
        onChangeListener changeListener;

        public NextFocusWatcher(AppCompatEditText nextEditText, onChangeListener changeListener) {
            this.nextEditText = nextEditText;
            this.changeListener = changeListener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (changeListener != null) {
                changeListener.onChange(s);
            }
            // Focus moves only when a change inserts exactly one character without replacing any,
            // as when typing one key. Pasting "12" (count 2) or replacing a character (before 1)
            // leaves focus where it is.
            if (before == 0 && count == 1) {
                EditText next = nextEditText;
                if (next != null) {
                    next.requestFocus();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        interface onChangeListener {
            void onChange(CharSequence s);
        }
    }

    /**
     * Handles the delete key for boxes 1 to 3 by moving focus back; because gaining focus clears a
     * box, the previous box is emptied as well.
     */
    private class DelKeyListener implements OnKeyListener {

        int i;

        DelKeyListener(int i) {
            this.i = i;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (i >= 1 && i <= editTexts.size() - 1) {
                        if (editTexts.get(i) != null && editTexts.get(i - 1) != null) {
                            // Index 3 is the last of the four boxes. There, a box that still holds
                            // text keeps focus, and only an empty one hands focus to box 2.
                            if (i != 3) {
                                editTexts.get(i - 1).requestFocus();
                            } else {
                                //如果删除键时最后一个输入框内容为空，即很明显是要删除前一个输入框的内容
                                if (TextUtils.isEmpty(
                                        editTexts.get(i).getText())) {
                                    editTexts.get(i - 1).requestFocus();
                                }
                            }
                        }
                    }
                }
            }
            // Returns false in every case, so the key event is never consumed here and normal
            // delete handling still runs.
            return false;
        }
    }
}
