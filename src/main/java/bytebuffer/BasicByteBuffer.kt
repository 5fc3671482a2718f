/*
 * Presents a window of bytes inside another ByteBuffer2, adding startIndex to every index before
 * reading from or copying out of the parent. Slicing a window builds a new window on the same
 * parent with the offsets added, so nested slices never stack wrappers.
 */
package bytebuffer

data class BasicByteBuffer(
    private val byteBuffer: ByteBuffer2,
    private val startIndex: Int,
    private val endIndex: Int
) : ByteBuffer2 {
    override fun slice(fromIndex: Int, toIndex: Int): ByteBuffer2 {
    
    
        require(toIndex <= size) {
            "toIndex: $toIndex, size: $size"
        }
        val sliceSize = toIndex-fromIndex
    
        require(sliceSize >= 0) {
            "$fromIndex > $toIndex"
        }
        // With startIndex 10 and endIndex 20, slice(2, 5) gives a window 12..15 of size 3 on the
        // same parent.
        return BasicByteBuffer(
            byteBuffer,
            fromIndex + startIndex,
            toIndex + startIndex
        )
    }

    override fun toByteArray(fromIndex: Int, toIndex: Int): ByteArray {
        require(toIndex <= size) {
            "toIndex: $toIndex, size: $size"
        }
    
        val sliceSize = toIndex-fromIndex
    
        require(sliceSize >= 0) {
            "$fromIndex > $toIndex"
        }
    
        return byteBuffer.toByteArray(fromIndex + startIndex, toIndex + startIndex)
        
    }
    
    override val size: Int
        get() = endIndex - startIndex
    override fun get(index: Int): Byte {
        return byteBuffer[index + startIndex]
    }
    
}
