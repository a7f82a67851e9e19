package com.solvator.followme.utils;

import java.util.regex.Pattern;

/** Format checks of the registration and application forms. */
public class FormatMatcher {

    /** Letters (any script), digits, '_' and '-'. */
    private static final Pattern NICK_NAME = Pattern.compile("^[\\p{L}\\p{N}_\\-]+$");
    /** Mainland mobile numbers: 11 digits starting with 1. */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+\\-]+@[\\w\\-]+(\\.[\\w\\-]+)+$");
    /** A personal domain of the partner page: letters and digits, 3 to 20. */
    private static final Pattern JOIN_DOMAIN = Pattern.compile("^[A-Za-z0-9]{3,20}$");

    public static boolean isNickName(String text) {
        return text != null && NICK_NAME.matcher(text).matches();
    }

    public static boolean isMobileNO(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    public static boolean isJoinDomain(String text) {
        return text != null && JOIN_DOMAIN.matcher(text).matches();
    }
}
