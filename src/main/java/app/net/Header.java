/*
 * Immutable name and value pair for an HTTP header. Equality, hashing and toString are all based
 * on the two fields.
 */
package app.net;

import android.text.TextUtils;

public final class Header {

	private final String name;
	private final String value;


	public Header(String name, String value) {
		this.name  = name;
		this.value = value;
	}

	public final String getName() {
		return name;
	}

	public final String getValue() {
		return value;
	}


	@Override
    public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		// Compares exact classes, so only another Header can be equal.
		if ((o == null) || (Header.class != o.getClass())) {
			return false;
		}

		final Header other = (Header) o;
		// TextUtils.equals counts two nulls as equal, so null fields are compared without
		// throwing.
		return TextUtils.equals(name, other.name)
				&& TextUtils.equals(value, other.value);
	}

	@Override
    public int hashCode() {
		// Combines the hashes as name times 31 plus value, so equal headers give equal hashes.
		return name.hashCode() * 31 + value.hashCode();
	}

	@Override
    public String toString() {
		return "Header[name=" + name + ",value=" + value + "]";
	}
}
