/*
 * Accepts a transport event for a context and reports the result through an ErrorCallback.
 */
package app.event.send;

import events2.ErrorCallback;

import transport.TransportContext;
import transport.TransportEvent;

public interface EventSink {
  void send(TransportContext context, TransportEvent event, ErrorCallback callback);
}
