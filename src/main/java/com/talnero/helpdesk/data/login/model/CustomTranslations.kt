/*
 * Holds a nullable map from string keys to string module names.
 */
package com.talnero.helpdesk.data.login.model

data class CustomTranslations(
    val moduleNames: HashMap<String, String>?
)
