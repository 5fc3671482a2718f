/*
 * Builds one shared integrity component lazily and returns it; the context from the first
 * successful call is used, and later contexts are ignored.
 */
package integrity;

import android.content.Context;

import inject.ContextResolver;

abstract class ComponentCache {
    private static IntegrityComponent component = null;

    static synchronized IntegrityComponent getInstance(Context context) {
      if (component == null) {
        component = new ComponentBuilder(null).setContext(ContextResolver.resolve(context)).getComponent();
      }
      return component;
    }
  }
