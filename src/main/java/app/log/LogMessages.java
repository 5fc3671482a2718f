/*
 * Turns a throwable or any object into a list of entries for logging.
 */
package app.log;

import android.util.Log;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class LogMessages {
	public static final List<?> getThrowableDetails(Throwable throwable) {
		return buildThrowableLines(throwable);
	}

	public static final List<?> getObjectDetails(Object data) {
		return buildObjectLines(data);
	}

	private static final List<?> buildThrowableLines(Throwable throwable) {
		// Returns three entries: the simple class name, toString(), and the cause followed by the
		// full stack trace. A null throwable fails at getClass().
		return CollectionsKt.listOf(
				throwable.getClass().getSimpleName(),
				throwable.toString(),
				"Cause: " + throwable.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwable)
		);
	}

	/**
	 * Wraps the object alone in a one-element list, null included.
	 */
	private static final List<?> buildObjectLines(Object data) {
		return CollectionsKt.listOf(
				data
		);
	}
}
