/*
 * Sealed common base of the subscribed, message-received and unsubscribed socket event classes.
 */
package app.flutter.socket

sealed class PigeonMessage()
