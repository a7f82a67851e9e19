/*
 * Routes an activity's text through the application's DynamicStrings instance while the saved
 * update flag is on, and otherwise behaves like its parent. Both onCreate overloads install the
 * inflater factory before calling super. getSystemService hands back the same instance for the
 * names it claims.
 */
package com.solvator.basiclib.utils.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;
import androidx.core.view.LayoutInflaterCompat;

import com.solvator.basiclib.utils.dynamic.internal.DynamicStringsUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * AppCompatActivity 的变体，替换文本的字符串
 * 使用动态字符串。
 */
public class DynamicStringsActivity extends RxAppCompatActivity {
    /**
     * @return 来自应用程序上下文的 DynamicStrings 实例
     */
    public DynamicStrings dynamicStrings() {
        // Looks the instance up through the application context rather than this activity, so each
        // activity reaches the one held at application level.
        return dynamicStrings(this);
    }

    /**
     * @return 需要更新且请求的是动态字符串服务时返回 DynamicStrings 实例，否则返回系统服务
     */
    @Override
    public Object getSystemService(String name) {
        DynamicStrings dynamicStrings = dynamicStrings();

        // The flag is tested first, so isSystemService is only reached while the application-level
        // lookup is in its dynamic mode.
        if (DynamicStringsUtils.isNeedUpdate(this) && dynamicStrings.isSystemService(name)) {
            return dynamicStrings;
        }

        return super.getSystemService(name);
    }

    /**
     * 将我们的布局工厂实例附加到 Activity 的布局充气机。
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        // Must run before super.onCreate, because the AppCompat delegate installs its own factory
        // there only if none is set, and a LayoutInflater accepts a factory only once.
        if (DynamicStringsUtils.isNeedUpdate(this)) {
            LayoutInflaterCompat.setFactory2(
                getLayoutInflater(),
                dynamicStrings().layoutInflaterFactory(getDelegate())
            );
        }

        super.onCreate(savedInstanceState, persistentState);
    }

    /**
     * @return 来自指定上下文的 DynamicStrings 实例
     *
     * @param context 要访问的上下文
     * DynamicStrings 服务
     */
    protected DynamicStrings dynamicStrings(Context context) {
        // A null result casts without error, so callers get null when the application context
        // supplies nothing under SERVICE_NAME.
        return (DynamicStrings) context.getApplicationContext().getSystemService(DynamicStrings.SERVICE_NAME);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Same installation as the persistable overload; this is the overload the framework calls
        // for ordinary activities.
        if (DynamicStringsUtils.isNeedUpdate(this)) {
            LayoutInflaterCompat.setFactory2(
                getLayoutInflater(),
                dynamicStrings().layoutInflaterFactory(getDelegate())
            );
        }
        super.onCreate(savedInstanceState);
    }
}
