/*
 * Sends an Event either without a callback or with an ErrorCallback argument.
 */
package events2;

public interface EventSender {
  void sendUnchecked(Event payload);

  void send(Event payload, ErrorCallback onError);
}
