/*
 * Dagger factory for Cache. Each get() reads a context and a List from its two providers, passes
 * them to the network module's provideCache, and returns the result after
 * ResponseUtil.checkNotNull. The static create and provideCache let callers build the factory or
 * call the provider method directly.
 */
package app.di2;

import javax.inject.Provider;
import android.content.Context;
import network.Cache;
import java.util.List;
import dagger.internal.Factory;
import factory.ResponseUtil;

public final class CacheFactory implements Factory<Cache> {
  private final Provider contextProvider;
  private final Provider listProvider;

  public CacheFactory(Provider contextProvider, Provider listProvider) {
    this.contextProvider = contextProvider;
    this.listProvider = listProvider;
  }

  public static CacheFactory create(
      Provider contextProvider, Provider listProvider) {
    return new CacheFactory(contextProvider, listProvider);
  }

  public static Cache provideCache(Context context, List list) {
    return ResponseUtil.checkNotNull(
        NetworkModule.Companion.provideCache(context, list));
  }

  @Override
  public Cache get() {
    return provideCache(
        (Context) contextProvider.get(),
        (List) listProvider.get());
  }
}
