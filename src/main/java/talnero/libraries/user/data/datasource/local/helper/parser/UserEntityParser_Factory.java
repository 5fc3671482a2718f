package talnero.libraries.user.data.datasource.local.helper.parser;

import al.a_2;

import com.google.gson.Gson;

import pd.c_2;

/**
 * Supplies UserEntityParser, built from a single Gson provider.
 */
public final class UserEntityParser_Factory implements c_2<UserEntityParser> {
  private final a_2<Gson> gsonProvider;

  public UserEntityParser_Factory(a_2<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserEntityParser get() {
    // Each call resolves Gson again and returns a new parser.
    return newInstance(gsonProvider.get());
  }

  public static UserEntityParser_Factory create(a_2<Gson> gsonProvider) {
    return new UserEntityParser_Factory(gsonProvider);
  }

  public static UserEntityParser newInstance(Gson gson) {
    return new UserEntityParser(gson);
  }
}
