/*
 * Dagger factory that builds a new UserEntityMapper on each get from the UserEntityParser its
 * single provider returns.
 */
package talnero.libraries.user.data.datasource.local.helper.mapper;

import javax.inject.Provider;

import talnero.libraries.user.data.datasource.local.helper.parser.UserEntityParser;

import dagger.internal.Factory;

public final class UserEntityMapper_Factory implements Factory<UserEntityMapper> {
  private final Provider<UserEntityParser> userEntityParserProvider;

  public UserEntityMapper_Factory(
      Provider<UserEntityParser> userEntityParserProvider) {
    this.userEntityParserProvider = userEntityParserProvider;
  }

  @Override
  public UserEntityMapper get() {
    // The parser is taken from the provider on each call, so whether mappers share one parser
    // depends on how that provider is scoped.
    return newInstance(userEntityParserProvider.get());
  }

  public static UserEntityMapper_Factory create(
      Provider<UserEntityParser> userEntityParserProvider) {
    return new UserEntityMapper_Factory(userEntityParserProvider);
  }

  /**
   * Direct path for callers that already hold a UserEntityParser.
   */
  public static UserEntityMapper newInstance(UserEntityParser userEntityParser) {
    return new UserEntityMapper(userEntityParser);
  }
}
