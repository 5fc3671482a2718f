package assetdetail;

import app.form.FormFieldViewModel;
import app.form.fields.FieldFactory;
import app.form.fields.FormPresentationUtil;

import com.talnero.helpdesk.domain.asset.model.AssetFieldProperty;

import talnero.libraries.user.data.model.user.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Builds asset form fields from the field properties the server sends, by dom type.
 */
public final class AssetDetailFieldFactory {

    private AssetDetailFieldFactory() {
    }

    public static FormFieldViewModel createField(User.UserType userType, AssetFieldProperty field) {
        return FieldFactory.createFieldByType(false, field.getId(), field.getFieldName(), field.getLabel(),
                field.getFieldValue(), null, field.getDomType(), field.isRequired(), true, true,
                mapChoices(field.getChoices()), field.getNestedLevels(),
                field.getNestedChoices(), null, null);
    }

    /**
     * Turns the server's choice objects ({id, name}) into [name, id] pairs, the form that
     * FormPresentationUtil.toOptionList reads; a numeric id reads as a whole number (2, not 2.0), as
     * FormPresentationUtil.toIdString gives it. A null list stays null.
     */
    public static List mapChoices(List<Object> choices) {
        if (choices == null) {
            return null;
        }
        List<List<String>> pairs = new ArrayList<>();
        for (Object choice : choices) {
            Map map = (Map) choice;
            pairs.add(Arrays.asList(String.valueOf(map.get("name")), FormPresentationUtil.toIdString(map.get("id"))));
        }
        return pairs;
    }
}
