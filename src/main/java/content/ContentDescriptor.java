package content;

/**
 * A descriptor for content parts.
 */
public interface ContentDescriptor {

    /**
     * @return The body descriptor mime type, example "text/plain".
     */
    String getMimeType();


    /**
     * Implementations may return null here, as InputStreamBody does for the charset.
     */
    String getTransferEncoding();

    String getCharset();

}
