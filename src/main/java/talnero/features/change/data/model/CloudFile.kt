/*
 * Describes a file by its id; name, url and size may be null.
 */
package talnero.features.change.data.model

data class CloudFile(
    val id: Long,
    val name: String?,
    val url: String?,
    val size: Long?
)
