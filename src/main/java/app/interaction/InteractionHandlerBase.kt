/*
 * Sealed base that gives each tracker the shared event handler.
 */
package app.interaction

import handlers.EventHandler

sealed class InteractionHandlerBase(protected val handler: EventHandler)
