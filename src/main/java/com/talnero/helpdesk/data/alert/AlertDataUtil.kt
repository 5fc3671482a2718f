/*
 * Builds the alert-list URL whose filter query parameter is a URL-encoded JSON array holding one
 * condition/operator/value object.
 */
package com.talnero.helpdesk.data.alert

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object AlertDataUtil {
    private val TAG: String = AlertDataUtil::class.java.simpleName
    /**
     * Returns null if any put throws JSONException; for condition "status", operator "eq" and
     * value "open" it gives [{"condition":"status","operator":"eq","value":"open"}].
     */
    private fun getFilterParam(condition: String, operator: String, value: String): String? {
        val jsonArray = JSONArray()
        val jsonParams = JSONObject()
        var params: String? = null
        try {
            jsonParams.put(
                "condition",
                condition
            )
            jsonParams.put(
                "operator",
                operator
            )
            jsonParams.put("value", value)
            jsonArray.put(jsonParams)
            params = jsonArray.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return params
    }

    fun getAlertsForGivenParamsUrl(
        domain: String,
        condition: String,
        operator: String,
        value: String
    ): String {
        // Stays empty if UTF-8 encoding throws, so callers receive an empty URL instead of an
        // exception.
        var url = ""
        try {
            // The encoded filter, such as %5B%7B%22condition%22..., is passed as a format
            // argument, so its percent escapes are not read as format specifiers.
            url =
                "https://" + domain + String.format(
                    "/api/_/ams/alerts?filter=%s",
                    URLEncoder.encode(
                        getFilterParam(
                            condition,
                            operator,
                            value
                        ), StandardCharsets.UTF_8.toString()
                    )
                )
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return url
    }
}
