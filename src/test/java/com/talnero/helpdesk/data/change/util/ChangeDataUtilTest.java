/*
 * Pins two ChangeDataUtil helpers. The business-rules URL gets a ws/<id> segment only when a
 * workspace id is given. Its form_type is edit_form only for EDIT_FORM, so BOTH asks for new_form.
 * The lifecycle criteria parse the change type into a JSON number rather than a string.
 */
package com.talnero.helpdesk.data.change.util;

import static org.junit.Assert.assertEquals;

import app.action.model.FieldActionProvider.FormMode;
import org.junit.Test;

/** Request rules behind a change's form and its lifecycle. */
public class ChangeDataUtilTest {

    @Test
    public void businessRulesAreScopedToTheWorkspaceAndOnlyEditFormsAskForEditRules() {
        assertEquals("https://h/api/_/ws/4/change_business_rules/filtered_index?module_type=change&user_type=agent&form_type=edit_form",
                ChangeDataUtil.getChangeBusinessRulesUrl("h", FormMode.EDIT_FORM, "4"));
        assertEquals("https://h/api/_/change_business_rules/filtered_index?module_type=change&user_type=agent&form_type=new_form",
                ChangeDataUtil.getChangeBusinessRulesUrl("h", FormMode.BOTH, ""));
    }

    @Test
    public void matchingLifecycleSendsTheChangeTypeAsANumber() {
        assertEquals("{\"criteria\":{\"change_type\":2}}", ChangeDataUtil.getMatchingLifecycleParam("2"));
    }

    @Test(expected = NumberFormatException.class)
    public void aNonNumericChangeTypeReachesTheCaller() {
        // The parse error is not caught inside the helper, so the test expects it as the call's
        // outcome.
        ChangeDataUtil.getMatchingLifecycleParam("minor");
    }
}
