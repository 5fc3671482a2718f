/*
 * Stateless singleton: the private constructor leaves INSTANCE as its only instance.
 */
package talnero.features.supportportal.data.di;

public final class SupportPortalDataModule {
   public static final SupportPortalDataModule INSTANCE = new SupportPortalDataModule();

   private SupportPortalDataModule() {}
}
