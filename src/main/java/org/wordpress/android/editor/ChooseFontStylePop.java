/*
 * A bottom popup of four text-style rows plus a confirm button, all reporting clicks to one
 * caller-supplied listener so the caller tells them apart by view id. The constructor inflates the
 * layout, wires the listeners and sizes the window. The caller then uses setSelectPosition to show
 * the indicator image of the current style. A touch released above the content area closes the
 * popup.
 */
package org.wordpress.android.editor;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.followme.R;

/**
 *         字体选择弹出框
 */
public class ChooseFontStylePop extends PopupWindow {

    /**
     * Root of the inflated layout, kept so that the touch listener and setSelectPosition can look
     * up child views after construction.
     */
    View view;
    private Context ctx;
    //大标题
    private RelativeLayout bigTitleContainer;
    //小标题
    private RelativeLayout littleTitleContainer;
    //正文
    private RelativeLayout mainBodyContainer;
    //无序列表
    private RelativeLayout orderListContainer;
    //确认
    private TextView textConfirm;
    /**
     * Per-row indicator images; setSelectPosition makes at most one of them visible at a time.
     */
    private ImageView fontImageBigTitle, fontImageLittleTitle, fontImageMainBody, fontImageOrderList;
    private TextView cancel;
    /**
     * The single listener receives clicks from the four rows and the confirm text, so it must
     * switch on the clicked view's id.
     */
    public ChooseFontStylePop(Context context, View.OnClickListener itemClickListener) {
        super(context);
        ctx = context;

        LayoutInflater inflater =
                (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_choose_font_style, null);

        bigTitleContainer = (RelativeLayout) view.findViewById(R.id.big_title_container);
        bigTitleContainer.setOnClickListener(itemClickListener);
        littleTitleContainer = (RelativeLayout) view.findViewById(R.id.little_title_container);
        littleTitleContainer.setOnClickListener(itemClickListener);
        mainBodyContainer = (RelativeLayout) view.findViewById(R.id.main_body_container);
        mainBodyContainer.setOnClickListener(itemClickListener);
        orderListContainer = (RelativeLayout) view.findViewById(R.id.unordered_list_container);
        orderListContainer.setOnClickListener(itemClickListener);
        textConfirm = (TextView) view.findViewById(R.id.confirm);
        textConfirm.setOnClickListener(itemClickListener);
        fontImageBigTitle = (ImageView) view.findViewById(R.id.font_01_image);
        fontImageLittleTitle = (ImageView) view.findViewById(R.id.font_02_image);
        fontImageMainBody = (ImageView) view.findViewById(R.id.font_03_image);
        fontImageOrderList = (ImageView) view.findViewById(R.id.font_04_image);

        setContentView(view);
        // Full screen width, with the height taken from the content.
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        // A focusable popup takes key and touch focus away from the window underneath while it is
        // shown.
        setFocusable(true);
        // Gives the window a fully transparent background so only the inflated layout is drawn.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // Dismiss when the touch is released above the popup content
        view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // Top edge of the visible content, in the same coordinates as the touch y on the
                // root view. For example, a release at y=120 with a content top of 300 dismisses
                // the popup.
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Every touch on the root is consumed, including those inside the content that do
                // not dismiss.
                return true;
            }
        });
    }

    /**
     * Takes a view id, not an index. For example, passing R.id.font_02_image hides all four images
     * and then shows the little-title one. The id must resolve inside this layout, or findViewById
     * yields null.
     */
    public void setSelectPosition(int position) {
        fontImageBigTitle.setVisibility(View.INVISIBLE);
        fontImageLittleTitle.setVisibility(View.INVISIBLE);
        fontImageMainBody.setVisibility(View.INVISIBLE);
        fontImageOrderList.setVisibility(View.INVISIBLE);
        View textItem = view.findViewById(position);
        textItem.setVisibility(View.VISIBLE);
    }
}
