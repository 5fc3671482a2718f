/*
 * Base type whose subclasses supply a request identifier string.
 */
package integrity;

public abstract class RequestIdProvider {
  public abstract String getRequestId();
}
