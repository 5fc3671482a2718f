package app.cache;

/**
 * Subclasses supply the storage. The static helper below only picks which capacity to request.
 */
public abstract class GrowableBuffer {

    /**
     * Ensure the buffer has enough capacity.
     *
     * @param capacity Desired minimum capacity.
     */
    public abstract void ensureCapacity(int capacity);

    /**
     * Current size of the buffer.
     */
    public abstract int size();

    /**
     * Buffer content.
     *
     * @return Buffer content.
     */
    public abstract Object getValue();

    /**
     * Calls {@link #ensureCapacity(int)}; when bit 0 of the mask is set,
     * the current size plus one is used as the capacity.
     *
     * @param buffer   Buffer to grow.
     * @param capacity Desired minimum capacity.
     * @param mask     Flags for arguments left at their default.
     * @param marker   Must be null.
     */
    public static void ensureCapacityDefault(GrowableBuffer buffer, int capacity, int mask, Object marker) {
        // A non-null marker is rejected before the buffer is touched.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
        }
        // Only bit 0 of the mask is read. Example: with size 7 and mask 1 this requests 8 and
        // ignores the given capacity. With mask 0 the given capacity is passed through.
        buffer.ensureCapacity((mask & 1) != 0 ? buffer.size() + 1 : capacity);
    }
}
