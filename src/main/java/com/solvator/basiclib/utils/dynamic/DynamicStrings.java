/*
 * Keeps the replacement strings read from a downloaded strings.xml and hands them out by resource
 * name. loadStrings parses a whole stream into a new map and swaps it into StringResources in one
 * assignment; clearStrings swaps in an empty map. The object is reached through getSystemService
 * under SERVICE_NAME, which DynamicStringsContextWrapper answers. It also creates the layout
 * inflater factory and the context wrapper, and both read from the same StringResources.
 */
package com.solvator.basiclib.utils.dynamic;

import android.content.Context;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 动态字符串服务：保存从下载的 strings.xml 读取的替换字符串，
 * 通过 Application / Activity 的 getSystemService("DYNAMIC_STRINGS_SERVICE") 取得。
 */
public class DynamicStrings {

    /** 系统服务名称 */
    public static final String SERVICE_NAME = "DYNAMIC_STRINGS_SERVICE";

    private final StringResources stringResources = new StringResources();

    /**
     * @return name 是否是动态字符串服务
     */
    public boolean isSystemService(String name) {
        return SERVICE_NAME.equals(name);
    }

    public StringResources getStringResources() {
        return stringResources;
    }

    /**
     * 读取 strings.xml 格式的输入流，替换当前已加载的字符串
     */
    public void loadStrings(InputStream inputStream) {
        // Built apart from the current map, so readers keep seeing the old strings until the swap
        // below.
        Map<String, CharSequence> strings = new HashMap<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "UTF-8");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Only string elements with a name attribute count: <string
                // name="ok">Done</string> maps "ok" to "Done", and a repeated name keeps the last
                // text.
                if (eventType == XmlPullParser.START_TAG && "string".equals(parser.getName())) {
                    String name = parser.getAttributeValue(null, "name");
                    String text = parser.nextText();
                    if (name != null && text != null) {
                        strings.put(name, text);
                    }
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The stream is closed here in every case, so callers cannot reuse it afterwards.
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        stringResources.setStrings(strings);
    }

    /**
     * 清除已加载的动态字符串
     */
    public void clearStrings() {
        stringResources.setStrings(Collections.<String, CharSequence>emptyMap());
    }

    /**
     * @return 给 Activity 布局充气机使用的工厂
     */
    public LayoutInflater.Factory2 layoutInflaterFactory(AppCompatDelegate appCompatDelegate) {
        return new DynamicStringsLayoutInflaterFactory(appCompatDelegate, this);
    }

    /**
     * 包装上下文，使其 Resources 返回动态字符串
     */
    public Context wrap(Context base) {
        return new DynamicStringsContextWrapper(base, this);
    }

    /**
     * 按资源名称保存的替换字符串
     */
    public static class StringResources {

        /**
         * Volatile, so a map swapped in on one thread is seen by getText on any other thread.
         */
        private volatile Map<String, CharSequence> strings = Collections.emptyMap();

        void setStrings(Map<String, CharSequence> strings) {
            this.strings = strings;
        }

        /**
         * @return 名称对应的替换文本，没有时返回 null
         */
        @Nullable
        public CharSequence getText(String name) {
            return strings.get(name);
        }
    }
}
