/*
 * Routes log calls straight to android.util.Log, picking the priority by method family: d, debug,
 * logDebug and logMessage write debug; info and log write info; warn writes warn; error, logError
 * and logException write error; trace writes verbose. Calls with no tag use DEFAULT_TAG, and null
 * messages are written as empty strings.
 */
package app.logging

import android.util.Log

object Logger2 {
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

    /**
     * Tag for the calls that give none; only the Heap analytics code makes such calls.
     */
    private const val DEFAULT_TAG = "Heap"

    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun debug(message: String, e: Throwable? = null) {
        Log.d(DEFAULT_TAG, message, e)
    }

    /**
     * The message is built only here, when it is written.
     */
    fun debug(message: () -> String) {
        Log.d(DEFAULT_TAG, message())
    }

    /**
     * Writes at verbose priority under DEFAULT_TAG; it has no JvmStatic, so Java callers reach it
     * through the INSTANCE field.
     */
    fun trace(message: () -> String) {
        Log.v(DEFAULT_TAG, message())
    }

    @JvmStatic
    fun logDebug(message: String) {
        Log.d(DEFAULT_TAG, message)
    }

    @JvmStatic
    fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logMessage(tag: String, message: String?) {
        // A null message is written as an empty string instead of being passed to Log.
        Log.d(tag, message.orEmpty())
    }

    @JvmStatic
    fun info(message: String) {
        Log.i(DEFAULT_TAG, message)
    }

    @JvmStatic
    fun log(message: String) {
        Log.i(DEFAULT_TAG, message)
    }

    @JvmStatic
    fun log(tag: String, message: String?) {
        Log.i(tag, message.orEmpty())
    }

    @JvmStatic
    fun log(tag: String, throwable: Throwable?) {
        // The text comes from the throwable's message; a null throwable gives an empty line with
        // no stack trace.
        Log.i(tag, throwable?.message.orEmpty(), throwable)
    }

    @JvmStatic
    fun warn(message: String, throwable: Throwable? = null) {
        Log.w(DEFAULT_TAG, message, throwable)
    }

    @JvmStatic
    fun warn(tag: String, message: String?) {
        Log.w(tag, message.orEmpty())
    }

    @JvmStatic
    fun error(tag: String, message: String?) {
        Log.e(tag, message.orEmpty())
    }

    @JvmStatic
    fun error(tag: String, throwable: Throwable?) {
        Log.e(tag, throwable?.message.orEmpty(), throwable)
    }

    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }

    @JvmStatic
    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun logError(tag: String, throwable: Throwable?) {
        Log.e(tag, throwable?.message.orEmpty(), throwable)
    }

    @JvmStatic
    fun logError(message: String, source: String?, throwable: Throwable?) {
        // Parameter order differs from the other error overloads: message comes first and source
        // is used as the tag.
        Log.e(source, message, throwable)
    }

    @JvmStatic
    fun logException(tag: String, throwable: Throwable?) {
        Log.e(tag, throwable?.message.orEmpty(), throwable)
    }
}
