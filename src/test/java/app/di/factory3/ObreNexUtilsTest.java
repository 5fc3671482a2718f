/*
 * Checks that the card field list built for a customer's asset keeps only the requested keys it
 * recognises, in the order asked, and pairs each with a string-resource title and a text value
 * taken from the asset.
 */
package app.di.factory3;

import static org.junit.Assert.assertEquals;

import app.content.StringValue;
import com.talnero.helpdesk.R;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import talnero.features.customer.data.model.ObreNex;
import talnero.usersettings.PropertyValue;
import talnero.usersettings.UserSettingsProperty;

/** Which of a customer's asset's fields its card shows, in the user's order. */
public class ObreNexUtilsTest {

    @Test
    public void keepsTheChosenFieldsWithTheAgentAndDropsUnknownOnes() {
        // The agent name "Alex Agent" and the tag "TAG-7" are the values the assertions look for,
        // and the nulls leave the other slots empty.
        ObreNex asset = new ObreNex(7L, "Laptop", null, "TAG-7", "Hardware", "IT", null, null, "CI-7",
                "Alex Agent", null, null, null);

        List<UserSettingsProperty> fields = new ObreNexUtils().getFieldList(asset,
                Arrays.asList("agent_name", "no_such_field", "asset_tag"));

        // Three keys are asked for and two are kept: "no_such_field" is dropped, and "agent_name"
        // stays ahead of "asset_tag" as in the request, titled by a resource with no format
        // arguments.
        assertEquals(2, fields.size());
        assertEquals(new StringValue.StringID(R.string.ticket_agent, java.util.Collections.emptyList()), fields.get(0).getTitle());
        assertEquals(new PropertyValue.Text(new StringValue.Text("Alex Agent")), fields.get(0).getValue());
        assertEquals(new PropertyValue.Text(new StringValue.Text("TAG-7")), fields.get(1).getValue());
    }
}
