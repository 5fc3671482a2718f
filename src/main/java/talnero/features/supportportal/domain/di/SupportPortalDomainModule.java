/*
 * Singleton holder with no members: the private constructor leaves INSTANCE as the only object.
 */
package talnero.features.supportportal.domain.di;

public final class SupportPortalDomainModule {
  public static final SupportPortalDomainModule INSTANCE = new SupportPortalDomainModule();

  private SupportPortalDomainModule() {
  }
}
