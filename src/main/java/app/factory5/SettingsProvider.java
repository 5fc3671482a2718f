/*
 * Supplies a CustomizedTicketListAdapter by resolving four sources (a Context, a
 * SettingsInteractor, a ModuleType2 value and a Portal) and passing them to the
 * provideCustomizedTicketListAdapter method of a stored delegate. The delegate is held as a plain
 * object rather than behind a Provider, so every get() reuses the same instance while the four
 * sources are resolved afresh on each call. The static provide runs the same construction without
 * a SettingsProvider instance.
 */
package app.factory5;

import android.content.Context;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;

import talnero.libraries.common.business.data.model.Portal;

import account.ModuleType2;
import app.ticket.adapter.CustomizedTicketListAdapter;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsProvider implements Factory {
    private final ProviderFactory settingsDelegate;

    private final Provider contextProvider;

    private final Provider settingsInteractorProvider;

    /**
     * Despite its name, this source is resolved as a ModuleType2 and fills the fourth argument of
     * provideCustomizedTicketListAdapter.
     */
    private final Provider tokenProvider;

    private final Provider portalProvider;

    public SettingsProvider(ProviderFactory settingsDelegate, Provider contextProvider,
            Provider settingsInteractorProvider, Provider tokenProvider,
            Provider portalProvider) {
        this.settingsDelegate = settingsDelegate;
        this.contextProvider = contextProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.tokenProvider = tokenProvider;
        this.portalProvider = portalProvider;
    }

    public static SettingsProvider create(ProviderFactory settingsDelegate,
            Provider contextProvider, Provider settingsInteractorProvider,
            Provider tokenProvider, Provider portalProvider) {
        return new SettingsProvider(settingsDelegate, contextProvider, settingsInteractorProvider,
                tokenProvider, portalProvider);
    }

    public static CustomizedTicketListAdapter provide(ProviderFactory settingsDelegate, Context context,
            SettingsInteractor settingsInteractor, ModuleType2 token, Portal portal) {
        return (CustomizedTicketListAdapter) Preconditions.checkNotNullFromProvides(settingsDelegate.provideCustomizedTicketListAdapter(context, settingsInteractor, token, portal));
    }

    @Override
    public CustomizedTicketListAdapter get() {
        // The sources are raw Provider values, so each cast throws a ClassCastException if its
        // source yields an object of a type the cast does not accept.
        return provide(
                this.settingsDelegate,
                (Context) this.contextProvider.get(),
                (SettingsInteractor) this.settingsInteractorProvider.get(),
                (ModuleType2) this.tokenProvider.get(),
                (Portal) this.portalProvider.get()
        );
    }
}
