/*
 * Each call returns a new random UUID in its standard text form.
 */
package talnero.libraries.common.business.domain.generator

import java.util.UUID

class FSUUIDGenerator {
    fun generateUUID(): String = UUID.randomUUID().toString()
}
