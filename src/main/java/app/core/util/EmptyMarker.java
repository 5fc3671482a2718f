/*
 * Stateless singleton. The private constructor leaves INSTANCE as the only instance created here.
 */
package app.core.util;

public final class EmptyMarker {
    
    public static final EmptyMarker INSTANCE = new EmptyMarker();
    
    private EmptyMarker() {}
    
}
