package talnero.libraries.user.data.datasource.local.helper.encryption;

import javax.inject.Provider;

import security.TicketSummaryScopeProvider;

import dagger.internal.Factory;

/**
 * Supplies DomainEntityEncryption built around a TicketSummaryScopeProvider taken from a single
 * provider.
 */
public final class DomainEntityEncryption_Factory implements Factory<DomainEntityEncryption> {
  private final Provider<TicketSummaryScopeProvider> encryptionProvider;

  public DomainEntityEncryption_Factory(
      Provider<TicketSummaryScopeProvider> encryptionProvider) {
    this.encryptionProvider = encryptionProvider;
  }

  @Override
  public DomainEntityEncryption get() {
    // The provider is read on each call, so every get() creates a new DomainEntityEncryption.
    return newInstance(encryptionProvider.get());
  }

  public static DomainEntityEncryption_Factory create(
      Provider<TicketSummaryScopeProvider> encryptionProvider) {
    return new DomainEntityEncryption_Factory(encryptionProvider);
  }

  public static DomainEntityEncryption newInstance(TicketSummaryScopeProvider encryption) {
    return new DomainEntityEncryption(encryption);
  }
}
