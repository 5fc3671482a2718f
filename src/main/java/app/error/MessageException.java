/*
 * Throwable whose message is held in its own field and returned by the overridden getMessage.
 */
package app.error;

public class MessageException extends Throwable {

    private String message;

    public MessageException(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
