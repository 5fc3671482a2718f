/*
 * Serializable name/value pair for a dropdown entry, with null-safe equality and hashing on both
 * fields.
 */
package dropdown;

import java.io.Serializable;

public class ItemFieldDropDownModel implements Serializable {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rather than a class comparison lets a subclass instance equal a base instance
        // with the same name and value.
        if (!(o instanceof ItemFieldDropDownModel)) return false;

        ItemFieldDropDownModel that = (ItemFieldDropDownModel) o;

        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31*name+value, using 0 for null; for name "a" and value null
        // this gives 31*97+0 = 3007.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ItemFieldDropDownModel{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
