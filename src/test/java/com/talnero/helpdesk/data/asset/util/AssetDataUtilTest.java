/*
 * Checks, through one mixed list of form fields, how AssetDataUtil.formCreateOrEditAssetParam
 * builds a JSON string with format set to json. Main fields go straight into cmdb_config_item and
 * the others into its level_field_attributes object. Nested fields and the null list entry are
 * left out. A missing value becomes an empty string, except assigned_on, which becomes a dash.
 */
package com.talnero.helpdesk.data.asset.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.talnero.helpdesk.domain.asset.model.AssetFormFieldDomainModel;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.Test;

/** How an asset form's fields are split into the create/edit body. */
public class AssetDataUtilTest {

    /**
     * The nested flag is set after construction because the three-argument constructor used here
     * does not take it.
     */
    private static AssetFormFieldDomainModel field(String name, String value, boolean main, boolean nested) {
        AssetFormFieldDomainModel field = new AssetFormFieldDomainModel(name, value, main);
        field.setNestedField(nested);
        return field;
    }

    @Test
    public void mainPropertiesGoOnTheItemAndTheRestUnderLevelFields() throws Exception {
        JSONObject body = new JSONObject(AssetDataUtil.formCreateOrEditAssetParam(Arrays.asList(
                field("name", "Laptop", true, false),
                null,
                field("assigned_on", null, true, false),
                field("impact", null, true, false),
                field("location", null, true, true),
                field("serial", "S1", false, false),
                field("model", null, false, true),
                field("cost", null, false, false))));
        assertEquals("json", body.getString("format"));
        JSONObject item = body.getJSONObject("cmdb_config_item");
        assertEquals("Laptop", item.getString("name"));
        // Both assigned_on and impact are null main fields, yet only assigned_on is sent as a
        // dash; impact becomes an empty string.
        assertEquals("-", item.getString("assigned_on"));
        assertEquals("", item.getString("impact"));
        assertFalse(item.has("location"));
        JSONObject level = item.getJSONObject("level_field_attributes");
        assertEquals("S1", level.getString("serial"));
        assertEquals("", level.getString("cost"));
        assertFalse(level.has("model"));
        assertFalse(level.has("name"));
    }
}
