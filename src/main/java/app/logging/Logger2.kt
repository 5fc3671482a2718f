package app.logging

object Logger2 {
    /**
     * Starts at NONE until setLogLevel is called. Levels rise from 0 to 3 in declaration order.
     */
    private var logLevel: LogLevel = LogLevel.NONE

    enum class LogLevel(val level: Int) {
        NONE(0),
        WARN(1),
        THROW(2),
        ASSERT(3);
    }

    @JvmStatic
    fun setLogLevel(logLevel: LogLevel) {
        Logger2.logLevel = logLevel
    }
}
