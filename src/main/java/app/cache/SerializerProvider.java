package app.cache;

public interface SerializerProvider {

    /**
     * Serializer resolution entry point.
     *
     * @param typeDescriptor Type information.
     * @return Resolved serializer for the given type.
     */
    kotlinx.serialization.KSerializer provide(kotlin.reflect.KClass typeDescriptor);
}
