// Stand-in for CircularAnim (top.wefor.circularanim, not served by the registry): the "full activity"
// transition. A circle of the given colour (or image) grows from the trigger view until it covers
// the screen; then the end listener runs (it usually starts the next activity, with the given
// pending transition). A moment later the circle shrinks back to the view and is removed, so the
// screen is clear when the user comes back. Deploy listeners can adjust either animator.
package top.wefor.circularanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

public class CircularAnim {

    private static final long DEFAULT_DURATION = 600;
    private static final long RETURN_DELAY = 1000;

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    public interface OnAnimatorDeployListener {
        void deployAnimator(Animator animator);
    }

    public static FullActivityBuilder fullActivity(Activity activity, View triggerView) {
        return new FullActivityBuilder(activity, triggerView);
    }

    public static class FullActivityBuilder {
        private final Activity activity;
        private final View triggerView;
        private int colorOrImageRes = android.R.color.white;
        private long duration = DEFAULT_DURATION;
        private int enterAnim = android.R.anim.fade_in;
        private int exitAnim = android.R.anim.fade_out;
        private OnAnimatorDeployListener returnAnimatorDeployListener;

        FullActivityBuilder(Activity activity, View triggerView) {
            this.activity = activity;
            this.triggerView = triggerView;
        }

        public FullActivityBuilder colorOrImageRes(int colorOrImageRes) {
            this.colorOrImageRes = colorOrImageRes;
            return this;
        }

        public FullActivityBuilder duration(long durationMills) {
            this.duration = durationMills;
            return this;
        }

        public FullActivityBuilder overridePendingTransition(int enterAnim, int exitAnim) {
            this.enterAnim = enterAnim;
            this.exitAnim = exitAnim;
            return this;
        }

        /** Lets the caller adjust (e.g. listen to) the animator that shrinks the circle back. */
        public FullActivityBuilder deployReturnAnimator(OnAnimatorDeployListener listener) {
            this.returnAnimatorDeployListener = listener;
            return this;
        }

        /**
         * Unlike CircularAnim, which skips the animation below Android 5.0 (API 21) and calls the
         * end listener at once, this stub always builds the circular reveal, and
         * ViewAnimationUtils.createCircularReveal exists only from API 21.
         */
        public void go(OnAnimationEndListener onAnimationEndListener) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            int[] viewAt = new int[2];
            int[] decorAt = new int[2];
            triggerView.getLocationInWindow(viewAt);
            decor.getLocationInWindow(decorAt);
            int cx = viewAt[0] - decorAt[0] + triggerView.getWidth() / 2;
            int cy = viewAt[1] - decorAt[1] + triggerView.getHeight() / 2;
            int w = decor.getWidth();
            int h = decor.getHeight();
            float startRadius = Math.min(triggerView.getWidth(), triggerView.getHeight()) / 2f;
            float endRadius = (float) Math.hypot(Math.max(cx, w - cx), Math.max(cy, h - cy));

            ImageView cover = new ImageView(activity);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cover.setImageDrawable(ContextCompat.getDrawable(activity, colorOrImageRes));
            decor.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            Animator grow = ViewAnimationUtils.createCircularReveal(cover, cx, cy, startRadius, endRadius);
            grow.setDuration(duration);
            grow.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onAnimationEndListener.onAnimationEnd();
                    activity.overridePendingTransition(enterAnim, exitAnim);
                    cover.postDelayed(() -> shrink(decor, cover, cx, cy, endRadius, startRadius), RETURN_DELAY);
                }
            });
            grow.start();
        }

        private void shrink(ViewGroup decor, ImageView cover, int cx, int cy, float from, float to) {
            if (!cover.isAttachedToWindow()) {
                return;
            }
            Animator shrink = ViewAnimationUtils.createCircularReveal(cover, cx, cy, from, to);
            shrink.setDuration(duration);
            shrink.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    decor.removeView(cover);
                }
            });
            if (returnAnimatorDeployListener != null) {
                returnAnimatorDeployListener.deployAnimator(shrink);
            }
            shrink.start();
        }
    }
}
