/*
 * Mutable width and height pair, defaulting to 1 by 1; toString gives e.g. "2.0x3.0".
 */
package app.animation.keyframe;

public final class Size {
    public float width, height;

    public Size() {
        this(1f, 1f);
    }

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
