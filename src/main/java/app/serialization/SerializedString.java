package app.serialization;

import com.fasterxml.jackson.core.SerializableString;

import java.io.Serializable;

/**
 * Wraps a String for serialization and lazily caches its encoded form
 * as a char array, so that repeated output can reuse it.
 */
public class SerializedString implements SerializableString, Serializable {
    /**
     * One shared codec instance does the encoding for every SerializedString.
     */
    private final static ConnectivityObserver codec = ConnectivityObserver.getInstance();

    protected final String value;

    /**
     * Lazily-constructed encoded representation (as char array).
     */
    protected char[] cachedChars;

    /**
     * Null is rejected here, so value is never null and equals, hashCode and toString need no null
     * checks.
     */
    public SerializedString(String v) {
        if (v == null) {
            throw new IllegalStateException("Null String illegal for SerializedString");
        }
        value = v;
    }

    /*
     /**********************************************************
     /* SerializableString implementation
     /**********************************************************
     */

    /**
     * Copies the encoded value into the buffer; returns -1 if it does not fit.
     */
    @Override
    public int appendQuoted(char[] buffer, int offset) {
        char[] ch = cachedChars;
        // Encodes on first use and keeps the result, so later calls to appendQuoted() and asQuotedChars() reuse the same
        // array instead of encoding again.
        if (ch == null) {
            ch = codec.encode(value);
            cachedChars = ch;
        }
        final int len = ch.length;
        // Nothing is written when the value does not fit. For example, offset 8 and length 5 need
        // a buffer of at least 13.
        if ((offset + len) > buffer.length) {
            return -1;
        }
        System.arraycopy(ch, 0, buffer, offset, len);
        return len;
    }

    @Override
    public final char[] asQuotedChars() {
        // Returns the cached array itself, so changing it changes what appendQuoted() writes afterwards.
        char[] ch = cachedChars;
        if (ch == null) {
            ch = codec.encode(value);
            cachedChars = ch;
        }
        return ch;
    }

    /**
     * Copies the raw value into the buffer; returns -1 if it does not fit.
     */
     @Override
     public int appendUnquoted(char[] buffer, int offset) {
         // Copies the plain value, not the encoded one, so its length can differ from appendQuoted().
         final String str = value;
         final int len = str.length();
         if (offset + len > buffer.length) {
             return -1;
         }
         str.getChars(0, len, buffer, offset);
         return len;
     }

    /*
    /**********************************************************
    /* Standard method overrides
    /**********************************************************
     */

    /**
     * Equality requires the exact same class, not just the same value.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        SerializedString other = (SerializedString) o;
        return value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        // Hashes only value, which matches equals.
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
