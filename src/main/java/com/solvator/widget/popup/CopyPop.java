/*
 * Shows a small QMUI popup beside an anchor view; a single tap on it copies text to the system
 * clipboard. The popup's view is inflated once per instance and reused by each show2 call, while
 * the builder-style setters only change fields that are read at show time. When highlighting is
 * on, the anchor's background is swapped for a highlight colour on show and put back by the
 * dismiss callback, which then notifies the optional DismissListener.
 */
package com.solvator.widget.popup;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;

import com.solvator.widget.R;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

public class CopyPop {
    private Context context;
    private View view;
    private String content;
    private boolean highlight;
    private int highlightColor;
    private DismissListener dismissListener;
    /**
     * Background the anchor had before highlighting, saved so the dismiss callback can restore it;
     * it is overwritten on every show.
     */
    private Drawable originalBackground;

    /**
     * The given text is what gets copied; when it is null or empty, the copy falls back to the
     * anchor's text.
     */
    public CopyPop(Context context,String content){
        this.context = context;
        this.content = content;
        initView();
    }

    /**
     * Leaves content null, so each copy reads the text of the TextView the popup is shown on.
     */
    public CopyPop(Context context){
        this.context = context;
        initView();
    }

    private void initView(){
        view = LayoutInflater.from(context).inflate(R.layout.widget_layout_copy,null);

        // Consume the back key
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true for the back key stops the event from reaching other handlers;
                // other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK){
                    return true;
                }
                return false;
            }
        });
    }

    private void showPopup(final View anchor){
        if (highlight){
            originalBackground = anchor.getBackground();
            // A highlight colour of 0, the field's default, is treated as unset, so the fixed grey
            // is used instead.
            if (highlightColor == 0){
                anchor.setBackgroundColor(Color.parseColor("#c9c9c9"));
            }else {
                anchor.setBackgroundColor(highlightColor);
            }
        }
        final QMUIPopup popup = new QMUIPopup(new ContextThemeWrapper(context,R.style.guide_popup), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).preferredDirection(1);
        popup.view(view);
        popup.animStyle(3);
        popup.edgeProtection(5, 0, 5, 0);
        popup.preferredDirection(0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before anything is copied, including when the copy is
                // refused below.
                popup.dismiss();
                // Content taken from the anchor is read on each click and is not stored in the
                // field, so each anchor's current text is copied.
                String text = content;
                if (TextUtils.isEmpty(text)){
                    if (anchor instanceof TextView){
                        text = ((TextView) anchor).getText().toString().trim();
                    }else {
                        // Empty content with an anchor that is not a TextView leaves nothing to
                        // copy, so only a short toast is shown and the clipboard is untouched.
                        Toast.makeText(context,"内容不能为空",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The text is trimmed again here, so fixed content of "  ab " is copied as "ab".
                ClipData clipData = ClipData.newPlainText("Label", text.trim());
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(context, context.getString(R.string.has_copy),Toast.LENGTH_SHORT).show();
            }
        });
        popup.onDismiss(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Without highlight the anchor's background was never changed, so it is left
                // alone.
                if (highlight){
                    if (originalBackground != null){
                        anchor.setBackground(originalBackground);
                    }else {
                        anchor.setBackground(null);
                    }
                }
                if (dismissListener != null){
                    dismissListener.onDismiss(popup);
                }
            }
        });
        popup.show(anchor);
    }

    public CopyPop setHighlight(boolean highlight) {
        this.highlight = highlight;
        return this;
    }

    public CopyPop setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public CopyPop setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
        return this;
    }

    /**
     * Each call builds a new QMUIPopup around the same inflated view and shows it at the anchor.
     */
    public void show2(View anchor){
        showPopup(anchor);
    }

    public interface DismissListener{
        void onDismiss(QMUIPopup popup);
    }

}
