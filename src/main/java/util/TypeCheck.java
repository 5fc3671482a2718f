package util;

/** The check that a converter makes of the input it is handed: there must be one. */
public final class TypeCheck {

    private TypeCheck() {
    }

    public static void verify(Object input) {
        if (input == null) {
            throw new NullPointerException("input");
        }
    }
}
