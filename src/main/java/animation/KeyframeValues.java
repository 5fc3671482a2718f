/*
 * Mutable holder for the frame range, end values, offsets and speed of one value request.
 * setValues overwrites every field and returns the same object. A caller that keeps one instance
 * and refills it allocates nothing per call, but anyone still holding the object sees the new
 * contents.
 */
package animation;

public class KeyframeValues {
    private float endFrame;
    private Object endValue;
    private float speed;
    private float startFrame;
    private Object startValue;
    private float startOffset;
    private float endOffset;

    public float getStartFrame() {
        return this.startFrame;
    }

    public float getEndFrame() {
        return this.endFrame;
    }

    public Object getStartValue() {
        return this.startValue;
    }

    public Object getEndValue() {
        return this.endValue;
    }

    public float getStartOffset() {
        return this.startOffset;
    }

    public float getEndOffset() {
        return this.endOffset;
    }

    public float getSpeed() {
        return this.speed;
    }

    /**
     * Returns this so the filled holder can be passed straight on.
     */
    public KeyframeValues setValues(float startFrame, float endFrame, Object startValue, Object endValue, float startOffset, float endOffset, float speed) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.speed = speed;
        return this;
    }
}
