// Stand-in for MPAndroidChart's Easing (com.github.mikephil.charting), the easing the app calls.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Easing functions for chart animations.
 */
public class Easing {

    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    /**
     * Only Linear and EaseInOutQuad exist here; MPAndroidChart's Easing offers many more
     * functions.
     */
    public static final EasingFunction Linear = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    };

    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            input *= 2f;
            if (input < 1f) {
                return 0.5f * input * input;
            }
            return -0.5f * ((--input) * (input - 2f) - 1f);
        }
    };
}
