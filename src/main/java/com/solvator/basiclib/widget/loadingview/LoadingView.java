/*
 * Shows a loading animation inside an inflated layout and, when loadFail is called, swaps it for a
 * prompt image and text chosen by the failure type. reload switches back to the animation and
 * clears both text lines. The no-data prompt and the second line are read when loadFail runs, so
 * their setters must be called before it. Taps on the prompt container go to this view's own
 * onClick until setOnReloadListener installs another listener.
 */
package com.solvator.basiclib.widget.loadingview;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solvator.basiclib.R;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.NetworkUtil;

public class LoadingView extends RelativeLayout implements
        View.OnClickListener {

    public static final int TYPE_FAIL_NO_DATA = 0;// 获取数据成功，但是没数据
    public static final int TYPE_FAIL_ERROR = 1;  // 获取数据失败，请求异常
    public static final int TYPE_NO_LOAD = 2;  // 未登录不去加载
    /**
     * Shown in the second line only for TYPE_FAIL_NO_DATA; empty by default.
     */
    private String secondNoDataPrompt ="";
    /**
     * -1 until the first loadFail call; afterwards it holds whatever type was last passed,
     * including values that match none of the three constants.
     */
    private int errorType = -1;
    private FMLoadingView fmLoadingAnimaView;
    private ImageView mImagePrompt;
    private TextView mTextPrompt;
    private TextView mSecondPrompt;
    private LinearLayout mContainerPrompt;
    private Context mContext;

    /**
     * Loaded from a string resource in the constructor; used as the no-data text and, when the
     * network is up, as the request-error text.
     */
    private String NoDataPromptText;

    private OnClickListener mClickListener = this;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mContext = context;
        NoDataPromptText = context.getString(R.string.data_is_null);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout's children to it, so the
        // findViewById calls below search them.
        View v = inflater.inflate(R.layout.view_loading, this);

        mContainerPrompt = (LinearLayout) v.findViewById(R.id.view_loading_prompt);

        mImagePrompt = (ImageView) v.findViewById(R.id.prompt_image);

        fmLoadingAnimaView =  (FMLoadingView) v.findViewById(R.id.view_loading_prompt_image);

        mTextPrompt = (TextView) v.findViewById(R.id.view_loading_prompt_text);
        mSecondPrompt = (TextView) v.findViewById(R.id.second_prompt_text);

        mContainerPrompt.setOnClickListener(mClickListener);
    }

    private void showLoadFailImage(int resId) {
        mImagePrompt.setImageResource(resId);
        mImagePrompt.setVisibility(VISIBLE);
    }

    public void pauseAnimation(){
    }

    public int getErrType(){
        return errorType;
    }

    public void loadFail(int errorType) {
        this.errorType = errorType;
        fmLoadingAnimaView.setVisibility(GONE);
        LogUtils.d("FMLoadingView LoadingView loadFail " + this.toString());

        // The prompt is parsed as HTML so it can carry markup; if parsing throws, the plain string
        // is used instead.
        String s = NoDataPromptText;
        CharSequence charSequence = s;
        try {
            charSequence = Html.fromHtml(s);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A type that matches no constant only hides the animation and records the type; the image
        // and text stay as they were.
        if (errorType == TYPE_FAIL_NO_DATA) {
            showLoadFailImage(R.mipmap.android);
            mTextPrompt.setText(charSequence);
            // Only this branch writes the second line; the other branches leave whatever it
            // already shows.
            mSecondPrompt.setText(secondNoDataPrompt);
        } else if (errorType == TYPE_FAIL_ERROR) {
            // Connectivity is checked at the moment of failure: when offline, the network image
            // and message are shown whatever the prompt text is.
            if (!NetworkUtil.isConnect(mContext)) {
                showLoadFailImage(R.drawable.umeng_update_wifi_disable);
                mTextPrompt.setText(R.string.network_not_connect);
            } else {
                showLoadFailImage(R.mipmap.android);
                // An empty custom prompt falls back to the generic load-failure string.
                if (TextUtils.isEmpty(charSequence)){
                    mTextPrompt.setText(R.string.data_load_fail);
                }else {
                    mTextPrompt.setText(charSequence);
                }
            }
        } else if (errorType == TYPE_NO_LOAD) {
            showLoadFailImage(R.mipmap.android);
            mTextPrompt.setText(R.string.not_login_please_load);
        }
    }
 @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

    }
    /**
     * errorType is left alone, so getErrType still returns the last failure after reloading.
     */
    public void reload() {
        fmLoadingAnimaView.setVisibility(VISIBLE);
        mImagePrompt.setVisibility(GONE);
        mTextPrompt.setText("");
        mSecondPrompt.setText("");
    }
    public void setNoDataPromptText(String prompt) {
        NoDataPromptText = prompt;
    }

    public void setNoDataPromptText(int resId) {
        NoDataPromptText = mContext.getString(resId);
    }
    /**
     * Unlike the String overload, this writes the text at once, and the next no-data failure
     * overwrites it with secondNoDataPrompt.
     */
    public void setSecondPrompt(int resId){
        mSecondPrompt.setText(resId);
    }
    public void setSecondPrompt(String prompt){
        secondNoDataPrompt = prompt;
    }

    public void setOnReloadListener(OnClickListener listener) {
        // Applied at once to the container, which is the clickable area around the prompt.
        mClickListener = listener;
        mContainerPrompt.setOnClickListener(mClickListener);
    }

    @Override
    public void onClick(View v) {
    }

}
