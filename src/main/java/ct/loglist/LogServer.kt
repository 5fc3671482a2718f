package ct.loglist

import util.computeKeyHash
import java.security.PublicKey
import java.time.Instant

data class LogServer(
    val key: PublicKey,
    val validUntil: Instant?,
    val operator: String,
    val previousOperators: List<PreviousOperator>,
) {
    /**
     * Declared in the class body, so keyHash is left out of the generated equals, hashCode and
     * copy; it is computed once per instance.
     */
    val keyHash = computeKeyHash(key)

    // Earliest previous operator whose end date is still after the timestamp, else the current operator
    fun operatorAt(timestamp: Instant): String {
        previousOperators.sortedBy { it.endDate }.forEach {
            if (timestamp < it.endDate) {
                return it.name
            }
        }

        return operator
    }

    companion object
}
