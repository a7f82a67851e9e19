/*
 * Shows a three-bar password strength meter with a label and checks the typed password. setPsw is
 * the entry point. It hides the view for empty input. Otherwise calcuStrength counts character
 * kinds and setStrength picks a colour and label for that level, letting setStrengthColor fill
 * that many bars. setPsw then returns an error message, or an empty string for an acceptable
 * password. initView runs in the constructor, so the bars and label exist before setPsw is called.
 */
package com.solvator.basiclib.widget.thirdlogin;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;

import java.util.regex.Pattern;

/**
 * 密码强度
 */
public class PswStrengthView extends LinearLayout {

    private TextView tvTips;
    private Context mContext;
    /**
     * The three bars, filled left to right; setStrengthColor colours the first one, two or three
     * of them.
     */
    private View viewTips01, viewTips02, viewTips03;

    //密码只能包含字母和数字
    private String match = "^[A-Za-z0-9]+$";

    public PswStrengthView(Context context) {
        this(context, null);
    }

    public PswStrengthView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PswStrengthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout's children to this LinearLayout, so
        // the lookups below find them.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_psw_strength_container, this);
        viewTips01 = view.findViewById(R.id.view_tips01);
        viewTips02 = view.findViewById(R.id.view_tips02);
        viewTips03 = view.findViewById(R.id.view_tips03);
        tvTips = view.findViewById(R.id.tv_strength);
    }

    /**
     * 统计密码中出现的字符种类（小写字母、大写字母、数字）来计算强度
     */
    private int calcuStrength(String pwd) {
        //密码强度
        int strength = 0;
        //出现的字符种类数
        int charNum = 0;
        //是否有小写字母
        boolean hasLower = false;
        //是否有大写字母
        boolean hasUpper = false;
        //是否有数字
        boolean hasDigit = false;
        // Each character counts toward at most one kind; anything that is not a digit or a cased
        // letter, such as a symbol, adds nothing here.
        for (int i = 0; i < pwd.length(); i++) {
            char c = pwd.charAt(i);
            if (Character.isDigit(c)) {
                hasDigit = true;
            } else if (Character.isLowerCase(c)) {
                hasLower = true;
            } else if (Character.isUpperCase(c)) {
                hasUpper = true;
            }
        }
        //三种都有为强，只有一种为弱，其余为中
        charNum = (hasDigit ? 1 : 0) + (hasLower ? 1 : 0) + (hasUpper ? 1 : 0);
        // Three kinds give 3, exactly one gives 1, and two or zero give 2; for example "abc123"
        // has lower case and digits so it gives 2, while "abcdef" gives 1.
        strength = charNum == 3 ? 3 : charNum == 1 ? 1 : 2;
        return strength;
    }

    private void setStrength(int strength) {
        // Only 1 to 3 are handled, which covers every value calcuStrength returns.
        switch (strength) {
            case 1:
                setStrengthColor(strength, Color.parseColor("#EA4335"));
                tvTips.setText(ResUtils.getString2(R.string.user_strength_weak));
                break;

            case 2:
                setStrengthColor(strength, Color.parseColor("#F8B534"));
                tvTips.setText(ResUtils.getString2(R.string.user_strength_middle));
                break;

            case 3:
                setStrengthColor(strength, Color.parseColor("#34A853"));
                tvTips.setText(ResUtils.getString2(R.string.user_strength_strong));
                break;
        }

    }

    private void setStrengthColor(int strength, int color) {
        tvTips.setTextColor(color);
        // All bars are reset to grey first so that a drop from a higher level, say 3 to 1, clears
        // the bars no longer earned.
        viewTips01.setBackgroundColor(Color.parseColor("#DDDDDD"));
        viewTips02.setBackgroundColor(Color.parseColor("#DDDDDD"));
        viewTips03.setBackgroundColor(Color.parseColor("#DDDDDD"));
        switch (strength) {
            case 1:
                viewTips01.setBackgroundColor(color);
                break;
            case 2:
                viewTips01.setBackgroundColor(color);
                viewTips02.setBackgroundColor(color);
                break;
            case 3:
                viewTips01.setBackgroundColor(color);
                viewTips02.setBackgroundColor(color);
                viewTips03.setBackgroundColor(color);
                break;
        }
    }

    public String setPsw(String pwdStr) {
        // Made visible on each call so the meter reappears after an earlier empty input hid it.
        setVisibility(VISIBLE);
        if (TextUtils.isEmpty(pwdStr)) {
            setVisibility(INVISIBLE);
            return ResUtils.getString2(R.string.password_cannot_empty);
        } else {
            int strength = calcuStrength(pwdStr);
            setStrength(strength);
            // Short, non-alphanumeric or single-kind passwords are caught first, so this message
            // wins over the length one: eighteen digits return this message, not the too-long one.
            // The strength is already shown before either message is returned.
            if (pwdStr.length() < 6 || !Pattern.matches(match, pwdStr) || strength == 1) {
                return ResUtils.getString2(R.string.user_password_limit);
            } else if (pwdStr.length() > 16) {
                return ResUtils.getString2(R.string.user_password_length_limit);
            } else {
                // An empty string means the password passed every check.
                return "";
            }
        }
    }
}
