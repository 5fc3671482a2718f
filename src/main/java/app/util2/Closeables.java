package app.util2;

import kotlin.ExceptionsKt;

public abstract class Closeables {
    /**
     * A null resource is ignored. With a pending cause, a close failure goes to ExceptionsKt.addSuppressed instead of
     * being thrown, so the cause is not replaced.
     */
    public static final void closeFinally(AutoCloseable autoCloseable, Throwable cause) throws Exception {
        if (autoCloseable != null) {
            if (cause == null) {
                autoCloseable.close();
                return;
            }
            try {
                autoCloseable.close();
            } catch (Throwable closeException) {
                ExceptionsKt.addSuppressed(cause, closeException);
            }
        }
    }
}
