/*
 * Checks the email format test and the joining of recipient entries into one display line.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.formfield.FormFieldMapper;

/** The text rules forms and conversations rest on: the email check and the recipients shown. */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void emailCheck() {
        assertTrue(StringUtils.isValidEmail("agent.one+desk@mail.acme.co"));
        assertFalse(StringUtils.isValidEmail(null));
        assertFalse(StringUtils.isValidEmail(""));
        // A domain without a dot is rejected while a plus tag and a subdomain pass, and null and
        // empty both return false rather than throw.
        assertFalse(StringUtils.isValidEmail("agent@acme"));
    }

    @Test
    public void recipientsShowTheirAddresses() {
        // An entry in "Name <address>" form is reduced to its address, a bare address passes
        // unchanged, entries join with comma and space, and null gives an empty string.
        assertEquals("ann@acme.com, bob@acme.com",
                FormFieldMapper.joinDisplayNames(Arrays.asList("Ann Lee <ann@acme.com>", "bob@acme.com")));
        assertEquals("", FormFieldMapper.joinDisplayNames(null));
    }
}
