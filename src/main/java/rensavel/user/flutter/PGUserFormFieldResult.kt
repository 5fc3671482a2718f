/*
 * Holds the user form field groups or an error, carried as the list [fields, error]; fromList and
 * toList use the same positions, and either value may be null.
 */
package rensavel.user.flutter

data class PGUserFormFieldResult(
    val fields: List<UserFormFieldGroup>? = null,
    val error: PGUserError? = null
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromList(pigeonVar_list: List<Any?>): PGUserFormFieldResult {
            val fields = pigeonVar_list[0] as List<UserFormFieldGroup>?
            val error = pigeonVar_list[1] as PGUserError?
            return PGUserFormFieldResult(fields, error)
        }
    }
    fun toList(): List<Any?> = listOf(fields, error)
}
