package content;

/**
 * Abstract superclass for various {@link ContentBody} implementations.
 */
public abstract class AbstractContentBody implements ContentBody {

    private final String mimeType;
    private final String mediaType;
    private final String subType;

    /**
     * Creates a new instance.
     *
     * @param mimeType the mime type of this part, see {@link #getMimeType()}.
     */
    public AbstractContentBody(final String mimeType) {
        super();
        // A null type is rejected up front so the split below never sees null.
        if (mimeType == null) {
            throw new IllegalArgumentException("MIME type may not be null");
        }
        this.mimeType = mimeType;
        // Splits at the first slash: "text/plain" gives media type "text" and subtype "plain";
        // with no slash the whole string is the media type and subtype is null.
        int i = mimeType.indexOf('/');
        if (i != -1) {
            this.mediaType = mimeType.substring(0, i);
            this.subType = mimeType.substring(i + 1);
        } else {
            this.mediaType = mimeType;
            this.subType = null;
        }
    }

    /**
     * @return the mime type of this part.
     */
    @Override
    public String getMimeType() {
        return this.mimeType;
    }


}
