/*
 * Builds the promotion screen: a four-step VipGradeView, four grade rows inflated into a
 * LinearLayout, and a header frame kept aligned horizontally with the grade view's progress point.
 * After inflation it sends two requests, with type codes 93 and 96, through FollowMeService to a
 * handler. Both requests are tagged with TAG so onDestroyView can cancel them. The promotion
 * button opens a VipPromotionPopupWindow, which is created anew each time the view is created.
 */
package com.solvator.followme.ui.fragment.mine.vip;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.R;
import com.solvator.followme.business.FollowMeService;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.VipGradeView;
import com.solvator.followme.widget.popupwindows.VipPromotionPopupWindow;

/**
 * VIP申请推广
 */

public class VipPromotionFragment extends BaseFragment implements View.OnClickListener {
    FrameLayout headLayout;
    VipGradeView gradeView;
    private Button promotionButton;
    private VipPromotionPopupWindow popupWindow;
    private RequestQueue requestQueue;
    /**
     * A static nested handler that holds no reference to this fragment; both startup requests
     * reply to it.
     */
    private BaseHandler handler = new VipPromotionHandler();

    public static VipPromotionFragment newInstance() {
        return new VipPromotionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestQueue = VolleySingleton.getInstance().getRequestQueue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_promotion, container, false);
        promotionButton = (Button) view.findViewById(R.id.btn_promotion);
        gradeView = (VipGradeView) view.findViewById(R.id.vgv_grade);
        headLayout = (FrameLayout) view.findViewById(R.id.fl_head);
        view.findViewById(R.id.iv_head);
        // Uses 4 steps, the same number of rows that the loop below inflates.
        gradeView.setMaxStep(4);
        LinearLayout llContent = (LinearLayout) view.findViewById(R.id.ll_content);
        // Clears any children the layout declares, so the loop leaves exactly four rows.
        llContent.removeAllViews();
        for (int i = 0; i < 4; i++) {
            // Inflated with llContent as parent so the row gets matching layout params, but with
            // attachToRoot false, then added explicitly on the next line.
            View child = inflater.inflate(R.layout.include_vip_grade, llContent, false);
            llContent.addView(child);
        }

        popupWindow = new VipPromotionPopupWindow(getActivity());
        // The listener runs on every global layout pass and is never removed, so the header is
        // repositioned whenever the layout changes.
        gradeView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Centres the header on the progress x, then shifts it right by 25dp. For
                        // example, progress 300px, header width 100px and 25dp = 50px at density 2
                        // give x = 300 - 50 + 50 = 300. getWidth() / 2 is integer division, so an
                        // odd width of 101 subtracts 50.
                        float x =
                                gradeView.getProgressX()
                                        - headLayout.getWidth() / 2
                                        + DisplayUtils.dip2px(getActivity(), 25f);
                        headLayout.setX(x);
                    }
                });

        promotionButton.setOnClickListener(this);

        // Both requests use the same handler and TAG; the second reuses the local variables with
        // fresh objects.
        RequestDataType type = new RequestDataType();
        type.setRequestType(93);
        FollowMeService service = new FollowMeService();
        service.requestSimple(requestQueue, getActivity(), handler, type, TAG);

        type = new RequestDataType();
        type.setRequestType(96);
        service = new FollowMeService();
        service.requestSimple(requestQueue, getActivity(), handler, type, TAG);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_promotion:
                // Shows the popup anchored to the clicked button.
                popupWindow.showAtLocation(v);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels whichever of the two startup requests are still pending on the shared queue.
        requestQueue.cancelAll(TAG);
    }

    private static class VipPromotionHandler extends BaseHandler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {}
        }
    }
}
