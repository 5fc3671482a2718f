/*
 * Dagger factory for a ChangeListAdapter. get() resolves a Context and a SettingsInteractor from
 * its two providers and passes them to provide. provide delegates to
 * ChangeListAdapterCreator.Companion.createAdapter and throws NullPointerException if that returns
 * null. Every get() builds through the creator again.
 */
package app.change;

import android.content.Context;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.ui.user.change.adapter.ChangeListAdapter;

public final class ChangeListAdapterAltFactory implements dagger.internal.Factory {
    private final javax.inject.Provider contextProvider;

    private final javax.inject.Provider settingsInteractorProvider;

    public ChangeListAdapterAltFactory(javax.inject.Provider contextProvider, javax.inject.Provider settingsInteractorProvider) {
        this.contextProvider = contextProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
    }

    public static ChangeListAdapterAltFactory create(javax.inject.Provider contextProvider, javax.inject.Provider settingsInteractorProvider) {
        return new ChangeListAdapterAltFactory(contextProvider, settingsInteractorProvider);
    }

    public static ChangeListAdapter provide(Context context, SettingsInteractor settingsInteractor) {
        return (ChangeListAdapter)dagger.internal.Preconditions.checkNotNullFromProvides(ChangeListAdapterCreator.Companion.createAdapter(context, settingsInteractor));
    }

    @Override
    public ChangeListAdapter get() {
        // The Context goes first and the SettingsInteractor second, matching provide; each cast
        // fails with ClassCastException on a wrong type.
        return provide((Context)this.contextProvider.get(), (SettingsInteractor)this.settingsInteractorProvider.get());
    }
}
