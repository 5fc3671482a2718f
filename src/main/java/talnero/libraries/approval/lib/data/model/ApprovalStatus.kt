/*
 * Converts between stored Long codes and ApprovalStatus values in both directions, matching each
 * code against the value carried by every status.
 */
package talnero.libraries.approval.lib.data.model

/**
 * A code that matches none of the six listed statuses falls back to REJECTED, so an unknown code
 * is read as a rejection.
 */
fun getApprovalStatus(value: Long): ApprovalStatus {
    return when(value){
        ApprovalStatus.REQUESTED.value -> ApprovalStatus.REQUESTED
        ApprovalStatus.APPROVED.value -> ApprovalStatus.APPROVED
        ApprovalStatus.REJECTED.value -> ApprovalStatus.REJECTED
        ApprovalStatus.CANCELLED.value -> ApprovalStatus.CANCELLED
        ApprovalStatus.NOT_REQUESTED.value -> ApprovalStatus.NOT_REQUESTED
        ApprovalStatus.PEER_RESPONDED.value -> ApprovalStatus.PEER_RESPONDED
        else -> ApprovalStatus.REJECTED
    }
}

fun ApprovalStatus.getValue(): Long{
    // This when has no else branch, so adding an ApprovalStatus constant stops compilation until a
    // branch is added here.
    return when(this){
        ApprovalStatus.REQUESTED -> ApprovalStatus.REQUESTED.value
        ApprovalStatus.APPROVED -> ApprovalStatus.APPROVED.value
        ApprovalStatus.REJECTED -> ApprovalStatus.REJECTED.value
        ApprovalStatus.CANCELLED -> ApprovalStatus.CANCELLED.value
        ApprovalStatus.NOT_REQUESTED -> ApprovalStatus.NOT_REQUESTED.value
        ApprovalStatus.PEER_RESPONDED -> ApprovalStatus.PEER_RESPONDED.value
    }
}
