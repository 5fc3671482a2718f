package tracking

/**
 * One transition report. The active contexts are read when the report is built.
 */
internal data class ComponentTransitionEvent(
    val invisibleToVisible: List<ConversationNoteProvider>,
    val visibleToInvisible: List<ConversationNoteProvider>,
    val activeContexts: List<EventContext>
)
