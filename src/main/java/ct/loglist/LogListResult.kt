/*
 * Models the outcome of fetching a log list: a Success holding the raw list bytes and their
 * signature bytes, or a Failure that subclasses define.
 */
package ct.loglist

sealed interface LogListResult {

    abstract class Failure : LogListResult

    data class Success(private val logList: ByteArray, private val signature: ByteArray) : LogListResult {
        val rawLogList
            get() = logList
        val rawSignature
            get() = signature

        /**
         * Equality and hashing compare both arrays by content, because the generated data-class
         * versions would compare ByteArray references.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Success

            if (!logList.contentEquals(other.logList)) return false
            if (!signature.contentEquals(other.signature)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = logList.contentHashCode()
            result = 31 * result + signature.contentHashCode()
            return result
        }
    }
}
