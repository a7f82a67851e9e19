/*
 * Compound row built from a layout with a broker image, a name, an introduction and an optional
 * right arrow. The constructor fills all of them from the broker_choose styleable attributes. It
 * also creates a ShowWebPopupWindow with its title hidden, using the stored context.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.widget.popupwindows.ShowWebPopupWindow;

public class UpgradeUserTypeChooseView extends RelativeLayout implements View.OnClickListener{

    private ImageView mImageViewBroker;
    private TextView mTextViewBrokerName;
    private TextView mTextViewIntroduce;
    private ShowWebPopupWindow mShowWebPopupWindow;
    private Context mContext;
    private ImageView mImageRightArrow;

    private String companyIntroUrl;
    private String inputOutputMoneyUrl;
    private String tradeRuleUrl;

    public UpgradeUserTypeChooseView(Context context) {
        this(context, null);
    }

    public UpgradeUserTypeChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpgradeUserTypeChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_upgrade_user_type_choose,this);

        mImageViewBroker= (ImageView) view.findViewById(R.id.area1);
        mTextViewBrokerName= (TextView) view.findViewById(R.id.area2);
        mTextViewIntroduce= (TextView) view.findViewById(R.id.area4);
        mImageRightArrow=(ImageView)view.findViewById(R.id.right_arrow);

        // Attributes are read by index within broker_choose: 0 is the image resource, 1 the name,
        // 3 the introduction and 4 the arrow flag.
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.broker_choose,defStyleAttr,0);

        // If the attribute is absent, the image falls back to the transport mipmap.
        int brokerImage=typedArray.getResourceId(0,R.mipmap.transport);
        String brokerName=typedArray.getString(1);
        typedArray.getString(2);
        String introduce=typedArray.getString(3);
        // The arrow stays hidden unless the attribute sets it to true.
        boolean showRightArrow=typedArray.getBoolean(4,false);

        // Recycled only after every value has been read, because the TypedArray cannot be used
        // after recycle.
        typedArray.recycle();

        mImageRightArrow.setVisibility(showRightArrow? View.VISIBLE:View.GONE);

        // Set as the background, so the drawable is drawn to fill the view's bounds rather than
        // being scaled as an image source.
        mImageViewBroker.setBackgroundResource(brokerImage);
        mTextViewBrokerName.setText(brokerName);
        mTextViewIntroduce.setText(introduce);

        mShowWebPopupWindow=new ShowWebPopupWindow(mContext);
        mShowWebPopupWindow.showTitle(false);
    }

    @Override
    public void onClick(View v) {
    }

    public void setIntroduceUrl(String companyIntroUrl,String inputOutputMoneyUrl,String tradeRuleUrl){
    }
}
