/*
 * Holds one user field entry with a name, an untyped value and nullable flags describing the
 * field's kind.
 */
package talnero.libraries.user.data.datasource.model

data class UserFieldAPIModel(
    val name: String?,
    val value: Any?,
    val isDefaultField: Boolean?,
    val domType: String?,
    val fieldType: String?
)
