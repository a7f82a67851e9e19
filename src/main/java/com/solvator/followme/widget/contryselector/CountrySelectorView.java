/*
 * Compound view showing a dialing code and a country name, which start as "+86" and the string
 * resource china. The row layout is inflated into this view itself, so the click listener attached
 * during construction and any later one from setOnclickListener both sit on this view. Callers
 * read the current values back as trimmed strings and overwrite them through the setters.
 */
package com.solvator.followme.widget.contryselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.followme.R;

public class CountrySelectorView extends LinearLayout implements View.OnClickListener {
    private static final String DEFAULT_COUNTRY_CODE = "+86";
    private int DEFAULT_COUNTRY_STRING = R.string.china;

    private Context mContext;
    private TextView mTextCountryCode;
    private TextView mTextCountryName;
    private OnClickListener mOnclickLisntener = this;

    public CountrySelectorView(Context context) {
        this(context, null);
    }

    public CountrySelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountrySelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initWiew(context, attrs, defStyleAttr);
    }

    private void initWiew(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflating with this as the root attaches the layout and returns this view, so selectView
        // is the view itself and the lookups below find its children.
        View selectView = inflater.inflate(R.layout.view_country_selector_input, this);
        mTextCountryCode = (TextView) findViewById(R.id.view_country_selector_input_country_code);
        mTextCountryName = (TextView) findViewById(R.id.view_country_selector_input_country_name);

        mTextCountryCode.setText(DEFAULT_COUNTRY_CODE);
        // DEFAULT_COUNTRY_STRING holds a resource id, so the int overload of setText loads the
        // localized text.
        mTextCountryName.setText(DEFAULT_COUNTRY_STRING);

        // The listener is attached during construction, using whatever mOnclickLisntener
        // holds at that moment; setOnclickListener replaces it later.
        selectView.setOnClickListener(mOnclickLisntener);
    }

    public String getCountryCode() {
        // Trimming drops any padding the setter let through, so " +44 " reads back as "+44".
        return mTextCountryCode.getText().toString().trim();
    }

    public String getCountryName() {
        return mTextCountryName.getText().toString().trim();
    }

    public void setCountryCode(String code) {
        this.mTextCountryCode.setText(code);
    }

    public void setCountryName(String name) {
        this.mTextCountryName.setText(name);
    }

    public void setOnclickListener(OnClickListener onclickLisntener) {
        this.mOnclickLisntener = onclickLisntener;
        // A view keeps only one click listener, so this call replaces the one attached during
        // construction.
        setOnClickListener(onclickLisntener);
    }

    @Override
    public void onClick(View view) {

    }
}
