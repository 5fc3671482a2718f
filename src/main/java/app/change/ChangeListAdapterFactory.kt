/*
 * Creates a ChangeListAdapter with a fresh empty item list and the supplied context and settings
 * interactor, through a companion-only factory.
 */
package app.change

import android.content.Context
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor
import com.talnero.helpdesk.ui.user.change.adapter.ChangeListAdapter

abstract class ChangeListAdapterFactory {
    companion object {
        fun createAdapter(context: Context, settingsInteractor: SettingsInteractor): ChangeListAdapter {
            return ChangeListAdapter(context, ArrayList<Any?>(), settingsInteractor)
        }
    }
}
