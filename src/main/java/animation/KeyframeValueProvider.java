/*
 * Supplies a value for an animation from frame and value data. computeValue loads its arguments
 * into one KeyframeValues holder that every call reuses, then hands that holder to getValue. Here
 * getValue returns the stored value unchanged, and subclasses can override it.
 */
package animation;

import anim.ValueCallback;

public class KeyframeValueProvider {
    private ValueCallback valueCallback;
    private final KeyframeValues values;
    protected Object value;

    public KeyframeValueProvider() {
        this.values = new KeyframeValues();
        this.value = null;
    }

    public KeyframeValueProvider(Object value) {
        this.values = new KeyframeValues();
        this.value = value;
    }

    public Object getValue(KeyframeValues keyframeValues) {
        return this.value;
    }

    public final Object computeValue(float startFrame, float endFrame, Object startValue, Object endValue, float startOffset, float endOffset, float speed) {
        return getValue(this.values.setValues(startFrame, endFrame, startValue, endValue, startOffset, endOffset, speed));
    }

    public final void setValueCallback(ValueCallback valueCallback) {
        this.valueCallback = valueCallback;
    }
}
