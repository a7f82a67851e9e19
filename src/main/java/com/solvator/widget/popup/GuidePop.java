/*
 * Shows a sequence of guide popups one after another, each pointing at its anchor view with text,
 * a button label and an "n/total" counter. Guides wait in a linked list; show() displays the head,
 * and each popup's dismiss callback removes that head and shows the next, so the queue drains
 * until it is empty. A single inflated root view and its child views are reused by every popup in
 * the sequence, so the view must be detached from the old popup before the next one attaches it.
 * Direction, auto-dismiss and listener fields are read as each popup is built.
 */
package com.solvator.widget.popup;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.solvator.widget.R;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

import java.util.LinkedList;

public class GuidePop {
    private TextView countText;
    private TextView contentText;
    private ImageView rightImage;
    private TextView knownButton;
    private View verticalLine;
    private Context context;
    private View rootView;
    private ClickListener clickListener;
    /**
     * Pending guides in display order; the head is the guide currently shown and is removed only
     * when its popup is dismissed.
     */
    private LinkedList<GuideBean> guides = new LinkedList<>();
    /**
     * Direction passed to every QMUIPopup this instance builds, and the value that addGuideText
     * stores in new beans.
     */
    private int popupType = 1;
    private boolean autoDismiss = false;
    /**
     * Delay in milliseconds before an auto-dismiss, 10000 by default.
     */
    private long autoDismissDelay = 10 * 1000;

    public GuidePop(Context context){
        this.context = context;
        initViews();
    }

    private void initViews(){
        rootView = LayoutInflater.from(context).inflate(R.layout.widget_guide_layout,null);
        contentText = rootView.findViewById(R.id.guide_tv_content);
        knownButton = rootView.findViewById(R.id.guide_tv_known);
        countText = rootView.findViewById(R.id.guide_tv_count);
        verticalLine = rootView.findViewById(R.id.verLine);
        rightImage = rootView.findViewById(R.id.guide_im_right);
        // Consume the back key
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK){
                    return true;
                }
                return false;
            }
        });
    }

    private GuidePop setCount(CharSequence count){
        if (!TextUtils.isEmpty(count)) {
            countText.setText(count);
        }
        return this;
    }

    private void showGuide(final GuideBean bean, final int total){
        final QMUIPopup popup = new QMUIPopup(new ContextThemeWrapper(context,R.style.guide_popup), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).preferredDirection(popupType);
        popup.view(rootView);
        popup.animStyle(3);
        popup.edgeProtection(5, 0, 5, 0);
        // The horizontal offset, the vertical offset used when shown above, and the one used when
        // shown below all come from the bean; guides added through addGuide pass 0 for all three.
        popup.offsetX(bean.offsetX);
        popup.offsetYIfTop(bean.offsetY);
        popup.offsetYIfBottom(bean.offsetMargin);
        // The listeners are set again for each guide because the buttons are shared, so a click
        // always dismisses the popup of the guide currently shown.
        knownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                if (clickListener != null) {
                    clickListener.onRightViewClick(view);
                }
            }
        });
        rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                if (clickListener != null) {
                    clickListener.onRightViewClick(view);
                }
            }
        });
        // Shows the next queued guide once this one is dismissed
        popup.onDismiss(new PopupWindow.OnDismissListener() {
             // Captures the total from the first show so later guides keep the same denominator:
             // three queued guides read 1/3, 2/3, then 3/3, even as the list shrinks.
             int index = total;

            @Override
            public void onDismiss() {
                guides.remove(0);
                // The shared root view still sits in the old popup's parent; removing it lets the
                // next QMUIPopup attach it, since a view can have only one parent.
                ViewGroup parent = (ViewGroup) rootView.getParent();
                if (parent != null){
                    parent.removeAllViews();
                }
                if (guides.size() > 0) {
                    showGuide(guides.get(0),index);
                }
            }
        });
        setContent(bean.content);
        setKnownText(bean.knownText);
        setCount(bean.count + "/" + total);
        popup.show(bean.anchor);
        // The Handler is bound to the calling thread's looper, and its dismiss also runs the
        // onDismiss chain, moving on to the next guide.
        if (autoDismiss) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (popup != null){
                        popup.dismiss();
                    }
                }
            },autoDismissDelay);
        }
    }

    public GuidePop addGuide(int popupType,View view,CharSequence content){
        // Numbers the guide by its place in the queue when it is added, so the counts 1, 2 and 3
        // follow insertion order; the button text is empty, so the button keeps whatever label it
        // already has.
        return addBean(new GuideBean(popupType,view,content,"",String.valueOf(guides.size() + 1),0,0,0));
    }

    public GuidePop addGuideRes(View view,@StringRes int strRes){
        return addGuideText(view,context.getResources().getString(strRes));
    }

    public GuidePop addGuideText(View view,CharSequence content){
        return addGuide(popupType,view,content);
    }

    public GuidePop addBean(GuideBean bean){
        guides.add(bean);
        return this;
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    public TextView getCountText() {
        return countText;
    }

    public TextView getContentText() {
        return contentText;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public TextView getKnownButton() {
        return knownButton;
    }

    public View getVerticalLine() {
        return verticalLine;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setAutoDismissDelay(long autoDismissDelay) {
        this.autoDismissDelay = autoDismissDelay;
    }

    public GuidePop setContent(CharSequence content) {
        contentText.setText(content);
        return this;
    }

    public void setMaxWidth(int maxWidth){
        if (contentText != null) {
            contentText.setMaxWidth(maxWidth);
        }
    }

    public int getMaxWidth() {
        // Returns -1 when the content view is absent; otherwise returns the TextView's maximum
        // width.
        return contentText != null ? contentText.getMaxWidth() : -1;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }

    public GuidePop setKnownText(CharSequence knownText) {
        // An empty label is ignored, leaving the button text from the layout or from an earlier
        // guide.
        if (!TextUtils.isEmpty(knownText)) {
            knownButton.setText(knownText);
        }
        return this;
    }

    public void show(){
        // An empty queue shows nothing; otherwise the head is shown, with the current queue size
        // as the total.
        if (guides.size() <=0){
            return;
        }
        showGuide(guides.get(0),guides.size());
    }

    /**
     * Holds one guide's settings; the fields are package-private and showGuide reads them.
     */
    public static class GuideBean{
        int popupType;
        View anchor;
        CharSequence content;
        CharSequence knownText;
        CharSequence count;
        int offsetX;
        int offsetY;
        int offsetMargin;
        public GuideBean(int popupType,View anchor,CharSequence content,CharSequence knownText,CharSequence count,int offsetX,int offsetY,int offsetMargin){
            this.popupType = popupType;
            this.anchor = anchor;
            this.content = content;
            this.knownText = knownText;
            this.count = count;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.offsetMargin = offsetMargin;
        }
    }

    public interface ClickListener{
        void onRightViewClick(View view);
    }

}
