/*
 * A compound row that inflates a layout holding two labels and an arrow, reads a title and an
 * order value from styled attributes, and shows "low" and "high" in an order. Instances stay in
 * step through a local broadcast on one shared action. When one arrives, the instance whose view
 * id equals the int extra takes the focused look and every other registered instance takes the
 * plain look. The receiver is registered in the constructor and again on each attach (after
 * removing it first), and is removed on detach.
 */
package com.solvator.followme.widget.radio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.followme.R;

public class TraderSelectRadio extends RelativeLayout
{

    //点击其他

    public static final String CLICK_OTHER_TRADER_SELECT_RADIO = "com.followMe.followMe.trader.select.radio.broadcast";


    /**
     * Values of orderBy: only ASC makes the constructor call setOrder(true); any other value gives
     * setOrder(false).
     */
    public static final int ASC = 0;

    public static final int DESC = 1;


    /**
     * Read once from attribute index 1 in the constructor; the default is 0, so a missing
     * attribute means ASC.
     */
    private int orderBy;

    /**
     * Attribute index 0; null when the attribute is absent.
     */
    private String title;

    private TextView textViewLeft;

    private TextView textViewRight;

    private ImageView arrowImage;

    private Context mContext;


    public TraderSelectRadio(Context context)
    {
        this(context, null);
    }


    public TraderSelectRadio(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }


    public TraderSelectRadio(Context context, AttributeSet attrs, int defStyleAttr)
    {

        super(context, attrs, defStyleAttr);
        this.mContext = context;


        View v = LayoutInflater.from(context).inflate(R.layout.view_trader_search_radio, this);
        textViewLeft = (TextView) v.findViewById(R.id.area1);
        textViewRight = (TextView) v.findViewById(R.id.area3);
        arrowImage = (ImageView) v.findViewById(R.id.area2);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.trader_select_radio);

        // Example: a value of 1 (DESC) gives setOrder(false), so the left label shows "high" and
        // the right shows "low".
        orderBy = typedArray.getColor(1, 0);
        title = typedArray.getString(0);

        setOrder(orderBy == ASC);


        // Recycled only after both reads, since a TypedArray must not be read once recycled.
        typedArray.recycle();

        // This is paired with the unregister in onDetachedFromWindow; a later attach registers again.
        registerBroadCast();


    }


    //监听其他单选按钮的点击
    private void registerBroadCast()
    {
        // Matches only the shared action, so every instance in the process hears the same clicks.
        IntentFilter intentFilter = new IntentFilter(CLICK_OTHER_TRADER_SELECT_RADIO);

        // The receiver is one field object, so the same reference can later be passed to
        // unregisterReceiver.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mBroadcastReceiver, intentFilter);


    }


    public int getOrderBy()
    {
        return orderBy;
    }


    public String getTitle()
    {
        return title;
    }


    /**
     * Compares the "CONTENT_PARAMETER" extra with this view's id. A missing extra reads as 0,
     * which unfocuses any view whose id is not 0.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            int radioId = intent.getIntExtra("CONTENT_PARAMETER", 0);
            setFocus(radioId == getId());

        }
    };


    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The constructor has already registered, so removing first keeps a single registration
        // and avoids each broadcast being handled twice.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mBroadcastReceiver);
        registerBroadCast();
    }


    @Override
    protected void onDetachedFromWindow()
    {
        // Any exception from unregistering is swallowed so that super.onDetachedFromWindow always
        // runs.
        try
        {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mBroadcastReceiver);
        }
        catch (Exception e)
        {

        }

        super.onDetachedFromWindow();
    }


    /**
     * Focused gives white text, the second arrow icon and the focus background. Unfocused gives
     * black text, the first arrow and the normal background, so both states fully overwrite each
     * other.
     */
    public void setFocus(boolean focus)
    {
        int resourceId = focus ? R.color.white : R.color.black;
        int arrowId = focus ? R.mipmap.followme_v2_index_sift_icon_arrow2 : R.mipmap.followme_v2_index_sift_icon_arrow;
        int color = getResources().getColor(resourceId);
        textViewLeft.setTextColor(color);
        textViewRight.setTextColor(color);

        arrowImage.setImageResource(arrowId);

        setBackgroundResource(focus ? R.drawable.shape_trader_select_raido_button_focus : R.drawable.shape_trader_select_raido_button);

    }


    @Override
    public void setOnClickListener(OnClickListener l)
    {
        super.setOnClickListener(l);
    }


    /**
     * true puts "low" on the left and "high" on the right; false swaps them. Only the labels
     * change, not orderBy.
     */
    public void setOrder(boolean order)
    {
        int leftresId = order ? R.string.low : R.string.high;
        int rigthResId = !order ? R.string.low : R.string.high;
        textViewLeft.setText(leftresId);
        textViewRight.setText(rigthResId);
    }
}
