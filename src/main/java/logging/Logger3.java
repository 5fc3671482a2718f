/*
 * Receives one log entry: a level, a tag, a message and a Throwable.
 */
package logging;

public interface Logger3 {
    void log(LogLevel logLevel, String tag, String message, Throwable throwable);
}
