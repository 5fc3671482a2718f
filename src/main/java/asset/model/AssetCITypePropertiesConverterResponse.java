/*
 * Pairs a raw Map with an AssetCITypeFieldNames. Both are set only in the constructor, and there
 * are no setters. The map is kept and returned as the same reference the constructor received, so
 * changes made through getFormSectionVMs or by the original holder show up here.
 */
package asset.model;

import java.util.Map;

public class AssetCITypePropertiesConverterResponse {
    private Map formSectionVMs;
    private AssetCITypeFieldNames ciTypeFieldNames;

    public AssetCITypePropertiesConverterResponse(Map formSectionVMs, AssetCITypeFieldNames ciTypeFieldNames) {
        this.formSectionVMs = formSectionVMs;
        this.ciTypeFieldNames = ciTypeFieldNames;
    }

    public AssetCITypeFieldNames getCiTypeFieldNames() {
        return ciTypeFieldNames;
    }

    public Map getFormSectionVMs() {
        return formSectionVMs;
    }

    @Override
    public String toString() {
        return "AssetCITypePropertiesConverterResponse{" +
                "formSectionVMs=" + formSectionVMs +
                ", ciTypeFieldNames=" + ciTypeFieldNames +
                '}';
    }
}
