/*
 * Shows a broker card whose logo, name, trade type and introduction come from XML attributes, with
 * three text links that open web pages in a popup. The page addresses are supplied through
 * setIntroduceUrl. Until then, or when an address is blank, tapping its link does nothing. One
 * popup is built in the constructor and reused for every link; its title bar is hidden, and a
 * title made of the broker name plus the link text is set on each tap.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.widget.popupwindows.ShowWebPopupWindow;

/**
 * 券商选择入口
 */
public class BrokerChooser extends RelativeLayout implements View.OnClickListener {

    private ImageView mImageViewBroker;
    private TextView mTextViewBrokerName;
    private TextView mTextViewTradeType;
    private TextView mTextViewIntroduce;
    private TextView mTextViewCompanyIntroduce;
    private TextView mTextViewInOutMoneyIntroduce;
    private TextView mTextViewTradeRole;
    private ImageView mImageRightArrow;
    private ShowWebPopupWindow mShowWebPopupWindow;
    private Context mContext;

    /**
     * Null until setIntroduceUrl is called. A blank value disables the matching link.
     */
    private String companyIntroUrl;
    private String inputOutputMoneyUrl;
    private String tradeRuleUrl;

    public BrokerChooser(Context context) {
        this(context, null);
    }

    public BrokerChooser(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrokerChooser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_broker_chooser, this);
        mImageViewBroker = (ImageView) view.findViewById(R.id.area1);
        mTextViewBrokerName = (TextView) view.findViewById(R.id.area2);
        mTextViewTradeType = (TextView) view.findViewById(R.id.area3);
        mTextViewIntroduce = (TextView) view.findViewById(R.id.area4);
        mTextViewCompanyIntroduce = (TextView) view.findViewById(R.id.area5);
        mTextViewInOutMoneyIntroduce = (TextView) view.findViewById(R.id.area6);
        mTextViewTradeRole = (TextView) view.findViewById(R.id.area7);
        mImageRightArrow = (ImageView) view.findViewById(R.id.right_arrow);
        // Values are read by index 0 to 4 in the styleable's order. A missing image falls back to
        // the transport image, and a missing arrow flag hides the arrow.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.broker_choose, defStyleAttr, 0);
        int brokerImageId = typedArray.getResourceId(0, R.mipmap.transport);
        String brokerName = typedArray.getString(1);
        String tradeType = typedArray.getString(2);
        String introduce = typedArray.getString(3);
        boolean showArrow = typedArray.getBoolean(4, false);
        // The array must be recycled once read, so all values are copied out first.
        typedArray.recycle();
        mImageRightArrow.setVisibility(showArrow ? View.VISIBLE : View.GONE);
        // The kvb logo is set as the image content, while every other resource is set as the
        // background. The other slot is cleared with 0 so only one drawable shows.
        if (R.mipmap.logo_kvb_35 == brokerImageId) {
            mImageViewBroker.setImageResource(brokerImageId);
            mImageViewBroker.setBackgroundResource(0);
        } else {
            mImageViewBroker.setBackgroundResource(brokerImageId);
            mImageViewBroker.setImageResource(0);
        }


        mTextViewBrokerName.setText(brokerName);
        mTextViewTradeType.setText(tradeType);
        mTextViewIntroduce.setText(introduce);
        // Only these three text views get this listener, which is what lets onClick cast its view
        // to TextView.
        mTextViewCompanyIntroduce.setOnClickListener(this);
        mTextViewInOutMoneyIntroduce.setOnClickListener(this);
        mTextViewTradeRole.setOnClickListener(this);

        mShowWebPopupWindow = new ShowWebPopupWindow(context);
        mShowWebPopupWindow.showTitle(false);
    }

    @Override
    public void onClick(View v) {
        // For example, a broker name of A and a tapped link reading B give the title A - B.
        String title = mTextViewBrokerName.getText().toString() + " - " + ((TextView) v).getText().toString();
        String url = null;
        // Each check pairs the tapped view with its own address, so url stays null when the tapped
        // link has no address.
        if (v == mTextViewCompanyIntroduce && !StringUtils.isBlank(companyIntroUrl)) {
            url = companyIntroUrl;
        }
        if (v == mTextViewInOutMoneyIntroduce && !StringUtils.isBlank(inputOutputMoneyUrl)) {
            url = inputOutputMoneyUrl;
        }
        if (v == mTextViewTradeRole && !StringUtils.isBlank(tradeRuleUrl)) {
            url = tradeRuleUrl;
        }
        if (!StringUtils.isBlank(url)) {
            mShowWebPopupWindow.setWebViewTitle(title);
            // The popup is shown before its page address is set on it.
            mShowWebPopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
            LogUtils.i(url);
            mShowWebPopupWindow.setUrl(url);
        }
    }

    /**
     * Stores the three page addresses used by the links. They are read only when a link is tapped,
     * so this may be called any time after construction.
     */
    public void setIntroduceUrl(String companyIntroUrl, String inputOutputMoneyUrl, String tradeRuleUrl) {
        this.companyIntroUrl = companyIntroUrl;
        this.inputOutputMoneyUrl = inputOutputMoneyUrl;
        this.tradeRuleUrl = tradeRuleUrl;
    }

}
