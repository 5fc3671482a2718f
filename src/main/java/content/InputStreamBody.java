package content;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A {@link ContentBody} backed by an {@link InputStream}.
 */
public class InputStreamBody extends AbstractContentBody {

    private final InputStream inputStream;

    private final String filename;

    /**
     * Creates a new InputStreamBody.
     *
     * @param in       the input stream.
     * @param mimeType the MIME type of this content.
     * @param filename the name of this content.
     */
    public InputStreamBody(final InputStream in,
                           final String mimeType, final String filename) {
        // The superclass runs first, so a null MIME type is reported before a null stream.
        super(mimeType);
        if (in == null) {
            throw new IllegalArgumentException("Input stream may not be null");
        }
        this.inputStream = in;
        this.filename = filename;
    }

    /**
     * Creates a new InputStreamBody.
     *
     * @param inputStream the input stream.
     * @param filename    the name of this content.
     */
    public InputStreamBody(final InputStream inputStream, final String filename) {
        // Without a MIME type the body is labelled generic binary.
        this(inputStream, "application/octet-stream", filename);
    }

    @Override
    public String getFilename() {
        return filename;
    }

    @Override
    public String getTransferEncoding() {
        return "binary";
    }

    @Override
    public String getCharset() {
        return null;
    }


    /**
     * Copies the input stream to the given stream and closes the input stream afterwards.
     */
    @Override
    public void writeTo(final OutputStream out) throws IOException {
        if (out == null) {
            throw new IllegalArgumentException("Output stream may not be null");
        }
        try {
            // Copies in 4096-byte chunks until read() returns -1; only the bytes actually read are
            // written.
            final byte[] tmp = new byte[4096];
            int l;
            while ((l = this.inputStream.read(tmp)) != -1) {
                out.write(tmp, 0, l);
            }
            // The output stream is flushed but not closed; the caller still owns it.
            out.flush();
        } finally {
            // The input is closed even when copying fails, so the body can be written only once.
            this.inputStream.close();
        }
    }

}
