/*
 * Turns plain byte collections into ByteBuffer2 views: an array view reads and copies the array
 * directly, and its slices become BasicByteBuffer windows over that view.
 */
package bytebuffer

fun arrayToByteBuffer(bytes: ByteArray): ByteBuffer2 = object: ByteBuffer2 {
    override val size: Int
        get() = bytes.size
    
    override fun get(i: Int) = bytes[i]
    override fun toByteArray(fromIndex: Int, toIndex: Int): ByteArray {
        return bytes.copyOfRange(fromIndex, toIndex)
    }
    
    override fun slice(
        fromIndex: Int,
        toIndex: Int
    ): ByteBuffer2 {
        return BasicByteBuffer(this,fromIndex, toIndex)
    }
}
fun listToByteBuffer(bytes: List<Byte>): ByteBuffer2 = SelectableAdapter(bytes)
