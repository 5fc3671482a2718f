package app.asset.converter;

import pd.c_2;

public final class VendorConverterFactory implements c_2 {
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
