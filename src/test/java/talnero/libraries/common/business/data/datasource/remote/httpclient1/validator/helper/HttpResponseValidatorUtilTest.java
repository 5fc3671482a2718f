/*
 * Feeds error bodies of several JSON shapes, plus one non-JSON body, to
 * HttpResponseValidatorUtil.getResponseErrorMsg and fixes the message returned for each. Every
 * case that has no usable message expects an empty string rather than an exception.
 */
package talnero.libraries.common.business.data.datasource.remote.httpclient1.validator.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message shown for a server's error body, in each shape the server sends. */
@RunWith(RobolectricTestRunner.class)
public class HttpResponseValidatorUtilTest {

    @Test
    public void errorsFieldGivesItsFirstMessage() {
        // For "errors", an array of objects gives the first object's message, and an array of
        // strings gives its first string. A plain string is returned as it is, and an object gives
        // its "error" value.
        assertEquals("Invalid", HttpResponseValidatorUtil.getResponseErrorMsg(
                "{\"errors\":[{\"message\":\"Invalid\"},{\"message\":\"Other\"}]}"));
        assertEquals("Bad", HttpResponseValidatorUtil.getResponseErrorMsg("{\"errors\":[\"Bad\"]}"));
        assertEquals("Locked", HttpResponseValidatorUtil.getResponseErrorMsg("{\"errors\":\"Locked\"}"));
        assertEquals("Gone", HttpResponseValidatorUtil.getResponseErrorMsg("{\"errors\":{\"error\":\"Gone\"}}"));
    }

    @Test
    public void otherShapesAndUnreadableBodies() {
        // A top-level "message" is returned only while "requester_portal" is false. With true, the
        // same message gives "".
        assertEquals("Agents only", HttpResponseValidatorUtil.getResponseErrorMsg(
                "{\"message\":\"Agents only\",\"requester_portal\":false}"));
        assertEquals("", HttpResponseValidatorUtil.getResponseErrorMsg(
                "{\"message\":\"Agents only\",\"requester_portal\":true}"));
        // When "message" holds a nested list encoded as a string, the result is the second item of
        // its first pair, so [["name","is required"]] gives "is required".
        assertEquals("is required", HttpResponseValidatorUtil.getResponseErrorMsg(
                "{\"error\":\"true\",\"message\":\"[[\\\"name\\\",\\\"is required\\\"]]\"}"));
        assertEquals("Expired", HttpResponseValidatorUtil.getResponseErrorMsg("{\"error\":\"Expired\"}"));
        assertEquals("Timeout", HttpResponseValidatorUtil.getResponseErrorMsg("{\"error_message\":\"Timeout\"}"));
        // A body that is not JSON gives "".
        assertEquals("", HttpResponseValidatorUtil.getResponseErrorMsg("Internal Server Error"));
    }
}
