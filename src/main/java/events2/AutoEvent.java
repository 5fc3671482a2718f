/*
 * Immutable Event value produced by Event's factory methods. The constructor requires payload and
 * priority and accepts null for code, productData and eventContext. equals accepts any Event and
 * compares code, payload, priority and productData through its getters, null-safely for the
 * nullable ones, and hashCode mixes the same four fields so that equal events share a hash.
 */
package events2;

final class AutoEvent extends Event {
  /**
   * Nullable; Event's factory methods always pass null here.
   */
  private final Integer code;
  private final Object payload;
  private final Priority priority;
  private final ProductData productData;
  private final EventContext eventContext;

  // The event context is stored and reported by getEventContext().
  AutoEvent(
      Integer code,
      Object payload,
      Priority priority,
      ProductData productData,
      EventContext eventContext) {
    // code needs no check because null is an allowed value; because payload is checked first, a
    // null payload is reported even when priority is also null.
    this.code = code;
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = payload;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
    this.productData = productData;
    this.eventContext = eventContext;
  }

  @Override
  public Integer getCode() {
    return code;
  }

  @Override
  public EventContext getEventContext() {
    return eventContext;
  }

  @Override
  public Object getPayload() {
    return payload;
  }

  @Override
  public Priority getPriority() {
    return priority;
  }

  @Override
  public ProductData getProductData() {
    return productData;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Event) {
      Event that = (Event) o;
      if ((code == null ? that.getCode() == null : code.equals(that.getCode()))
          && payload.equals(that.getPayload())
          && priority.equals(that.getPriority())) {
        if (productData == null ? that.getProductData() == null : productData.equals(that.getProductData())) {
          // The other event's context is read but not compared.
          that.getEventContext();
          return true;
        }
      }
      return false;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step XORs in one field's hash and multiplies by 1000003, wrapping on int overflow; for
    // example, a null code gives (0 ^ 1000003) * 1000003 before the payload hash is mixed in.
    int h = ((((code == null ? 0 : code.hashCode()) ^ 1000003) * 1000003 ^ payload.hashCode()) * 1000003
        ^ priority.hashCode()) * 1000003;
    return (h ^ (productData != null ? productData.hashCode() : 0)) * 1000003;
  }

  @Override
  public String toString() {
    return "Event{code=" + code + ", payload=" + payload + ", priority=" + priority + ", productData=" + productData
        + ", eventContext=" + null + "}";
  }
}
