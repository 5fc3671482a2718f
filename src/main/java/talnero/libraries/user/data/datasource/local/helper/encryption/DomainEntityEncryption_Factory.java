package talnero.libraries.user.data.datasource.local.helper.encryption;

import al.a_2;

import security.TicketSummaryScopeProvider;

import pd.c_2;

/**
 * Supplies DomainEntityEncryption built around a TicketSummaryScopeProvider taken from a single
 * provider.
 */
public final class DomainEntityEncryption_Factory implements c_2<DomainEntityEncryption> {
  private final a_2<TicketSummaryScopeProvider> encryptionProvider;

  public DomainEntityEncryption_Factory(
      a_2<TicketSummaryScopeProvider> encryptionProvider) {
    this.encryptionProvider = encryptionProvider;
  }

  @Override
  public DomainEntityEncryption get() {
    // The provider is read on each call, so every get() creates a new DomainEntityEncryption.
    return newInstance(encryptionProvider.get());
  }

  public static DomainEntityEncryption_Factory create(
      a_2<TicketSummaryScopeProvider> encryptionProvider) {
    return new DomainEntityEncryption_Factory(encryptionProvider);
  }

  public static DomainEntityEncryption newInstance(TicketSummaryScopeProvider encryption) {
    return new DomainEntityEncryption(encryption);
  }
}
