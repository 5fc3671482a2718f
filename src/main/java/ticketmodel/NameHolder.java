/*
 * Carries one name string, set at construction and never changed.
 */
package ticketmodel;

public class NameHolder {
    private String name;

    public NameHolder(String _this) {
        this.name = _this;
    }

    public String getName() {
        return name;
    }
}
