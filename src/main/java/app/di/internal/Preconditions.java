/*
 * Static null checks that throw at once and, except checkIsSet, return the checked value so a call
 * can be nested inside an expression.
 */
package app.di.internal;

import java.util.Objects;

public abstract class Preconditions {
    public static void checkIsSet(Object value, Class<?> type) {
        if (value == null) {
            // With String.class the message reads "java.lang.String must be set".
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    public static Object checkNotNull(Object value) {
        // Throws NullPointerException without a message.
        Objects.requireNonNull(value);
        return value;
    }

    public static Object checkNotNullWithMessage(Object value, String message) {
        Objects.requireNonNull(value, message);
        return value;
    }

    public static Object checkNotNullFromProvides(Object value) {
        if (value != null) {
            return value;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
