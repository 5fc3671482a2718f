/*
 * Extends Option with an enabled flag fixed at construction. It uses the two-argument Option
 * constructor, so its icon resource is -1.
 */
package account;

public class ToggleOption extends Option {

    private boolean isOptionEnabled;

    public ToggleOption(String name, String id, boolean isOptionEnabled) {
        super(name, id);
        this.isOptionEnabled = isOptionEnabled;
    }

    public boolean isOptionEnabled() {
        return isOptionEnabled;
    }

    @Override
    public String toString() {
        // Prints only the enabled flag and none of the inherited Option fields.
        return "FieldOption{" +
                "isOptionEnabled=" + isOptionEnabled +
                '}';
    }
}
