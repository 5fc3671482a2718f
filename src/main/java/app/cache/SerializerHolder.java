/*
 * Immutable wrapper that holds one KSerializer in a public final field.
 */
package app.cache;

final class SerializerHolder {

    /**
     * Held serializer.
     */
    public final kotlinx.serialization.KSerializer serializer;

    public SerializerHolder(kotlinx.serialization.KSerializer kSerializer) {
        this.serializer = kSerializer;
    }
}
