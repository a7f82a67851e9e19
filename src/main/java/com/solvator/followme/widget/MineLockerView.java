/*
 * Shows a panel with an icon, a label and three title/value items, all set from styled XML
 * attributes, plus a tappable detail area that can open a bound activity. Each item's value type
 * and colour flag are fixed at construction. fillDefaultValue shows zero in all three items, and
 * fillValueIndex later writes a number into one item by index using that item's type. onMeasure
 * ties the panel's height to the window width.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.basiclib.utils.ScreenUtil;
import com.solvator.basiclib.utils.TextViewUtil;

public class MineLockerView extends RelativeLayout implements View.OnClickListener {
    public static int VALUE_TYPE_MONEY = 0;
    public static int VALUE_TYPE_NUMERIC = 1;

    /**
     * These fields hold each item's display mode. VALUE_TYPE_NUMERIC prints the plain number; any
     * other value formats it through TextViewUtil.setColorWithDollar.
     */
    private final int oneValueType;
    private final int twoValueType;
    private final int threeValueType;

    /**
     * Passed only to setColorWithDollar; numeric items ignore them.
     */
    private final boolean oneValueChangeColor;
    private final boolean twoValueChangeColor;
    private final boolean threeValueChangeColor;

    private VectorTextView textOne;
    private VectorTextView textTwo;
    private VectorTextView textThree;

    private ImageView imageView;
    private TextView textView;
    private RelativeLayout directDetailPage;

    // 需要跳转的页面
    private Class directPage;
    private Context context;

    public MineLockerView(Context context) {
        this(context, null);
    }

    public MineLockerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineLockerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_locker, this);

        textOne = (VectorTextView) findViewById(R.id.item_01);
        textTwo = (VectorTextView) findViewById(R.id.item_02);
        textThree = (VectorTextView) findViewById(R.id.item_03);

        imageView = (ImageView) findViewById(R.id.image);

        textView = (TextView) findViewById(R.id.text);

        directDetailPage = (RelativeLayout) findViewById(R.id.see_order);

        // Attributes are read by position in the view_locker styleable. Index 0 is the icon and 1
        // the label string; 2 to 7 are the title/value pairs of the three items. Indices 8 to 10
        // are the value types (default numeric) and 11 to 13 the colour flags (default off).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.view_locker);

        String textViewOneTitle = typedArray.getString(2);
        String textViewOneVal   = typedArray.getString(3);

        String textViewTwoTitle = typedArray.getString(4);
        String textViewTwoVal   = typedArray.getString(5);

        String textViewThreeTitle   = typedArray.getString(6);
        String textViewThreeVal     = typedArray.getString(7);

        int imageViewResId  = typedArray.getResourceId(0,  R.mipmap.transport);
        int textViewResId   = typedArray.getResourceId(1,   R.string.title);

        oneValueType = typedArray.getInt(8,     VALUE_TYPE_NUMERIC);
        twoValueType = typedArray.getInt(9,     VALUE_TYPE_NUMERIC);
        threeValueType = typedArray.getInt(10, VALUE_TYPE_NUMERIC);

        oneValueChangeColor = typedArray.getBoolean(11, false);
        twoValueChangeColor = typedArray.getBoolean(12, false);
        threeValueChangeColor = typedArray.getBoolean(13, false);

        typedArray.recycle();

        textOne.setTitleAndValue(textViewOneTitle, textViewOneVal);
        textTwo.setTitleAndValue(textViewTwoTitle, textViewTwoVal);
        textThree.setTitleAndValue(textViewThreeTitle, textViewThreeVal);

        imageView.setImageResource(imageViewResId);
        textView.setText(textViewResId);

        directDetailPage.setOnClickListener(this);

        // Must run after the type and colour fields are assigned, because it reads them.
        fillDefaultValue();
    }

    private void fillDefaultValue() {
        fillDefaultValue(textOne.getValueTextView(), oneValueType, oneValueChangeColor);
        fillDefaultValue(textTwo.getValueTextView(), twoValueType, twoValueChangeColor);
        fillDefaultValue(textThree.getValueTextView(), threeValueType, threeValueChangeColor);
    }

    /**
     * Numeric items show the zero string resource; the others get 0.0 through setColorWithDollar.
     */
    private void fillDefaultValue(TextView textView, float type, boolean valueChangeColor) {
        boolean valueType = VALUE_TYPE_NUMERIC == type;
        if (valueType) {
            textView.setText(context.getString(R.string.zero));
        } else {
            TextViewUtil.setColorWithDollar(context, textView, 0.0, valueChangeColor);
        }
    }

    /**
     * The int field is widened to float for the comparison, so only exactly 1 counts as numeric. A
     * double prints through String.valueOf, so 12.5 shows "12.5" and 3 shows "3.0".
     */
    private void fillValue(TextView textView, float type, boolean valueChangeColor, double value) {
        boolean valueType = VALUE_TYPE_NUMERIC == type;
        if (valueType) {
            textView.setText(String.valueOf(value));
        } else {
            TextViewUtil.setColorWithDollar(context, textView, value, valueChangeColor);
        }
    }

    /**
     * Makes the same choice, but a numeric item prints with no decimal, so 3 shows "3".
     */
    private void fillValue(TextView textView, float type, boolean valueChangeColor, int value) {
        boolean valueType = VALUE_TYPE_NUMERIC == type;
        if (valueType) {
            textView.setText(String.valueOf(value));
        } else {
            TextViewUtil.setColorWithDollar(context, textView, value, valueChangeColor);
        }
    }

    /**
     * Sets the activity that onClick starts. Until it is set, or when null is passed, taps on the
     * detail area start nothing.
     */
    public void bindDirectPage(Class clazz) {
        directPage = clazz;
    }

    /**
     * Index 0, 1 or 2 picks the item; any other index changes nothing.
     */
    public void fillValueIndex(int index, double value) {
        if (0 == index) fillValue(textOne.getValueTextView(),   oneValueType,   oneValueChangeColor,   value);
        if (1 == index) fillValue(textTwo.getValueTextView(),   twoValueType,   twoValueChangeColor,   value);
        if (2 == index) fillValue(textThree.getValueTextView(), threeValueType, threeValueChangeColor, value);
    }

    public void fillValueIndex(int index, int value) {
        if (0 == index) fillValue(textOne.getValueTextView(),   oneValueType,   oneValueChangeColor,   value);
        if (1 == index) fillValue(textTwo.getValueTextView(),   twoValueType,   twoValueChangeColor,   value);
        if (2 == index) fillValue(textThree.getValueTextView(), threeValueType, threeValueChangeColor, value);

    }
    /**
     * Starts directPage with the context given to the constructor. This runs only while this view
     * is still the detail area's listener.
     */
    public void onClick(View v) {
        if ( null != directPage ) {
            Intent intent = new Intent(context, directPage);
            context.startActivity(intent);
        }
    }

    /**
     * The width spec passes through unchanged. The height is forced to exactly the first entry of
     * getWindowWidthAndHeight divided by four: 1080 gives 270 px, and integer division makes 1081
     * give 270 too.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] sizes = ScreenUtil.getWindowWidthAndHeight(context);
        int width = sizes[0] / 4;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
    }

    /**
     * Overrides View.setOnClickListener so the listener goes on the detail area rather than on
     * this view. It replaces this view's own onClick there, so bindDirectPage no longer has any
     * effect. Null is ignored and leaves the current listener in place.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        if ( null != onClickListener ) {
            directDetailPage.setOnClickListener(onClickListener);
        }
    }
}
