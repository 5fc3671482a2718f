/*
 * Pulls a readable error message out of a JSON error response body, trying several body shapes in
 * a fixed order and returning an empty string when none match or parsing fails.
 * getResponseErrorMsg inspects the top-level object; when the error field reads as the string
 * true, it passes the message to getErrorMessage, which parses it with Gson as a list of string
 * lists.
 */
package talnero.libraries.common.business.data.datasource.remote.httpclient1.validator.helper;

import app.logging.Logger2;
import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpResponseValidatorUtil {

    private static final String TAG = "FSHttpResponseValidator";

    public static String getResponseErrorMsg(String responseBody) {
        String error_message = "";
        try {
            JSONObject error_body = new JSONObject(responseBody);
            // An errors key wins over all other keys; it may be an array, a bare string or an
            // object.
            if (error_body.has("errors")) {
                Object errors = error_body.get("errors");

                if (errors instanceof JSONArray) {
                    JSONArray errorArray = error_body.getJSONArray("errors");
                    if (errorArray.length() > 0) {
                        // Only the first array element is read, either as an object's message or
                        // as a plain string; an empty array leaves the message empty.
                        Object obj = errorArray.get(0);
                        if (obj instanceof JSONObject) {
                            error_message = errorArray.getJSONObject(0).getString("message");
                        } else if (obj instanceof String) {
                            error_message = errorArray.getString(0);
                        }
                    }
                } else if (errors instanceof String) {
                    error_message = (String) errors;
                } else {

                    // Any other value type, such as a number, makes getJSONObject throw, and the
                    // catch returns the empty string.
                    JSONObject errorObj = error_body.getJSONObject("errors");

                    if (errorObj.has("message")) {
                        error_message = errorObj.getString("message");
                    } else if (errorObj.has("error")) {
                        error_message = errorObj.getString("error");
                    }
                }
            } else if (error_body.has("message") && error_body.has("requester_portal") && !error_body.optBoolean("requester_portal")) {
                error_message = error_body.getString("message");
            } else if (error_body.has("error") && error_body.getString("error").equals("true")) {
                error_message = getErrorMessage(error_body.getString("message"));
            } else if (error_body.has("error")) {
                error_message = error_body.getString("error");
            } else if (error_body.has("error_message")) {
                error_message = error_body.getString("error_message");
            }

        } catch (Exception e) {
            // A body that is not JSON, or a matched branch missing its key, is logged and yields
            // the empty string.
            Logger2.logException(TAG, e);
        }

        return error_message;
    }

    private static String getErrorMessage(String errorObj) {
        String error_message = "";
        try {
            Type errorDataType = new TypeToken<List<List<String>>>() {
            }.getType();

            // The second entry of the first inner list is taken, so [["email","is invalid"]] gives
            // is invalid.
            List<List<String>> dataList = new Gson().fromJson(errorObj, errorDataType);
            if (dataList != null) {
                if (dataList.size() > 0) {
                    // An inner list with fewer than two entries leaves the message empty.
                    if (dataList.get(0).size() > 1) {
                        error_message = dataList.get(0).get(1);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }
        return error_message;
    }
}
