package app.validation2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.form.FormFieldViewModel;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2;

/** The rule behind the time-entry form's hours field. */
@RunWith(RobolectricTestRunner.class)
public class NumericInputValidatorTest {

    private static FormFieldViewModel field(String value, boolean required) {
        // This validator instance is separate from the one each test calls, and tests hand the
        // field to their own validator.
        return new FormFieldViewModel("hours", "Hours", "hours", null, required, true, false, "number",
                new NumericInputValidator(), "hours", value, null) {
            @Override
            public List<FormFieldDomainModel2> toDomainModels() {
                return Collections.emptyList();
            }
        };
    }

    @Test
    public void acceptsDigitsTimesAndDecimals() {
        NumericInputValidator validator = new NumericInputValidator();
        // Accepted inputs are whole numbers, hours:minutes with one or two minute digits, and
        // decimals, including one with a leading point.
        for (String ok : new String[] {"12", "12:30", "7:5", "1.5", ".5"}) {
            assertTrue(ok, validator.test(field(ok, true)));
        }
        // Each rejected case sits close to an accepted one: "1:7" against "7:5", "1." against
        // "1.5", "1:60" against "12:30", and letters against digits.
        for (String bad : new String[] {"1:7", "1.", "1:60", "abc"}) {
            assertFalse(bad, validator.test(field(bad, true)));
        }
    }

    @Test
    public void emptyValueFailsOnlyWhenRequired() {
        NumericInputValidator validator = new NumericInputValidator();
        // An empty value fails when the field is required and passes when it is not.
        assertFalse(validator.test(field("", true)));
        assertTrue(validator.test(field("", false)));
    }
}
