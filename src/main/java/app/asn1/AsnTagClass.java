package app.asn1;

/**
 * The tag classes of an ASN.1 tag.
 */
public enum AsnTagClass {
    /**
     * The declaration order matches the X.690 class bits, so ordinals run 0 to 3.
     */
    Universal,
    Application,
    ContextSpecific,
    Private;
}
