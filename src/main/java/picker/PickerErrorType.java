package picker;

/**
 * Why picking a photo or a file failed. The camera screen sends the constant's name back in its
 * result intent.
 */
public enum PickerErrorType {
    USER_DENIED_STORAGE_PERMISSION,
    USER_DENIED_CAMERA_PERMISSION,
    NO_CAMERA_APPLICATION,
    NO_ATTACHMENT_APPLICATION,
    UNKNOWN_ERROR
}
