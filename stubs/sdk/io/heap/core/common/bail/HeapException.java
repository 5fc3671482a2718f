// Stand-in for the Heap analytics SDK's HeapException (io.heap.core.common.bail), not served on
// Maven Central: the unchecked error that the SDK's own code throws.
package io.heap.core.common.bail;

public class HeapException extends RuntimeException {
    public HeapException(String message) {
        super(message);
    }

    public HeapException(String message, Throwable cause) {
        super(message, cause);
    }
}
