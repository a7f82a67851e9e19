/*
 * Collects string constants used as analytics event names, plus an empty source-retention marker
 * annotation nested in the interface.
 */
package com.solvator.basiclib.bridge.track;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.Retention;

public interface AnalyticEvent {
    String LOGIN = "login";
    String SIGN_UP = "sign_up";

    @Retention(AnnotationRetention.SOURCE)
    @interface EventType {

    }

    /**
     * 点击
     */
    String APP_CLICK = "app_click";
    /**
     * 搜索
     */
    String APP_SEARCH_CLICK = "app_search_click";
}
