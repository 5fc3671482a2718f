package app.pigeon2

/**
 * The module a note belongs to; it travels as its raw number.
 */
enum class ModuleKind(val raw: Int) {
    TICKET(0),
    CHANGE(1);

    companion object {
        fun ofRaw(raw: Int): ModuleKind? = values().firstOrNull { it.raw == raw }
    }
}
