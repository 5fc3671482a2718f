/*
 * One named group of user detail fields, carried as the list [groupName, fieldDetails]; fromList
 * needs a non-null String first, while single entries of fieldDetails may be null.
 */
package rensavel.user.flutter

data class UserFormFieldGroup(
    val groupName: String,
    val fieldDetails: List<PGUserDetailFields?>
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromList(pigeonVar_list: List<Any?>): UserFormFieldGroup {
            val groupName = pigeonVar_list[0] as String
            val fieldDetails = pigeonVar_list[1] as List<PGUserDetailFields?>
            return UserFormFieldGroup(groupName, fieldDetails)
        }
    }
    fun toList(): List<Any?> = listOf(groupName, fieldDetails)
}
