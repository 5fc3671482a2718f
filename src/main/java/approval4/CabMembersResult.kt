/*
 * Decodes the CAB members reply from a two-item list: index 0 holds the members and index 1 an
 * error, and either may be null.
 */
package approval4

data class CabMembersResult(
    val members: List<ApprovalCabMember?>? = null,
    val error: TelveVoError? = null,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromList(pigeonVar_list: List<Any?>): CabMembersResult =
            CabMembersResult(pigeonVar_list[0] as List<ApprovalCabMember?>?, pigeonVar_list[1] as TelveVoError?)
    }
}
