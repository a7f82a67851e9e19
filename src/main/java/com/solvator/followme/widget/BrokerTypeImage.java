/*
 * An ImageView that maps a numeric broker id to its logo, short name and full name, and can set
 * and size its own logo by id. setType stores the chosen logo resource so isNoPicture can report
 * whether the id fell back to the default image.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solvator.followme.R;
import com.solvator.basiclib.utils.DisplayUtils;

/**
 * 代理图片
 */
public class BrokerTypeImage extends ImageView {

    private Context mCtx;
    /**
     * Starts as the fallback image, so isNoPicture is true until setType is given a broker that
     * has a logo.
     */
    int resId = R.mipmap.transport;

    public BrokerTypeImage(Context context) {
        this(context, null);
    }

    public BrokerTypeImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrokerTypeImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCtx = context;
    }

    /**
     * Ids 1 and 2 share one logo. Id 3 and every unknown id get the fallback image.
     */
    public static int getBrokerImageResource(int type) {
        switch (type) {
            case 1:
                return R.mipmap.logo_jf_35;
            case 2:
                return R.mipmap.logo_jf_35;
            case 4:
                return R.mipmap.logo_fxcm_35;
            case 5:
                return R.mipmap.logo_kvb_35;
            default:
                return R.mipmap.transport;
        }
    }

    /**
     * Any id other than 1, 2, 4 or 5 maps to the demo label.
     */
    public static int getBrokerTextResource(int type) {
        switch (type) {
            case 1:
                return R.string.pico;
            case 2:
                return R.string.jf;
            case 4:
                return R.string.fxcm;
            case 5:
                return R.string.kvb;
            default:
                return R.string.demo;
        }
    }

    public static int getBrokerTextResourceHanzi(int type) {
        switch (type) {
            case 1:
                return R.string.jf_world;
            case 2:
                return R.string.jf_world;
            case 4:
                return R.string.fh;
            case 5:
                return R.string.kvb_name;
            default:
                return R.string.demo;
        }
    }

    public int getImageRes() {
        return resId;
    }

    public boolean isNoPicture(){
        return  resId == R.mipmap.transport;
    }

    /**
     * Changes only the drawn image, not resId, so getImageRes and isNoPicture still reflect the
     * last setType.
     */
    public void setImageRes(int res) {
        setImageResource(res);
    }

    public void setType(int brokerType) {
        setType(brokerType, 13);
    }

    /**
     * Changes the existing layout params in place. The view must already have params, as it does
     * once inflated inside a parent layout.
     */
    public void setType(int brokerType, int widthInDp) {
        resId = getBrokerImageResource(brokerType);
        setImageResource(resId);

        if (brokerType == 5) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = DisplayUtils.dip2px(mCtx, widthInDp);
            // Integer math: 16dp wide gives 16 * 17 / 20 = 13dp tall (13.6 truncated), and the
            // default 13dp gives 11dp.
            params.height = DisplayUtils.dip2px(mCtx, widthInDp * 17 / 20);

            setLayoutParams(params);
        } else {
            // Every other logo is drawn square at the given width.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = DisplayUtils.dip2px(mCtx, widthInDp);
            params.height = DisplayUtils.dip2px(mCtx, widthInDp);

            setLayoutParams(params);
        }
    }
}
