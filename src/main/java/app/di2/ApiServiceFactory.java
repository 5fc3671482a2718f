package app.di2;

import provider.DependencyProvider;
import android.content.Context;
import com.google.gson.Gson;
import network.ApiConfig;
import network.ApiService;
import java.util.List;
import factory.Factory;
import factory.ResponseUtil;

/**
 * Builds an ApiService from four providers, and every get() queries all four again. The
 * constructor and create() take them in the same order as provideApiService's parameters.
 */
public final class ApiServiceFactory implements Factory<ApiService> {
  private final DependencyProvider contextProvider;
  private final DependencyProvider gsonProvider;
  private final DependencyProvider configProvider;
  private final DependencyProvider listProvider;

  public ApiServiceFactory(
      DependencyProvider contextProvider,
      DependencyProvider gsonProvider,
      DependencyProvider configProvider,
      DependencyProvider listProvider
  ) {

    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.configProvider = configProvider;
    this.listProvider = listProvider;
  }

  public static ApiServiceFactory create(
      DependencyProvider contextProvider,
      DependencyProvider gsonProvider,
      DependencyProvider configProvider,
      DependencyProvider listProvider) {

    return new ApiServiceFactory(contextProvider, gsonProvider, configProvider, listProvider);
  }

  public static ApiService provideApiService(Context context, Gson gson, ApiConfig config, List list) {
    return ResponseUtil.checkNotNull(NetworkModule.Companion.provideApiService(context, gson, config, list));
  }

  @Override
  public ApiService get() {
    // The providers are untyped and each result is cast here. Passing them to the constructor in
    // the wrong order still compiles, but fails at this point with ClassCastException.
    return provideApiService(
        (Context) contextProvider.get(),
        (Gson) gsonProvider.get(),
        (ApiConfig) configProvider.get(),
        (List) listProvider.get());
  }
}
