package talnero.libraries.user.data.datasource.local.helper.encryption;

import al.a_2;

import security.TicketSummaryScopeProvider;

import com.google.gson.Gson;

import talnero.libraries.user.data.datasource.local.helper.parser.UserEntityParser;

import pd.c_2;

/**
 * Builds UserEntityEncryption from three providers: the scope provider, Gson and UserEntityParser.
 * None of them is cached here.
 */
public final class UserEntityEncryption_Factory implements c_2<UserEntityEncryption> {
  private final a_2<TicketSummaryScopeProvider> encryptionProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<UserEntityParser> userEntityParserProvider;

  public UserEntityEncryption_Factory(
      a_2<TicketSummaryScopeProvider> encryptionProvider,
      a_2<Gson> gsonProvider,
      a_2<UserEntityParser> userEntityParserProvider) {
    this.encryptionProvider = encryptionProvider;
    this.gsonProvider = gsonProvider;
    this.userEntityParserProvider = userEntityParserProvider;
  }

  @Override
  public UserEntityEncryption get() {
    // Resolution order is the scope provider, then Gson, then the parser. Each call builds a new
    // instance.
    return newInstance(encryptionProvider.get(), gsonProvider.get(), userEntityParserProvider.get());
  }

  public static UserEntityEncryption_Factory create(
      a_2<TicketSummaryScopeProvider> encryptionProvider,
      a_2<Gson> gsonProvider,
      a_2<UserEntityParser> userEntityParserProvider) {
    return new UserEntityEncryption_Factory(encryptionProvider, gsonProvider, userEntityParserProvider);
  }

  /**
   * Argument order must stay in step with the UserEntityEncryption constructor.
   */
  public static UserEntityEncryption newInstance(TicketSummaryScopeProvider encryption, Gson gson,
      UserEntityParser userEntityParser) {
    return new UserEntityEncryption(encryption, gson, userEntityParser);
  }
}
