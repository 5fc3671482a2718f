package app.factory5;

import android.content.Context;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;

import app.ticket.adapter.TicketListAdapter;
import common.ui.avatar.Factory;
import common.ui.avatar.NullChecks;

/**
 * Abstract, with only a static method and no get(), so callers use provideSettingsSource directly.
 */
public abstract class SettingsSourceFactory implements Factory {
   public static TicketListAdapter provideSettingsSource(Context context, SettingsInteractor settingsInteractor) {
      return (TicketListAdapter)NullChecks.checkNotNull(ListAdapterFactory.companion.provideSettingsSource(context, settingsInteractor));
   }
}
