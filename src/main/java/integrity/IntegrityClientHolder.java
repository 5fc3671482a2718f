/*
 * Holds one shared service-name source, created when the class loads.
 */
package integrity;

abstract class IntegrityClientHolder {
  private static final IntegrityServiceNameProvider client = new IntegrityServiceNameProvider();

  static IntegrityServiceNameProvider getClient() {
    return client;
  }
}
