package talnero.libraries.user.data.datasource.local.helper.mapper;

import al.a_2;

import talnero.libraries.user.data.datasource.local.helper.parser.UserEntityParser;

import pd.c_2;

/**
 * Supplies UserEntityMapper, which depends only on a UserEntityParser.
 */
public final class UserEntityMapper_Factory implements c_2<UserEntityMapper> {
  private final a_2<UserEntityParser> userEntityParserProvider;

  public UserEntityMapper_Factory(
      a_2<UserEntityParser> userEntityParserProvider) {
    this.userEntityParserProvider = userEntityParserProvider;
  }

  @Override
  public UserEntityMapper get() {
    // The parser is looked up on every call, and a new mapper wraps it each time.
    return newInstance(userEntityParserProvider.get());
  }

  public static UserEntityMapper_Factory create(
      a_2<UserEntityParser> userEntityParserProvider) {
    return new UserEntityMapper_Factory(userEntityParserProvider);
  }

  /**
   * Direct construction path for callers that already hold a parser.
   */
  public static UserEntityMapper newInstance(UserEntityParser userEntityParser) {
    return new UserEntityMapper(userEntityParser);
  }
}
