/*
 * A loading and empty-state panel built from the view_loading layout. It shows a progress bar
 * until loadFail swaps it for an image and a message chosen by the failure type, and reload
 * returns it to the spinner. A tap on the prompt container goes to mClickListener, which does
 * nothing until setOnReloadListener supplies a listener. The no-data text can be changed, and it
 * is read only when the next no-data failure is shown.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.basiclib.utils.NetworkUtil;

/**
 * 数据加载时的自定义View
 */
public class LoadingView extends RelativeLayout implements View.OnClickListener {
    private String NoDataPromptText;
    private LinearLayout mContainerPrompt;
    private ProgressBar mProgressBar;
    private ImageView mImagePrompt;
    private TextView mTextPrompt, mSecondPrompt;
    private Context mContext;
    /**
     * Defaults to this view, whose onClick is empty, so taps do nothing until setOnReloadListener
     * replaces it.
     */
    private OnClickListener mClickListener = this;
    /**
     * Stays -1 until the first loadFail call, and reload does not reset it.
     */
    private int errorType = -1;

    public static final int TYPE_FAIL_NO_DATA = 0;
    public static final int TYPE_FAIL_ERROR = 1;
    public static final int TYPE_NO_LOAD = 2;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // Default no-data text, replaced by either setNoDataPromptText overload.
        NoDataPromptText = mContext.getString(R.string.data_is_null);
        View view = LayoutInflater.from(context).inflate(R.layout.view_loading, this);
        mContainerPrompt = (LinearLayout) view.findViewById(R.id.view_loading_prompt);
        mImagePrompt = (ImageView) view.findViewById(R.id.prompt_image);
        mProgressBar = (ProgressBar) view.findViewById(R.id.view_loading_prompt_image);
        mTextPrompt = (TextView) view.findViewById(R.id.view_loading_prompt_text);
        mSecondPrompt = (TextView) view.findViewById(R.id.second_prompt_text);
        mContainerPrompt.setOnClickListener(mClickListener);
    }


    /**
     * 显示加载失败的图片
     *
     * @param resId @drawable id
     */
    private void showLoadFailImage(int resId) {
            mImagePrompt.setImageResource(resId);
            mImagePrompt.setVisibility(View.VISIBLE);

    }

    /**
     * 获取类型
     */
    public int getErrType() {
        return errorType;
    }

    /**
     * 显示加载错误
     */
    public void loadFail(int type) {
        // The type is stored even when it matches none of the constants; then only the progress
        // bar is hidden and the old image and text stay.
        errorType = type;
        mProgressBar.setVisibility(View.GONE);
        if (type == TYPE_FAIL_NO_DATA) {// 没有数据显示的图片
            showLoadFailImage(R.mipmap.android);
            mTextPrompt.setText(NoDataPromptText);
        } else if (type == TYPE_FAIL_ERROR) {// 联网失败
            // Connectivity is checked at the moment of failure, so the same TYPE_FAIL_ERROR shows
            // a no-network message offline and a load-failed message online.
            if (!NetworkUtil.isConnect(mContext)) {
                showLoadFailImage(R.drawable.umeng_update_wifi_disable);
                mTextPrompt.setText(R.string.network_not_connect);
            } else {
                showLoadFailImage(R.mipmap.android);
                mTextPrompt.setText(R.string.data_load_fail);
            }
        } else if (type == TYPE_NO_LOAD) {
            showLoadFailImage(R.mipmap.android);
            mTextPrompt.setText(R.string.not_login_please_load);
        }
    }

    /**
     * 重新载入数据时调用
     */
    public void reload() {
        mProgressBar.setVisibility(View.VISIBLE);
        mImagePrompt.setVisibility(View.GONE);
        // The second prompt is not cleared here and keeps any text set by setSecondPrompt.
        mTextPrompt.setText("");
    }

    /**
     * 设置无数据时的提示语
     */
    public void setNoDataPromptText(int resId) {
        // Changes only later loadFail(TYPE_FAIL_NO_DATA) calls; a message already on screen is not
        // updated.
        NoDataPromptText = mContext.getString(resId);
    }

    /**
     * 设置无数据时的提示语
     */
    public void setNoDataPromptText(String noDataPromptText) {
        NoDataPromptText = noDataPromptText;
    }

    /**
     * 重新加载的监听器
     */
    public void setOnReloadListener(OnClickListener l) {
        mClickListener = l;
        // The listener goes on the prompt container, so only taps inside it trigger a reload, not
        // taps on the whole view.
        mContainerPrompt.setOnClickListener(mClickListener);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 添加第2提示语
     */
    public void setSecondPrompt(String message) {
        mSecondPrompt.setText(message);
    }

    /**
     * 添加第2提示语
     */
    public void setSecondPrompt(int id) {
        mSecondPrompt.setText(id);
    }
}
