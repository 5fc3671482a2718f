package app.factory5;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.ui.user.ticket.adapter.TicketMergeAdapter;

import al.a_2;
import pd.c_2;
import pd.e_2;

public final class TicketMergeAdapterProvider implements c_2 {
    /**
     * Despite its name, this source supplies the first argument of provideTicketMergeAdapter, cast
     * to rn.c_2, not the adapter itself.
     */
    private final a_2 adapterProvider;

    private final a_2 settingsInteractorProvider;

    public TicketMergeAdapterProvider(a_2 adapterProvider,
            a_2 settingsInteractorProvider) {
        this.adapterProvider = adapterProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
    }

    public static TicketMergeAdapterProvider create(a_2 adapterProvider,
            a_2 settingsInteractorProvider) {
        return new TicketMergeAdapterProvider(adapterProvider, settingsInteractorProvider);
    }

    /**
     * Goes through the static TicketMergeModule.TicketMergeFactory rather than a stored delegate,
     * so this class holds no factory instance.
     */
    public static TicketMergeAdapter provide(rn.c_2 bus, SettingsInteractor settingsInteractor) {
        return (TicketMergeAdapter) e_2.c(TicketMergeModule.TicketMergeFactory.provideTicketMergeAdapter(bus, settingsInteractor));
    }

    @Override
    public TicketMergeAdapter get() {
        return provide(
                (rn.c_2) this.adapterProvider.get(),
                (SettingsInteractor) this.settingsInteractorProvider.get()
        );
    }
}
