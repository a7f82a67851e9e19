/*
 * Profile block that shows location, birthday, registration time and an introduction the user can
 * fold and unfold. The constructor inflates the layout and makes the unfold row the click target.
 * Each click flips the visibility of the introduction container and swaps the arrow icon and label
 * to match. Either setValue overload fills the texts, one from a TraderModel and one from a
 * UserModel, and both leave the views untouched when passed null.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.model.trader.TraderModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.basiclib.utils.DateUtils;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Description: 个人信息的整体布局
 */
public class UserInfoWidget extends RelativeLayout implements View.OnClickListener{

    private Context mContext;

    // 个人基本信息
    private LinearLayout unfold;
    private TextView location;  // 地区
    private TextView birthday;  // 出生日期
    // 可展开的简介容器
    private RelativeLayout expandContainer;
    // 个人简介
    private TextView introduce;

    private TextView registerTime; // 注册时间
    // 箭头
    private ImageView imageArrow;
    // 折叠文字
    private TextView textViewFold;


    public UserInfoWidget(Context context) {
        this(context,null);
    }

    public UserInfoWidget(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public UserInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_user_info,this);
        location= (TextView) view.findViewById(R.id.location);
        birthday= (TextView) view.findViewById(R.id.birthday);
        expandContainer= (RelativeLayout) view.findViewById(R.id.introduce_container);
        introduce= (TextView) view.findViewById(R.id.introduce);
        registerTime = (TextView) view.findViewById(R.id.register_time);
        unfold   = (LinearLayout) view.findViewById(R.id.unfold);
        imageArrow=(ImageView)view.findViewById(R.id.expand_introduce_image);
        textViewFold=(TextView)view.findViewById(R.id.fold_text);

        unfold.setOnClickListener(this);
    }

    /**
     * Parses a timestamp with a 'T' separator and milliseconds and reformats it as date plus hours
     * and minutes, dropping seconds and milliseconds, in the default locale and time zone. Because
     * kk gives hours 1 to 24, midnight prints as 24. Any failure, including a null or differently
     * shaped string, is logged and returns the unknown string.
     */
    private String formatDate(String date){
        String finalDate ;
        try{
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'kk:mm:ss.SSS");
            Date mData = simpleDateFormat.parse(date);
            finalDate = new SimpleDateFormat("yyyy-MM-dd' 'kk:mm").format(mData);
        }catch (Exception e){
            LogUtils.e(e.toString());
            finalDate = mContext.getString(R.string.unknown);
        }
        return  finalDate;
    }

    @Override
    public void onClick(View v) {
        final int gone    = View.GONE;
        final int visible = View.VISIBLE;

        // All three choices read the visibility before it changes, so setVisibility has to stay
        // last. If the container is visible, it becomes gone with the followme_v2_icon_zhankai
        // icon and the unfold label; otherwise it opens with the followme_v2_icon_shouqi icon and
        // the fold label.
        int visibility = expandContainer.getVisibility() == visible? gone:visible;
        int imageResource=expandContainer.getVisibility() == visible?
                R.mipmap.followme_v2_icon_zhankai
                :R.mipmap.followme_v2_icon_shouqi;
        int stringResource= expandContainer.getVisibility() == visible?
                R.string.unfold:R.string.fold;
        imageArrow.setImageResource(imageResource);
        textViewFold.setText(stringResource);

        expandContainer.setVisibility(visibility);
    }

    /**
     * For a trader, the location is always set to the unknown string and the birthday is left as
     * it was. The introduction is the trading_strategy label followed directly by the strategy
     * description, with no colon.
     */
    public void setValue(TraderModel model){

        if (model!=null) {
            location.setText(mContext.getString(R.string.unknown));
            introduce.setText(mContext.getString(R.string.trading_strategy) + model.getStrategyDescription());
            registerTime.setText(mContext.getString(R.string.register_time) + ":" +
                    formatDate(model.getTimeSpanString()));
        }
    }

    public void setValue(UserModel model){
        if (model!=null) {
            // A blank address, as judged by StringUtils.isBlank, is shown as the unknown string.
            String address=StringUtils.isBlank(model.getAddress())?
                    mContext.getString(R.string.unknown):
                    model.getAddress();
            location.setText(address);
            birthday.setText(DateUtils.formatData(model.getBirthday()));
            // A null introduction becomes empty text, so only the label and colon are shown.
            introduce.setText(mContext.getString(R.string.personal_introduce) + ":" +
                    (model.getIntroduction()==null? "":model.getIntroduction()));
            registerTime.setText(mContext.getString(R.string.register_time) + ":" + DateUtils.formatData(model.getCreateTime()));
        }
    }
}
