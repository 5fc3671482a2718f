/*
 * Offers one static method that builds a TicketListAdapter from a Context and a SettingsInteractor
 * via ListAdapterFactory.Companion.createListAdapter, rejecting a null result with
 * NullPointerException.
 */
package app.factory5;

import android.content.Context;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;

import app.ticket.adapter.TicketListAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SettingsSourceFactory implements Factory {
   public static TicketListAdapter provideSettingsSource(Context context, SettingsInteractor settingsInteractor) {
      return (TicketListAdapter)Preconditions.checkNotNull(ListAdapterFactory.Companion.createListAdapter(context, settingsInteractor));
   }
}
