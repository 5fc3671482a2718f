/*
 * pairOf builds a new Result from its two arguments, keeping their order.
 */
package app.core.util;

public abstract class PairFactory {
    
    public static final Result pairOf(final Object first, final Object second) {
        return new Result(first, second);
    }
}
