/*
 * Dagger factory that asks one Encryption provider for a value on each get and wraps it in a new
 * DomainEntityEncryption.
 */
package talnero.libraries.user.data.datasource.local.helper.encryption;

import javax.inject.Provider;

import com.talnero.helpdesk.data.common.encryption.Encryption;

import dagger.internal.Factory;

/**
 * Supplies DomainEntityEncryption built around a Encryption taken from a single
 * provider.
 */
public final class DomainEntityEncryption_Factory implements Factory<DomainEntityEncryption> {
  private final Provider<Encryption> encryptionProvider;

  public DomainEntityEncryption_Factory(
      Provider<Encryption> encryptionProvider) {
    this.encryptionProvider = encryptionProvider;
  }

  @Override
  public DomainEntityEncryption get() {
    // The provider is asked on every call rather than once, so each instance holds whatever
    // Encryption the provider returns at that moment.
    return newInstance(encryptionProvider.get());
  }

  public static DomainEntityEncryption_Factory create(
      Provider<Encryption> encryptionProvider) {
    return new DomainEntityEncryption_Factory(encryptionProvider);
  }

  /**
   * Lets a caller that already has an Encryption build the wrapper without any provider.
   */
  public static DomainEntityEncryption newInstance(Encryption encryption) {
    return new DomainEntityEncryption(encryption);
  }
}
