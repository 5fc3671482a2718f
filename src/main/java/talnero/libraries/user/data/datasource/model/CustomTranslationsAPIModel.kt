/*
 * Wraps a nullable map of module names to strings from the API.
 */
package talnero.libraries.user.data.datasource.model

import java.util.HashMap

internal data class CustomTranslationsAPIModel(val moduleNames: HashMap<String, String>?)
