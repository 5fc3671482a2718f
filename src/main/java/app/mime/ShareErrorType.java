/*
 * The three ways a share attempt can fail, reported as error kinds.
 */
package app.mime;

public enum ShareErrorType {
    USER_DENIED_STORAGE_PERMISSION,
    NO_ATTACHMENT_APPLICATION,
    UNKNOWN_ERROR
}
