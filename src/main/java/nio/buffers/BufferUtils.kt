package nio.buffers

import java.nio.Buffer

/**
 * Empty body: calling it never throws and never changes the buffer.
 */
fun Buffer.validateBuffer() {
    // Performs no checks.
}
