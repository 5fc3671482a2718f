/*
 * Tree node for nested field choices: each option has a name, a value and a list of child options
 * of the same type, allowing any depth. Children can be replaced; name and value cannot.
 */
package app.form;

import java.util.List;

public class NestedFieldOption {
    private String name;
    private String value;
    private List<NestedFieldOption> nestedFieldOptions;

    public NestedFieldOption(String name, String value, List<NestedFieldOption> nestedFieldOptions) {
        this.name = name;
        this.value = value;
        this.nestedFieldOptions = nestedFieldOptions;
    }

    public String getName() {
        return name;
    }

    public List<NestedFieldOption> getNestedFieldOptions() {
        return nestedFieldOptions;
    }

    public String getValue() {
        return value;
    }

    public void setNestedFieldOptions(List<NestedFieldOption> nestedFieldOptions) {
        this.nestedFieldOptions = nestedFieldOptions;
    }

    @Override
    public String toString() {
        // Children print through the list's own toString, so the whole subtree is rendered.
        return "NestedFieldOption{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", nestedFieldOptions=" + nestedFieldOptions +
                '}';
    }
}
