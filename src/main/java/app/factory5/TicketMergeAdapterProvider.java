/*
 * Builds a TicketMergeAdapter by resolving an EventBus and a SettingsInteractor from two stored
 * sources and handing them, bus first, to
 * TicketMergeModule.TicketMergeFactory.provideTicketMergeAdapter. Both sources are resolved again
 * on each get(), and the static provide can be called directly with values already in hand.
 */
package app.factory5;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.ui.user.ticket.adapter.TicketMergeAdapter;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketMergeAdapterProvider implements Factory {
    /**
     * Despite its name, this source supplies the first argument of provideTicketMergeAdapter, cast
     * to org.greenrobot.eventbus.EventBus, not the adapter itself.
     */
    private final Provider adapterProvider;

    private final Provider settingsInteractorProvider;

    public TicketMergeAdapterProvider(Provider adapterProvider,
            Provider settingsInteractorProvider) {
        this.adapterProvider = adapterProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
    }

    public static TicketMergeAdapterProvider create(Provider adapterProvider,
            Provider settingsInteractorProvider) {
        return new TicketMergeAdapterProvider(adapterProvider, settingsInteractorProvider);
    }

    public static TicketMergeAdapter provide(org.greenrobot.eventbus.EventBus bus, SettingsInteractor settingsInteractor) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // get() never hands back a null adapter.
        return (TicketMergeAdapter) Preconditions.checkNotNullFromProvides(TicketMergeModule.TicketMergeFactory.provideTicketMergeAdapter(bus, settingsInteractor));
    }

    @Override
    public TicketMergeAdapter get() {
        // The bus is resolved before the settings interactor, matching the argument order; a
        // source yielding an object the cast does not accept fails here with ClassCastException.
        return provide(
                (org.greenrobot.eventbus.EventBus) this.adapterProvider.get(),
                (SettingsInteractor) this.settingsInteractorProvider.get()
        );
    }
}
