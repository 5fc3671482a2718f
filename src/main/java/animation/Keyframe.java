/*
 * Describes one animation segment: a start and end value, the frames where it begins and ends, and
 * one interpolator, a pair of x and y interpolators, or none. On first request the frames are
 * turned into fractions of the composition's duration and kept, and containsFrame tests a progress
 * value against those fractions. Boxed Float or Integer values are unboxed once into cache fields.
 * Without a composition the keyframe spans the whole 0 to 1 progress range, whatever its frames.
 */
package animation;

import composition.LottieComposition;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe {
    /**
     * Unboxed copies of startValue and endValue, each filled by the first call to its matching
     * getter.
     */
    private float cachedEndValue;
    private int cachedEndValueInt;
    private float cachedStartValue;
    private int cachedStartValueInt;
    private final LottieComposition composition;
    public PointF endControlPoint;
    public Object endValue;
    /**
     * Both progress fields are filled once and then reused. endFrame must therefore be set before
     * the first getEndProgress call, or the change will not show.
     */
    private float endProgress;
    public final Interpolator interpolator;
    public PointF startControlPoint;
    public final Object startValue;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    /**
     * Null means the segment runs to the end, which gives an end progress of 1.
     */
    public Float endFrame;
    public final float startFrame;
    private float startProgress;

    public Keyframe(LottieComposition lottieComposition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        // Sentinel values mark the caches as not yet filled.
        this.cachedStartValue = -3987645.8f;
        this.cachedEndValue = -3987645.8f;
        this.cachedStartValueInt = 784923401;
        this.cachedEndValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startControlPoint = null;
        this.endControlPoint = null;
        this.composition = lottieComposition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Variant with separate x and y interpolators and no single one, so isLinear is false if
     * either is non-null.
     */
    public Keyframe(LottieComposition lottieComposition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.cachedStartValue = -3987645.8f;
        this.cachedEndValue = -3987645.8f;
        this.cachedStartValueInt = 784923401;
        this.cachedEndValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startControlPoint = null;
        this.endControlPoint = null;
        this.composition = lottieComposition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * A fixed value: one object serves as both start and end, and with no composition the progress
     * is always 0 to 1.
     */
    public Keyframe(Object value) {
        this.cachedStartValue = -3987645.8f;
        this.cachedEndValue = -3987645.8f;
        this.cachedStartValueInt = 784923401;
        this.cachedEndValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startControlPoint = null;
        this.endControlPoint = null;
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.valueOf(Float.MAX_VALUE);
    }

    private Keyframe(Object startValue, Object endValue) {
        this.cachedStartValue = -3987645.8f;
        this.cachedEndValue = -3987645.8f;
        this.cachedStartValueInt = 784923401;
        this.cachedEndValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startControlPoint = null;
        this.endControlPoint = null;
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.valueOf(Float.MAX_VALUE);
    }

    /**
     * The range is half-open. For progress 0.25 to 0.5, a value of 0.25 is inside and 0.5 is
     * outside. Without a composition this covers [0, 1), so exactly 1.0 is not contained.
     */
    public boolean containsFrame(float progress) {
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    /**
     * The new keyframe gets no composition, interpolators or control points, so it is linear and
     * covers 0 to 1 whatever this keyframe's frames were.
     */
    public Keyframe withValues(Object startValue, Object endValue) {
        return new Keyframe(startValue, endValue);
    }

    protected Keyframe(LottieComposition lottieComposition, Object startValue, Object endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.cachedStartValue = -3987645.8f;
        this.cachedEndValue = -3987645.8f;
        this.cachedStartValueInt = 784923401;
        this.cachedEndValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startControlPoint = null;
        this.endControlPoint = null;
        this.composition = lottieComposition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                // Adds the segment length, as a fraction of the duration, to the start progress.
                // With startFrame 25, endFrame 50 and 100 duration frames from frame 0, this gives
                // 0.25 + 0.25 = 0.5. A zero duration gives an infinite or NaN value rather than an
                // exception.
                this.endProgress = getStartProgress() + ((this.endFrame.floatValue() - this.startFrame) / this.composition.getDurationFrames());
            }
        }
        return this.endProgress;
    }

    public float getCachedEndValue() {
        if (this.cachedEndValue == -3987645.8f) {
            // Throws ClassCastException if endValue is not a Float, and NullPointerException if it
            // is null.
            this.cachedEndValue = ((Float) this.endValue).floatValue();
        }
        return this.cachedEndValue;
    }

    public int getCachedEndValueInt() {
        if (this.cachedEndValueInt == 784923401) {
            // Needs an Integer endValue; any other type fails with ClassCastException.
            this.cachedEndValueInt = ((Integer) this.endValue).intValue();
        }
        return this.cachedEndValueInt;
    }

    public float getStartProgress() {
        if (this.composition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            // Subtracts the composition's first frame before dividing. For example, startFrame 25
            // in a composition starting at frame 10 with 100 duration frames gives 0.15.
            this.startProgress = (this.startFrame - this.composition.getStartFrame()) / this.composition.getDurationFrames();
        }
        return this.startProgress;
    }

    public float getCachedStartValue() {
        if (this.cachedStartValue == -3987645.8f) {
            this.cachedStartValue = ((Float) this.startValue).floatValue();
        }
        return this.cachedStartValue;
    }

    public int getCachedStartValueInt() {
        if (this.cachedStartValueInt == 784923401) {
            this.cachedStartValueInt = ((Integer) this.startValue).intValue();
        }
        return this.cachedStartValueInt;
    }

    /**
     * True only when no interpolator of either kind was given.
     */
    public boolean isLinear() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
