/*
 * Dagger factory that builds a new UserEntityParser on each get from the Gson its single provider
 * returns.
 */
package talnero.libraries.user.data.datasource.local.helper.parser;

import javax.inject.Provider;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class UserEntityParser_Factory implements Factory<UserEntityParser> {
  private final Provider<Gson> gsonProvider;

  public UserEntityParser_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserEntityParser get() {
    // The provider is asked on each call, so any sharing of Gson between parsers depends on that
    // provider.
    return newInstance(gsonProvider.get());
  }

  public static UserEntityParser_Factory create(Provider<Gson> gsonProvider) {
    return new UserEntityParser_Factory(gsonProvider);
  }

  public static UserEntityParser newInstance(Gson gson) {
    return new UserEntityParser(gson);
  }
}
