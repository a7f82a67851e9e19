/*
 * Runs a time-based zoom animation from one scale to another around a focus point. start records
 * the start and target scales, the focus, the interpolator and a duration that grows with the zoom
 * ratio; each frame the caller calls advance and, when it returns true, reads getCurrentScale and
 * the focus. Once the duration has passed, advance snaps to the target and returns false on the
 * next call.
 */
package com.solvator.basiclib.widget.largeimage;

import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

class ScaleHelper {

    /**
     * Starts finished, so advance returns false until start is called.
     */
    public ScaleHelper() {
        this.finished = true;
    }

    private Interpolator interpolator;
    private boolean finished;
    private float currentScale;
    private float targetScale;
    private float startScale;
    private long startTime;

    private int duration;

    private boolean isFinished() {
        return finished;
    }

    /**
     * Returns true on the final frame too, when the scale snaps to the target, and false only on
     * later calls.
     */
    public boolean advance() {
        if (isFinished()) {
            return false;
        }

        long now = AnimationUtils.currentAnimationTimeMillis();
        long t = now - startTime;
        if (t < duration) {
            // t / duration lies in [0, 1) here, the input range of the interpolator.
            float uT = interpolator.getInterpolation(t / (float) duration);
            // Moves a fraction uT of the whole distance from the start value, so the path
            // follows the interpolator curve. Example: start 1, target 2, uT 0.5 gives 1.5.
            currentScale = startScale + uT * (targetScale - startScale);
        } else {
            currentScale = targetScale;
            finished = true;
        }
        return true;
    }

    public float getCurrentScale() {
        return currentScale;
    }


    private int focusX,focusY;

    public int getFocusX() {
        return focusX;
    }

    public int getFocusY() {
        return focusY;
    }

    /**
     * 开始一个缩放动画
     *
     * @param start
     * @param end
     */
    public void start(float start, float end,int focusX,int focusY,
                      Interpolator interpolator) {
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.interpolator = interpolator;
        this.currentScale = start;
        this.startScale = start;
        this.targetScale = end;
        this.focusX=focusX;
        this.focusY=focusY;
        // The zoom ratio is always at least 1, whichever way the scale moves; for example, 2 to 1
        // and 1 to 2 both give 2.
        float fraction= end>start?end/start:start/end;
        // The duration is sqrt(ratio * 3600) + 220 ms, with the ratio capped at 4. A ratio of 2
        // gives sqrt(7200) ≈ 84.9, so 304 ms after truncation. The result ranges from 280 ms at a
        // ratio of 1 to 340 ms at the cap.
        duration = (int) (Math.sqrt((fraction > 4.0F ? 4.0F : fraction) * 3600.0F) + 220.0);
        this.finished = false;
    }

}
