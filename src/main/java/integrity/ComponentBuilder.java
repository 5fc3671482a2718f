/*
 * Collects the Android context needed to build an integrity component; setContext must run before
 * getComponent.
 */
package integrity;

import android.content.Context;

import inject.BuilderChecks;

final class ComponentBuilder implements ComponentProvider {
    private Context context;

    ComponentBuilder(BuilderToken module) {
    }

    public final ComponentBuilder setContext(Context context) {
      // Dereferencing the parameter makes a null context fail here, at the setter, rather than
      // later during building.
      context.getClass();
      this.context = context;
      return this;
    }

    @Override
    public final IntegrityComponent getComponent() {
      BuilderChecks.requireSet(context, Context.class);
      return new IntegrityComponent(context, null);
    }
  }
