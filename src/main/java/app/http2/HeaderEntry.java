/*
 * Represents one header as an immutable name-value pair. The name must be non-null, while the
 * value may be null. toString renders the pair through the shared HeaderLineFormatter, so a header
 * Host with value a.com prints as Host: a.com.
 */
package app.http2;

import header.NameValue;

import java.io.Serializable;

public class HeaderEntry implements NameValue, Cloneable, Serializable {
    private final String name;
    private final String value;

    public HeaderEntry(String name, String value) {
        // Formatting calls name.length(), so a null name is refused at construction instead.
        if (name == null) {
            throw new IllegalArgumentException("Name may not be null");
        }
        this.name = name;
        this.value = value;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // A shallow copy suffices because both fields are final strings.
        return super.clone();
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return HeaderLineFormatter.instance.format(null, this).toString();
    }
}
