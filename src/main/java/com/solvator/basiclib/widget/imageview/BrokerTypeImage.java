/*
 * Picks a broker logo for a numeric broker type, either from bundled mipmaps or from a remote
 * image loaded with Glide, and sizes the image view to suit the type. Three static tables map
 * types 1 to 6 to small, large and logo resources and return -1 for any other type. getBrokerImage
 * builds the remote address used when no bundled image applies.
 */
package com.solvator.basiclib.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.manager.GlideApp;
import com.solvator.basiclib.utils.DisplayUtils;

public class BrokerTypeImage extends AppCompatImageView {
    int resId = R.mipmap.transport;
    private Context mCtx;

    public BrokerTypeImage(Context context) {
        this(context, null);
    }


    public BrokerTypeImage(Context mCtx, AttributeSet attrs) {
        this(mCtx, attrs, 0);
    }

    public BrokerTypeImage(Context mCtx, AttributeSet attrs, int defStyleAttr) {
        super(mCtx, attrs, defStyleAttr);
        this.mCtx = mCtx;
    }

    /**
     * Always loads the remote 70 by 70 image and never consults the bundled tables.
     */
    public static void autoGetBrokerImage(ImageView view, int brokerType) {
        GlideApp.with(view.getContext()).load(getBrokerImage(brokerType, 70, 70)).into(view);
    }

    /**
     * Heights above 40 use the large table and all others use the small one. A bundled resource
     * wins, and only types outside 1 to 6, which map to -1, fall back to the remote image at the
     * given height and width. For example, type 4 at height 50 gets logo_fxcm_35.
     */
    public static void autoGetBrokerImage(ImageView view, int brokerType, int height, int width) {
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int brokerImageResource;
        if (height > 40) {
            brokerImageResource = getBigBrokerImageResource(brokerType);
        } else {
            brokerImageResource = getBrokerImageResource(brokerType);
        }
        if (brokerImageResource != -1) {
            view.setImageResource(brokerImageResource);
        } else {
            GlideApp.with(view.getContext()).load(getBrokerImage(brokerType, height, width)).into(view);
        }
    }

    public static void getLoGoBrokerImageResource(ImageView view, int brokerType) {
        GlideApp.with(view.getContext()).load(getBrokerImage(brokerType, 70, 70)).into(view);
    }


    public void setImageRes(int imageRes) {
        setImageResource(imageRes);
    }


    public void setType(int type) {
        setType(type, 13);
    }

    /**
     * Types 5 and 6 get a wider box at a 20:17 ratio: height 13 gives 13*20/17 = 15 dp wide by
     * integer division. Other types get a square. Existing layout params are required, so call
     * this after the view has them. The image itself is then fetched remotely at 70 by 70.
     */
    public void setType(int type, int height) {
        if (type == 5 || type == 6) {
            ViewGroup.LayoutParams lp = this.getLayoutParams();
            lp.width = DisplayUtils.dp2px(mCtx, height * 20 / 17);
            lp.height = DisplayUtils.dp2px(mCtx, height);
            this.setLayoutParams(lp);
        } else {
            ViewGroup.LayoutParams lp = this.getLayoutParams();
            lp.width = DisplayUtils.dp2px(mCtx, height);
            lp.height = DisplayUtils.dp2px(mCtx, height);
            this.setLayoutParams(lp);
        }
        autoGetBrokerImage(this, type);
    }

    /**
     * Small table, used for heights up to 40; types 1 and 2 share one logo, and types 5 and 6
     * share another.
     */
    public static int getBrokerImageResource(int type) {
        int imgId;
        switch (type) {
            case 1:
                imgId = R.mipmap.logo_jf_20;
                break;
            case 2:
                imgId = R.mipmap.logo_jf_20;
                break;
            case 3:
                imgId = R.mipmap.transport;
                break;
            case 4:
                imgId = R.mipmap.logo_fxcm_20;
                break;
            case 5:
            case 6:
                imgId = R.mipmap.logo_kvb_25;
                break;
            default:
                imgId = -1;
                break;
        }
        return imgId;

    }

    public static int getBigBrokerImageResource(int type) {
        int imgId;
        switch (type) {
            case 1:
                imgId = R.mipmap.logo_jf_35;
                break;
            case 2:
                imgId = R.mipmap.logo_jf_35;
                break;
            case 3:
                imgId = R.mipmap.transport;
                break;
            case 4:
                imgId = R.mipmap.logo_fxcm_35;
                break;
            case 5:
            case 6:
                imgId = R.mipmap.logo_kvb_35;
                break;
            default:
                imgId = -1;
                break;
        }
        return imgId;

    }

    public static int getLoGoBrokerImageResource(int type) {
        int imgId;
        switch (type) {
            case 1:
                imgId = R.mipmap.logo_jf_35;
                break;
            case 2:
                imgId = R.mipmap.logo_jf_35;
                break;
            case 3:
                imgId = R.mipmap.transport;
                break;
            case 4:
                imgId = R.mipmap.logo_fxcm_35;
                break;
            case 5:
            case 6:
                imgId = R.mipmap.kvb_logo_35;
                break;
            default:
                imgId = -1;
                break;
        }
        return imgId;

    }

    private static String getBrokerImage(int brokerType, int size, int r) {
        String host = "https://cdn.example/images/broker/app";
        return host + "/" + brokerType + "/" + brokerType + "_" + size + "_" + r + "@3x.png";
    }


}
