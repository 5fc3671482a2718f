package app.di2;

import provider.DependencyProvider;
import android.content.Context;
import network.Cache;
import java.util.List;
import factory.Factory;
import factory.ResponseUtil;

/**
 * Builds a Cache from a Context provider and a List provider, and queries both again on each
 * get().
 */
public final class CacheFactory implements Factory<Cache> {
  private final DependencyProvider contextProvider;
  private final DependencyProvider listProvider;

  public CacheFactory(DependencyProvider contextProvider, DependencyProvider listProvider) {
    this.contextProvider = contextProvider;
    this.listProvider = listProvider;
  }

  public static CacheFactory create(
      DependencyProvider contextProvider, DependencyProvider listProvider) {
    return new CacheFactory(contextProvider, listProvider);
  }

  public static Cache provideCache(Context context, List list) {
    return ResponseUtil.checkNotNull(
        NetworkModule.Companion.provideCache(context, list));
  }

  @Override
  public Cache get() {
    // Both providers are untyped, so swapping them at construction compiles and only fails here
    // with ClassCastException.
    return provideCache(
        (Context) contextProvider.get(),
        (List) listProvider.get());
  }
}
