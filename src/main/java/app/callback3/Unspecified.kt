/*
 * Keeps an element whose tag gets no special decoding, as its tag plus raw bytes, and prints the
 * tag description followed by the bytes in hex.
 */
package app.callback3

import app.asn1.Tag2
import bytebuffer.ByteBuffer2

class Unspecified(
    override val tag: Tag2,
    override val encoded: ByteBuffer2,
    private val logger: PairCallback,
) : Element() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Unspecified) return false
        if (tag != other.tag) return false
        if (encoded != other.encoded) return false
        // The logger takes part in equality, so two elements with identical tag and bytes but
        // different loggers are unequal.
        if (logger != other.logger) return false
        return true
    }

    override fun hashCode(): Int {
        return (tag.hashCode() * 31 + encoded.hashCode()) * 31 + logger.hashCode()
    }

    override fun toString(): String {
        return "UNSPECIFIED(${tag.describe()}) 0x${TlvCodec.toHex(encoded)}"
    }
    companion object UnspecifiedFactory {
        fun of(tag: Tag2, encoded: ByteBuffer2, logger: PairCallback): Unspecified {
            return Unspecified(tag, encoded, logger)
        }
    }
}
