/*
 * Dagger factory that builds UserEntityEncryption from three providers: an Encryption, a Gson and
 * a UserEntityParser. get asks each provider once, in that order, and passes the results to
 * newInstance. A UserEntityParser built by UserEntityParser_Factory also takes a Gson, so the same
 * kind of dependency can reach this class twice, directly and through the parser.
 */
package talnero.libraries.user.data.datasource.local.helper.encryption;

import javax.inject.Provider;

import com.talnero.helpdesk.data.common.encryption.Encryption;

import com.google.gson.Gson;

import talnero.libraries.user.data.datasource.local.helper.parser.UserEntityParser;

import dagger.internal.Factory;

public final class UserEntityEncryption_Factory implements Factory<UserEntityEncryption> {
  private final Provider<Encryption> encryptionProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserEntityParser> userEntityParserProvider;

  public UserEntityEncryption_Factory(
      Provider<Encryption> encryptionProvider,
      Provider<Gson> gsonProvider,
      Provider<UserEntityParser> userEntityParserProvider) {
    this.encryptionProvider = encryptionProvider;
    this.gsonProvider = gsonProvider;
    this.userEntityParserProvider = userEntityParserProvider;
  }

  @Override
  public UserEntityEncryption get() {
    // A new UserEntityEncryption is made on every call, and each call asks all three providers
    // again.
    return newInstance(encryptionProvider.get(), gsonProvider.get(), userEntityParserProvider.get());
  }

  public static UserEntityEncryption_Factory create(
      Provider<Encryption> encryptionProvider,
      Provider<Gson> gsonProvider,
      Provider<UserEntityParser> userEntityParserProvider) {
    return new UserEntityEncryption_Factory(encryptionProvider, gsonProvider, userEntityParserProvider);
  }

  /**
   * Argument order must match the UserEntityEncryption constructor: encryption, then gson, then
   * parser.
   */
  public static UserEntityEncryption newInstance(Encryption encryption, Gson gson,
      UserEntityParser userEntityParser) {
    return new UserEntityEncryption(encryption, gson, userEntityParser);
  }
}
