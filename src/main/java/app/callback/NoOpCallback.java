/*
 * Declares an empty payload type that adds no members to the handler's payload interface.
 */
package app.callback;

import app.request.RequestHandler;

class NoOpCallback implements RequestHandler.Payload {
}
