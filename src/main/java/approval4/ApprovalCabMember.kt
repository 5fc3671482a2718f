package approval4

/**
 * One member of a CAB, as listed for the member selection screen.
 */
data class ApprovalCabMember(
    val id: Long,
    val name: String,
    val email: String? = null,
) {
    companion object {
        fun fromList(pigeonVar_list: List<Any?>): ApprovalCabMember =
            ApprovalCabMember(pigeonVar_list[0] as Long, pigeonVar_list[1] as String, pigeonVar_list[2] as String?)
    }
}
