package app.change;

import android.content.Context;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.ui.user.change.adapter.ChangeListAdapter;

/**
 * Gets a ChangeListAdapter from ChangeListAdapterCreator.Companion.createAdapter.
 * ChangeListAdapterFactory2 differs only in using ChangeListAdapterFactory instead.
 */
public final class ChangeListAdapterAltFactory implements pd.c_2 {
    private final al.a_2 contextProvider;

    private final al.a_2 settingsInteractorProvider;

    public ChangeListAdapterAltFactory(al.a_2 contextProvider, al.a_2 settingsInteractorProvider) {
        this.contextProvider = contextProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
    }

    public static ChangeListAdapterAltFactory create(al.a_2 contextProvider, al.a_2 settingsInteractorProvider) {
        return new ChangeListAdapterAltFactory(contextProvider, settingsInteractorProvider);
    }

    public static ChangeListAdapter provide(Context context, SettingsInteractor settingsInteractor) {
        // The result is cast to ChangeListAdapter, so any other type fails here with
        // ClassCastException.
        return (ChangeListAdapter)pd.e_2.c(ChangeListAdapterCreator.Companion.createAdapter(context, settingsInteractor));
    }

    @Override
    public ChangeListAdapter get() {
        return provide((Context)this.contextProvider.get(), (SettingsInteractor)this.settingsInteractorProvider.get());
    }
}
