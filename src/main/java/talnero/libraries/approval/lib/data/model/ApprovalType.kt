/*
 * Converts between nullable Long ids and ApprovalType values in both directions.
 */
package talnero.libraries.approval.lib.data.model

/**
 * A null id or one matching no listed type falls back to EVERYONE.
 */
fun getApprovalType(typeApproval: Long?): ApprovalType {
    return when(typeApproval){
        ApprovalType.ANYONE.id -> ApprovalType.ANYONE
        ApprovalType.MAJORITY.id -> ApprovalType.MAJORITY
        ApprovalType.FIRST_RESPONDER.id -> ApprovalType.FIRST_RESPONDER
        ApprovalType.EVERYONE.id -> ApprovalType.EVERYONE
        else -> ApprovalType.EVERYONE
    }
}
fun ApprovalType.getValue(): Long{
    // With no else branch, any new ApprovalType constant must be added here before this compiles.
    return when(this){
        ApprovalType.ANYONE -> ApprovalType.ANYONE.id
        ApprovalType.EVERYONE -> ApprovalType.EVERYONE.id
        ApprovalType.MAJORITY -> ApprovalType.MAJORITY.id
        ApprovalType.FIRST_RESPONDER -> ApprovalType.FIRST_RESPONDER.id
    }
}
