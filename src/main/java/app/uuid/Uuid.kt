package app.uuid

import java.io.Serializable

/**
 * Equal values can be separate instances: equals compares the two halves, and only fromLongs maps
 * all-zero halves to NIL.
 */
public class Uuid(private val mostSignificantBits: Long, private val leastSignificantBits: Long) : Serializable {
    public companion object {
        private val NIL = Uuid(0, 0)
        private val ORDER = object : Comparator<Uuid> {
            override fun compare(a: Uuid, b: Uuid): Int {
                // Halves compare as unsigned, so 0x8000000000000000 sorts after
                // 0x7FFFFFFFFFFFFFFF. The least significant half decides only on a tie.
                return if (a.mostSignificantBits != b.mostSignificantBits) a.mostSignificantBits
                    .toULong()
                    .compareTo(b.mostSignificantBits.toULong()) else a.leastSignificantBits
                    .toULong()
                    .compareTo(b.leastSignificantBits.toULong())
            }
        }

        public fun nil(): Uuid {
            return NIL
        }

        @OptIn(ExperimentalStdlibApi::class)
        fun fromString(uuidString: String): Uuid {
            // The length check keeps every fixed substring range below in bounds.
            if (uuidString.length != 36) {
                throw IllegalArgumentException("Expected a 36-char string in the standard uuid format.")
            }
            // Hex groups 8-4-4-4-12, separated by hyphens at 8, 13, 18 and 23
            val i1 = uuidString.substring(0, 8).hexToLong()
            HexEncoder.checkHyphenAt(uuidString, 8)
            val i2 = uuidString.substring(9, 13).hexToLong()
            HexEncoder.checkHyphenAt(uuidString, 13)
            val i3 = uuidString.substring(14, 18).hexToLong()
            HexEncoder.checkHyphenAt(uuidString, 18)
            val i4 = uuidString.substring(19, 23).hexToLong()
            HexEncoder.checkHyphenAt(uuidString, 23)
            val i5 = uuidString.substring(24, 36).hexToLong()
            // Packs the groups into two 64-bit halves: i1 fills bits 63-32, i2 bits 31-16, i3 bits
            // 15-0; i4 fills bits 63-48, i5 bits 47-0. "00000001-0002-0003-0004-000000000005"
            // gives 0x0000000100020003 and 0x0004000000000005.
            return fromLongs(((i1 shl 32) or (i2 shl 16)) or i3, (i4 shl 48) or i5)
        }

        fun fromLongs(mostSignificantBits: Long, leastSignificantBits: Long): Uuid {
            return if ((mostSignificantBits or leastSignificantBits) == 0L) nil()
            else Uuid(mostSignificantBits, leastSignificantBits)
        }
    }

    /**
     * To check whether 2 [Uuid]s are equal.
     *
     * @param other [Uuid] object to compare with this object.
     * @return true if the other object is an UUID that has the same mostSignificantBits and the same
     * leastSignificantBits, false otherwise.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Uuid) {
            return false
        }
        return (mostSignificantBits == other.mostSignificantBits) && (leastSignificantBits == other.leastSignificantBits)
    }

    /**
     * Return a hash code for this [Uuid].
     *
     * The hash code value of this UUID is calculated using the
     * following numeric expression:
     *
     * (int) mostSignificantBits ^ (int) (mostSignificantBits >> 32) ^ (int) leastSignificantBits ^ (int) (leastSignificantBits >> 32)
     *
     * @return a hash code value for this [Uuid].
     */
    override fun hashCode(): Int {
        // Folding msb xor lsb down to 32 bits equals the documented four-way xor, since xor is
        // associative.
        val hilo: Long = mostSignificantBits xor leastSignificantBits
        return (hilo shr 32).toInt() xor hilo.toInt()
    }

    /** Returns a [String] object representing this [Uuid].  */
    override fun toString(): String {
        val result = ByteArray(36)
        // Groups are written at the offsets fromString reads. ushr keeps sign bits out of the
        // shifted values.
        HexEncoder.formatBytesInto(leastSignificantBits, result, 24, 6)
        result[23] = '-'.code.toByte()
        HexEncoder.formatBytesInto(leastSignificantBits ushr 48, result, 19, 2)
        result[18] = '-'.code.toByte()
        HexEncoder.formatBytesInto(mostSignificantBits, result, 14, 2)
        result[13] = '-'.code.toByte()
        HexEncoder.formatBytesInto(mostSignificantBits ushr 16, result, 9, 2)
        result[8] = '-'.code.toByte()
        HexEncoder.formatBytesInto(mostSignificantBits ushr 32, result, 0, 4)
        return result.decodeToString()
    }
}
