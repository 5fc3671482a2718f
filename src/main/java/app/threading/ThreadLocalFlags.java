/*
 * Holds a constant false flag that isEnabled reports, along with four ThreadLocal slots created
 * once at class load with no initial value.
 */
package app.threading;

public abstract class ThreadLocalFlags {

    // static final flag, always false
    private static final boolean ENABLED;

    // static thread-local array
    private static final ThreadLocal[] LOCALS;

    static {
        ENABLED = false;
        LOCALS = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            ThreadLocal tl = new ThreadLocal<>();
            LOCALS[i] = tl;
        }
    }

    public static final boolean isEnabled() {
        return ENABLED;
    }
}
