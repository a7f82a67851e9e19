/*
 * Shows one-time onboarding overlays that blur the screen, highlight a given view and place a
 * guide image next to it. There are two guides: one for chart customising and one for the
 * standard-hands entry. Each show method stops early when the target view is not measured yet, or
 * when a per-user flag in GuideMsgSharePre says the guide was already seen. That flag is written
 * only by each overlay's cancel listener, which the standard-hands detail link also calls. A
 * static list collects every builder shown so that dismissAll can close them together.
 */
package com.solvator.basiclib.manager;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.data.sharepreference.GuideMsgSharePre;
import com.solvator.basiclib.widget.hightlightview.HighLightView;

import java.util.ArrayList;

/**
 * 新手引导高亮管理器
 */
public class GuideHighlightManager {
    /**
     * Flag names passed to GuideMsgSharePre together with the user key, so each guide is
     * remembered separately for each user.
     */
    private static final String standardHandsKey = "GUIDE_STANDARD_HANDS";
    private static final String chartDiyKey = "GUIDE_CHART_DIY";
    private static String userKey;

    static {
        // userKey is first set when the class loads and is refreshed by getUserKey before each
        // flag read and write. If there is no current user, "000000" is used.
        if(UserManager.getUser() != null) {
            userKey = "" + UserManager.getUser().getUserId();
        } else {
            userKey = "000000";
        }
    }

    /**
     * Reads UserManager on every call instead of trusting the value cached at class load, so a
     * flag read or written after a login or logout uses the current user's id.
     */
    static String getUserKey() {
        if(UserManager.getUser() != null) {
            userKey = "" + UserManager.getUser().getUserId();
        } else {
            userKey = "000000";
        }
        return userKey;
    }

    /**
     * 保存展示过的引导高亮构建类
     */
    private static ArrayList<HighLightView.Builder> builders = new ArrayList<>();
    /**
     * Latest builder of each guide, replaced on each show and set to null only by the matching
     * dismiss method while that guide is showing.
     */
    private HighLightView.Builder chartDiyBuilder;
    private HighLightView.Builder standardHandsBuilder;

    /**
     * Lazily created through the holder class, which the JVM initialises on first access, so no
     * locking is needed.
     */
    public static GuideHighlightManager getInstance() {
        return SingleInstance.instance;
    }

    private static final class SingleInstance{
        private static final GuideHighlightManager instance = new GuideHighlightManager();
    }
    private GuideHighlightManager(){}

    /**
     * 展示diy的引导
     *
     * @param square           需要高亮的控件
     * @param activity       所在界面
     */
    public void showChartDiyGuide(final View square, final Activity activity) {
        // A null target is let through. A non-null target with zero width or height has not been
        // laid out, so nothing could be highlighted and the guide is skipped until a later call.
        if(square != null) {
            if (square.getWidth() == 0 || square.getHeight() == 0) {
                return;
            }
        }
        // True once this user has cancelled this guide before; in that case nothing is built.
        boolean isShow = GuideMsgSharePre.getGuideInfo(activity, chartDiyKey, getUserKey());
        if(isShow) {
            return;
        }

        final ImageView guideImage = new ImageView(activity);
        guideImage.setImageResource(R.mipmap.guide_chart_diy);
        guideImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        // The cancel listener stores the seen flag for the user who is current at click time, so
        // later calls return early.
        chartDiyBuilder = new HighLightView.Builder(activity).setCancelAble(true).setBlur(true) //开启模糊
                .setParentView(activity).setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GuideMsgSharePre.setGuideInfo(activity, chartDiyKey, getUserKey());
                    }

                })
                .addHighLightView(square, guideImage, new HighLightView.ViewPosInfo.CustomViewLocationMargin() {

                    @Override
                    public Rect getCustomViewLocationMargin(RectF rectF) {
                        int w = activity.getWindow().getDecorView().getWidth();
                        // Rect holds left, top, right, bottom: the image goes below the target,
                        // with a right inset of the distance from the target's right edge to the
                        // window edge plus a fifth of its width. With window width 1080, a target
                        // from 600 to 900 and bottom 400, this gives top 400 and right 1080 - 900
                        // + 60 = 240.
                        return new Rect(0, (int) rectF.bottom, ((int) (w - rectF.right + rectF.width() / 5f)), 0);
                    }

                    @Override
                    public void onAddCustomView(final HighLightView highLightView, final View layoutView) {}
                }).show();

        // Added to the static list, so dismissAll still reaches this builder after a later call
        // replaces chartDiyBuilder.
        builders.add(chartDiyBuilder);
    }

    /**
     * 展示标准节操的引导
     *
     * @param square           需要高亮的控件
     * @param activity       所在界面
     * @param onClickListener 引导图点击按钮的监听
     */
    public void showStandardHandsGuide(final View square, final Activity activity, final View.OnClickListener onClickListener) {
        if(square != null) {
            if (square.getWidth() == 0 || square.getHeight() == 0) {
                return;
            }
        }
        if(!UserManager.canShowStandardHands()) {  //特定身份才会显示标准节操
            return;
        }
        boolean isShow = GuideMsgSharePre.getGuideInfo(activity, standardHandsKey, getUserKey());

        if (isShow) {
            return;
        }

        final ImageView guideImage = new ImageView(activity);
        guideImage.setImageResource(R.mipmap.guide_line);
        guideImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        guideImage.setId(R.id.image1);

        // Inflated without a parent. It is attached in the delayed runnable below, and its link is
        // wired only after show().
        final View layoutView = LayoutInflater.from(activity).inflate(R.layout.guide_page_mine_standardhands, null);
        TextView toStandardDetail = layoutView.findViewById(R.id.to_standard_detail_textV);

        standardHandsBuilder = new HighLightView.Builder(activity).setCancelAble(true).setBlur(true) //开启模糊
                .setParentView((ViewGroup) activity.getWindow().getDecorView()).setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GuideMsgSharePre.setGuideInfo(activity, standardHandsKey, getUserKey());
                    }

                })
                .addHighLightView(square, guideImage, new HighLightView.ViewPosInfo.CustomViewLocationMargin() {
                    // Shared between the two callbacks: the margin callback stores the image's top
                    // here and the delayed runnable reads it. If the runnable ran first, it would
                    // read 0.
                    int topMargin = 0;

                    @Override
                    public Rect getCustomViewLocationMargin(RectF rectF) {
                        // The image's left edge sits at the target's horizontal centre and its top
                        // 10 below the target's bottom. For a target from 100 to 300 with bottom
                        // 500, this gives left 200 and top 510.
                        Rect rectFTemp = new Rect((int) (rectF.left + rectF.width() / 2f), (int) rectF.bottom + 10, 0, 0);
                        topMargin = (int) rectF.bottom + 10;
                        return rectFTemp;
                    }

                    @Override
                    public void onAddCustomView(final HighLightView highLightView, final View customView) {
                        // Delayed by 100 ms so the custom view has a measured height. The text
                        // layout is then placed below it, with top margin topMargin + height + 10,
                        // for example 510 + 120 + 10 = 640.
                        customView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                                layoutParams.setMargins(0, topMargin + customView.getHeight() + 10, 0, 0);
                                layoutView.setLayoutParams(layoutParams);
                                highLightView.addView(layoutView);
                            }
                        }, 100);
                    }

                })
                .show();

        // The click stores the seen flag through the cancel listener, closes the overlay and then
        // forwards to the caller's listener.
        toStandardDetail.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                standardHandsBuilder.getCancelOnClickListener().onClick(v); //关闭引导层
                standardHandsBuilder.dismiss();
                onClickListener.onClick(v);
            }
        });

        builders.add(standardHandsBuilder);
    }

    /**
     * 关闭所有引导
     */
    public void dismissAll() {
        // Null entries are skipped. Clearing the list leaves chartDiyBuilder and
        // standardHandsBuilder still pointing at their builders.
        for(HighLightView.Builder builder: builders) {
            if(builder != null) {
                builder.dismiss();
            }
        }
        builders.clear();
    }

    /**
     * 清除图表diy的引导
     */
    public void dismissChartDiyGuide() {
        // Acts only while the guide is showing; otherwise the field keeps its builder until the
        // next show replaces it.
        if(chartDiyBuilder != null && chartDiyBuilder.isShow()) {
            chartDiyBuilder.dismiss();
            chartDiyBuilder = null;
        }
    }

    /**
     * 清除标准节操的引导
     */
    public void dismissStandardHandsGuide() {
        if(standardHandsBuilder != null && standardHandsBuilder.isShow()) {
            standardHandsBuilder.dismiss();
            standardHandsBuilder = null;
        }
    }
}
