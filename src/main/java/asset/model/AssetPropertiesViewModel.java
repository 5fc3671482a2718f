/*
 * Pairs two raw Maps of form sections, fixed by the constructor and exposed only through getters.
 * Each getter returns the map reference it was given, so changes made through it or by the
 * original holder show up in this object and in toString.
 */
package asset.model;

import java.util.Map;

public class AssetPropertiesViewModel {
    private Map mainFormSectionVMs;
    private Map ciTypeFormSectionVMs;

    public AssetPropertiesViewModel(Map mainFormSectionVMs, Map ciTypeFormSectionVMs) {
        this.mainFormSectionVMs = mainFormSectionVMs;
        this.ciTypeFormSectionVMs = ciTypeFormSectionVMs;
    }

    public Map getCiTypeFormSectionVMs() {
        return ciTypeFormSectionVMs;
    }

    public Map getMainFormSectionVMs() {
        return mainFormSectionVMs;
    }

    @Override
    public String toString() {
        return "AssetPropertiesViewModel{" +
                "mainFormSectionVMs=" + mainFormSectionVMs +
                ", ciTypeFormSectionVMs=" + ciTypeFormSectionVMs +
                '}';
    }
}
