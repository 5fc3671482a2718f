/*
 * Represents a constructed element as its tag and raw content bytes. TlvCodec splits those bytes
 * into child elements lazily, and fromValues builds an element from existing children by joining
 * their encodings.
 */
package app.callback3

import app.asn1.Tag2
import bytebuffer.ByteBuffer2
import bytebuffer.listToByteBuffer

class Constructed(
    override val tag: Tag2,
    override val encoded: ByteBuffer2,
    val logger: PairCallback
) : Element() {
    /**
     * Parsed once, on first access. Each pass reads the header of the remaining bytes to learn the
     * child's full length, decodes exactly that many bytes, then moves past them. For example, 5
     * content bytes holding children of 2 and 3 bytes give offsets 0, 2 and 5, and so two
     * elements.
     */
    val elements: List<Element> by lazy {
        val list = mutableListOf<Element>()
        var offset = 0
        while (offset < encoded.size) {
            val slice = encoded.slice(offset, encoded.size)
            val headerLength = TlvCodec.readHeader(slice, logger)
            val totalLength = headerLength.totalLength
            val element = TlvCodec.readElement(slice.slice(0, totalLength), logger)
            list.add(element)
            offset += totalLength
        }
        list
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Constructed) return false
        if (tag != other.tag) return false
        if (encoded != other.encoded) return false
        if (logger != other.logger) return false
        return true
    }

    override fun hashCode(): Int {
        return (tag.hashCode() * 31 + encoded.hashCode()) * 31 + logger.hashCode()
    }

    override fun toString(): String {
        // tag number 16 is SEQUENCE, anything else is printed as SET
        val tagName = if (tag.hasTagNumber(16)) "SEQUENCE" else "SET"
        return buildString {
            append(tagName)
            append(" (${elements.size} elem)")
            append(
                elements.joinToString("\n", prefix = "\n") { it.toString() }
                    .prependIndent("  ")
            )
        }
    }
    companion object ConstructedFactory {
        fun of(tag: Tag2, encoded: ByteBuffer2, logger: PairCallback): Constructed {
            return Constructed(tag, encoded, logger)
        }
        fun fromValues(tag: Tag2, values: List<Element>, logger: PairCallback): Constructed {
            // Each child is re-encoded, and the results are concatenated into one content buffer.
            val buffers = values.map { it.toBytes() }
            val combined = buffers.listToByteBuffer()
            return Constructed(tag, combined, logger)
        }
    }
}
