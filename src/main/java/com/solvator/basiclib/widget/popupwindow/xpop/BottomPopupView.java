/*
 * Bottom-anchored popup that supplies a slide-from-bottom default animation, bottom gravity and
 * full-width content, and forwards each open fraction from the base class to onScroll. After the
 * base content setup, it puts a drag listener on popupContainer that moves the container down with
 * the finger and reports each change through notifyOpenFraction. On release it either dismisses or
 * animates back to where the drag started.
 */
package com.solvator.basiclib.widget.popupwindow.xpop;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Popup that slides up from the bottom, full width. With enableDrag (the default) it can be
 * dragged down by the parts of its content that do not take touches themselves; released past a
 * third of its height it dismisses.
 */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.TranslateFromBottom;
    }

    @Override
    protected int getContentGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams(View implView) {
        // Only the width is forced here; the height and margins stay as the base class set them.
        FrameLayout.LayoutParams params = super.getContentLayoutParams(implView);
        params.width = LayoutParams.MATCH_PARENT;
        return params;
    }

    /**
     * Open fraction while sliding or dragging: 1 fully open, 0 closed.
     */
    protected void onScroll(float fraction) {
    }

    @Override
    protected void onOpenFraction(float fraction) {
        onScroll(fraction);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        popupContainer.setOnTouchListener(new OnTouchListener() {
            private float downY;
            private float startTranslation;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false when drag is off leaves every touch to the container's normal
                // handling.
                if (!popupInfo.enableDrag) return false;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getRawY();
                        // The translation at touch-down is the baseline, so the offset is measured
                        // from where the container already sits.
                        startTranslation = v.getTranslationY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Upward movement is clamped to zero; e.g. touch-down at raw y 500 and a
                        // move to 650 give startTranslation + 150.
                        v.setTranslationY(startTranslation + Math.max(0, event.getRawY() - downY));
                        notifyOpenFraction();
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // With a container height of 600 the threshold is 200 px: a release 201 px
                        // below the start dismisses, while 200 px snaps back.
                        if (v.getTranslationY() - startTranslation > v.getHeight() / 3f) {
                            dismiss();
                        } else {
                            // The snap-back keeps reporting the fraction on each frame, so
                            // onScroll follows the content back up.
                            v.animate().translationY(startTranslation).setDuration(200).setUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(android.animation.ValueAnimator animation) {
                                    notifyOpenFraction();
                                }
                            }).start();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
    }
}
