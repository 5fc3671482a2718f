/*
 * Integer x/y pair that defaults to the origin and is Java-Serializable; it is not a data class,
 * so equality is by identity.
 */
package app.calendar.ui

import java.io.Serializable

class IntPoint(
    val x: Int = 0,
    val y: Int = 0,
) : Serializable
