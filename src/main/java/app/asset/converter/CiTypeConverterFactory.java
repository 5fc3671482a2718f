/*
 * Stateless factory for CiTypeConverter: create returns one shared factory held in a nested holder
 * class that the JVM initialises on first use, while get and newInstance build a new converter on
 * each call.
 */
package app.asset.converter;

import dagger.internal.Factory;

public final class CiTypeConverterFactory implements Factory {
  public static CiTypeConverterFactory create() {
    return SingletonHolder.getInstance();
  }

  public static CiTypeConverter newInstance() {
    return new CiTypeConverter();
  }

  @Override
  public CiTypeConverter get() {
    return newInstance();
  }

  private abstract static class SingletonHolder {
    private static final CiTypeConverterFactory instance = new CiTypeConverterFactory();

    static CiTypeConverterFactory getInstance() {
      return instance;
    }
  }
}
