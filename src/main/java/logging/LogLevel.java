/*
 * Logging levels declared NONE to TRACE, so their ordinals run from 0 to 5.
 */
package logging;

public enum LogLevel {
    NONE,
    ERROR,
    WARN,
    INFO,
    DEBUG,
    TRACE
}
