package app.cache;

import java.util.List;

/**
 * The parameter list is raw-typed, so the compiler does not check the types of its elements.
 */
public interface Resolver {

    /**
     * Resolve an object with the given type information and parameters.
     *
     * @param type       Type information.
     * @param parameters List of parameters.
     * @return Resolved object.
     */
    Object resolve(kotlin.reflect.KClass type, List parameters);
}
