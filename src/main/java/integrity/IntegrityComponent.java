/*
 * Wires the objects behind the integrity token provider. The context is wrapped with
 * ConstantProvider and passed, along with the shared client and manager, into the helper and the
 * request factory. The request factory's provider then feeds the final provider that
 * getTokenProvider reads. The order of construction matters: each provider field must be assigned
 * before it is handed to the next constructor.
 */
package integrity;

import android.content.Context;

import com.google.android.play.core.integrity.d;
import com.google.android.play.core.integrity.j_2;
import com.google.android.play.core.integrity.p_2;
import com.google.android.play.core.integrity.s_2;

import inject.CachingProvider;
import inject.ConstantProvider;
import inject.ValueProvider;

final class IntegrityComponent {
  private final ValueProvider contextProvider;
  private final ValueProvider clientProvider;
  private final ValueProvider helperProvider;
  private final ValueProvider requestFactoryProvider;
  private final ValueProvider integrityProvider;

  IntegrityComponent(Context context, ComponentToken manager) {
    this.contextProvider = ConstantProvider.of(context);
    this.clientProvider = CachingProvider.wrap(IntegrityClientHolder.getClient());

    s_2 manager2 = IntegrityManagerHolder.getManager();
    this.helperProvider =
        new p_2(contextProvider, manager2);

    // This is the same instance fetched above, because the holder returns one static final field.
    s_2 manager22 = IntegrityManagerHolder.getManager();
    j_2 requestFactory_Factory =
        new j_2(contextProvider, clientProvider, helperProvider, manager22);

    this.requestFactoryProvider = CachingProvider.wrap(requestFactory_Factory);

    d d =
        new d(requestFactoryProvider);

    this.integrityProvider = CachingProvider.wrap(d);
  }

  public final IntegrityTokenProvider getTokenProvider() {
    // The cast fails with ClassCastException if the wrapped object does not implement
    // IntegrityTokenProvider.
    return (IntegrityTokenProvider) integrityProvider.get();
  }
}
