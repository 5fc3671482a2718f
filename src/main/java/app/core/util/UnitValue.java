package app.core.util;

/** Singleton whose string form is "kotlin.Unit". */
public final class UnitValue {
    
    public static final UnitValue INSTANCE = new UnitValue();
    /**
     * The private constructor means callers can only use INSTANCE.
     */
    private UnitValue() {}
    
    @Override
    public String toString() { return "kotlin.Unit"; }
    
}
