/*
 * Dagger factory for a raw List from the network module, shared as a single instance through
 * create(). Unlike the other factories here, provideList returns the module's value as is, with no
 * null check.
 */
package app.di2;

import java.util.List;
import dagger.internal.Factory;

public final class ListFactory implements Factory<List> {
  public static List provideList() {
    return NetworkModule.Companion.provideList();
  }

  public static ListFactory create() {
    return SingletonHolder.getInstance();
  }

  @Override
  public List get() {
    return provideList();
  }

  private static abstract class SingletonHolder {
    private static final ListFactory INSTANCE = new ListFactory();

    static ListFactory getInstance() {
      return INSTANCE;
    }
  }
}
