/*
 * Mutable option bag with package-private fields. The builder writes them and asCustom hands this
 * same instance to a popup, so the defaults here apply to every option left unset.
 */
package com.solvator.basiclib.widget.popupwindow.xpop;

import android.view.View;

/**
 * Options collected by XPopup.Builder and read by BasePopupView.
 */
class PopupInfo {
    boolean isDismissOnTouchOutside = true;
    boolean isDismissOnBackPressed = true;
    boolean isDismissOnDownOutside = false;
    boolean isDismissWithoutInterceptEvent = false;
    boolean isMoveUpToKeyboard = true;
    boolean hasShadowBg = true;
    boolean hasStatusBarShadow = false;
    boolean enableDrag = true;
    boolean autoDismiss = true;
    boolean isAutoFocus = true;
    PopupAnimation popupAnimation;
    PopupPosition popupPosition;
    View atView;
    SimpleCallback callback;
}
