package app.factory5;

import android.content.Context;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;

import talnero.libraries.common.business.data.model.Portal;

import account.ModuleType2;
import app.ticket.adapter.CustomizedTicketListAdapter;

import al.a_2;
import pd.c_2;
import pd.e_2;

/**
 * Unlike the other inputs, settingsDelegate is held as a ProviderFactory and passed through as it
 * is. get() is never called on it.
 */
public final class SettingsProvider implements c_2 {
    private final ProviderFactory settingsDelegate;

    private final a_2 contextProvider;

    private final a_2 settingsInteractorProvider;

    /**
     * Its value is cast to ModuleType2 and passed as provide's token argument.
     */
    private final a_2 tokenProvider;

    private final a_2 portalProvider;

    public SettingsProvider(ProviderFactory settingsDelegate, a_2 contextProvider,
            a_2 settingsInteractorProvider, a_2 tokenProvider,
            a_2 portalProvider) {
        this.settingsDelegate = settingsDelegate;
        this.contextProvider = contextProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.tokenProvider = tokenProvider;
        this.portalProvider = portalProvider;
    }

    public static SettingsProvider create(ProviderFactory settingsDelegate,
            a_2 contextProvider, a_2 settingsInteractorProvider,
            a_2 tokenProvider, a_2 portalProvider) {
        return new SettingsProvider(settingsDelegate, contextProvider, settingsInteractorProvider,
                tokenProvider, portalProvider);
    }

    /**
     * Delegates to settingsDelegate.provideCustomizedTicketListAdapter. Argument order is context,
     * settingsInteractor, token, portal, the same as in get().
     */
    public static CustomizedTicketListAdapter provide(ProviderFactory settingsDelegate, Context context,
            SettingsInteractor settingsInteractor, ModuleType2 token, Portal portal) {
        return (CustomizedTicketListAdapter) e_2.c(settingsDelegate.provideCustomizedTicketListAdapter(context, settingsInteractor, token, portal));
    }

    @Override
    public CustomizedTicketListAdapter get() {
        return provide(
                this.settingsDelegate,
                (Context) this.contextProvider.get(),
                (SettingsInteractor) this.settingsInteractorProvider.get(),
                (ModuleType2) this.tokenProvider.get(),
                (Portal) this.portalProvider.get()
        );
    }
}
