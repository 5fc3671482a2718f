package app.cache;

final class SerializerHolder {

    /**
     * Held serializer.
     */
    public final Ll.b_2 serializer;

    /**
     * The serializer is stored as given, null included, and cannot be replaced after construction.
     */
    public SerializerHolder(Ll.b_2 kSerializer) {
        this.serializer = kSerializer;
    }
}
