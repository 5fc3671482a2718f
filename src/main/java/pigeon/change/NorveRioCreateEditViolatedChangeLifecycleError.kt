/*
 * Carries the error keys of a violated change lifecycle as a ChangeCreateEditError, and converts
 * to and from a one-element positional list.
 */
package pigeon.change

data class NorveRioCreateEditViolatedChangeLifecycleError(
    val errorKeys: List<String>
): ChangeCreateEditError() {
    fun toList(): List<Any?> {
        return listOf(
            errorKeys
        )
    }

    companion object {
        fun fromList(pigeonVar_list: List<Any?>): NorveRioCreateEditViolatedChangeLifecycleError {
            // Unchecked cast: the element types are only checked when the elements are read.
            val errorKeys = pigeonVar_list[0] as List<String>
            return NorveRioCreateEditViolatedChangeLifecycleError(errorKeys)
        }
    }
}
