/*
 * Models an approvable item's detail as a sealed hierarchy of two kinds: tickets, which add
 * requested service items, and changes, which add planning fields. Each subclass forwards the
 * shared fields to the base constructor, so callers read common data directly and use a when over
 * the subclasses to reach the specific list.
 */
package talnero.libraries.approval.lib.data.model

/**
 * Being sealed, this class can be subclassed only in its own package and module, which lets a when
 * over it be exhaustive without else.
 */
sealed class DetailApprovable(
    val displayId: Long,
    val humanDisplayId: String,
    val requester: ApprovalRequester,
    val attachments: List<ApprovalAttachment>,
    val showAttachments: Boolean,
    val defaultFields: List<ModuleFieldProperty>,
    val customFields: List<ModuleFieldProperty>,
){

    /**
     * Not a data class, so two instances with equal fields are still unequal.
     */
    class TicketApprovable(
        displayId: Long,
        humanDisplayId: String,
        requester: ApprovalRequester,
        attachments: List<ApprovalAttachment>,
        showAttachments: Boolean,
        defaultFields: List<ModuleFieldProperty>,
        customFields: List<ModuleFieldProperty>,
        val serviceRequestedItems: List<ServiceRequestedItem>,
    ): DetailApprovable(
        displayId = displayId,
        humanDisplayId= humanDisplayId,
        requester = requester,
        attachments = attachments,
        showAttachments = showAttachments,
        defaultFields = defaultFields,
        customFields = customFields
    )

    /**
     * Also compared by reference, with no generated equals or copy.
     */
    class ChangeApprovable(
        displayId: Long,
        humanDisplayId: String,
        requester: ApprovalRequester,
        attachments: List<ApprovalAttachment>,
        showAttachments: Boolean,
        defaultFields: List<ModuleFieldProperty>,
        customFields: List<ModuleFieldProperty>,
        val planningFields: List<PlanningField>,
    ): DetailApprovable(
        displayId = displayId,
        humanDisplayId = humanDisplayId,
        requester = requester,
        attachments=attachments,
        showAttachments=showAttachments,
        defaultFields=defaultFields,
        customFields=customFields
    )

}
