/*
 * Strips markup from an HTML string with three precompiled regexes, then decodes five common
 * entities and trims the result.
 */
package com.solvator.basiclib.utils;

import java.util.regex.Pattern;

/**
 * Html 文本处理
 */
public class HtmlUtil {

    /**
     * [\s\S]*? matches lazily across line breaks, so each block ends at the nearest closing tag.
     * Script and style blocks are removed first because TAG alone would leave their code behind as
     * text.
     */
    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*?>[\\s\\S]*?</script>", Pattern.CASE_INSENSITIVE);
    private static final Pattern STYLE = Pattern.compile("<style[^>]*?>[\\s\\S]*?</style>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);

    /**
     * 去掉 html 标签（连同 script、style 的内容），返回其中的文字；null 返回 ""
     */
    public static String delHTMLTag(String html) {
        if (html == null) {
            return "";
        }
        String text = SCRIPT.matcher(html).replaceAll("");
        text = STYLE.matcher(text).replaceAll("");
        text = TAG.matcher(text).replaceAll("");
        text = text.replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&amp;", "&");
        return text.trim();
    }
}
