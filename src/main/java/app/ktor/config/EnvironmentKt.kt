/*
 * Reports the JVM platform, with development mode read from the io.ktor.development system
 * property.
 */
package app.ktor.config

fun Environment.platformOf(): Platform = Platform.Jvm

fun Environment.isDevelopmentMode(): Boolean =
    System.getProperty("io.ktor.development")?.toBoolean() ?: false

fun Environment.isReloadEnabled(): Boolean = true
