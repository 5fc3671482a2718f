/*
 * Holds one user's profile; @Serializable lets kotlinx.serialization encode and decode it, which
 * requires Location to be serializable too.
 */
package talnero.libraries.common.business.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FSUser(
  val id: Long,
  val avatarUrl: String?,
  val email: String,
  val isAgent: Boolean,
  val jobTitle: String?,
  val locationId: Long?,
  val location: Location?,
  val mobile: String?,
  val name: String,
  val phone: String?,
  val vipUser: Boolean?
)
