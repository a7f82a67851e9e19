package com.solvator.basiclib.widget.popupwindow.xpop;

import android.content.Context;
import android.view.View;

/**
 * Entry point of the popups: {@code new XPopup.Builder(context).<options>.asCustom(popup).show()}.
 */
public class XPopup {

    private static int animationDuration = 360;

    private XPopup() {
    }

    /**
     * Duration in ms of the show and dismiss animations of every popup shown from now on; 0 shows
     * and dismisses at once. Negative values are ignored.
     */
    public static void setAnimationDuration(int duration) {
        if (duration >= 0) {
            animationDuration = duration;
        }
    }

    public static int getAnimationDuration() {
        return animationDuration;
    }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();

        /** The popup uses its own context; this one is taken for the callers' form. */
        public Builder(Context context) {
        }

        /** Whether a touch outside the content dismisses the popup. Default true. */
        public Builder dismissOnTouchOutside(boolean value) {
            popupInfo.isDismissOnTouchOutside = value;
            return this;
        }

        /** Whether back dismisses the popup. Default true. */
        public Builder dismissOnBackPressed(boolean value) {
            popupInfo.isDismissOnBackPressed = value;
            return this;
        }

        /** Dismiss already on the down event of an outside touch instead of on the up event. */
        public Builder dismissOnDownOutside(boolean value) {
            popupInfo.isDismissOnDownOutside = value;
            return this;
        }

        /** When true, the outside touch that dismisses the popup also reaches the views below. */
        public Builder dismissWithoutInterceptEvent(boolean value) {
            popupInfo.isDismissWithoutInterceptEvent = value;
            return this;
        }

        /** Whether the content is pushed up above the soft keyboard. Default true. */
        public Builder moveUpToKeyboard(boolean value) {
            popupInfo.isMoveUpToKeyboard = value;
            return this;
        }

        /**
         * Whether the popup takes focus when shown (so it receives the back key). Default true;
         * false leaves the focus where it is, e.g. in an edit box under the popup.
         */
        public Builder isAutoFocusFixHidePopBug(boolean value) {
            popupInfo.isAutoFocus = value;
            return this;
        }

        /** Whether the screen behind the popup is dimmed. Default true. */
        public Builder hasShadowBg(boolean value) {
            popupInfo.hasShadowBg = value;
            return this;
        }

        /** Whether the dimmed background also covers the status bar. Default false. */
        public Builder hasStatusBarShadow(boolean value) {
            popupInfo.hasStatusBarShadow = value;
            return this;
        }

        /** Whether a bottom popup can be dragged down to dismiss it. Default true. */
        public Builder enableDrag(boolean value) {
            popupInfo.enableDrag = value;
            return this;
        }

        /** Whether the built-in list popups dismiss themselves after a pick. Default true. */
        public Builder autoDismiss(boolean value) {
            popupInfo.autoDismiss = value;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            popupInfo.popupAnimation = animation;
            return this;
        }

        /** Side of the anchor an attached popup opens on. */
        public Builder popupPosition(PopupPosition position) {
            popupInfo.popupPosition = position;
            return this;
        }

        /** Anchor view of an attached popup. */
        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            popupInfo.callback = callback;
            return this;
        }

        /** Gives the options to the popup, which is then shown with show(). */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
