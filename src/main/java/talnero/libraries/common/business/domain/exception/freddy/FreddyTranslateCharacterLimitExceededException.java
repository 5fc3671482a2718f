/*
 * Checked exception with a fixed message, which toString also returns.
 */
package talnero.libraries.common.business.domain.exception.freddy;

public final class FreddyTranslateCharacterLimitExceededException extends Exception {

    private final String message = "Freddy Translate Character Limit Exceeded";

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        // Drops the class-name prefix that Throwable's default toString would add.
        return getMessage();
    }
}
