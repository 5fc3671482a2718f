/*
 * Adds an ancestry string to the dropdown item; equality and hashing still come only from the
 * inherited name and value.
 */
package dropdown;

public class CiTypeDropDownModel extends ItemFieldDropDownModel {

    private String ancestry;

    public void setAncestry(String ancestry) {
        this.ancestry = ancestry;
    }

    @Override
    public String toString() {
        return "ItemFieldCiTypeDropDownModel{" +
                "ancestry='" + ancestry + '\'' +
                '}';
    }
}
