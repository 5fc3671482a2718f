/*
 * Mutable width and height pair that defaults to 1 by 1. isEqualTo uses exact float equality, and
 * toString prints a size such as 2.0x3.0.
 */
package animation;

public class SizeF {
    private float height;
    private float width;

    public SizeF() {
        this(1.0f, 1.0f);
    }

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public boolean isEqualTo(float width, float height) {
        return this.width == width && this.height == height;
    }

    public float getWidth() {
        return this.width;
    }

    public float getHeight() {
        return this.height;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return getWidth() + "x" + getHeight();
    }
}
