/*
 * Abstract event value whose three factories build AutoEvent with a null code and context, using
 * DEFAULT priority (with ofPayloadWithProduct also attaching product data) or HIGHEST, and throw
 * NullPointerException on a null payload.
 */
package events2;

public abstract class Event {
  public static Event ofPayload(Object payload) {
    return new AutoEvent(null, payload, Priority.DEFAULT, null, null);
  }

  public static Event ofPayloadWithProduct(Object payload, ProductData product) {
    return new AutoEvent(null, payload, Priority.DEFAULT, product, null);
  }

  public static Event ofHighestPriority(Object payload) {
    return new AutoEvent(null, payload, Priority.HIGHEST, null, null);
  }

  public abstract Integer getCode();

  public abstract Object getPayload();

  public abstract Priority getPriority();

  public abstract ProductData getProductData();

  public abstract EventContext getEventContext();
}
