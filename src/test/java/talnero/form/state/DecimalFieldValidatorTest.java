/*
 * A Robolectric test of DecimalFieldValidator against single field values. It builds one field per
 * value and checks which strings pass, both with the field required and with it optional.
 */
package talnero.form.state;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.form.FormFieldViewModel;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2;

/** The rule behind decimal custom fields on ticket and asset forms. */
@RunWith(RobolectricTestRunner.class)
public class DecimalFieldValidatorTest {

    private static FormFieldViewModel field(String value, boolean required) {
        return new FormFieldViewModel("cost", "Cost", "cost", null, required, true, false, "decimal",
                new DecimalFieldValidator(), "cost", value, null) {
            @Override
            public List<FormFieldDomainModel2> toDomainModels() {
                return Collections.emptyList();
            }
        };
    }

    /**
     * The cases show that a leading dot passes (".5") but a trailing one fails ("3."), and that a
     * minus sign passes but a plus sign fails. Exponents and commas fail whether or not the field
     * is required. Only the empty string depends on the flag: it fails when required and passes
     * when optional.
     */
    @Test
    public void acceptsSignedDecimalsAndEmptyOnlyWhenOptional() {
        DecimalFieldValidator validator = new DecimalFieldValidator();
        for (String ok : new String[] {"-3", ".5", "2.25"}) {
            assertTrue(ok, validator.test(field(ok, true)));
        }
        for (String bad : new String[] {"3.", "+1", "1e3", "1,5"}) {
            assertFalse(bad, validator.test(field(bad, true)));
            assertFalse(bad, validator.test(field(bad, false)));
        }
        assertFalse(validator.test(field("", true)));
        assertTrue(validator.test(field("", false)));
    }
}
