/*
 * Provides one static entry point that returns the builder produced by LoggerRegistry.newBuilder.
 */
package app.logging2;

public abstract class LoggerFactory {

    public static LoggerRegistry.LoggerBuilder createLogger() {
        return LoggerRegistry.newBuilder();
    }
}
