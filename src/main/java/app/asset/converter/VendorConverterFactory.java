/*
 * Stateless factory for VendorConverter: create returns one shared factory held in a nested holder
 * class that the JVM initialises on first use, while get and newInstance build a new converter on
 * each call.
 */
package app.asset.converter;

import dagger.internal.Factory;

public final class VendorConverterFactory implements Factory {
  public static VendorConverterFactory create() {
    return SingletonHolder.getInstance();
  }

  public static VendorConverter newInstance() {
    return new VendorConverter();
  }

  @Override
  public VendorConverter get() {
    return newInstance();
  }

  private abstract static class SingletonHolder {
    private static final VendorConverterFactory instance = new VendorConverterFactory();

    static VendorConverterFactory getInstance() {
      return instance;
    }
  }
}
