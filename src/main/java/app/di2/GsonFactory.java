/*
 * Dagger factory for Gson with no inputs, so create() returns one shared factory instance. Each
 * get() calls the network module's provideGson again, and Preconditions.checkNotNullFromProvides
 * throws NullPointerException if it returns null.
 */
package app.di2;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  public static GsonFactory create() {
    return SingletonHolder.getInstance();
  }


  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(
        NetworkModule.Companion.provideGson());
  }

  @Override
  public Gson get() {
    return provideGson();
  }

  private static abstract class SingletonHolder {
    private static final GsonFactory INSTANCE = new GsonFactory();

    static GsonFactory getInstance() {
      return INSTANCE;
    }
  }
}
