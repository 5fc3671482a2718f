package app.cache;

public interface GenericSerializable extends Ll.b_2 {

    /**
     * Returns child serializers.
     */
    public abstract Ll.b_2[] childSerializers();

    /**
     * Returns serializers for the type parameters.
     */
    public abstract Ll.b_2[] typeParametersSerializers();

    public abstract class Defaults {
        /**
         * Ignores $this and always returns the shared empty array, so every caller gets the same
         * instance.
         */
        public static Ll.b_2[] emptySerializers(GenericSerializable $this) {
            return EmptySerializers.EMPTY;
        }

    }
}
