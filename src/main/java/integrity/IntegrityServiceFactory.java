package integrity;

import android.content.Context;

public abstract class IntegrityServiceFactory {

  /** Returns the token provider of the cached integrity component. */
  public static IntegrityTokenProvider create(Context context) {
    // Every call returns the provider of the same process-wide component.
    IntegrityComponent currentComponent = ComponentCache.getInstance(context);
    return currentComponent.getTokenProvider();
  }
}
