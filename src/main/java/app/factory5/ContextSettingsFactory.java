/*
 * Builds a TicketListAdapter from an Android Context and a SettingsInteractor by passing both to
 * TicketSearchFactory.Companion.provideSettings. The two providers are read on each get(), context
 * first and then settings, and the result is checked for null before it is returned.
 */
package app.factory5;

import android.content.Context;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;

import javax.inject.Provider;
import app.ticket.adapter.TicketListAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextSettingsFactory implements Factory {
   private final Provider contextProvider;

   private final Provider settingsInteractorProvider;

   public ContextSettingsFactory(Provider contextProvider, Provider settingsInteractorProvider) {
      this.contextProvider = contextProvider;
      this.settingsInteractorProvider = settingsInteractorProvider;
   }

   public static ContextSettingsFactory create(Provider contextProvider, Provider settingsInteractorProvider) {
      return new ContextSettingsFactory(contextProvider, settingsInteractorProvider);
   }

   public static TicketListAdapter provideSettings(Context context, SettingsInteractor settingsInteractor) {
      return (TicketListAdapter)Preconditions.checkNotNull(TicketSearchFactory.Companion.provideSettings(context, settingsInteractor));
   }

   @Override
   public TicketListAdapter get() {
      // The Providers are raw, so these casts are checked only at run time: a provider bound to
      // the wrong type throws ClassCastException here.
      return provideSettings((Context)this.contextProvider.get(), (SettingsInteractor)this.settingsInteractorProvider.get());
   }
}
