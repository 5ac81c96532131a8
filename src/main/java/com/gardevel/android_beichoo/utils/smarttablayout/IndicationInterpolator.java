/*
 * Maps tab-scroll progress to the positions of an indicator's left and right edges and to a
 * thickness factor. of() turns an integer id into one of two shared instances. Linear moves both
 * edges together. AccelerateDecelerate starts the left edge slowly and the right edge quickly, so
 * the indicator stretches mid-way, and it thins the indicator in proportion.
 */
package com.gardevel.android_beichoo.utils.smarttablayout;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public abstract class IndicationInterpolator {

    static final int ACCELERATE_DECELERATE_ID = 0;
    static final int LINEAR_ID = 1;

    /** Accelerating left edge and decelerating right edge between tabs */
    public static final IndicationInterpolator ACCELERATE_DECELERATE = new AccelerateDecelerate();

    /** Linear interpolation between tabs */
    public static final IndicationInterpolator LINEAR = new Linear();

    /**
     * Ids 0 and 1 return the shared static instances; any other id throws instead of falling back.
     */
    public static IndicationInterpolator of(int id) {
        switch (id) {
            case ACCELERATE_DECELERATE_ID:
                return ACCELERATE_DECELERATE;
            case LINEAR_ID:
                return LINEAR;
            default:
                throw new IllegalArgumentException("Unknown id: " + id);
        }
    }

    public abstract float getLeftEdge(float progress);

    public abstract float getRightEdge(float progress);

    /**
     * The base version keeps full thickness at every progress.
     */
    public float getThickness(float progress) {
        return 1;
    }

    public static class Linear extends IndicationInterpolator {

        @Override
        public float getLeftEdge(float progress) {
            return progress;
        }

        @Override
        public float getRightEdge(float progress) {
            return progress;
        }
    }

    public static class AccelerateDecelerate extends IndicationInterpolator {

        private static final float DEFAULT_TENSION = 3.0f;

        private final Interpolator accelerateInterpolator;
        private final Interpolator decelerateInterpolator;

        public AccelerateDecelerate() {
            this(DEFAULT_TENSION);
        }

        public AccelerateDecelerate(float tension) {
            this.accelerateInterpolator = new AccelerateInterpolator(tension);
            this.decelerateInterpolator = new DecelerateInterpolator(tension);
        }

        @Override
        public float getLeftEdge(float progress) {
            return accelerateInterpolator.getInterpolation(progress);
        }

        @Override
        public float getRightEdge(float progress) {
            return decelerateInterpolator.getInterpolation(progress);
        }

        @Override
        public float getThickness(float progress) {
            // With tension 3 at progress 0.5, the left edge is 0.5^6 = 0.015625 and the right edge
            // is 1 - 0.015625 = 0.984375, so the width is 1.96875 and the thickness is about
            // 0.508; at progress 0 the width is 1 and the thickness is 1.
            float width = 1 - getLeftEdge(progress) + getRightEdge(progress);
            return 1 / width;
        }
    }
}
