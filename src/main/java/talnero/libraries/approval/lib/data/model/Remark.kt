/*
 * Immutable remark entry whose text, delegate id, status and update time may each be null.
 */
package talnero.libraries.approval.lib.data.model

import java.time.ZonedDateTime

data class Remark(
    val data: String?,
    val delegateId: Long?,
    val status: ApprovalStatus?,
    val updatedAt: ZonedDateTime?
)
