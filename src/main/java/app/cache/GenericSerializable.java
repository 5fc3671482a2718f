/*
 * Extends KSerializer with child and type-parameter serializer arrays. The nested Defaults class
 * supplies a shared empty array as a fallback.
 */
package app.cache;

public interface GenericSerializable extends kotlinx.serialization.KSerializer {

    /**
     * Returns child serializers.
     */
    public abstract kotlinx.serialization.KSerializer[] childSerializers();

    /**
     * Returns serializers for the type parameters.
     */
    public abstract kotlinx.serialization.KSerializer[] typeParametersSerializers();

    public abstract class Defaults {
        /**
         * Ignores its argument and returns the shared zero-length array.
         */
        public static kotlinx.serialization.KSerializer[] emptySerializers(GenericSerializable $this) {
            return EmptySerializers.EMPTY;
        }

    }
}
