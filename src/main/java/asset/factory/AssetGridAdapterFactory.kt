/*
 * Builds an AssetListAdapter that starts empty, using the assets module's customized list-view
 * setting from SettingsInteractor, the same construction as the card and list factories.
 */
package asset.factory

import android.content.Context
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor
import com.talnero.helpdesk.ui.user.asset.adapter.AssetListAdapter
import account.ModuleType2
import java.util.ArrayList

abstract class AssetGridAdapterFactory {
    companion object Factory {
        fun createAdapter(
            context: Context,
            settingsInteractor: SettingsInteractor
        ) = AssetListAdapter(
            context, ArrayList<Any?>(),
            settingsInteractor.getCustomizedListViewSetting(ModuleType2.ASSETS.type)
        )
    }
}
