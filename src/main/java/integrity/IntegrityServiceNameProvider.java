/*
 * Supplies the fixed service name "IntegrityService" as a new object on each call.
 */
package integrity;

import inject.InstanceSource;
import inject.ServiceName;

public final class IntegrityServiceNameProvider implements InstanceSource {
  @Override
  public final Object provideServiceName() {
    return new ServiceName("IntegrityService");
  }
}
