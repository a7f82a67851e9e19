package com.solvator.basiclib.utils.dynamic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import java.lang.reflect.Constructor;
import java.util.HashMap;

/**
 * 用于拦截适当的 createView 调用的工厂
 * 取代动态字符串功能的调用者。
 */
final class DynamicStringsLayoutInflaterFactory implements LayoutInflater.Factory2 {
    /**
     * 构造函数缓存。
     */
    private static final HashMap<String, Constructor<? extends View>> constructorCache = new HashMap<>();
    /**
     * 构造函数的已知签名。
     */
    private static final Class<?>[] CONSTRUCTOR_SIGNATURE = new Class<?>[]{Context.class, AttributeSet.class};
    /**
     * App Compat 委托类。
     */
    private final AppCompatDelegate appCompatDelegate;
    /**
     * 动态字符串服务。
     */
    private final DynamicStrings dynamicStrings;
    /**
     * 支持的窗口小部件。
     */
    private final String[] widgetPrefixes = new String[]{
            "android.widget.",
            "android.view.",
            "android.webkit.",
            "androidx.appcompat.widget.",
            "com.google.android.material.textview.",
            "com.google.android.material.button.",
            "com.google.android.material.textfield.",
            "com.google.android.material.checkbox.",
            "com.google.android.material.radiobutton"
    };

    /**
     * 构造函数
     *
     * @param appCompatDelegate 应用程序兼容性委托。
     * @param dynamicStrings    要使用的动态字符串
     */
    DynamicStringsLayoutInflaterFactory(AppCompatDelegate appCompatDelegate, DynamicStrings dynamicStrings) {
        this.appCompatDelegate = appCompatDelegate;
        this.dynamicStrings = dynamicStrings;
    }

    /**
     * 尝试使用特定的构造函数创建视图。
     *
     * @param name    创建视图的名称
     * @param context 用于创建的上下文
     * @param attrs   创建视图的属性
     * @return 创建的视图实例，如果我们无法创建，则为空
     * 具有指定的构造函数。
     */
    private View createView(String name, Context context, AttributeSet attrs) {
        Constructor<? extends View> constructor = findConstructor(context, name);

        try {
            // A null constructor throws inside the try, so a missing class and a failed
            // construction both end as null.
            return constructor.newInstance(context, attrs);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * 使用已知的包名前缀创建视图，用于 TextView 等
     * 它们没有完全合格的引用
     *
     * @param name    要尝试创建的名称。
     * @param context 用于视图的上下文。
     * @param attrs   视图的属性。
     * @return 如果我们创建了视图，则为自身，否则为空。
     */
    @SuppressWarnings("SameParameterValue")
    private View createViewFromPrefixes(String name, Context context, AttributeSet attrs) {
        // If we have a '.' then we aren't prefixed.
        if (-1 != name.indexOf('.')) {
            // A dotted name is already a full class name; onCreateView passes it straight to
            // createView.
            return null;
        }

        View intermediateView = null;

        // The first prefix that builds a view wins. For example, "TextView" becomes
        // "android.widget.TextView" before "androidx.appcompat.widget.TextView" is tried.
        for (String widgetPrefix : widgetPrefixes) {
            intermediateView = createView(widgetPrefix + name, context, attrs);

            if (null != intermediateView) {
                break;
            }
        }

        return intermediateView;
    }

    /**
     * 尝试使用签名查找构造函数
     * （上下文，属性集）.
     *
     * @param context 用于创建视图的上下文。
     * @param name    要创建的视图的名称。
     * @return 指定的构造函数。
     */
    @SuppressWarnings("unchecked")
    private Constructor<? extends View> findConstructor(Context context, String name) {
        // The static cache is shared by every factory and keyed by full class name. Only found
        // constructors are stored, so a failing name is loaded again on each call.
        Constructor<? extends View> constructor = constructorCache.get(name);

        if (null == constructor) {
            try {
                ClassLoader classLoader = context.getClassLoader();
                Class<? extends View> klass = (Class<? extends View>) classLoader.loadClass(name);
                // A class that is not a View throws ClassCastException here. It is caught and not
                // cached.
                constructor = klass.asSubclass(View.class).getConstructor(CONSTRUCTOR_SIGNATURE);
                constructorCache.put(name, constructor);
            } catch (Throwable t) {
                return null;
            }
        }

        return constructor;
    }

    /**
     * 示例在另一个示例之后调用 onCreateView。
     * 这将在 Context 被尝试创建时调用。
     * 查看。如果工厂成功创建了视图，
     * 然后这个视图将返回，进一步的创建
     * 不会被尝试。
     *
     * @param name    要创建的视图的名称。
     * @param context 要创建的视图的上下文。
     * @param attrs   用于创建视图的属性。
     * @return 创建的视图或为空。
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        // Returns null so this older entry point never creates views. Only the parent-aware
        // overload does.
        return null;
    }

    /**
     * 调用视图的构造之前的示例。
     * 这将在 Context 被尝试创建时调用。
     * 查看。如果工厂成功创建了视图，
     * 然后这个视图将返回，进一步的创建
     * 不会被尝试。
     *
     * @param parent  用于创建新视图的父视图。
     * @param name    要创建的视图的名称。
     * @param context 要创建的视图的上下文。
     * @param attrs   用于创建视图的属性。
     * @return 创建的视图或为空。
     */
    @Nullable
    @Override
    public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        // A null result lets LayoutInflater fall back to its own creation. Views made that way
        // skip the TextView delegate below.
        View view = appCompatDelegate.createView(parent, name, context, attrs);
        if (null == view) {
            view = createViewFromPrefixes(name, context, attrs);
        }
        if (null == view) {
            view = createView(name, context, attrs);
        }

        // Covers TextView and every subclass, such as buttons and edit texts. The service comes
        // from the view's own context.
        if (view instanceof TextView) {
            DynamicStrings dynamicStrings = (DynamicStrings) context.getSystemService(DynamicStrings.SERVICE_NAME);
            new DynamicStringsTextViewDelegate(dynamicStrings, view, attrs);
        }

        return view;
    }}
