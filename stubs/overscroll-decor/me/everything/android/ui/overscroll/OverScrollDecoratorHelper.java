// Stand-in for overscroll-decor (me.everything.android.ui.overscroll, not served by the registry):
// gives a RecyclerView an iOS-like bounce. Dragging past the first or last item moves the whole
// list with resistance along the given orientation, and on release it springs back.
package me.everything.android.ui.overscroll;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public class OverScrollDecoratorHelper {

    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;

    private static final float RESISTANCE = 1 / 3f;
    private static final long BOUNCE_BACK_MS = 300;

    private OverScrollDecoratorHelper() {
    }

    /**
     * Returns nothing here, unlike the library, which returns the IOverScrollDecor it attaches.
     * Any orientation other than ORIENTATION_VERTICAL counts as horizontal here, where the library
     * throws IllegalArgumentException for an unknown one.
     */
    public static void setUpOverScroll(RecyclerView recyclerView, int orientation) {
        if (recyclerView == null) {
            return;
        }
        boolean vertical = orientation == ORIENTATION_VERTICAL;
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            private float start = Float.NaN;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float position = vertical ? event.getRawY() : event.getRawX();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_MOVE: {
                        boolean atStart = vertical ? !v.canScrollVertically(-1) : !v.canScrollHorizontally(-1);
                        boolean atEnd = vertical ? !v.canScrollVertically(1) : !v.canScrollHorizontally(1);
                        if (Float.isNaN(start)) {
                            start = position;
                        }
                        float offset = (position - start) * RESISTANCE;
                        if ((offset > 0 && atStart) || (offset < 0 && atEnd)) {
                            setOffset(v, offset);
                            return true;
                        }
                        if (currentOffset(v) != 0) {
                            setOffset(v, 0);
                        }
                        start = position;
                        return false;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        start = Float.NaN;
                        if (currentOffset(v) != 0) {
                            ObjectAnimator back = ObjectAnimator.ofFloat(v, vertical ? View.TRANSLATION_Y : View.TRANSLATION_X, 0f);
                            back.setDuration(BOUNCE_BACK_MS);
                            back.setInterpolator(new DecelerateInterpolator());
                            back.start();
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            }

            private float currentOffset(View v) {
                return vertical ? v.getTranslationY() : v.getTranslationX();
            }

            private void setOffset(View v, float offset) {
                if (vertical) {
                    v.setTranslationY(offset);
                } else {
                    v.setTranslationX(offset);
                }
            }
        });
    }
}
