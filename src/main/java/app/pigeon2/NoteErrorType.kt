package app.pigeon2

/**
 * Enum to identify note error types; it travels as its raw number.
 */
enum class NoteErrorType(val raw: Int) {
    NO_NETWORK(0),
    ACCESS_DENIED(1),
    APPLICATION(2),
    UNKNOWN(3);

    companion object {
        fun ofRaw(raw: Int): NoteErrorType? = values().firstOrNull { it.raw == raw }
    }
}
