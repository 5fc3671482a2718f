package app.approval.detail

/** One change planning field on the approval detail screen: its label, text and attachments. */
data class PlanningFieldUIModel(
    val label: String,
    val value: String,
    val attachments: List<AttachmentUIModel>
)
