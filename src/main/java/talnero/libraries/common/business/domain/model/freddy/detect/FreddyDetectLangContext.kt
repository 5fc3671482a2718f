/*
 * A serializable bundle of five nullable context values, any of which may be null.
 */
package talnero.libraries.common.business.domain.model.freddy.detect

import kotlinx.serialization.Serializable

@Serializable
data class FreddyDetectLangContext(
  val channelName: String?,
  val contextType: String?,
  val ti: String?,
  val userId: Long?,
  val accountDomain: String?
)
