/*
 * An on-call user record with required name, email and agent flag, and optional phones.
 */
package talnero.features.oncall.data.model

data class OnCallUser(val id: Long,
                      val name: String,
                      val agent: Boolean,
                      val email: String,
                      val groupIds: String,
                      val mobile: String?,
                      val phone: String?,
                      val productUserId: String?,
                      val secondEmail: String?
)
