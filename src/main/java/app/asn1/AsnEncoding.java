package app.asn1;

/**
 * Encoding for an ASN.1 tag.
 */
public enum AsnEncoding {
    /**
     * The ordinal equals the X.690 constructed bit: 0 for primitive, 1 for constructed.
     */
    Primitive,
    Constructed;
}
