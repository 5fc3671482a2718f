/*
 * Turns raw asset-field choices into dropdown models and reuses FieldValueParser to read the
 * values. Asset types map one choice to one model. The location tree is flattened depth-first, and
 * each row is indented with tabs. All members are static and keep no state.
 */
package parser;

import com.talnero.helpdesk.domain.asset.model.LocationChoice;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.form.fields.FormPresentationUtil;

import dropdown.CiTypeDropDownModel;
import dropdown.ItemFieldDropDownModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the asset type choices ({id, name, ancestry}) and the location tree ({id, name, depth,
 * child}) of asset fields.
 */
public final class CiTypeValueParser {

    private CiTypeValueParser() {
    }

    /**
     * A null list gives an empty list, and entries for which asMap yields null are skipped. The
     * other entries keep their order.
     */
    public static List<CiTypeDropDownModel> toCiTypeDropDownModels(List<?> choices) {
        List<CiTypeDropDownModel> models = new ArrayList<>();
        if (choices == null) {
            return models;
        }
        for (Object choice : choices) {
            Map<?, ?> map = FormPresentationUtil.asMap(choice);
            if (map != null) {
                CiTypeDropDownModel model = new CiTypeDropDownModel();
                model.setName(FieldValueParser.getStringValue(map.get("name")));
                model.setValue(FieldValueParser.getIdValue(map.get("id")));
                model.setAncestry(FieldValueParser.getStringValue(map.get("ancestry")));
                models.add(model);
            }
        }
        return models;
    }

    /**
     * Returns the position of the first model whose value equals value, or -1 when there is none.
     */
    public static int indexOfCiType(List<CiTypeDropDownModel> models, String value) {
        return FieldValueParser.indexOfValue(models, value);
    }

    /**
     * Flattens the location tree; each name is indented by one tab per depth level.
     */
    public static List<ItemFieldDropDownModel> toLocationDropDownModels(List<?> choices) {
        List<ItemFieldDropDownModel> models = new ArrayList<>();
        if (choices != null) {
            Gson gson = new Gson();
            // Round-trips the generic maps through JSON so Gson can build typed LocationChoice
            // objects, including the nested child lists.
            List<LocationChoice> locationChoices = gson.fromJson(gson.toJson(choices),
                    new TypeToken<List<LocationChoice>>() {}.getType());
            addLocations(locationChoices, models);
        }
        return models;
    }

    /**
     * Works depth-first and pre-order, so a parent row comes right before its children. "HQ" at
     * depth 0 with child "Floor 1" at depth 1 gives the rows "HQ" and "\tFloor 1". The indent
     * comes from each choice's depth field, not from the recursion level.
     */
    private static void addLocations(List<LocationChoice> locationChoices, List<ItemFieldDropDownModel> models) {
        // This also ends the recursion at a leaf whose child list is null.
        if (locationChoices == null) {
            return;
        }
        for (LocationChoice locationChoice : locationChoices) {
            StringBuilder name = new StringBuilder();
            for (int i = 0; i < locationChoice.getDepth(); i++) {
                name.append("\t");
            }
            name.append(locationChoice.getName());
            ItemFieldDropDownModel model = new ItemFieldDropDownModel();
            model.setName(name.toString());
            model.setValue(String.valueOf(locationChoice.getId()));
            models.add(model);
            addLocations(locationChoice.getChild(), models);
        }
    }
}
