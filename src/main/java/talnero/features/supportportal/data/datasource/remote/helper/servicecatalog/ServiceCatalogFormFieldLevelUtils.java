/*
 * Turns a service catalog field's options and its dependent field into a FormFieldLevel that
 * records which dependent choices belong to each option. createFormFieldLevel reads only the first
 * dependent field. It builds an ordered map from each option id to that field's matching choices,
 * converted with toDataModelForNestedField, and takes the level's name and label from the same
 * field. The class holds no state, so one instance can serve every call.
 */
package talnero.features.supportportal.data.datasource.remote.helper.servicecatalog;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog.ServiceCatalogFieldChoiceApiModelMapperKt;
import talnero.features.supportportal.data.datasource.remote.model.servicecatalog.ServiceCatalogChoiceDependentIdsApiModel;
import talnero.features.supportportal.data.datasource.remote.model.servicecatalog.ServiceCatalogFieldApiModel;
import talnero.features.supportportal.data.datasource.remote.model.servicecatalog.ServiceCatalogFieldChoiceApiModel;
import talnero.libraries.form.lib.data.model.FormFieldLevel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ranges.RangesKt;

public final class ServiceCatalogFormFieldLevelUtils {
    public final FormFieldLevel createFormFieldLevel(List<ServiceCatalogFieldChoiceApiModel> options, List<ServiceCatalogFieldApiModel> dependent) {
        // Only the first dependent field is used. A null or empty list leaves depend null, which
        // later gives an empty name, an empty label and a null choice list for every option.
        ServiceCatalogFieldApiModel depend = dependent != null ? (ServiceCatalogFieldApiModel) CollectionsKt.firstOrNull(dependent) : null;
        Map tempDependentHashMap;
        if (options != null) {
            // Capacity is sized from the option count and never falls below 16. LinkedHashMap
            // keeps the options in order, and a repeated option id overwrites the earlier entry.
            tempDependentHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(options, 10)), 16));
            // Maps each option id to the dependent field's choices listed in that option's dependent ids
            for (ServiceCatalogFieldChoiceApiModel the : options) {
                String choiceId = the.getId();
                List<ServiceCatalogFieldChoiceApiModel> secondArgument;
                List<ServiceCatalogFieldChoiceApiModel> filteredChoices;
                // With no dependent field, or one whose choices are null, filteredChoices is null,
                // and that null is still converted and stored under the option id.
                if (depend != null && (secondArgument = depend.getChoices()) != null) {
                    filteredChoices = new ArrayList<>();
                    for (ServiceCatalogFieldChoiceApiModel it : secondArgument) {
                        ServiceCatalogChoiceDependentIdsApiModel dependentIds = the.getDependentIds();
                        List<String> dependentChoiceIds;
                        boolean contains;
                        // Example: option A lists dependent choice ids [x] and option B has no
                        // dependent ids. With dependent choices x and y, A maps to the converted
                        // [x] and B maps to a converted empty list.
                        if (dependentIds != null && (dependentChoiceIds = dependentIds.getChoice()) != null) {
                            contains = dependentChoiceIds.contains(it.getId());
                        } else {
                            contains = false;
                        }
                        if (contains)
                            filteredChoices.add(it);
                    }
                } else {
                    filteredChoices = null;
                }
                Pair pair = TuplesKt.to(choiceId, ServiceCatalogFieldChoiceApiModelMapperKt.toDataModelForNestedField(filteredChoices));
                tempDependentHashMap.put(pair.getFirst(), pair.getSecond());
            }
        } else {
            tempDependentHashMap = null;
        }
        // A null options list gives an empty map rather than null.
        Map dependentMap = (tempDependentHashMap == null) ? MapsKt.emptyMap() : tempDependentHashMap;

        String label = depend != null ? depend.getLabel() : null;
        if (label == null)
            label = "";

        String name = depend != null ? depend.getName() : null;
        if (name == null)
            name = "";

        return new FormFieldLevel(name, name, label,
                null, dependentMap);
    }
}
