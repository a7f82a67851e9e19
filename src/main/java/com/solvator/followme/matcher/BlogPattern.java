package com.solvator.followme.matcher;

import android.util.Patterns;

import com.solvator.basiclib.utils.StringFormatHelper;

import java.util.regex.Pattern;

/**
 * What a blog text links and decorates: emoticon tags ("[name]"), mentions ("@nick"), web
 * addresses and topics ("#topic#").
 */
public final class BlogPattern {

    public static final Pattern EMOTION = Pattern.compile(StringFormatHelper.regexp_emotion);

    public static final Pattern MENTION = Pattern.compile("@[\\w\\-\\u4e00-\\u9fa5]+");

    public static final Pattern WEB_URL = Patterns.WEB_URL;

    public static final Pattern TOPIC = Pattern.compile("#[^#\\s]+#");

    private BlogPattern() {
    }
}
