/*
 * Pairs a section name with a raw Map of fields. Both are fixed by the constructor and exposed
 * only through getters. The map is returned as the same reference that was passed in.
 */
package asset.model;

import java.util.Map;

public class AssetFormSectionViewModel {

    private String name;
    private Map fields;

    public AssetFormSectionViewModel(String name, Map fields) {
        this.name = name;
        this.fields = fields;
    }

    public Map getFields() {
        return fields;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "AssetFormSectionViewModel{" +
                "name='" + name + '\'' +
                ", fields=" + fields +
                '}';
    }
}
