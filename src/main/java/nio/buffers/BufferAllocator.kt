package nio.buffers

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Allocates buffer instances.
 */
object BufferAllocator {

    /**
     * Allocates a direct ByteBuffer with a native byte order.
     *
     * @param size the buffer size >= 0
     * @return a new direct ByteBuffer instance
     */
    fun allocateByteBuffer(size: Int): ByteBuffer =
        ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder()).also {
            // The FloatBuffer view covers the bytes up to this limit and keeps the native order
            // set above; 10 floats take 40 bytes.
            it.limit(it.capacity()) // Expose the whole capacity
        }

    /**
     * Allocates a FloatBuffer.
     *
     * @param size the buffer size >= 0
     * @return a new direct FloatBuffer instance
     */
    fun allocateFloatBuffer(size: Int): FloatBuffer =
        allocateByteBuffer(size * Float.SIZE_BYTES).asFloatBuffer()
}
