/*
 * Creates an AssetListAdapter with an empty mutable item list and the customized list-view setting
 * stored for ModuleType2.ASSETS.
 */
package asset.factory

import android.content.Context
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor
import com.talnero.helpdesk.ui.user.asset.adapter.AssetListAdapter
import account.ModuleType2
import java.util.ArrayList

abstract class AssetListAdapterFactory {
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
