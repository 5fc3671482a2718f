package app.assignee

/** Which body the shift detail's bottom sheet shows: one member's contacts, or the agent chooser. */
enum class AssigneeType {
    MEMBER,
    AGENTS,
}
