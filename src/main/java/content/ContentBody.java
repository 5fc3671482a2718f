package content;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A content body that can be written to a stream.
 */
public interface ContentBody extends ContentDescriptor {

    /**
     * Returns body filename.
     *
     * @return the filename, if known.
     */
    String getFilename();

    /**
     * Writes the content to the given stream.
     */
    void writeTo(OutputStream out) throws IOException;

}
