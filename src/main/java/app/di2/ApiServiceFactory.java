/*
 * Builds an ApiService for Dagger. Each get() pulls a context, a Gson, an ApiConfig and a List
 * from the four providers and passes them, in that order, to the network module's
 * provideApiService. The result then goes through ResponseUtil.checkNotNull. The static create and
 * provideApiService methods let callers build the factory, or call the provider method directly
 * without one.
 */
package app.di2;

import javax.inject.Provider;
import android.content.Context;
import com.google.gson.Gson;
import network.ApiConfig;
import network.ApiService;
import java.util.List;
import dagger.internal.Factory;
import factory.ResponseUtil;

public final class ApiServiceFactory implements Factory<ApiService> {
  /**
   * The providers are raw, so get() casts each value. A provider that yields the wrong type fails
   * there with ClassCastException, not at construction.
   */
  private final Provider contextProvider;
  private final Provider gsonProvider;
  private final Provider configProvider;
  private final Provider listProvider;

  public ApiServiceFactory(
      Provider contextProvider,
      Provider gsonProvider,
      Provider configProvider,
      Provider listProvider
  ) {

    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.configProvider = configProvider;
    this.listProvider = listProvider;
  }

  public static ApiServiceFactory create(
      Provider contextProvider,
      Provider gsonProvider,
      Provider configProvider,
      Provider listProvider) {

    return new ApiServiceFactory(contextProvider, gsonProvider, configProvider, listProvider);
  }

  public static ApiService provideApiService(Context context, Gson gson, ApiConfig config, List list) {
    return ResponseUtil.checkNotNull(NetworkModule.Companion.provideApiService(context, gson, config, list));
  }

  @Override
  public ApiService get() {
    // Nothing is cached here, so every get() asks each provider again and calls the module again.
    return provideApiService(
        (Context) contextProvider.get(),
        (Gson) gsonProvider.get(),
        (ApiConfig) configProvider.get(),
        (List) listProvider.get());
  }
}
