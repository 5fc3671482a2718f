package bytebuffer

interface ByteBuffer2 : Iterable<Byte> {
    fun toByteArray(fromIndex: Int, toIndex: Int): ByteArray
    val size: Int
    operator fun get(index: Int): Byte
    fun slice(fromIndex: Int, toIndex: Int): bytebuffer.ByteBuffer2

    // Yields every byte from index 0 up to the size read when iteration starts.
    override fun iterator(): Iterator<Byte> {
        // Bytes come through get one at a time, as the iterator advances, with no array copy.
        return iterator {
            var i = 0
            val sz = size
            while (i < sz) {
                yield(get(i))
                i = i + 1
            }
        }
    }
    
}
