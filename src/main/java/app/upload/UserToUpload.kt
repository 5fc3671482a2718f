package app.upload

/**
 * Upload model describing a user whose data and sessions still need to be uploaded
 */
internal data class UserToUpload(
    val environmentId: String,
    val userId: String,
    val identity: String?,
    val needsInitialUpload: Boolean,
    val needsIdentityUpload: Boolean,
    val pendingUserProperties: Map<*, *>,
    val sessionIds: List<*>
)
