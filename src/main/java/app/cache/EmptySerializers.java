/*
 * Holds one shared zero-length KSerializer array for reuse.
 */
package app.cache;

public abstract class EmptySerializers {

    /**
     * Empty serializer array.
     */
    public static final kotlinx.serialization.KSerializer[] EMPTY = new kotlinx.serialization.KSerializer[0];

}
