/*
 * Renders a header as a single line of the form name, colon, space, value into a HeaderBuffer.
 * format rejects a null header. ensureBuffer then either clears and reuses the caller's buffer or
 * allocates a new one with capacity 64. formatHeader appends the text.
 */
package app.http2;

import buffer.HeaderBuffer;
import header.NameValue;

public class HeaderLineFormatter {
    public static final HeaderLineFormatter instance = new HeaderLineFormatter();

    protected void formatHeader(HeaderBuffer buffer, NameValue header) {
        String name = header.getName();
        String value = header.getValue();
        // Capacity counts the name, the value and the two characters of the colon-space separator;
        // for Host and a.com that is 4 + 5 + 2 = 11.
        if (value == null) {
            buffer.ensureCapacity(name.length() + 2);
        } else {
            buffer.ensureCapacity(name.length() + value.length() + 2);
        }
        buffer.append(name);
        buffer.append(": ");
        // A null value still leaves the separator, so the output ends in a colon and a trailing
        // space.
        if (value != null) {
            buffer.append(value);
        }
    }

    public HeaderBuffer format(HeaderBuffer buffer, NameValue header) {
        if (header == null) {
            throw new IllegalArgumentException("Header may not be null");
        }

        HeaderBuffer buff = ensureBuffer(buffer);
        formatHeader(buff, header);
        return buff;
    }

    protected HeaderBuffer ensureBuffer(HeaderBuffer buffer) {
        if (buffer != null) {
            // Clearing discards whatever the caller's buffer held, so one buffer cannot accumulate
            // several headers through repeated format calls.
            buffer.clear();
            return buffer;
        }
        return new HeaderBuffer(64);
    }
}
