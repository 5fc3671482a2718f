/*
 * Builds an EventSender from a transport name, a payload class, an Encoding and a Transformer.
 */
package events2;

public interface TransportFactory {
  EventSender create(
      String transportName,
      Class payloadType,
      Encoding encoding,
      Transformer transformer);
}
