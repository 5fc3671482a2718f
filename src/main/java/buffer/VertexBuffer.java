/*
 * Abstract base for a vertex buffer: subclasses supply the FloatBuffer and the number of float
 * components per vertex, and the vertex count and byte stride are derived from these two values.
 */
package buffer;

import app.egl.GlUtils;

import app.state.GlLog;
import app.state.SlotRingState;

import java.nio.FloatBuffer;

public abstract class VertexBuffer extends SlotRingState {

    public VertexBuffer() {
        vertices = GlUtils.copyMatrix(GlLog.defaultMatrix);
    }

    public abstract int getComponentCount();

    private int index;
    private final float[] vertices;

    public abstract void update();

    public final float[] getVertices() { return vertices; }
    public abstract FloatBuffer getBuffer();
    public final int getIndex() { return index; }
    /**
     * Integer division drops any trailing partial vertex: a limit of 14 floats with 3 components
     * gives 4 vertices.
     */
    public int getVertexCount() { return getBuffer().limit() / getComponentCount(); }
    // 4 bytes per float component
    public int getStride() { return getComponentCount() * 4; }
}
