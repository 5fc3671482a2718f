package rensavel

/** The native screens the Flutter side can ask the host to open. */
enum class DestinationScreen(val raw: Int) {
    NOTIFICATION(0),
    SETTINGS(1),
    MANAGE_ACCOUNT(2);

    companion object {
        fun ofRaw(raw: Int): DestinationScreen? = values().firstOrNull { it.raw == raw }
    }
}
