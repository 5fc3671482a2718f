package app.sheet

/**
 * Which list the move screen's bottom sheet shows.
 */
enum class ModeType {
    WORKSPACE,
    GROUP,
    AGENT
}
