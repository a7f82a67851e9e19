// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/** Easing curves for chart animations. */
public final class Easing {

    private Easing() {
    }

    /** An easing curve. */
    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    /**
     * Only linear, quadratic and cubic curves are defined in this stub; MPAndroidChart's Easing
     * also has quartic, quintic, sine, exponential, circular, elastic, back and bounce curves.
     */
    public static final EasingFunction Linear = input -> input;
    public static final EasingFunction EaseInQuad = input -> input * input;
    public static final EasingFunction EaseOutQuad = input -> -input * (input - 2f);
    public static final EasingFunction EaseInOutQuad = input -> {
        input *= 2f;
        if (input < 1f) return 0.5f * input * input;
        return -0.5f * ((--input) * (input - 2f) - 1f);
    };
    public static final EasingFunction EaseInCubic = input -> (float) Math.pow(input, 3);
    public static final EasingFunction EaseOutCubic = input -> {
        input--;
        return (float) Math.pow(input, 3) + 1f;
    };
    public static final EasingFunction EaseInOutCubic = input -> {
        input *= 2f;
        if (input < 1f) return 0.5f * (float) Math.pow(input, 3);
        input -= 2f;
        return 0.5f * ((float) Math.pow(input, 3) + 2f);
    };

    /** The older way of naming a curve. */
    public enum EasingOption {
        Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad, EaseInCubic, EaseOutCubic, EaseInOutCubic
    }

    public static EasingFunction getEasingFunctionFromOption(EasingOption option) {
        switch (option) {
            case EaseInQuad:
                return EaseInQuad;
            case EaseOutQuad:
                return EaseOutQuad;
            case EaseInOutQuad:
                return EaseInOutQuad;
            case EaseInCubic:
                return EaseInCubic;
            case EaseOutCubic:
                return EaseOutCubic;
            case EaseInOutCubic:
                return EaseInOutCubic;
            default:
                return Linear;
        }
    }
}
