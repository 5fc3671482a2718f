package app.cache;

public interface SerializerProvider {

    /**
     * Serializer resolution entry point.
     *
     * @param typeDescriptor Type information.
     * @return Resolved serializer for the given type.
     */
    Ll.b_2 provide(wl.d typeDescriptor);
}
