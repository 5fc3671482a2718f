/*
 * Returns the logger registered under the given name from LoggerRegistry.
 */
package app.logging3

import app.model3.LoggerRegistry
import app.model3.NamedItem

fun createLogger(name: String): NamedItem =
    LoggerRegistry.getLogger(name)
