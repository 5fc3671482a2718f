package app.factory5;

import android.content.Context;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;

import providers.DependencyProvider;
import app.ticket.adapter.TicketListAdapter;
import common.ui.avatar.Factory;
import common.ui.avatar.NullChecks;

/**
 * Yields the TicketListAdapter that TicketSearchFactory.Companion.provideSettings builds from a
 * Context and the settings interactor.
 */
public final class ContextSettingsFactory implements Factory {
   private final DependencyProvider contextProvider;

   private final DependencyProvider settingsInteractorProvider;

   public ContextSettingsFactory(DependencyProvider contextProvider, DependencyProvider settingsInteractorProvider) {
      this.contextProvider = contextProvider;
      this.settingsInteractorProvider = settingsInteractorProvider;
   }

   public static ContextSettingsFactory create(DependencyProvider contextProvider, DependencyProvider settingsInteractorProvider) {
      return new ContextSettingsFactory(contextProvider, settingsInteractorProvider);
   }

   public static TicketListAdapter provideSettings(Context context, SettingsInteractor settingsInteractor) {
      return (TicketListAdapter)NullChecks.checkNotNull(TicketSearchFactory.Companion.provideSettings(context, settingsInteractor));
   }

   @Override
   public TicketListAdapter get() {
      // Context goes first and the settings interactor second. Both are read from their providers
      // on every get().
      return provideSettings((Context)this.contextProvider.get(), (SettingsInteractor)this.settingsInteractorProvider.get());
   }
}
