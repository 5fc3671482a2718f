/*
 * Dagger factory for a ChangeListAdapter built by ChangeListAdapterFactory.Companion.createAdapter
 * from a Context and a SettingsInteractor; provide rejects a null adapter through
 * checkNotNullFromProvides. Its inputs match ChangeListAdapterAltFactory, but the adapter comes
 * from a different creator.
 */
package app.change;

import android.content.Context;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.ui.user.change.adapter.ChangeListAdapter;

public final class ChangeListAdapterFactory2 implements dagger.internal.Factory {
    private final javax.inject.Provider contextProvider;

    private final javax.inject.Provider settingsInteractorProvider;

    public ChangeListAdapterFactory2(javax.inject.Provider contextProvider, javax.inject.Provider settingsInteractorProvider) {
        this.contextProvider = contextProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
    }

    public static ChangeListAdapterFactory2 create(javax.inject.Provider contextProvider, javax.inject.Provider settingsInteractorProvider) {
        return new ChangeListAdapterFactory2(contextProvider, settingsInteractorProvider);
    }

    public static ChangeListAdapter provide(Context context, SettingsInteractor settingsInteractor) {
        return (ChangeListAdapter)dagger.internal.Preconditions.checkNotNullFromProvides(ChangeListAdapterFactory.Companion.createAdapter(context, settingsInteractor));
    }

    @Override
    public ChangeListAdapter get() {
        // Both providers are called on each get(), Context first, then SettingsInteractor.
        return provide((Context)this.contextProvider.get(), (SettingsInteractor)this.settingsInteractorProvider.get());
    }
}
